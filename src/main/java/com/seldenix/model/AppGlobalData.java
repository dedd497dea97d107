/*
 * Holds process-wide SDK state reached through getInstance: the current account and guest user,
 * the login and guest flags, the screen orientation, and the game's login and pay callbacks. Login
 * and guest histories live in static lists shared by every instance. They are persisted through a
 * SavePreferences store, which createPref must create before any save or load call.
 * saveLoginRecord and saveGuestRecord refresh an entry's timestamp, move it to the end of its list
 * and write the list out; login history is also sorted newest first and cut to three entries. The
 * execute methods turn server or payment results into callback objects for the game.
 */
package com.seldenix.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import android.app.Activity;
import android.content.Context;

import com.seldenix.common.LoginCallData;
import com.seldenix.common.OnLoginListener;
import com.seldenix.common.OnPayListener;
import com.seldenix.common.PayCallData;
import com.seldenix.core.SavePreferences;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.MD5;
import com.seldenix.utils.PhoneInfoUtils;
import com.seldenix.utils.PlatformUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppGlobalData {
	
	/**
	 * Static and created once by createPref; every save and load goes through it, so getSavePref
	 * returns null until createPref has run.
	 */
	private static SavePreferences savePref;
	
	/**
	 * 软件支持最大的充值限额
	 */
	public static final int MAX_ALIPAY_MONEY = 5000;
	
	private LtUserInfo currLogin;
	
	
	private GuesdUser currguesdUser;
	
	
	 public GuesdUser getCurrguesdUser() {
		return currguesdUser;
	}

	public void setCurrguesdUser(GuesdUser currguesdUser) {
		this.currguesdUser = currguesdUser;
	}

	public LtUserInfo getCurrLogin() {
		return currLogin;
	}

	public void setCurrLogin(LtUserInfo currLogin) {
		this.currLogin = currLogin;
	}

	private int screenOrientation;
	
	private String username_forget;
	 
	private boolean isShow;
	
	private boolean isLogin;
	
	private boolean isGuestLogin;
	
	/**
	 * 游戏登录回调函数
	 */
	private OnLoginListener loginListener;
	
	
	public String getUsername_forget() {
		return username_forget;
	}
	
	public void setUsername_forget(String username_forget) {
		this.username_forget = username_forget;
	}
	
	
	private OnPayListener payListener;
	
	public OnPayListener getPayListener() {
		return payListener;
	}

	public void setPayListener(OnPayListener payListener) {
		this.payListener = payListener;
	}

	/**
	 * Fires only when a listener is set and json is non-null. It reads uin and token from the
	 * nested "data" object, copies extid only if that key exists, and reports a stat after the
	 * callback.
	 */
	public void executeLoginListener(JSONObject json){
		if(loginListener!=null && json!=null){
			JSONObject jsonb = json.getJSONObject("data");
            LoginCallData data = new LoginCallData();
    		data.setUserId(jsonb.getString("uin"));
    		data.setToken(jsonb.getString("token"));
            if(jsonb.containsKey("extid"))
    			data.setExtId(jsonb.getString("extid"));
    		loginListener.onLoginSuccess(data);
    		PlatformUtils.reyunStat(2);
		}
	}
	
	/**
	 * Does nothing without a pay listener; state and msg are passed through unchanged as the
	 * result code and message.
	 */
	public void executePayListenere(int state,String msg){
		if(payListener!=null){
			PayCallData data = new PayCallData();
			data.setCode(state);
			data.setMsg(msg);
			payListener.onPayResult(data);
		}
	}



	public void setLoginListener(OnLoginListener loginListener) {
		this.loginListener = loginListener;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	/**
	 * 根据手机分辨率，设置文字大小
	 * 
	 * @param context
	 * @return
	 */
	public int setTextSize(Activity context) {

		return GlobalVariables.getFontSize(context, 60);

	}

	/**
	 * 根据手机分辨率，设置文字大小
	 * 
	 * @param context
	 * @return
	 */
	public int setTextSize2(Activity context) {

		return GlobalVariables.getFontSize(context, 45);

	}

	private static AppGlobalData instance = null;

	private static final Object block = new Object();

	public static void init(Context context) {
	}

	public SavePreferences getSavePref() {
		return savePref;
	}

	public static void setAppId(String appId) {
	}

	/**
	 * Lazy singleton: the null check is repeated inside the lock, so two threads that both pass
	 * the first check still create only one instance.
	 */
	public static AppGlobalData getInstance() {
		if (instance == null) {

			synchronized (block) {
				if (instance == null) {
					instance = new AppGlobalData();
				}
			}
		}
		return instance;
	}

	/**
	 * Static, so the history is shared by all instances and is replaced wholesale by setLoginList
	 * and loadLoginHistory.
	 */
	private static List<LtUserInfo> loginList = new ArrayList<LtUserInfo>();

	private static List<GuesdUser> gustIdlist = new ArrayList<GuesdUser>();
	
	/**
	 * Stamps the current time and drops any entry equal to userInfo by its equals method, so the
	 * account appears once. It then appends the entry and sorts, trims and persists the list
	 * through saveLoginHistory.
	 */
	public void saveLoginRecord(LtUserInfo userInfo) {
		userInfo.setLastLogin(System.currentTimeMillis());
		if(loginList.contains(userInfo)){
		     loginList.remove(userInfo);
		}
		 loginList.add(userInfo);
		 saveLoginHistory();  // 保存登录账号的历史记录
	}
	
	/**
	 * Same refresh-and-append step as saveLoginRecord, but the guest list is neither sorted nor
	 * trimmed before it is saved.
	 */
	public void saveGuestRecord(GuesdUser guestId){
		guestId.setLastGest(System.currentTimeMillis());
		if(gustIdlist.contains(guestId)){
			gustIdlist.remove(guestId);
		}
		gustIdlist.add(guestId);
		saveGuestIdHistory();
	}

	public List<LtUserInfo> getLoginList() {
		return loginList;
	}
	
	public List<GuesdUser> getGustIdlist() {
		return gustIdlist;
	}
	
	
	public static void setGustIdList(List<GuesdUser> guestIdList) {
		AppGlobalData.gustIdlist = guestIdList;
	}


	public static void setLoginList( List<LtUserInfo> loginlist) {
		AppGlobalData.loginList = loginlist;
	}
	
	/**
	 * Removes only the first entry whose username matches and returns at once, so the loop never
	 * continues over the changed list; unlike removeGustId, it does not persist the change.
	 */
	public void removeLogin(String username){
		for(LtUserInfo login:loginList){
			if(login.getUsername().equals(username)){
				loginList.remove(login);
				return;
			}
		}
	}
	
	public void removeGustId(String gustId){
		for(GuesdUser guestuser :gustIdlist){
			if(guestuser.getGusdId().equals(gustId)){
				gustIdlist.remove(guestuser);
				saveGuestIdHistory();
				return;
			}
			
		}
	}


	public  void  saveLoginHistory() {	
		// Example: timestamps 100, 300, 200 and 400 sort to 400, 300, 200 and 100, and the list
		// then keeps 400, 300 and 200.
		int len = loginList.size();
		if(len > 1){
		     sortLogin();
		}
		if (len > 3) { 
			// Keeps the three most recent logins, because the sort above put the newest first.
			loginList = loginList.subList(0, 3);
		}
		this.getSavePref().saveLoginList(loginList);   // 保存登录账号的历史记录
	}
	
	public void saveGuestIdHistory(){
		this.getSavePref().saveGustIdList(gustIdlist);
	}

	public void setScreenOrientation(int screenOrientation) {
		this.screenOrientation = screenOrientation;
	}

	public void swtichAccount() {
	}

	public void logout() {
	}

	public int getScreenOrientation() {
		return screenOrientation;

	}

	/**
	 * 初始化旧用户登录信息的存储
	 * 
	 * @param context
	 */
	public  void createPref(Context context) {
		// Only the first call creates the store; later calls with another context reuse it.
		if (savePref == null)
			savePref = new SavePreferences(context, "LT_APP_SDK_PRE");
		
	}
	
	
	/**
	 * Replaces the in-memory login list with the stored JSON and sorts it newest first. It falls
	 * back to an empty list if parsing yields null, and when more than three entries were stored
	 * it rewrites the store with just the newest three.
	 */
	public void loadLoginHistory(){
		if (savePref != null) {
			String  loginRecord = savePref.getLoginRecord();
		   // 做一个判断，有没有存储的登录信息
		   if(!loginRecord.equals("")){
			 loginList = JSON.parseObject(loginRecord  ,new TypeReference<List<LtUserInfo>>(){});
			 if(loginList !=null && loginList.size() > 1){
				 sortLogin();
			}
			if (loginList == null) loginList = new ArrayList<LtUserInfo>();
			int len = loginList.size();
			if(len > 3){
				loginList = loginList.subList(0, 3);  //只取最新的3个
			    saveLoginHistory();  //保存取到的最新的三个
	  }}}}
	
	 public void loadGustHistory(){
		 if (savePref != null) {
				String   guestIdRecord = savePref.getGusIdRecord();
			    // 做一个判断，有没有存储的游客信息
			    if(!guestIdRecord.equals("")){
			    // The parsed list replaces the in-memory guest list; it is written back only when
			    // it holds more than one entry.
			    gustIdlist =  JSON.parseObject( guestIdRecord,new TypeReference<List<GuesdUser>>(){});
			    if( gustIdlist !=null && gustIdlist.size() > 1){
			    	saveGuestIdHistory();
			   }
		}}}
	
	
	private void sortLogin(){
		Collections.sort(loginList, new Comparator<LtUserInfo>() {
			public int compare(LtUserInfo info1, LtUserInfo info2) {
				// Orders by lastLogin descending: the entry with the larger timestamp gets -1 and
				// moves toward the front.
				return (info1.getLastLogin() > info2.getLastLogin() ? -1 : (info1.getLastLogin() == info2.getLastLogin() ? 0 : 1));
			}
		});
	}
	
	/**
	 * 得到用户游客ID，取imei号的MD5值
	 * 
	 * @return
	 */
	public String getUserGustId(Context context) {
		// The id depends only on the device IMEI, so the same device always yields the same id.
		return MD5.getMD5Str(PhoneInfoUtils.getImei(context));
	}

	public boolean isGuestLogin() {
		return isGuestLogin;
	}

	public boolean isLogin() {
		return isLogin;
	}

	/**
	 * Sets both flags in one call, so a guest session is recorded together with the logged-in
	 * state.
	 */
	public void setLogin(boolean isLogin,boolean isGuest) {
		this.isLogin = isLogin;
		isGuestLogin = isGuest;
	}
}
