/*
 * Wraps the SFOnlineHelper calls in one shared instance, obtained through getInstnce, that holds
 * the game activity, the logged-in user and the current role. initSDK must run first, since
 * alerts, logout and the login hand-off all go through the stored activity. login registers a
 * listener whose success path turns the user's fields into a query string and passes it to
 * activity.loginGame; on failure it shows a toast and starts login again. setRoleInfo records the
 * player and server ids that pay later puts into each order, and pay only proceeds while a user is
 * stored.
 */
package com.alnetix.h5.sdk;

import android.app.Activity;
import android.widget.Toast;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.alnetix.game.gj.MTAndroidProj;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKYiJie {

	/**
	 * Created on the first getInstnce call; the listener callbacks reach the wrapper through this
	 * field, which is the same object the caller holds.
	 */
	private static SDKYiJie instance = null;
	public static SDKYiJie getInstnce() {
		if (instance == null) {
			instance = new SDKYiJie();
		}
		return instance;
	}
	
	private MTAndroidProj activity = null;
	private SFOnlineUser user = null;
	
	public final String channel = "yijie";
	public static final String CP_PAY_SYNC_URL = "http://203.0.113.10:3000/yijie/pay";
	public final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";
	
	/**
	 * Set by setRoleInfo and read by pay to build the order's extra string; null until setRoleInfo
	 * runs.
	 */
	private String playerId = null;
	private String serverId = null;

	private SDKYiJie() {
	}
	
	public void addAlert(String pMessage) {
		// Uses the activity set by initSDK, so call that first.
		Toast.makeText(activity, pMessage, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Reopens the login flow on the stored activity, so each failed attempt starts another one.
	 */
	private void loginFailed() {
		addAlert("登录失败");
		login(activity);
	}

	private void logout() {
		activity.logoutGame();
	}

	public void exit(final MTAndroidProj activity) {
		System.out.println("sdk - exit");
		// The game closes when the SDK's own exit prompt reports true, or directly when the
		// channel provides no exit prompt; a false result leaves it running.
		SFOnlineHelper.exit(activity, new SFOnlineExitListener() {
			@Override
			public void onSDKExit(boolean result) {
				if (result)
					activity.exit();
			}

			@Override
			public void onNoExiterProvide() {
				activity.exit();
			}
		});
	}
	
	public void initSDK(MTAndroidProj activity) {
		this.activity = activity;
		SFOnlineHelper.onCreate(activity);
	}
	
	public void login(Activity activity) {
		// The listener is set before login is requested so the result has somewhere to go; logout
		// clears the user, which makes pay refuse until the next successful login.
		SFOnlineHelper.setLoginListener(activity, new SFOnlineLoginListener() {
			@Override
			public void onLoginSuccess(SFOnlineUser loggedInUser, Object customParams) {
				instance.user = loggedInUser;
				instance.LoginCheck(loggedInUser);
			}

			@Override
			public void onLoginFailed(String reason, Object customParams) {
				instance.user = null;
				instance.loginFailed();
			}

			@Override
			public void onLogout(Object customParams) {
				instance.user = null;
				instance.logout();
			}
		});

		SFOnlineHelper.login(activity, "Login");
	}

	private void LoginCheck(SFOnlineUser userInfo) {
		if (userInfo == null) {
			return;
		}

		String userName = userInfo.getChannelUserId();
		// A null result means encoding failed, and then loginGame is not called.
		String params = createLoginURL(userInfo);

		if (params != null) {
			activity.loginGame(userName + "@" + params);
		}
	}

	/**
	 * Each field is URL-encoded as UTF-8; for example, codes p, c, u and token t give
	 * ?app=p&sdk=c&uin=u&sess=t, and LoginCheck sends u@?app=p&sdk=c&uin=u&sess=t. Any exception,
	 * such as one from a null field, makes the result null.
	 */
	private String createLoginURL(SFOnlineUser userInfo) {
		String result = null;
		try {
			result = "?app=" + URLEncoder.encode(userInfo.getProductCode(), "utf-8");

			result += "&sdk=" + URLEncoder.encode(userInfo.getChannelId(), "utf-8");

			result += "&uin=" + URLEncoder.encode(userInfo.getChannelUserId(), "utf-8");

			result += "&sess=" + URLEncoder.encode(userInfo.getToken(), "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}
	
	public void pay(Activity activity,int payPrice,String goodsName ){
		if(instance.user != null ){
			// The amount passed is payPrice times 100, so 6 becomes 600. The extra string joins
			// server, player and price with asterisks, for example s1*42*6, and the count is 1.
			SFOnlineHelper.pay(activity, payPrice*100, goodsName, 1, instance.serverId+"*"+instance.playerId+"*"+payPrice, 
			        CP_PAY_SYNC_URL, new SFOnlinePayResultListener() {
			            @Override
			            public void onFailed(String s) {
			            	instance.addAlert("订单请求失败！");
			            }

			            @Override
			            public void onOderNo(String s) {
			            }

			            @Override
			            public void onSuccess(String s) {
			            	instance.addAlert("订单请求成功！");
			            }
			        });
		}else{
			instance.addAlert("未登录！");
		}
	}
	
	public void setRoleInfo(Activity activity, String playerId,String playerName,String pServerId,String serverName) throws JSONException {
		this.playerId = playerId;
		this.serverId = pServerId;
	    // The role level is fixed at 1; the same JSON is then sent for the create, level-up and
	    // enter-server events.
	    SFOnlineHelper.setRoleData(activity, playerId, playerName, "1", serverId, serverName);
		JSONObject data = new JSONObject();
		data.put("roleId", playerId);// 角色Id
		data.put("roleName", playerName);// 角色名字
		data.put("roleLevel", "1");// 角色等级
		data.put("zoneId", serverId);// 服务器id
		data.put("zoneName", serverName);// 服务器名字
		data.put("balance", "0");// 余额
		data.put("vip", "1");// VIP信息
		data.put("partyName", "无帮派");// 帮派名字
		data.put("roleCTime", "22222222");// 角色创建时间
		data.put("roleLevelMTime", "54456556");// 等级更新时间

		
		SFOnlineHelper.setData(activity, "createrole", data.toString());// 角色创建
		SFOnlineHelper.setData(activity, "levelup", data.toString());// 角色升级
		SFOnlineHelper.setData(activity, "enterServer", data.toString());// 登入游戏
	}
	
	/**
	 * These forward the host activity's lifecycle events to the SDK.
	 */
	public void onPause(Activity activity) {
		SFOnlineHelper.onPause(activity);
	}
	
	public void onDestroy(Activity activity) {
		SFOnlineHelper.onDestroy(activity);
	}
	
	
	public void onStop(Activity activity) {
		SFOnlineHelper.onStop(activity);
	}
	
	public void onRestart(Activity activity) {
		SFOnlineHelper.onRestart(activity);
	}
	
	public void onResume(Activity activity) {
		SFOnlineHelper.onResume(activity);
	}

}
