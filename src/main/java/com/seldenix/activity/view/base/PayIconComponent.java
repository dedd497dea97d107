/*
 * Shows one payment platform's icon in a RelativeLayout and swaps it between the platform's normal
 * and selected bitmaps. The constructor only stores the activity, platform data and icon size, and
 * sizes this view. init() must run before selectIcon(), because payIcon stays null until init()
 * creates it. Each swap reloads the bitmap from assets by the name the platform object gives.
 */
package com.seldenix.activity.view.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldenix.model.PayPlatformVO;
import com.seldenix.tool.BitmapAssets;
import com.seldenix.tool.GlobalVariables;

@SuppressLint("ViewConstructor")
public class PayIconComponent extends RelativeLayout{

	private ImageView payIcon;
	private Activity activity;
	private PayPlatformVO payPlatformVO;
	private int payIconWidth, payIconHeight;

	public PayIconComponent(Activity activity, PayPlatformVO payPlatformVO, int payIconWidth, int payIconHeight) {
		super(activity);
		// These are LinearLayout params, so they take effect inside a LinearLayout parent. Width
		// is the icon width and height wraps the content, and the padding leaves 25 px inside the
		// right edge.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(payIconWidth, LayoutParams.WRAP_CONTENT);
		setLayoutParams(layoutParams);
		setPadding(0, 0, 25, 0);
		
		this.activity = activity;
		this.payPlatformVO = payPlatformVO;
		
		this.payIconWidth = payIconWidth;
		this.payIconHeight = payIconHeight;
	}
	
	public PayPlatformVO getPlaformVO(){
		return payPlatformVO;
	}
	
	public void init(){
		payIcon = new ImageView(activity);
		payIcon.setLayoutParams(GlobalVariables.set_kuandu_gaodu_num(payIconWidth, payIconHeight));
		payIcon.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, payPlatformVO.getIcon()));
		
		addView(payIcon);
	}

	public void selectIcon(boolean isSelect){
		if(isSelect){
			payIcon.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, payPlatformVO.getSelectIcon()));
		} else {
			payIcon.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, payPlatformVO.getIcon()));
		}
	}
}
