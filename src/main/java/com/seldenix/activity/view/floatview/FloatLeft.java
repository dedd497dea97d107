/*
 * Builds a horizontal, vertically centred bar with a rounded light background, whose entries are
 * vertical icon-over-label stacks. Every size comes from
 * Global.getInstance().setDevSize(activity).getY(), so the context passed in must be an Activity,
 * or each cast throws ClassCastException. The constructor adds just the account-center entry,
 * bound to olListener. The other builders make entries the same way and tag each with its id
 * constant. Both listeners read the current login from AppGlobalData and show a toast when there
 * is none; otherwise they hand an intent to Matrix.execute with the same Activity.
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

import com.seldenix.gamecenter.SDKConstants;
import com.seldenix.matrix.Matrix;
import com.seldenix.model.AppGlobalData;
import com.seldenix.model.LtUserInfo;
import com.seldenix.protocols.ProtocolConfigs;
import com.seldenix.tool.BitmapAssets;
import com.seldenix.tool.GlobalVariables;

@TargetApi(16)
@SuppressWarnings("deprecation")
public class FloatLeft extends LinearLayout {

	public static final int match_parent = ViewGroup.LayoutParams.MATCH_PARENT;
	public static final int wrap_content = ViewGroup.LayoutParams.WRAP_CONTENT;

	/**
	 * Ids that setId gives to the entries so a handler can tell them apart; they differ from
	 * FloatRight's 100011 to 100013.
	 */
	public static final int dynamicCenter = 100001;
	public static final int activityCenter = 100002;
	public static final int accountCenter = 100003;
	private Context context;

	// 定义上下文
	public FloatLeft(Context context) {
		// olListener is assigned by its field initializer after super() returns and before this
		// body runs, so it is already non-null when it is passed to accountCenter below.
		super(context);
		this.context = context;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				wrap_content, Global.getInstance().setDevSize((Activity) context).getY());
		// Height equals the getY() value and the radius passed is half of it; for example, getY()
		// 120 gives height 120 and radius 60.
		this.setGravity(android.view.Gravity.CENTER_VERTICAL);
		this.setBackground(Global.getInstance().getButtonStyleRadius(
				Color.parseColor("#f6f6f6f6"),
				Global.getInstance().setDevSize((Activity) context).getY() / 2));
		this.setOrientation(HORIZONTAL);
		this.setLayoutParams(layoutParams);
		this.addView(accountCenter(context, olListener));

	}
    public static Intent getUserCenterIntent(boolean type) {
		
		// Writes the flag into GlobalVariables.isLandPage before building the intent. Callers here
		// pass isLandPage itself, so the stored value does not change. The intent carries the flag
		// as screen_orientation, along with the account-center function code.
		GlobalVariables.isLandPage=type;
        Intent intent = new Intent("ACCOUNT_CENTER_INTENT");
        intent.putExtra("screen_orientation", type);
        intent.putExtra("function_code", ProtocolConfigs.FUNC_CODE_ACCOUNT_CENTER);
        return intent;
    }
	// 用户中心
	public OnClickListener olListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			// A null current login shows the toast and launches nothing.
			LtUserInfo loginInfo = AppGlobalData.getInstance()
					.getCurrLogin();

			if (null == loginInfo) {
				Toast.makeText(context, "您还没有登陆哦！",
						Toast.LENGTH_SHORT).show();

				return;
			} else {
				Matrix.execute(
						(Activity) FloatLeft.this.context,
						getUserCenterIntent(
								GlobalVariables.isLandPage), null);
			}

		}
	};
	// 福利中心
	public OnClickListener olListener2 = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			LtUserInfo loginInfo = AppGlobalData.getInstance()
					.getCurrLogin();

			if (null == loginInfo) {
				Toast.makeText(context, "您还没有登陆哦！",
						Toast.LENGTH_SHORT).show();

				return;
			} else {
				// Same login gate as olListener, but this one opens a web intent for
				// SDKConstants.giftUrl using the current orientation flag.
				Matrix.execute(
						(Activity) FloatLeft.this.context,
						Global.getWebIntent(
								GlobalVariables.isLandPage,
								SDKConstants.giftUrl), null);
			}
			
			
		}
	};

	// 用户中心
	public LinearLayout accountCenter(Context context,
			OnClickListener olListener) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				wrap_content, wrap_content);
		LinearLayout linearLayout = new LinearLayout(context);

		// The right margin is the full getY() and the left margin is two fifths of it, multiplied
		// before dividing: getY() 99 gives 198 / 5 = 39. FloatRight uses the mirror image.
		layoutParams.rightMargin = Global.getInstance().setDevSize(
				(Activity) context).getY();
		layoutParams.leftMargin = Global.getInstance().setDevSize(
				(Activity) context).getY() * 2 / 5;
		layoutParams.gravity = Gravity.CENTER;
		linearLayout.setLayoutParams(layoutParams);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		// These calls go to this class's ImageView and TextView builder methods, not to the widget
		// constructors. Java keeps method and type names apart, which is why new
		// ImageView(context) inside the builder still makes a widget.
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
		// The left margin is a quarter of getY() (getY() 100 gives 200 / 8 = 25), and no right
		// margin is set.
		layoutParams.leftMargin = Global.getInstance().setDevSize(
				(Activity) context).getY()
				* 2 / 8;
		layoutParams.gravity = Gravity.CENTER;
		linearLayout.setLayoutParams(layoutParams);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.addView(ImageView(context, "ttw_user_gift.png"));
		linearLayout.addView(TextView(context, "福利中心"));
		linearLayout.setOnClickListener(olListener);
		linearLayout.setId(activityCenter);
		System.err.println(linearLayout.getWidth());
		return linearLayout;
	}

	// 动态
	public LinearLayout dynamicCenter(Context context,
			OnClickListener olListener) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				wrap_content, wrap_content);
		LinearLayout linearLayout = new LinearLayout(context);
		layoutParams.leftMargin = Global.getInstance().setDevSize(
				(Activity) context).getY()
				* 2 / 8;
		layoutParams.gravity = Gravity.CENTER;
		linearLayout.setLayoutParams(layoutParams);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.addView(ImageView(context, "dongtai.png"));
		linearLayout.addView(TextView(context, "动态"));
		linearLayout.setOnClickListener(olListener);
		linearLayout.setId(dynamicCenter);
		System.err.println(linearLayout.getWidth());
		return linearLayout;
	}

	// 图片
	public ImageView ImageView(Context context, String imageDress) {
		// The icon is a square with sides half of getY(), so getY() 100 gives 50 × 50; the asset
		// name selects which image is drawn.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				Global.getInstance().setDevSize((Activity) context).getY() * 1 / 2,
				Global.getInstance().setDevSize((Activity) context).getY() * 1 / 2);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		ImageView img = new ImageView(context);
		img.setLayoutParams(layoutParams);
		img.setMaxHeight(96);
		img.setMinimumHeight(60);
		img.setImageDrawable(BitmapAssets.getBitmapAssets(
				(Activity) context, // 创建一个 Drawable 的结点
				imageDress));
		return img;
	}

	// 文本
	public TextView TextView(Context context, String imageCount) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				wrap_content, wrap_content);
		TextView text = new TextView(context);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		text.setLayoutParams(layoutParams);
		text.setText(imageCount);
		// The value 18 passes through px2dip, and the result is applied as a dip size.
		text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Global.getInstance()
				.px2dip(context, 18));
		text.setTextColor(Color.parseColor("#646464"));
		return text;
	}

	// 分割线
	public ImageView barImageView(Context context) {
		// The divider's height is two thirds of getY() (90 gives 60), with fixed 5 px margins that
		// do not scale.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				wrap_content, Global.getInstance().setDevSize(
						(Activity) context).getY()
						* 2 / 3);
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
