/*
 * Receives the Matrix login result and converts it for DefaultUserManager. On success, the token
 * is encoded with URL-safe Base64 and wrapped, together with the user id, into an SFOnlineUser; on
 * failure, the error is appended to the reason text.
 */
package com.belsanex.cn.ganga.game7r.stub;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.base64.Base64;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.seldenix.common.LoginCallData;
import com.seldenix.common.LoginErrorMsg;
import com.seldenix.common.OnLoginListener;

final class LoginResultListener implements OnLoginListener {
	private final Activity activity;
	private DefaultUserManager userManager;
	LoginResultListener(DefaultUserManager userManager, Activity mainActivity) 
	{
	   this.userManager = userManager;
	   activity=mainActivity;
	}
	
	@Override
	public final void onLoginSuccess(LoginCallData loginInfo)
	{
    	String userid = loginInfo.getUserId();
    	String token = loginInfo.getToken();
    	// getBytes uses the platform default charset, so the token's encoded form depends on that
    	// charset for non-ASCII text.
    	String encodedToken = Base64.encodeBase64URLSafeString(token.getBytes());
    	// The user id is passed twice, filling both id arguments.
    	SFOnlineUser sfuser = ISFOnlineUserHoloder.createUser(activity, userid, userid, encodedToken);
    	this.userManager.onLoginSuccess(sfuser, "login success");
    	Log.e("sfwarning", "login success");
	}
	
	@Override
	public final void onLoginFailer(LoginErrorMsg err){
    	this.userManager.onLoginFailed("login failed" + err, "login failed");
    	Log.e("sfwarning", "login failed");
	}
}
