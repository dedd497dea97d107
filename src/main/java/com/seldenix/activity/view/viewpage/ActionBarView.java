/*
 * Static factories for screen chrome: a RelativeLayout title bar holding a logo image, a title
 * text and a close image, plus a thin gray divider. The isLogin code decides which parts are
 * visible and whether the title is centered. setActionBar uses GlobalVariables.resolution_height
 * as the bar height and delegates to setActionBarNew. The logo ends up GONE on every path.
 */
package com.seldenix.activity.view.viewpage;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenix.model.AppGlobalData;
import com.seldenix.tool.BitmapAssets;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;
import com.seldenix.utils.PlatformUtils;
import com.seldenix.utils.Utils;

public class ActionBarView {
	
	/**对齐父布局*/
	public static final int MATCHPARENTRE=RelativeLayout.LayoutParams.MATCH_PARENT;
	
	/**自适应*/
	public static final int WRAPCONTENTRE=RelativeLayout.LayoutParams.WRAP_CONTENT;
	
	/**标题栏图片id*/
	public static final int LOGOIMAGE=1;
	
	/**登录*/
	public static final int LOGIN=3;
	
	/**账户中心*/
	public static final int ACCOUNTCENTER=4;

	/**子界面*/
	public static final int SUBFUNCTION=5;
	
	/**版本信息*/
	public static final int VERSIONINFO=6;
	
	public static RelativeLayout setActionBar(Context mContext,View.OnClickListener closeRootClick, String actionTitle,int isLogin) {
		return setActionBarNew(mContext, closeRootClick, actionTitle, isLogin, GlobalVariables.resolution_height);
	}
	
	/**
	 * Visibility by isLogin. With LOGIN, ACCOUNTCENTER or SUBFUNCTION, the title is centered and
	 * the close image is shown. With VERSIONINFO, only the centered title is shown. Any other
	 * value, such as 1, leaves only the close image visible, because that image starts VISIBLE
	 * while the title starts GONE.
	 */
	public static RelativeLayout setActionBarNew(Context mContext,View.OnClickListener closeRootClick, String actionTitle,int isLogin,int height) {
		RelativeLayout actionLayout=new RelativeLayout(mContext);
		// The bar takes the full width and a height of `height` pixels.
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(MATCHPARENTRE,height);
		actionLayout.setLayoutParams(params);
		actionLayout.setBackgroundColor(LayoutUtils.WHITE);
		ImageView logoImg=new ImageView(mContext);
		logoImg.setId(LOGOIMAGE);
		RelativeLayout.LayoutParams logoparams=new RelativeLayout.LayoutParams(WRAPCONTENTRE, WRAPCONTENTRE);
		logoImg.setVisibility(View.GONE);
		
		// The bitmap is loaded only when a logo is configured, but the image stays GONE
		// regardless.
		if (PlatformUtils.getLogo()!=null) {
			logoImg.setImageBitmap(BitmapAssets.getBitmapAssBitmapSuspension(mContext, PlatformUtils.getLogo()));
		}
		
		
		TextView textView=new TextView(mContext);
		RelativeLayout.LayoutParams textarams=new RelativeLayout.LayoutParams(WRAPCONTENTRE, WRAPCONTENTRE);
		textView.setText(actionTitle);
		// The size is applied in raw pixels, and mContext must be an Activity for the cast to
		// succeed.
		textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize((Activity) mContext));
		textView.setTextColor(LayoutUtils.LVSE);
		textView.setVisibility(View.GONE);
		ImageView rightImg=new ImageView(mContext);
		RelativeLayout.LayoutParams rightparams=new RelativeLayout.LayoutParams(WRAPCONTENTRE, WRAPCONTENTRE);
		// A 25dp margin converted to pixels keeps the close icon away from the right edge; it is
		// also centered vertically.
		rightparams.rightMargin=Utils.dip2px(mContext, (float)25);
		rightparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rightImg.setImageBitmap(BitmapAssets.getBitmapAssBitmap(mContext, "sdk_close.png"));
		rightparams.addRule(RelativeLayout.CENTER_VERTICAL);
		rightImg.setOnClickListener(closeRootClick);
		
		// The branches compare against distinct constants, so at most one of them runs.
		if (isLogin==LOGIN) {
			logoImg.setVisibility(View.GONE);
			rightImg.setVisibility(View.VISIBLE);
			textView.setVisibility(View.VISIBLE);
			textarams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			textarams.addRule(RelativeLayout.CENTER_VERTICAL);
		}
		
		//账户中心标识
		if (isLogin==ACCOUNTCENTER) {
			logoImg.setVisibility(View.GONE);
			textView.setVisibility(View.VISIBLE);
			rightImg.setVisibility(View.VISIBLE);
			textarams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			textarams.addRule(RelativeLayout.CENTER_VERTICAL);
		}
		
		if (isLogin==SUBFUNCTION) {
			logoImg.setVisibility(View.GONE);
			textView.setVisibility(View.VISIBLE);
			rightImg.setVisibility(View.VISIBLE);
			textarams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			textarams.addRule(RelativeLayout.CENTER_VERTICAL);
		}
		
		// With no close image, this bar offers no tap target, and closeRootClick can never fire.
		if (isLogin==VERSIONINFO) {
			logoImg.setVisibility(View.GONE);
			rightImg.setVisibility(View.GONE);
			textView.setVisibility(View.VISIBLE);
			textarams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			textarams.addRule(RelativeLayout.CENTER_VERTICAL);
		}
		// Params are attached only after the branches, so the centering rules added above are
		// included. The text view is added last, so it is drawn above the other two.
		logoImg.setLayoutParams(logoparams);
		textView.setLayoutParams(textarams);
		rightImg.setLayoutParams(rightparams);
		actionLayout.addView(logoImg);
		actionLayout.addView(rightImg);
		actionLayout.addView(textView);
		return actionLayout;
	}
	
	/**
	 * 线
	 * @param mContext
	 * @return
	 */
	public static View setLine(Context mContext) {
		// The cast requires an Activity even though only a Context is needed to create the View.
		Activity context = (Activity)mContext;
		View text_xian=new View(context);
		// Full width, and a fixed height of 2 pixels rather than dp, so the line looks thinner on
		// dense screens.
		RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(MATCHPARENTRE, 2);
		text_xian.setLayoutParams(layoutParams);
		text_xian.setBackgroundColor(LayoutUtils.GRAY);
		return text_xian;
	}
}
