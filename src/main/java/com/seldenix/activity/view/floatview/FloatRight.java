/*
 * Mirrors FloatLeft for the other side: the same rounded horizontal bar sized from getY() and the
 * same icon-over-label entry builders, with its own ids. Here the constructor attaches the
 * account-center entry to olListener2, the login-gated handler, while olListener only shows a
 * fixed toast. The context must be an Activity, since every size lookup and the Matrix.execute
 * call cast it.
 */
package com.seldenix.activity.view.floatview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenix.matrix.Matrix;
import com.seldenix.model.AppGlobalData;
import com.seldenix.model.LtUserInfo;
import com.seldenix.protocols.ProtocolConfigs;
import com.seldenix.tool.BitmapAssets;
import com.seldenix.tool.GlobalVariables;

@TargetApi(16)
@SuppressWarnings("deprecation")
public class FloatRight extends LinearLayout {

	public static final int match_parent = ViewGroup.LayoutParams.MATCH_PARENT;
	public static final int wrap_content = ViewGroup.LayoutParams.WRAP_CONTENT;

	/**
	 * A separate id range from FloatLeft's 100001 to 100003, so entries from the two bars never
	 * share an id.
	 */
	public static final int dynamicCenter = 100011;
	public static final int activityCenter = 100012;
	public static final int accountCenter = 100013;
	private Context context;

	// 定义上下文
	public FloatRight(Context context) {
		super(context);
		// As in FloatLeft, field initializers run after super() and before this body, so
		// olListener2 is already set when it is passed to accountCenter.
		this.context = context;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				wrap_content, Global.getInstance().setDevSize((Activity) context).getY());
		this.setGravity(android.view.Gravity.CENTER_VERTICAL);
		this.setBackground(Global.getInstance().getButtonStyleRadius(
				Color.parseColor("#f6f6f6f6"),
				Global.getInstance().setDevSize((Activity) context).getY() / 2));
		this.setOrientation(HORIZONTAL);
		this.setLayoutParams(layoutParams);
		this.addView(accountCenter(context, olListener2));

	}

	// 帮助中心
	public OnClickListener olListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Toast.makeText(context, "帮助中心",Toast.LENGTH_SHORT).show();

		}
	};
	public static Intent getUserCenterIntent(boolean type) {

		// As in FloatLeft's version, the orientation flag is written to GlobalVariables.isLandPage
		// before the intent is built.
		GlobalVariables.isLandPage=type;
		Intent intent = new Intent("ACCOUNT_CENTER_INTENT");
		intent.putExtra("screen_orientation", type);
		intent.putExtra("function_code", ProtocolConfigs.FUNC_CODE_ACCOUNT_CENTER);
		return intent;
	}
	// 用户中心
	public OnClickListener olListener2 = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Without a current login only the toast shows; with one, the account-center intent is
			// launched using the stored orientation flag.
			LtUserInfo loginInfo = AppGlobalData.getInstance()
					.getCurrLogin();

			if (null == loginInfo) {
				Toast.makeText(context, "您还没有登陆哦！",
						Toast.LENGTH_SHORT).show();

				return;
			} else {
				Matrix.execute(
						(Activity) FloatRight.this.context,
						getUserCenterIntent(
								GlobalVariables.isLandPage), null);
			}
			
		}
	};

	// 用户中心
	public LinearLayout accountCenter(Context context,
			OnClickListener olListener) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				wrap_content, wrap_content);
		LinearLayout linearLayout = new LinearLayout(context);
		// The left margin is the full getY() and the right margin is two fifths of it (getY() 100
		// gives 100 and 40), the mirror of FloatLeft, so the wide gap faces the other way.
		layoutParams.leftMargin = Global.getInstance().setDevSize(
				(Activity) context).getY();
		layoutParams.rightMargin = Global.getInstance().setDevSize(
				(Activity) context).getY() * 2 / 5;
		layoutParams.gravity = Gravity.CENTER;
		linearLayout.setLayoutParams(layoutParams);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.addView(ImageView(context, "custom_service.png"));
		linearLayout.addView(TextView(context, "用户中心"));
		linearLayout.setOnClickListener(olListener);
		linearLayout.setId(accountCenter);
		return linearLayout;
	}

	// 福利中心
	public LinearLayout activityCenter(Context context,
			OnClickListener olListener) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				wrap_content, wrap_content);
		LinearLayout linearLayout = new LinearLayout(context);
		// Fixed margins of 10 px on the right and 5 px on the left, not scaled by getY() as in
		// accountCenter.
		layoutParams.rightMargin = 10;
		layoutParams.leftMargin = 5;
		layoutParams.gravity = Gravity.CENTER;
		linearLayout.setLayoutParams(layoutParams);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.addView(ImageView(context, "custom_service.png"));
		linearLayout.addView(TextView(context, "福利中心"));
		linearLayout.setOnClickListener(olListener);
		linearLayout.setId(activityCenter);
		return linearLayout;
	}

	// 动态
	public LinearLayout dynamicCenter(Context context,
			OnClickListener olListener) {
		// Same fixed margins as activityCenter; only the icon, label and id differ.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				wrap_content, wrap_content);
		LinearLayout linearLayout = new LinearLayout(context);
		layoutParams.rightMargin = 10;
		layoutParams.leftMargin = 5;
		layoutParams.gravity = Gravity.CENTER;
		linearLayout.setLayoutParams(layoutParams);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.addView(ImageView(context, "dongtai.png"));
		linearLayout.addView(TextView(context, "动态"));
		linearLayout.setOnClickListener(olListener);
		linearLayout.setId(dynamicCenter);
		return linearLayout;
	}

	// 图片
	public ImageView ImageView(Context context, String imageDress) {
		// A square icon with sides half of getY(); unlike FloatLeft's builder, it sets no minimum
		// or maximum height.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				Global.getInstance().setDevSize((Activity) context).getY() * 1 / 2,
				Global.getInstance().setDevSize((Activity) context).getY() * 1 / 2);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		ImageView img = new ImageView(context);
		img.setLayoutParams(layoutParams);
		img.setImageDrawable(BitmapAssets.getBitmapAssets(
				(Activity) context, // 创建一个 Drawable 的结点
				imageDress));
		return img;
	}

	// 文本
	public TextView TextView(Context context, String imageCount) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				wrap_content, wrap_content);
		// No gravity is set on the label's params here, unlike FloatLeft, so the label takes the
		// column's default horizontal placement.
		TextView text = new TextView(context);
		text.setLayoutParams(layoutParams);
		text.setText(imageCount);
		text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Global.getInstance()
				.px2dip(context, 18));
		text.setTextColor(Color.parseColor("#646464"));
		return text;
	}

	// 分割线
	public ImageView barImageView(Context context) {
		// The divider is half of getY() tall (100 gives 50), shorter than FloatLeft's two-thirds
		// divider.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				wrap_content, Global.getInstance().setDevSize(
						(Activity) context).getY() / 2);
		ImageView img = new ImageView(context);
		layoutParams.leftMargin = 5;
		layoutParams.rightMargin = 5;
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		img.setLayoutParams(layoutParams);
		img.setImageDrawable(BitmapAssets.getBitmapAssets(
				(Activity) context, // 创建一个 Drawable 的结点
				"bar.png")); // 设置资源路径
		return img;
	}

}
