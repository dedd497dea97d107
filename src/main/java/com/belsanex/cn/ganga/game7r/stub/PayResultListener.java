/*
 * Turns a Matrix payment result into the pay callback of the charger's current payInfo. Code 0
 * reports success, and any other code reports failure with the message appended.
 */
package com.belsanex.cn.ganga.game7r.stub;

import android.util.Log;

import com.seldenix.common.OnPayListener;
import com.seldenix.common.PayCallData;

final class PayResultListener implements OnPayListener{
	private MatrixCharger charger;
	PayResultListener(MatrixCharger charger) 
	{
	   this.charger = charger;
	}
	
	@Override
	public final void onPayResult(PayCallData data){
		int code = data.getCode();
		String msg = data.getMsg();
		
		Log.e("sfwarning", "code= " + code + " msg= " + msg);
		
		if (0 == code)
		{
	    	// The payInfo is read when the result arrives, so a newer pay call on the same charger
	    	// receives this result.
	    	if (this.charger.payInfo.payCallback != null) {
	    		this.charger.payInfo.payCallback.onSuccess("pay success");  
	    		Log.e("sfwarning", "pay success");
	        }	
		}
		else
		{
			if (this.charger.payInfo.payCallback != null) {
				this.charger.payInfo.payCallback.onFailed("pay failed" + msg);
				Log.e("sfwarning", "pay failed" + msg);
	        }
		}	
	}
}
