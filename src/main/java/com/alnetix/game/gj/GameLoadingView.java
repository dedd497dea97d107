/*
 * A centred white-on-black text label reading 游戏加载中... that fills the space the game will occupy
 * while it loads.
 */
package com.alnetix.game.gj;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 游戏加载时显示的界面
 */
public class GameLoadingView extends TextView {

	public GameLoadingView(Context context) {
		super(context);
		setText("游戏加载中...");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.BLACK);
	}
}
