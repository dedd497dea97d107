/*
 * Builds the account center screen as a vertical layout: a scrolling column of rows for the
 * username, the platform-coin balance with a throttled refresh button, password and security
 * entries, account switching, two web pages, an auto-login switch with its explanation, and a
 * version footer. Construction starts the mobile-binding and balance queries, then builds the
 * rows, then fills the static explanation label, which exists only once lly_explain has run inside
 * scrollView. The balance flows through GlobalVariables.balance: the static queries write it, yu_e
 * reads it into tv_integral, and the refresh query writes both. The recharge row turns an order
 * into an intent for Recharge and hands it to Matrix, with a callback that judges the result by
 * its errno field.
 */
package com.seldenix.activity.view;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenix.activity.view.floatview.Global;
import com.seldenix.activity.view.login.InadditionLoginLayout;
import com.seldenix.activity.view.login.ModifyPasswordLayout;
import com.seldenix.activity.view.viewpage.ActionBarView;
import com.seldenix.common.IDispatcherCallback;
import com.seldenix.gamecenter.SDKConstants;
import com.seldenix.matrix.Matrix;
import com.seldenix.model.AppGlobalData;
import com.seldenix.model.OrderShop;
import com.seldenix.net.NetHelper;
import com.seldenix.protocols.ProtocolConfigs;
import com.seldenix.tool.BitmapAssets;
import com.seldenix.tool.ButtonStyle;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;
import com.seldenix.utils.PlatformUtils;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.SdkVersion;
import com.seldenix.utils.StringUtils;
import com.seldenix.utils.Utils;

/**
 * Instance state is the host activity plus the balance label, refresh button and timestamp that
 * yu_e creates and its click handler reuses.
 */
@SuppressLint({ "InlinedApi", "ViewConstructor", "ShowToast",
		"WorldWriteableFiles", "ShowToast" })
public class AccountInformation extends LinearLayout {
	// Static and reassigned by each lly_explain call, so it points at the label of the most
	// recently built screen; the constructor and the auto-login checkbox set its text but never
	// create it.
	private static TextView tv_explain;
	private LinearLayout lly_securityManagement, lly_modifyPasswordLayout;
	private Activity activity;
	private TextView tv_integral;
	private Button freshBtn;
	// Time in milliseconds of the last accepted refresh click; it starts at 0, so the first click
	// always passes the two-second check.
	private long lastFreshTime;
	// Result callback for the recharge started in chongzhi: it always toasts the raw result
	// string, and when ispaySucc rejects it a second toast reports failure, so a failed payment
	// shows two toasts in a row.
	private IDispatcherCallback mLoginCallback_pay = new IDispatcherCallback() {
		@Override
		public void onFinished(Activity activity, String data) {
			System.out.println("data!!--------------------------------->"+data);
			Toast.makeText(activity, data, Toast.LENGTH_LONG).show();
			if (!ispaySucc(data)) {
				System.out.println("data----->" + data);
				Toast.makeText(activity, "支付失败", Toast.LENGTH_LONG).show();
			}
		}
	};

	// Order matters here: getBindInfo starts the queries, scrollView must run before the
	// explanation text is set because it creates tv_explain through lly_explain, and the balance
	// label takes whatever GlobalVariables.balance holds when the rows are built.
	public AccountInformation(final Activity activity) {
		super(activity);
		this.activity = activity;
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		setOrientation(VERTICAL);
		setBackgroundColor(LayoutUtils.BEIJING);
		getBindInfo(activity);
		setLayoutParams(GlobalVariables.set_KuanGao());
		addView(scrollView(activity));

		// The explanation is filled only when QQ_openId is null or empty; for any other id the
		// label stays blank. Its text describes what flipping the switch would do, chosen from the
		// saved auto-login setting.
		if (GlobalVariables.QQ_openId == null || "".equals(GlobalVariables.QQ_openId)) {
			if (GlobalVariables.isAutoLogin(activity)) {
				tv_explain.setText("关闭后每次进入游戏时可重新选择帐号进行登录");
			} else {
				tv_explain.setText("开启后将自动使用最近登录的帐号进入游戏");
			}
		}
	}

	// Only toasts when offline; otherwise queries the balance and, on state 0, stores
	// total_balance as text in GlobalVariables.balance, for example 12.5 becomes "12.5" and 10
	// becomes "10.0" through Float's string form. It never touches tv_integral, so a screen
	// already built keeps its old value until refreshed. A non-zero state shows the server's msg;
	// an empty response or a parse error changes nothing.
	public static void getIntegral(final Activity activity) {
		if (!Utils.isNetAvailable(activity)) {
			Toast.makeText(activity, "网络未连接", Toast.LENGTH_SHORT).show();
		} else {
			System.out.println("--------");
			NetHelper.integralQuery(new SdkHttpListener() {

				@Override
				public void onResponse(String response) {
					if (!Utils.isEmpty(response)) {
						JSONObject json;
						try {
							json = JSON.parseObject(response);
							if (json.getIntValue("state") == 0) {
								GlobalVariables.balance = String.valueOf(json
										.getFloat("total_balance"));
							} else {
								Toast.makeText(activity,
										json.getString("msg"), Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void onCancelled() {
				}

			}, activity, "");
		}
	}

	// Asks the server whether the account uin has a mobile bound: state 0 with a non-empty
	// data.mobile sets isBindMobile true, state 0 with an empty mobile or any other state sets it
	// false, and an empty response leaves the flag as it was. getIntegral is called after
	// isBindMobile returns, whatever the binding outcome.
	public static void getBindInfo(final Activity activity) {
		NetHelper.isBindMobile(new SdkHttpListener() {

			@Override
			public void onResponse(String response) {
				if (!Utils.isEmpty(response)) {
					JSONObject json = JSON.parseObject(response);
					System.out.println("json-bindInfo:" + json);
					if (json.getIntValue("state") == 0) {
						String moblie = json.getJSONObject("data").getString(
								"mobile");
						if (StringUtils.isEmpty(moblie)) {
							GlobalVariables.isBindMobile = false;
						} else {
							GlobalVariables.isBindMobile = true;
						}

					} else {
						GlobalVariables.isBindMobile = false;
					}
				}
			}

			@Override
			public void onCancelled() {
			}

		}, activity, GlobalVariables.uin, "");

		getIntegral(activity);
	}

	// Assembles the screen: one vertical column inside a ScrollView holds lly_A, the action bar
	// and every menu row with a divider before each, then lly_B with the version footer. The
	// action bar's back button finishes the host activity rather than removing this view.
	public ScrollView scrollView(final Activity activity) {

		ScrollView scrollView = new ScrollView(activity);
		scrollView.setLayoutParams(GlobalVariables.set_KuanGao());

		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(GlobalVariables.set_KuanGao());
		lly.setOrientation(VERTICAL);

		LinearLayout lly_A = new LinearLayout(activity);
		lly_A.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		lly_A.setOrientation(VERTICAL);

		OnClickListener onClickListener = new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				activity.finish();
			}
		};

		lly_A.addView(ActionBarView.setActionBar(activity, onClickListener,
				"用户中心", 4));

		lly_A.addView(BasePage.tv_xian(activity, 2));
		lly_A.addView(user_info(activity));

		lly_A.addView(BasePage.tv_xian(activity, 2));
		lly_A.addView(yu_e(activity));

		lly_A.addView(BasePage.tv_xian(activity, 2));
		lly_A.addView(BasePage.lly_kongHang(activity));

		lly_A.addView(BasePage.tv_xian(activity, 2));
		lly_A.addView(BasePage.main_icon(activity, "sdk_xiugaimima.png",
				"修改密码", new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Any non-null QQ_openId, the empty string included, counts as a QQ
						// account here and blocks the screen; the constructor, by contrast, treats
						// an empty id as non-QQ.
						if (GlobalVariables.QQ_openId != null) {
							Toast.makeText(activity, "你的帐号为QQ帐号，不支持此项功能", Toast.LENGTH_SHORT).show();
						} else {
							// setContentView replaces the whole activity content, so this screen
							// is dropped rather than stacked under the new one.
							activity.setContentView(new ModifyPasswordLayout(
									activity));
						}
					}

				}));

		lly_A.addView(BasePage.tv_xian(activity, 2));
		lly_A.addView(BasePage.main_icon(activity, "sdk_mibaoguanli.png",
				"密保管理", new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Same QQ rule as the password entry: any non-null id blocks the security
						// screen.
						if (GlobalVariables.QQ_openId != null) {
							Toast.makeText(activity, "你的帐号为QQ帐号，不支持此项功能", Toast.LENGTH_SHORT).show();
						} else {
							activity.setContentView(new SecurityManagement(activity));
						}
					}

				}));

		lly_A.addView(BasePage.tv_xian(activity, 2));

		lly_A.addView(BasePage.main_icon(activity, "switch_account.png",
				"切换账号", new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The current login is cleared before the login layout is shown, so
						// switching starts with no active account in AppGlobalData.
						AppGlobalData.getInstance().setCurrLogin(null);
						activity.setContentView(new InadditionLoginLayout(activity));
					}

				}));
		
		lly_A.addView(BasePage.tv_xian(activity, 2));
		lly_A.addView(BasePage.main_icon(activity, "gift_icon.png",
				"福利中心", new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// An empty gift URL shows a toast instead; otherwise the page opens
						// through Matrix with a web intent built from isLandPage and the URL, and
						// no result callback.
						if(StringUtils.isEmpty(SDKConstants.giftUrl)){
							Toast.makeText(activity, "赞未开放，敬请期待", Toast.LENGTH_SHORT).show();
						}else{
							Matrix.execute(activity, Global.getWebIntent(GlobalVariables.isLandPage,SDKConstants.giftUrl), null);
						}

					}

				}));
		
		lly_A.addView(BasePage.tv_xian(activity, 2));
		lly_A.addView(BasePage.main_icon(activity, "dongtai.png",
				"动态", new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						// Same rule as the gift entry, using dynamicUrl.
						if(StringUtils.isEmpty(SDKConstants.dynamicUrl)){
							Toast.makeText(activity, "赞未开放，敬请期待", Toast.LENGTH_SHORT).show();
						}else{
							Matrix.execute(activity, Global.getWebIntent(GlobalVariables.isLandPage,SDKConstants.dynamicUrl), null);
						}
							
					}

				}));
		
		lly_A.addView(BasePage.tv_xian(activity, 2));
		lly_A.addView(lly_AutoLogin(activity));

		lly_A.addView(BasePage.tv_xian(activity, 2));
		lly_A.addView(lly_explain(activity));

		lly_A.addView(BasePage.tv_xian(activity, 2));

		lly.addView(lly_A);

		LinearLayout lly_B = new LinearLayout(activity);
		lly_B.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		lly_B.setOrientation(VERTICAL);
		lly_B.addView(lly_versionInformation(activity));

		lly.addView(lly_B);

		scrollView.addView(lly);

		return scrollView;
	}

	// Builds the username row: a fixed label plus the name from GlobalVariables.getUsername(),
	// read once at build time, so a later account change shows only on a newly built screen.
	public LinearLayout user_info(Activity activity) {

		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height));
		lly.setPadding(GlobalVariables.LeftSpacing, 0, 10, 0);
		lly.setOrientation(HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout lly_A = new LinearLayout(activity);
		lly_A.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		lly_A.setOrientation(HORIZONTAL);
		lly_A.setGravity(Gravity.CENTER_VERTICAL);

		TextView tv_user = new TextView(activity);
		tv_user.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tv_user.setText("用户名：");
		tv_user.setGravity(Gravity.CENTER_VERTICAL);
		tv_user.setTextColor(LayoutUtils.BLACK);
		tv_user.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));

		TextView tv_user2 = new TextView(activity);
		tv_user2.setLayoutParams(GlobalVariables.set_kuandu_gaodu_num(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		String username = GlobalVariables.getUsername();
		tv_user2.setText(username);
		tv_user2.setGravity(Gravity.CENTER_VERTICAL);
		tv_user2.setTextColor(LayoutUtils.BLACK);
		tv_user2.setPadding(30, 0, 0, 0);
		tv_user2.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));

		lly_A.addView(tv_user);
		lly_A.addView(tv_user2);

		lly.addView(lly_A);
		return lly;
	}

	// Builds the balance row and stores its value label and refresh button in fields used by the
	// click handler and queryPlatformBalance; a second call would repoint both fields at the newer
	// row. lly_B (weight 1) and the empty lly_C (weight 0.5) split the row width 2:1, so the label
	// and button get two thirds.
	public LinearLayout yu_e(Activity activity) {

		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height));
		lly.setPadding(GlobalVariables.LeftSpacing, 0, 10, 0);
		lly.setOrientation(HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout lly_B = new LinearLayout(activity);
		lly_B.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		lly_B.setGravity(Gravity.CENTER_VERTICAL);
		lly_B.setOrientation(HORIZONTAL);

		TextView tv_B = new TextView(activity);
		tv_B.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tv_B.setText("平台币：");
		tv_B.setGravity(Gravity.CENTER_VERTICAL);
		tv_B.setTextColor(LayoutUtils.BLACK);
		tv_B.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));

		tv_integral = new TextView(activity);
		tv_integral.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tv_integral.setGravity(Gravity.CENTER_VERTICAL);
		tv_integral.setTextColor(LayoutUtils.BLACK);
		tv_integral.setPadding(10, 0, 60, 0);
		// Shows the balance cached in GlobalVariables.balance at build time, which may predate the
		// answer to this screen's own balance query.
		tv_integral.setText(GlobalVariables.balance);
		tv_integral.setTextColor(LayoutUtils.JUHUANG);
		tv_integral.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));

		lly_B.addView(tv_B);
		lly_B.addView(tv_integral);

		freshBtn = new Button(activity);
		freshBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		freshBtn.setText("刷新");
		freshBtn.setTextColor(LayoutUtils.WHITE);
		freshBtn.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		freshBtn.setBackgroundDrawable(ButtonStyle.getButtonStyle(LayoutUtils.HONGSE));
		freshBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize2(activity));
		freshBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ignore clicks within 2 seconds of the last refresh
				long now = System.currentTimeMillis();
				// For example, a click at 10,000 ms is accepted; one at 11,500 is ignored because
				// 1,500 is under 2,000, and one at 12,000 is accepted.
				if (now - lastFreshTime >= 2000) {
					lastFreshTime = System.currentTimeMillis();
					// The loading text is put back to the normal label by both onResponse and
					// onCancelled in queryPlatformBalance.
					freshBtn.setText("刷新中...");
					queryPlatformBalance();
				}
			}
		});
		lly_B.addView(freshBtn);

		lly.addView(lly_B);

		LinearLayout lly_C = new LinearLayout(activity);
		lly_C.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));
		lly_C.setOrientation(HORIZONTAL);
		lly_C.setGravity(Gravity.CENTER_VERTICAL);
		// This gravity replaces the one set on the previous line.
		lly_C.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		lly_C.setPadding(0, 0, GlobalVariables.RightSpacing, 0);

		lly.addView(lly_C);

		return lly;
	}

	// Unlike getIntegral, it skips the connectivity check and writes the new balance to both
	// GlobalVariables.balance and tv_integral. The button text is reset first, so it returns to
	// normal even when the response is empty or fails to parse.
	private void queryPlatformBalance() {
		NetHelper.integralQuery(new SdkHttpListener() {

			@Override
			public void onResponse(String response) {
				freshBtn.setText("刷新");
				if (!Utils.isEmpty(response)) {
					JSONObject json;
					try {
						json = JSON.parseObject(response);
						if (json.getIntValue("state") == 0) {
							GlobalVariables.balance = String.valueOf(json
									.getFloat("total_balance"));
							tv_integral.setText(String.valueOf(json
									.getFloat("total_balance")));
						} else {
							Toast.makeText(activity,
									json.getString("msg"), Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onCancelled() {
				freshBtn.setText("刷新");
			}

		}, activity, "");
	}

	// Builds a recharge row of icon, label and arrow; a tap anywhere on the row starts a 0.01
	// payment through Recharge, whose result arrives in mLoginCallback_pay.
	public LinearLayout chongzhi(final Activity activity) {

		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height));
		lly.setPadding(GlobalVariables.LeftSpacing, 5, 40, 5);
		lly.setOrientation(HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout lly_A = new LinearLayout(activity);
		lly_A.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		lly_A.setGravity(Gravity.CENTER_VERTICAL);

		ImageView img_chongzhi = new ImageView(activity);
		img_chongzhi
				.setLayoutParams(GlobalVariables.set_kuandu_gaodu_num(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		img_chongzhi.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity,
				"sdk_chongzhi.png"));

		TextView tv_user2 = new TextView(activity);
		tv_user2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tv_user2.setText("充        值");
		tv_user2.setGravity(Gravity.CENTER_VERTICAL);
		tv_user2.setTextColor(LayoutUtils.BLACK);
		tv_user2.setPadding(10, 0, 0, 0);
		tv_user2.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));

		lly_A.addView(img_chongzhi);
		lly_A.addView(tv_user2);

		ImageView img_jianTou = new ImageView(activity);
		img_jianTou.setLayoutParams(GlobalVariables.set_kuandu_gaodu_num(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		img_jianTou.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity,
				"sdk_more.png"));
		img_jianTou.setPadding(0, 0, GlobalVariables.RightSpacing, 0);

		lly.addView(lly_A);
		lly.addView(img_jianTou);

		lly.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// All but the discount are copied into the order: the subject is the platform
				// coin that is bought, and the currency is CNY.
				OrderShop orderShop = getOrderShop("0.01", "0", "CNY",
						PlatformUtils.getCurrency(), "1", "1", "0.01");/* 订单初始化 */
				// The intent carries the order's fields as extras for Recharge and is tagged with
				// FUNC_CODE_PAY.
				Intent intent_pay = getIntentPay(orderShop, activity);
				final IDispatcherCallback dispatcherCallback_pay = mLoginCallback_pay;
				Matrix.execute(activity, intent_pay, dispatcherCallback_pay);// 执行接口方法
			}

		});

		return lly;
	}

	// Builds the auto-login row of icon, label and checkbox. It is static, so it needs only the
	// passed activity and writes to the shared tv_explain.
	public static LinearLayout lly_AutoLogin(final Activity activity) {

		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height));
		lly.setPadding(GlobalVariables.LeftSpacing, 0, 40, 0);
		lly.setOrientation(HORIZONTAL);
		// When QQ_openId is null the second test is always true, since "".equals(null) is false;
		// so the row is visible exactly when QQ_openId is null and hidden for any other value, an
		// empty string included.
		if (GlobalVariables.QQ_openId == null && !"".equals(GlobalVariables.QQ_openId)) {
			lly.setVisibility(View.VISIBLE);
		} else {
			lly.setVisibility(View.GONE);
		}
		lly.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout lly_A = new LinearLayout(activity);
		lly_A.setLayoutParams(new LinearLayout.LayoutParams(0,
				GlobalVariables.resolution_height, 1));

		lly_A.setGravity(Gravity.CENTER_VERTICAL);

		ImageView img_chongzhi = new ImageView(activity);
		img_chongzhi
				.setLayoutParams(GlobalVariables.set_kuandu_gaodu_num(LinearLayout.LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
		img_chongzhi.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity,
				"auto_login.png"));

		TextView tv_user2 = new TextView(activity);
		tv_user2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
		tv_user2.setText("自动登录游戏");
		tv_user2.setGravity(Gravity.CENTER_VERTICAL);
		tv_user2.setTextColor(LayoutUtils.BLACK);
		tv_user2.setPadding(10, 0, 0, 0);
		tv_user2.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));

		lly_A.addView(img_chongzhi);
		lly_A.addView(tv_user2);

		lly.addView(lly_A);

		CheckBox checkBox_autoLogin = new CheckBox(activity);
		checkBox_autoLogin.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		checkBox_autoLogin.setTextColor(LayoutUtils.BLACK);
		checkBox_autoLogin.setGravity(Gravity.CENTER_VERTICAL);
		// Same test as the row: the checkbox is shown only when QQ_openId is null.
		if (GlobalVariables.QQ_openId == null && !"".equals(GlobalVariables.QQ_openId)) {
			checkBox_autoLogin.setVisibility(View.VISIBLE);
		} else {
			checkBox_autoLogin.setVisibility(View.GONE);
		}

		// The initial state comes from the stored setting and is set before the listener is
		// attached, so building the row neither writes the setting back nor changes tv_explain.
		if (GlobalVariables.isAutoLogin(activity)) {
			checkBox_autoLogin.setChecked(true);
		} else {
			checkBox_autoLogin.setChecked(false);
		}

		checkBox_autoLogin
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Persists the choice through GlobalVariables.setAutoLogin and also
						// updates the in-memory static flag.
						GlobalVariables.setAutoLogin(activity, isChecked);
						GlobalVariables.isAutoLogin = isChecked;

						// The explanation describes what flipping the switch from its new state
						// would do, with the same wording the constructor picks.
						if (isChecked) {
							tv_explain.setText("关闭后每次进入游戏时可重新选择帐号进行登录");
						} else {
							tv_explain.setText("开启后将自动使用最近登录的帐号进入游戏");
						}
					}
				});
		lly.addView(checkBox_autoLogin);

		return lly;
	}

	// Creates a new explanation label and stores it in the static tv_explain, replacing any
	// earlier one; it starts empty and gets its text from the constructor or the checkbox
	// listener.
	public static LinearLayout lly_explain(Activity activity) {

		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
		lly.setPadding(GlobalVariables.LeftSpacing, 0, 10, 0);
		lly.setOrientation(HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);

		tv_explain = new TextView(activity);
		tv_explain.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
		tv_explain.setTextColor(LayoutUtils.BLACK);
		tv_explain.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		tv_explain.setGravity(Gravity.CENTER_VERTICAL);

		lly.addView(tv_explain);
		return lly;
	}

	// Footer row showing SdkVersion.getVersionInfo() centered in a label as tall as one menu row,
	// with bottom gravity on its container.
	public static LinearLayout lly_versionInformation(Activity activity) {

		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height));
		lly.setOrientation(HORIZONTAL);
		lly.setGravity(Gravity.BOTTOM);

		TextView tv_versionInformation = new TextView(activity);
		tv_versionInformation.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height));
		tv_versionInformation.setText(SdkVersion.getVersionInfo());
		tv_versionInformation.setTextColor(LayoutUtils.JUHUANG);
		tv_versionInformation.setGravity(Gravity.CENTER);

		lly.addView(tv_versionInformation);
		return lly;
	}

	/*
	 * 支付函数动态调用 start
	 */

	/** 充值 **/
	private Intent getIntentPay(OrderShop orderShop, Activity activity) {
		// Copies six order fields into a Bundle for Recharge; the currency travels under the key
		// "CNY" rather than a key named after the field, so a reader of these extras looks it up
		// by that key.
		Intent intent = new Intent(activity, Recharge.class);
		Bundle bundle = new Bundle();
		bundle.putString("order_pay", orderShop.getOrder_pay());
		bundle.putString("is_dynamic_pay", orderShop.getIsDynamicPay());
		bundle.putString("CNY", orderShop.getCurrency());
		bundle.putString("subject", orderShop.getSubject());
		bundle.putString("extra_param", orderShop.getExtra_param());
		bundle.putString("money_sum", orderShop.getMoney_sum());
		intent.putExtras(bundle);
		intent.putExtra("function_code", ProtocolConfigs.FUNC_CODE_PAY);// 接口编号，代表触发"充值功能"
		return intent;
	}

	/** 订单 **/
	private OrderShop getOrderShop(String order_pay, String is_dongTai,
			String currency, String subject, String discount,
			String extra_param, String money_sum) {
		// discount is accepted as a parameter but never stored in the order.
		OrderShop orderShop = new OrderShop();
		// Each parameter except discount goes to one setter, with is_dongTai stored through
		// setIsDynamicPay.
		orderShop.setOrder_pay(order_pay);
		orderShop.setIsDynamicPay(is_dongTai);
		orderShop.setExtra_param(extra_param);
		orderShop.setSubject(subject);
		orderShop.setCurrency(currency);
		orderShop.setMoney_sum(money_sum);
		return orderShop;
	}

	/*
	 * 支付函数动态调用 end
	 */

	/** 返回接口给出的支付结果是否成功 **/
	private boolean ispaySucc(String data) {
		// Parses the result with org.json and treats errno 0 as success; a missing errno defaults
		// to 0 and also counts, while text that is not a JSON object makes the constructor throw
		// and yields false. For example {"errno":0} and {} return true, {"errno":-1} returns
		// false.
		boolean flag = false;
		try {
			org.json.JSONObject joData = new org.json.JSONObject(data);
			System.out.println("----data--------------------------->" + data);
			int errno = joData.optInt("errno", 0);
			if (errno == 0) {
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
}
