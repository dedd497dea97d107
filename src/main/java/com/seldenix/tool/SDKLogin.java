/*
 * Runs the SDK's login flows as static helpers. Each helper checks the network, shows a progress
 * dialog held in the shared dialog field and sends one NetHelper request. The request's
 * SdkHttpListener dismisses that dialog and parses the JSON reply. A state of 0 hands the data
 * object to AccountUtils, fires the AppGlobalData login listener and finishes the activity, while
 * any other state shows the server's msg as a toast. fastLogin chooses between a stored guest and
 * a new registration, and registration chains a second guest-login request inside its callback.
 */
package com.seldenix.tool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.seldenix.activity.view.AccountInformation;
import com.seldenix.activity.view.login.AccountUtils;
import com.seldenix.gamecenter.SDKConstants;
import com.seldenix.model.AppGlobalData;
import com.seldenix.model.GuesdUser;
import com.seldenix.model.LtUserInfo;
import com.seldenix.net.NetHelper;
import com.seldenix.utils.HelpUrl;
import com.seldenix.utils.MD5;
import com.seldenix.utils.PhoneInfoUtils;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.StringUtils;
import com.seldenix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/****************************************************************
 * @Description:SDK登录工具类
 * 
 *
 ****************************************************************/
@SuppressLint("ShowToast")
public class SDKLogin {

	/**
	 * Shared by every flow: each request overwrites it with a fresh dialog, and each callback
	 * dismisses whatever the field refers to when its response arrives. In quickRegistLogin the
	 * chained login's dialog therefore replaces the registration one.
	 */
	static ProgressDialog dialog = null;
	/**
	 * Written only by getGustIdS, which resets it to -1 on every call.
	 */
	private static int position;
	/**
	 * Public and not assigned in this class; formalLogin passes it to NetHelper in place of the
	 * activity.
	 */
	public static Context context;

	/**
	 * 快速登录or自动登录...
	 * 
	 * @param act
	 */
	public static void fastLogin(final Activity act) {
		List<GuesdUser> guestIdlist = new ArrayList<GuesdUser>();

		final AppGlobalData appglobleData = AppGlobalData.getInstance();
		// Guest history is loaded into the singleton before getGustIdlist reads it.
		appglobleData.loadGustHistory();
		guestIdlist = appglobleData.getGustIdlist();

		if (!Utils.isNetAvailable(act)) {
			Toast.makeText(act, "网络未连接", Toast.LENGTH_SHORT).show();
		} else {
			// No stored guest means a new guest account is registered; otherwise the guest at
			// index 0 is reused, e.g. with three stored guests the first one logs in.
			if (guestIdlist.size() == 0) {
				quickRegistLogin(act);
			} else {
				guestLogin(act, guestIdlist.get(0));
			}
		}
	}

	/**
	 * 游客登录...
	 * 
	 * @param act
	 * @param currentUser
	 */
	public static void guestLogin(final Activity act, GuesdUser currentUser) {
		if (!Utils.isNetAvailable(act)) {
			Toast.makeText(act, "网络未连接", Toast.LENGTH_SHORT).show();
		} else {
			final String gustUserName = currentUser.getGuestusername();
			final String gusd_id=currentUser.getGusdId();
			dialog = new ProgressDialog(act);
			Dialog_styles.Dialog_show(dialog, act);
			NetHelper.guestLogin(new SdkHttpListener() {

				@Override
				public void onResponse(String response) {
					Dialog_styles.Dialog_dismiss(dialog, act);

					JSONObject obj;
					// An empty response only dismisses the dialog: no toast, no listener, and the
					// activity stays open.
					if (!Utils.isEmpty(response)) {
						obj = JSON.parseObject(response);
						// fastjson's getIntValue gives 0 for a missing key, so a body without
						// state also takes this branch.
						if (obj.getIntValue("state") == 0) {
							// 验证通过
							JSONObject data = obj.getJSONObject("data");
							int uid = data.getIntValue("uin");
							// The uin from data is kept in GlobalVariables before the account is
							// recorded, so other code can read the logged-in id.
							GlobalVariables.uin = uid;
							AccountUtils.handGuestLoginer(gusd_id,gustUserName, data);

							// The listener runs before the activity finishes and receives the
							// whole reply, not just data.
							AppGlobalData.getInstance().executeLoginListener(obj);
							act.finish();
						} else {
							HelpUrl.getLog(obj.toString(), "SDKLOgin");
							String errorMsg = obj.getString("msg");
							Toast.makeText(act, errorMsg, Toast.LENGTH_SHORT).show();
						}
					}
				}

				@Override
				public void onCancelled() {

				}
			}, act, gustUserName, gusd_id);

		}
	}

	/**
	 * 快速登录进行注册...
	 * 
	 * @param act
	 */
	public static void quickRegistLogin(final Activity act) {

		if (!Utils.isNetAvailable(act)) {
			Toast.makeText(act, "网络未连接", Toast.LENGTH_SHORT).show();
		} else {
			dialog = new ProgressDialog(act);
			Dialog_styles.Dialog_show(dialog, act);
			// The same 32-character random id is sent to guestRegister and then reused by the
			// chained guest login, so both requests refer to one guest.
			final String gusId = StringUtils.randomString(32); // 随机生成gusId
			NetHelper.guestRegister(new SdkHttpListener() {

				@Override
				public void onResponse(String response) {
					Dialog_styles.Dialog_dismiss(dialog, act);

					JSONObject obj;
					if (!Utils.isEmpty(response)) {
						obj = JSON.parseObject(response);
						HelpUrl.getLog(obj.toString(), "guestRegister");
						if (obj.getIntValue("state") == 0) {
							JSONObject data = obj.getJSONObject("data");
							String gustName = data.getString("guest_name");

							// 游客登录
							final LtUserInfo user = new LtUserInfo();
							user.setGuestId(gusId);
							user.setLastLogin(Utils.getNowTime());
							user.setUsername(gustName);
							// Here uin is read from the top level of the reply, whereas guestLogin
							// reads it from data.
							user.setUid(obj.getIntValue("uin"));
							questGuestLogin(user);
						} else {
							String errorMsg = obj.getString("msg");
							Toast.makeText(act, errorMsg, Toast.LENGTH_SHORT).show();
						}
					}

				}

				/**
				 * 注册成功后用新游客账号登录
				 * 
				 * @param user
				 */
				private void questGuestLogin(final LtUserInfo user) {

					// The network is checked again because this runs later, inside the
					// registration callback.
					if (!Utils.isNetAvailable(act)) {
						Toast.makeText(act, "网络未连接", Toast.LENGTH_SHORT).show();
					} else {
						dialog = new ProgressDialog(act);
						Dialog_styles.Dialog_show(dialog, act);
						final String guestid = user.getGuestId();
						final String username = user.getUsername();
						NetHelper.guestLogin(new SdkHttpListener() {

							@Override
							public void onResponse(String response) {
								Dialog_styles.Dialog_dismiss(dialog, act);

								JSONObject obj;
								if (!Utils.isEmpty(response)) {
									obj = JSON.parseObject(response);
									HelpUrl.getLog(obj.toString(), "questGuestLogin");
									if (obj.getIntValue("state") == 0) {
										// 验证通过
										user.setLastLogin(System.currentTimeMillis());
										JSONObject data = obj.getJSONObject("data");
										// The chained login records through handGuestLogin, while
										// guestLogin uses handGuestLoginer.
										AccountUtils.handGuestLogin(guestid, username, data);

										AppGlobalData.getInstance().executeLoginListener(obj);
										act.finish();
									} else {
										String errorMsg = obj.getString("msg");
										Toast.makeText(act, errorMsg, Toast.LENGTH_SHORT).show();
									}
								}
							}

							@Override
							public void onCancelled() {

							}
						}, act, username, guestid);
					}
				}

				@Override
				public void onCancelled() {

				}
			}, act, gusId, PhoneInfoUtils.getImei(act));
		}
	}

	/**
	 * 正式登录...
	 *
	 * @param act
	 * @param history
	 */
	public static void formalLogin(final Activity act, LtUserInfo history) {
		final String username = history.getUsername();
		final String pwd = history.getPwd();
		// Only the MD5 of the password is sent, while the plain pwd goes to handFormalLogin; the
		// hash is computed even when the network check then fails.
		final String psd = MD5.getMD5Str(history.getPwd()) ;

		if (!Utils.isNetAvailable(act)) {
			Toast.makeText(act, "网络未连接", Toast.LENGTH_SHORT).show();
		} else {
			dialog = new ProgressDialog(act);
			Dialog_styles.Dialog_show(dialog, act);
			NetHelper.formalLogin(new SdkHttpListener() {

				@Override
				public void onResponse(String response) {
					Dialog_styles.Dialog_dismiss(dialog, act);

					JSONObject obj;
					if (!Utils.isEmpty(response)) {
						obj = JSON.parseObject(response);
						if (obj.getIntValue("state") == 0) {
							// 验证通过
							JSONObject data = obj.getJSONObject("data");
							AccountUtils.handFormalLogin(act, username, pwd, data);
							AppGlobalData.getInstance().executeLoginListener(obj);
							act.finish();
						} else {
							String errorMsg = obj.getString("msg");
							Toast.makeText(act, errorMsg, Toast.LENGTH_SHORT).show();
						}
					}
				}

				@Override
				public void onCancelled() {

				}
			}, context, SDKConstants.GAME_ID, username, psd);
		}

	}

	/**
	 * 正式用户绑定游客用户
	 * 
	 * @param act
	 * @param username
	 * @param passwrod
	 */
	public static void bindRegistLogin(final Activity act, final String username, final String passwrod) {

		final String psd = MD5.getMD5Str(passwrod);

		AppGlobalData appglobleData = AppGlobalData.getInstance();
		appglobleData.loadLoginHistory();

		if (!Utils.isNetAvailable(act)) {
			Toast.makeText(act, "网络未连接", Toast.LENGTH_SHORT).show();
		} else {
			// The guest being bound comes from the singleton's current guest user, not from a
			// parameter.
			GuesdUser currguesdUser = AppGlobalData.getInstance().getCurrguesdUser();
			final String gustUserName = currguesdUser.getGuestusername();
			final String gustIded = currguesdUser.getGusdId();

			dialog = new ProgressDialog(act);
			Dialog_styles.Dialog_show(dialog, act);
			NetHelper.guestBind(new SdkHttpListener() {

				@Override
				public void onResponse(String response) {
					Dialog_styles.Dialog_dismiss(dialog, act);

					JSONObject obj;
					if (!Utils.isEmpty(response)) {
						obj = JSON.parseObject(response);
						HelpUrl.getLog(obj.toString(), "bindRegistLogin" + gustUserName);
						if (obj.getIntValue("state") == 0) {
							JSONObject data = obj.getJSONObject("data");
							String userName = data.getString("username");
							LtUserInfo ltUserInfo = new LtUserInfo();
							ltUserInfo.setUsername(userName);
							ltUserInfo.setPwd(passwrod);
							ltUserInfo.setGuestId(gustIded);
							// The bound guest id is removed via the singleton before the formal
							// account is recorded.
							AppGlobalData.getInstance().removeGustId(gustIded);
							AccountUtils.handFormalLogin(act, userName, passwrod, data);
							// Unlike the other flows, success neither fires the login listener nor
							// finishes; the activity shows an AccountInformation view instead.
							act.setContentView(new AccountInformation(act));
						} else {
							String errorMsg = obj.getString("msg");
							Toast.makeText(act, errorMsg, Toast.LENGTH_SHORT).show();
						}
					}
				}

				@Override
				public void onCancelled() {

				}
			}, act, gustUserName, gustIded, username, psd, PhoneInfoUtils.getImei(act));
		}

	}

	/**
	 * @Description 获取游客id
	 * @param context
	 * @return
	 *
	 */
	public static int getGustIdS(Context context) {

		List<GuesdUser> guestIdlist = new ArrayList<GuesdUser>();
		final AppGlobalData appglobleData = AppGlobalData.getInstance();
		appglobleData.loadGustHistory();
		guestIdlist = appglobleData.getGustIdlist();

		// equals is called on this value, so getUserGustId must not return null here or a
		// NullPointerException follows.
		String currentUserGustId = AppGlobalData.getInstance().getUserGustId(context);
		position = -1;
		// The loop does not stop at a match, so the last match wins: for ids [a, b, a] with
		// current a the result is 2; with no match it stays -1.
		for (int i = 0; i < guestIdlist.size(); i++) {
			String g = guestIdlist.get(i).getGusdId();
			if (currentUserGustId.equals(g)) {
				position = i;
			}
		}

		return position;
	}
}
