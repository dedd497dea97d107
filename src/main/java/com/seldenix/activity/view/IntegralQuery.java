/*
 * Builds a points-query screen as a vertical LinearLayout with a title, a game-points row, a
 * recharge button and a history list. When the network is available, the constructor shows a
 * progress dialog and calls getData. getData's response callback dismisses the dialog, writes
 * total_balance into text_jiFen and fills listView through a BaseIntegralQuery adapter. The
 * recharge button builds an OrderShop from literal values plus PlatformUtils.getCurrency() and
 * turns it into an Intent for Recharge with getOrderShop and getIntentPay. It hands that Intent to
 * Matrix.execute, and mLoginCallback_pay reports the result using ispaySucc.
 */
package com.seldenix.activity.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenix.activity.view.base.BaseIntegralQuery;
import com.seldenix.common.IDispatcherCallback;
import com.seldenix.event.IntegralQueryEntity;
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
import com.seldenix.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 积分查询界面
 */

@SuppressLint({ "ViewConstructor", "ShowToast" })
public class IntegralQuery extends LinearLayout {
	// Filled only by getData from the response's data array, and stays null until a non-empty
	// array arrives.
	private ArrayList<IntegralQueryEntity> list_eneity;
	// Created only in the constructor's network-available branch, which is also the only place
	// getData is called from, so the response callback can dismiss it.
	private ProgressDialog dialog;
	private ListView listView;
	// Balance label created in lly_game_jiFen. It starts with GlobalVariables.balance, and getData
	// replaces that with the server's total_balance when one is present.
	private TextView text_jiFen;
	private BaseIntegralQuery base;


	@SuppressWarnings("static-access")
	public IntegralQuery(final Activity activity) {
		super(activity);
		// The list is created before the rows whose listeners toggle it, so the field is already
		// set when those listeners or getData use it.
		listView = BasePage.ListView_KongJian(listView,activity);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setBackgroundColor(LayoutUtils.WHITE);
		this.setLayoutParams(GlobalVariables.set_KuanGao());
		this.setLayoutParams(GlobalVariables.set_KuanGao());
		this.setPadding(20, 0, 20, 0);
		this.setOrientation(LinearLayout.VERTICAL);
		// 主界面
		this.addView(BasePage.main_title_init(activity, "积分查询"));
		this.addView(BasePage.tv_xian(activity,2));
		this.addView(lly_game_jiFen(activity));
		this.addView(BasePage.tv_xian(activity,2));
		this.addView(lly_chongZhi(activity));
		this.addView(listView);

		// Without a network, no dialog is created and no request is sent. The screen keeps the
		// initial balance text and an empty list.
		if (!Utils.isNetAvailable(activity)) {
			Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
		} else {
			dialog = new ProgressDialog(activity);
			dialog.setMessage("正在请求...");
			dialog.show();
			getData(activity);
		}
	}

	/*
	 * 
	 *游戏积分
	 */
	public LinearLayout lly_game_jiFen(final Activity activity) {
		// Row of four cells weighted 1:4:1:2, so the logo takes 1/8 of the width, the label 4/8,
		// the balance 1/8 and the toggle 2/8.
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height));
		lly.setPadding(20, 10, 40, 10);
		lly.setBackgroundColor(LayoutUtils.WHITE);
		lly.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout lly_game_tuBiao = new LinearLayout(activity);
		lly_game_tuBiao.setLayoutParams(new LayoutParams(0,
				LayoutParams.MATCH_PARENT, 1));
		lly_game_tuBiao.setGravity(Gravity.CENTER_VERTICAL);
		lly_game_tuBiao.setPadding(20, 0, 0, 0);

		ImageView img_fanhui = new ImageView(activity);
		img_fanhui.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		img_fanhui.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity,
				"sdk_logo_pay.png"));
		lly_game_tuBiao.addView(img_fanhui);
		lly.addView(lly_game_tuBiao);
		

		LinearLayout lly_jiFen = new LinearLayout(activity);
		lly_jiFen.setLayoutParams(new LayoutParams(0,
				LayoutParams.MATCH_PARENT, 4));
		lly_jiFen.setGravity(Gravity.CENTER_VERTICAL);

		TextView text_pp = new TextView(activity);
		text_pp.setLayoutParams(GlobalVariables.set_Kuan_Gao_warp());
		text_pp.setText("游戏积分");
		text_pp.setPadding(20, 0, 0, 0);
		text_pp.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		text_pp.setTextColor(LayoutUtils.BLACK);
		lly_jiFen.addView(text_pp);
		lly.addView(lly_jiFen);

		LinearLayout lly_jiFen_num = new LinearLayout(activity);
		lly_jiFen_num.setLayoutParams(new LayoutParams(0,
				LayoutParams.MATCH_PARENT, 1));
		lly_jiFen_num.setGravity(Gravity.CENTER);
		text_jiFen = new TextView(activity);
		text_jiFen.setLayoutParams(GlobalVariables.set_Kuan_Gao_warp());
		text_jiFen.setText(GlobalVariables.balance);
		text_jiFen.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		text_jiFen.setTextColor(LayoutUtils.BLACK);
		lly_jiFen_num.addView(text_jiFen);
		lly.addView(lly_jiFen_num);

		LinearLayout lly_delete = new LinearLayout(activity);
		lly_delete.setLayoutParams(new LayoutParams(0,
				LayoutParams.MATCH_PARENT, 2));
		lly_delete.setGravity(Gravity.CENTER);
		final ImageView img_yinCang = new ImageView(activity);
		img_yinCang.setLayoutParams(GlobalVariables.set_kuandu_gaodu_num(30, 30));
		img_yinCang.setImageBitmap(BitmapAssets
				.getBitmapAssBitmap(activity, "sdk_top.png"));
		lly_delete.addView(img_yinCang);
		lly.addView(lly_delete);
		// Switches the history list between VISIBLE and GONE and swaps the arrow icon to match. A
		// list that is INVISIBLE matches neither branch and is left as it is.
		lly_delete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				if (listView.getVisibility() == View.VISIBLE) {
					listView.setVisibility(View.GONE);
					img_yinCang.setImageBitmap(BitmapAssets.getBitmapAssBitmap(
							activity, "sdk_down.png"));
				} else if (listView.getVisibility() == View.GONE) {
					listView.setVisibility(View.VISIBLE);
					img_yinCang.setImageBitmap(BitmapAssets.getBitmapAssBitmap(
							activity, "sdk_top.png"));
				}
			}
		});

		return lly;
	}

	/*
	 *充值怪糖币
	 */
	public LinearLayout lly_chongZhi(final Activity activity) {
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height));
		lly.setPadding(20, 5, 20, 0);
		lly.setBackgroundColor(LayoutUtils.WHITE);
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER);

		Button btn_chongZhi = new Button(activity);
		btn_chongZhi.setLayoutParams(new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		btn_chongZhi.setText("        充值怪糖币        ");
		btn_chongZhi.setGravity(Gravity.CENTER);
		btn_chongZhi.setTextColor(LayoutUtils.WHITE);
		btn_chongZhi.setBackgroundDrawable(ButtonStyle
				.getButtonStyle(LayoutUtils.HONGSE));
		btn_chongZhi.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		// 充值跳转
		btn_chongZhi.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// getOrderShop stores all but the discount; the subject is the platform coin that
				// is bought, and the currency is CNY.
				OrderShop orderShop = getOrderShop("0.01", "0", "CNY",
						PlatformUtils.getCurrency(), "1", "1", "0.01");
				// The Intent carries the order fields as extras for the Recharge screen.
				Intent intent_pay = getIntentPay(orderShop, activity);

				IDispatcherCallback dispatcherCallback_pay = mLoginCallback_pay;
				// Passes the pay Intent together with mLoginCallback_pay, whose onFinished checks
				// the returned string with ispaySucc.
				Matrix.execute(activity, intent_pay, dispatcherCallback_pay);
			}
		});

		lly.addView(btn_chongZhi);

		return lly;
	}

	// Always shows the raw result string first. Only when ispaySucc returns false does it add a
	// second toast with a payment-failed message; success gets no extra message.
	private IDispatcherCallback mLoginCallback_pay = new IDispatcherCallback() {
		@Override
		public void onFinished(Activity activity, String data) {
			System.out.println("data!!--------------------------------->" + data);
			Toast.makeText(activity, data, Toast.LENGTH_LONG).show();
			if (!ispaySucc(data)) {
				System.out.println("data----->" + data);
				Toast.makeText(activity, "支付失败", Toast.LENGTH_LONG).show();
			}
		}
	};

	// Requests the points history with an empty final argument. The listener below does all
	// parsing and UI updates.
	public void getData(final Activity activity) {
		NetHelper.integralQuery(new SdkHttpListener() {

			@Override
			public void onCancelled() {

			}

			@Override
			public void onResponse(String response) {
				// Dismissed before any parsing, so the dialog closes even when the response is
				// empty or cannot be parsed.
				dialog.dismiss();

				if (!Utils.isEmpty(response)) {
					try {
						JSONObject json = new JSONObject(response);
						// A state of "0" means success; any other state shows the server's msg
						// instead. A missing state or msg key throws JSONException, which the
						// catch only prints.
						if (json.getString("state").equals("0")) {
							// An absent or blank total_balance leaves the label's previous text.
							// For example, " " trims to "" and is skipped.
							if (json.has("total_balance") && json.getString("total_balance") != null && !"".equals(json.getString("total_balance").trim())) {
								text_jiFen.setText(json.getString("total_balance"));
								
							}
							if (json.has("data")) {
								JSONArray json_Array = json.getJSONArray("data");
								// An empty data array changes nothing and shows no message,
								// whereas a missing data key shows a toast.
								if (json_Array.length() != 0) {
									list_eneity = new ArrayList<IntegralQueryEntity>();
									for (int i = 0; i < json_Array.length(); i++) {
										JSONObject jsonObject = json_Array
												.getJSONObject(i);
										// Each element needs string balance and time keys. If one
										// is missing, getString throws and ends the whole parse
										// before the adapter is set, so the list stays as it was.
										IntegralQueryEntity entity = new IntegralQueryEntity();
										entity.setBalance(jsonObject.getString(
												"balance").trim());
										entity.setTime(jsonObject.getString(
												"time").trim());
										list_eneity.add(entity);
									}

									// A fresh adapter is built for each successful response and
									// replaces any earlier one.
									base = new BaseIntegralQuery(activity,
											list_eneity);
									listView.setAdapter(base);
								}
							} else {
								Toast.makeText(activity, "没有对应的数据", Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(activity, json.getString("msg"),
									Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		}, activity, "");
	}

	// Copies selected order fields into an OrderShop; discount is accepted but not stored.
	private OrderShop getOrderShop(String order_pay, String is_dongTai,
			String currency, String subject, String discount,
			String extra_param, String money_sum) {
		OrderShop orderShop = new OrderShop();
		orderShop.setOrder_pay(order_pay);
		orderShop.setIsDynamicPay(is_dongTai);
		orderShop.setExtra_param(extra_param);
		orderShop.setSubject(subject);
		orderShop.setCurrency(currency);
		orderShop.setMoney_sum(money_sum);
		return orderShop;
	}

	// Puts each OrderShop field under its own key. The currency value goes under the key "CNY",
	// and function_code marks the Intent as a pay request.
	private Intent getIntentPay(OrderShop orderShop, Activity activity) {
		Intent intent = new Intent(activity, Recharge.class);
		Bundle bundle = new Bundle();
		bundle.putString("order_pay", orderShop.getOrder_pay());
		bundle.putString("is_dynamic_pay", orderShop.getIsDynamicPay());
		bundle.putString("CNY", orderShop.getCurrency());
		bundle.putString("subject", orderShop.getSubject());
		bundle.putString("extra_param", orderShop.getExtra_param());
		bundle.putString("money_sum", orderShop.getMoney_sum());
		intent.putExtras(bundle);
		intent.putExtra("function_code", ProtocolConfigs.FUNC_CODE_PAY);
		return intent;
	}

	// Reads errno with a default of 0, so JSON without errno counts as success. {"errno":0} and {}
	// give true, and {"errno":2} gives false. Non-JSON data such as "cancel" throws, is printed,
	// and gives false.
	private boolean ispaySucc(String data) {
		boolean flag = false;

		try {
			JSONObject joData = new JSONObject(data);
			System.out.println("----data--------------------------->"
					+ data);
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
