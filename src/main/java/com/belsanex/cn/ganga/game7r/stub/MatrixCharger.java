/*
 * Runs a payment in two steps: createOrder first creates an order with this object as its DoAfter
 * callback, then afterSuccess sends the total to Matrix.pay and PayResultListener reports the
 * outcome. pay and charge differ only in the isCharge flag. Each call overwrites payInfo and
 * context, so only the most recent payment is tracked.
 */
package com.belsanex.cn.ganga.game7r.stub;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.base.Charger;
import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFMoney;
import com.belsanex.cn.ganga.base.SFOrder;
import com.seldenix.matrix.Matrix;

import java.math.BigDecimal;

public final class MatrixCharger extends Charger implements DoAfter {
	PayInfo payInfo;
	private Context context;
    
    @Override
    public final void pay(Context ctx, PayInfo payInfo) {
    	// Kept for afterSuccess, which casts it to Activity; passing any non-Activity context
    	// makes that cast throw.
    	this.context = ctx;
        payInfo.isCharge = false;
        this.payInfo = payInfo;
		this.createOrder(ctx, payInfo, this, null);
    }

    @Override
    public final void charge(Context ctx, PayInfo payInfo) {
    	this.context = ctx;
        payInfo.isCharge = true;
        this.payInfo = payInfo;
		this.createOrder(ctx, payInfo, this, null);
    }

	@Override
	public final void afterFailed(String orderId, Exception e) {
		if (this.payInfo.payCallback != null) {
        	this.payInfo.payCallback.onFailed(orderId);            	
        }
	}

	@Override
	public final void afterSuccess(SFOrder order) {
		// The unit price is read as fen and multiplied by the count, so a unitPrice of 600 with a
		// defaultCount of 2 gives 1200 fen, sent as its yuan string.
		BigDecimal price = new BigDecimal(payInfo.unitPrice);
    	BigDecimal count = new BigDecimal(payInfo.defaultCount);    
    	SFMoney sfprice = SFMoney.createFromRMBFen(price);
    	SFMoney money = sfprice.multiply(count);
    	String amount = money.valueOfRMBYuan().toString();
		Matrix.pay((Activity) context, amount, order.orderId, new PayResultListener(this));
	}

}
