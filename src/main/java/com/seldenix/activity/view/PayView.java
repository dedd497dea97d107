/*
 * Builds a row of payment-platform icons and highlights the tapped one. PayPlatform creates one
 * ImageView per name in img_noSelected_icon, stores it in img_view at the same index, and wraps it
 * in a RelativeLayout padded on the right by payIconspacing inside lly_payIconBoard. Each icon's
 * click calls imageOnCLick with its index. The three arrays must be index-aligned, with img_view
 * at least as long as img_noSelected_icon.
 */
package com.seldenix.activity.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldenix.tool.BitmapAssets;
import com.seldenix.tool.GlobalVariables;

/**
 * 支付平台
 * 
 *
 */
public class PayView {
	/**
	 * 选择支付平台图标事件点击事件
	 * 
	 * @param activity
	 * @param img_view
	 */
	public static void PayPlatform(final Activity activity,
			LinearLayout lly_payIconBoard, final ImageView [] img_view,final String [] img_noSelected_icon,final String [] img_selected_icon,int  payIconspacing,int payIconWidth,int payIconHeight) {
		for (int i = 0; i < img_noSelected_icon.length; i++) {
			final int j=i;
			RelativeLayout rry_platform = new RelativeLayout(activity);
			rry_platform.setLayoutParams(new LinearLayout.LayoutParams(payIconWidth,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			rry_platform.setPadding(0, 0, payIconspacing, 0);

			img_view[j] = new ImageView(activity);
			img_view[j].setLayoutParams(GlobalVariables.set_kuandu_gaodu_num(payIconWidth, payIconHeight));
			img_view[j].setImageBitmap(BitmapAssets.getBitmapAssBitmap(
					activity, img_noSelected_icon[j]));
			img_view[j].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					imageOnCLick(activity, img_view, img_noSelected_icon, img_selected_icon, j);
				}
			});
			rry_platform.addView(img_view[j]);
			lly_payIconBoard.addView(rry_platform);
		}
	}
	
	/**
	 * Redraws every icon: index num gets its selected bitmap and all others their unselected one,
	 * e.g. num 1 of three shows selected at 1 and unselected at 0 and 2.
	 */
	public static void imageOnCLick(final Activity activity,final ImageView[] img_view, final String[] img_noSelected_icon, final String[] img_selected_icon, int num) {
		for (int i = 0; i < img_view.length; i++) {
			final int j=i;
			 if(i==num){
				img_view[j].setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, img_selected_icon[j]));
			}else{
				img_view[j].setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, img_noSelected_icon[j]));
			}
		}
	}
}
