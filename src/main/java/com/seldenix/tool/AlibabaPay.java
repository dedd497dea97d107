/*
 * Runs an Alipay payment in two steps. First, aliPay checks the amount and the network and asks
 * the server to place an order; on success it stores the returned sign string and calls pay. Then
 * pay hands that string to the Alipay PayTask on a new thread and posts the raw result to
 * mHandler. mHandler turns the result status into a code and a message for the global pay
 * listener. serverSign is the state shared between the server callback and the pay thread, so pay
 * needs a successful order response first.
 */
package com.seldenix.tool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.seldenix.model.AppGlobalData;
import com.seldenix.model.OrderShop;
import com.seldenix.net.NetHelper;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.Utils;

/**
 * 支付宝支付
 * 
 */
@SuppressLint({ "ShowToast", "HandlerLeak" })
public class AlibabaPay {
	// Empty until an order response with state 0 stores data.sign here; pay passes it unchanged to
	// PayTask.
	private String serverSign = "";

	private static final int SDK_PAY_FLAG = 1;

	private static final int SDK_CHECK_FLAG = 2;

	private ProgressDialog dialog;

	private Activity activity;

	private OrderShop orderShop;

	public AlibabaPay(Activity activity, OrderShop orderShop) {
		super();
		this.activity = activity;
		this.orderShop = orderShop;
	}

	public Activity getActivity() {
		return activity;
	}

	public void aliPay() {
		ApplicationInfo appInfo = null;
		try {
			appInfo = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(),
							PackageManager.GET_META_DATA);
			Utils.getAppMetaData(appInfo, "APPID");
			Utils.getAppMetaData(appInfo, "APPKEY");

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		//解析支付金额
		if (Utils.isInvalidPayNum(orderShop.getMoney_sum())) {
			//金额无效，提示金额错误
			Toast.makeText(activity, "充值金额有误", Toast.LENGTH_SHORT).show();
		} else if (!Utils.isNetAvailable(activity)) {
			Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
		} else {
			// Each callback path dismisses this dialog before acting on the result.
			final ProgressDialog dialog = ProgressDialog.show(activity, "", "请稍等...");

			// The description joins subject, "x" and amount, so subject "Gems" with amount 6 gives
			// "Gemsx6".
			NetHelper.payAlipayWattle(
					new SdkHttpListener() {

						@Override
						public void onResponse(String responseStr) {
							dialog.dismiss();
							if (!Utils.isEmpty(responseStr)) {
								JSONObject root = JSON.parseObject(responseStr);
								// fastjson's getIntValue yields 0 when state is absent, so such a
								// response takes the success branch.
								int state = root.getIntValue("state");
								if (state == 0) { // 下单成功
									JSONObject data = root.getJSONObject("data");
									data.getString("order_id");
									serverSign = data.getString("sign");
									
									pay();
								} else { // 失败
									AppGlobalData.getInstance()
											.executePayListenere(state,
													root.getString("msg"));
								}
							} else {
								// An empty response is reported with the same code and message as
								// a cancelled request.
								AppGlobalData.getInstance().executePayListenere(-103, "支付失败...");
							}
						}

						@Override
						public void onCancelled() {
							dialog.dismiss();
							AppGlobalData.getInstance().executePayListenere(-103, "支付失败...");
						}
					}, activity, orderShop.getMoney_sum(),
					orderShop.getSubject(), orderShop.getSubject() + "x"
							+ orderShop.getMoney_sum(), GlobalVariables.uin,
					orderShop.getExtra_param(), orderShop.getRoleGrade(),
					orderShop.getRoleName(), orderShop.getServerId(),
					orderShop.getServerName());
		}
	}

	// Built with no Looper argument while the object is constructed, so messages are handled on
	// the constructing thread, not on the pay thread.
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				
				PayResult payResult = new PayResult((String) msg.obj);
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
					// The activity closes before the listener hears of the success.
					activity.finish();
					AppGlobalData.getInstance().executePayListenere(
							0, "支付成功...");
				} else {
					// “8000”代表支付结果还在等待确认
					if (TextUtils.equals(resultStatus, "8000")) {
						AppGlobalData.getInstance().executePayListenere(
								-102, "支付失败...");
					} else {
						// 其他值就判断为支付失败
						AppGlobalData.getInstance().executePayListenere(
								-103, "支付失败...");
					}
				}
				break;
			}
			case SDK_CHECK_FLAG: {
				Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
						.show();
				break;
			}
			default:
				break;
			}
		};
	};

	public void pay() {
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// Messages 10, 11 and 12 match no case in mHandler and fall to its default branch.
				mHandler.sendEmptyMessage(10);
				PayTask alipay = new PayTask(activity);
				mHandler.sendEmptyMessage(11);
				System.out.println("serverSign----->"+serverSign);
				// PayTask.pay blocks until Alipay returns a result string, which is why it runs on
				// this thread rather than on the caller's.
				String result = alipay.pay(serverSign);
				mHandler.sendEmptyMessage(12);
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	public String getSignType() {
		return "sign_type=\"RSA\"";
	}

}
