/*
 * Static helpers that record a successful login in process-wide state. Each one sets
 * GlobalVariables.uin, clears QQ_openId, copies isShowFloat into isShowFloatLogin, and updates
 * AppGlobalData's login flag and current user. The formal path also saves a login record holding
 * the name and password. The two guest paths differ only in whether saveGuestRecord is called.
 */
package com.seldenix.activity.view.login;

import com.alibaba.fastjson.JSONObject;

import android.app.Activity;

import com.seldenix.model.AppGlobalData;
import com.seldenix.model.GuesdUser;
import com.seldenix.model.LtUserInfo;
import com.seldenix.tool.GlobalVariables;

public class AccountUtils {
	
	/**
	 * 正式账号登录 handFormalLogin
	 */
	public static void handFormalLogin(Activity context,String user,String password,JSONObject data){
		LtUserInfo uesr1 = new LtUserInfo();
		uesr1.setUsername(user);
		uesr1.setPwd(password);
		
		// If uin reads as 0 as an int, its string form is parsed with Integer.parseInt instead,
		// which throws NumberFormatException for null or non-numeric text.
		int intUid = data.getIntValue("uin");
		uesr1.setUid(intUid);
		if (intUid == 0) {
			String stringUid = data.getString("uin");
			GlobalVariables.uin = Integer.parseInt(stringUid);
		}else{
			GlobalVariables.uin = intUid;
		}
		GlobalVariables.isShowFloatLogin = GlobalVariables.isShowFloat;
		GlobalVariables.QQ_openId=null;
		// The second argument is false here and true in both guest helpers.
		AppGlobalData.getInstance().setLogin(true,false);
		AppGlobalData.getInstance().setCurrLogin(uesr1);
		AppGlobalData.getInstance().saveLoginRecord(uesr1);
	}

	/**
	 * 游客登录 handGuestLogin
	 */
	public static void handGuestLogin(String guestname,String GuestNumber,JSONObject data){
		GuesdUser GuesdUser = new GuesdUser();
		GuesdUser.setGusdId(guestname);
		GuesdUser.setGuestusername(GuestNumber);
		int intUid = data.getIntValue("uin");
		GuesdUser.setUid(intUid);
		GlobalVariables.uin = intUid;
		GlobalVariables.QQ_openId= null;
		// For a guest, the current login is an LtUserInfo that carries only the uid.
		LtUserInfo userinfo = new LtUserInfo();
		GlobalVariables.isShowFloatLogin = GlobalVariables.isShowFloat;
		userinfo.setUid(intUid);
		AppGlobalData.getInstance().setLogin(true,true);
		AppGlobalData.getInstance().setCurrLogin(userinfo);
		AppGlobalData.getInstance().setCurrguesdUser(GuesdUser);
		AppGlobalData.getInstance().saveGuestRecord(GuesdUser);
	}
	/**
	 * 游客登录，不保存登录记录 handGuestLoginer
	 */
	public static void handGuestLoginer(String guestname,String GuestNumber,JSONObject data){
		// Same steps as handGuestLogin except that saveGuestRecord is not called.
		GuesdUser GuesdUser = new GuesdUser();
		GuesdUser.setGusdId(guestname);
		GuesdUser.setGuestusername(GuestNumber);
		int intUid = data.getIntValue("uin");
		GuesdUser.setUid(intUid);
		GlobalVariables.uin = intUid;
		GlobalVariables.QQ_openId= null;
		LtUserInfo userinfo = new LtUserInfo();
		GlobalVariables.isShowFloatLogin = GlobalVariables.isShowFloat;
		userinfo.setUid(intUid);
		AppGlobalData.getInstance().setLogin(true,true);
		AppGlobalData.getInstance().setCurrLogin(userinfo);
		AppGlobalData.getInstance().setCurrguesdUser(GuesdUser);
	}
}
