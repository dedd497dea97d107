/*
 * Handles login and logout and forwards each result to the one listener set through
 * setUserListener. login starts Matrix.login with a LoginResultListener that reports back into
 * this object's onLoginSuccess or onLoginFailed. logout makes no SDK call; it only reports a
 * logout.
 */
package com.belsanex.cn.ganga.game7r.stub;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.seldenix.matrix.Matrix;

public final class DefaultUserManager implements IUserManager, SFOnlineLoginListener {
	/**
	 * Null until setUserListener runs; until then every result is dropped silently, and a later
	 * call replaces the earlier listener.
	 */
	private SFOnlineLoginListener userListener;

	@Override
	public final void login(Activity activity, Object extra) {
		Matrix.login(activity, new LoginResultListener(this,activity)); 
	}

	@Override
	public final void logout(Activity activity, Object extra) {
		onLogout("logout");
		Log.e("sfwarning", "logout success");
	}

	@Override
	public final void setUserListener(Activity activity, SFOnlineLoginListener userListener) {
		this.userListener = userListener;
	}

	@Override
	public final void onLogout(Object extra) {
		if (this.userListener != null) {
			this.userListener.onLogout(extra);
		}
	}

	@Override
	public final void onLoginSuccess(SFOnlineUser sfUser, Object extra) {
		if (this.userListener != null) {
			this.userListener.onLoginSuccess(sfUser, extra);
		}
	}

	@Override
	public final void onLoginFailed(String reason, Object extra) {
		if (this.userListener != null) {
			this.userListener.onLoginFailed(reason, extra);
		}
	}

}
