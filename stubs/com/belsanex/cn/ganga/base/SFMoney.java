/*
 * Stand-in for the outside login/pay aggregator SDK (a sign-in and billing service, not rebuilt
 * here): it loads the project's adapter and routes the game's calls to it.
 */
package com.belsanex.cn.ganga.base;

import java.math.BigDecimal;

/** An amount of money, kept in fen. */
public class SFMoney {
	private static final BigDecimal FEN_PER_YUAN = BigDecimal.valueOf(100);
	private final BigDecimal fen;

	private SFMoney(BigDecimal fen) {
		this.fen = fen;
	}

	public static SFMoney createFromRMBFen(BigDecimal fen) {
		return new SFMoney(fen);
	}

	public SFMoney multiply(BigDecimal factor) {
		return new SFMoney(fen.multiply(factor));
	}

	public BigDecimal valueOfRMBYuan() {
		return fen.divide(FEN_PER_YUAN);
	}
}
