/*
 * Hosts one SDK screen chosen by the function_code intent extra: login, pay, account center or a
 * help web page. onCreate reads the screen size, makes the window translucent, untitled and full
 * screen, and sets the orientation from the screen_orientation extra. The matching helper then
 * assigns root, which becomes the content view only when it is non-null. With no network it shows
 * a toast and sets no content.
 */
package com.seldenix.activity.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.seldenix.activity.view.floatview.HelpLayout;
import com.seldenix.activity.view.login.BindRemindLayout;
import com.seldenix.activity.view.login.InadditionLoginLayout;
import com.seldenix.common.IDispatcherCallback;
import com.seldenix.matrix.Matrix;
import com.seldenix.model.AppGlobalData;
import com.seldenix.protocols.ProtocolConfigs;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.Utils;

/**
 * fun:XSDK 容器Activity,按function_code显示对应的界面
 */
@SuppressLint({ "NewApi", "ShowToast" })
public class ContainerActivity extends android.app.Activity {

	private Intent mIntent = null;
	private LinearLayout root;
	private IDispatcherCallback dispatcherCallback;
	private int mScreenWidth;
	private int mScreenHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		mScreenWidth = outMetrics.widthPixels;
		mScreenHeight = outMetrics.heightPixels;
		setTheme(android.R.style.Theme_Translucent);
		// Window features have to be requested before content is set, which is why this comes
		// ahead of the setContentView call below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (!Utils.isNetAvailable(this)) {
			Toast.makeText(this, "您的网络不行哦", Toast.LENGTH_SHORT).show();
		} else {
			mIntent = getIntent();
			// A missing extra yields -1, and a code matching no branch leaves root null, so no
			// content view is set.
			int funCode = mIntent.getIntExtra("function_code", -1);
			boolean isLandScape = mIntent.getBooleanExtra(
					"screen_orientation", false);
			// The extra defaults to false, so the screen is portrait unless the caller asks for
			// landscape.
			if (isLandScape) {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			/** 登录/注册的界面 */
			if (funCode == ProtocolConfigs.FUNC_CODE_LOGIN) {
				initLoginLayout();
			}
			/** 充值的界面 */
			else if (funCode == ProtocolConfigs.FUNC_CODE_PAY) {
				gotoPay();
			}
			/** 个人中心界面 */
			else if (funCode == ProtocolConfigs.FUNC_CODE_ACCOUNT_CENTER) {
				gotoAccountCenter();
			}
			/** web界面 */
			else if (funCode == ProtocolConfigs.FUNC_HELP) {
				root = new HelpLayout(this, mIntent.getStringExtra("request_url"));
			}

			if (root != null) {
				setContentView(root);
			}

		}
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
	}

	/**
	 * 登录/注册界面
	 */
	private void initLoginLayout() {
		root = new InadditionLoginLayout(this);
	}

	/** 进入个人中心界面,分账号管理和用户绑定 */
	private void gotoAccountCenter() {
		// Guests get AccountInformation only when GlobalVariables.QQ_openId is set and
		// BindRemindLayout otherwise; non-guests always get AccountInformation.
		if (AppGlobalData.getInstance().isGuestLogin()) {
			if (GlobalVariables.QQ_openId != null) {
				root = new AccountInformation(this);
				setTheme(android.R.style.Theme_Translucent);
			} else {
				root = new BindRemindLayout(this);
			}
		} else {
			root = new AccountInformation(this);
			setTheme(android.R.style.Theme_Translucent);
		}
	}

	/** 跳转充值界面 */
	private void gotoPay() {
		// Recharge is given the launching intent, and the activity itself is registered through
		// Matrix.setContainerActivity.
		root = new Recharge(this, mIntent);
		root.setBackgroundColor(Color.TRANSPARENT);
		Matrix.setContainerActivity(this);
		setTheme(android.R.style.Theme_Translucent);

	}

	public void startOutActivity(Intent intent, Activity outActivity) {

	}

	public void startInActivity() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

}
