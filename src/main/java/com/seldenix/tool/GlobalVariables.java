/*
 * Holds process-wide static state and helpers for the SDK: LinearLayout parameter builders, flags
 * and screen values that other classes read and write directly, input-check patterns, a text-size
 * scaler and the stored auto-login flag. Login state is kept in the private SharedPreferences file
 * "USERINFO" under the keys islgs, isrmb, name and pass. RemberUser writes the same keys, so both
 * classes must agree on them. getUsername depends on AppGlobalData and QQ_openId already being
 * filled in by login.
 */
package com.seldenix.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.seldenix.model.AppGlobalData;
import com.seldenix.model.LtUserInfo;

import java.util.regex.Pattern;

public class GlobalVariables {
	/**
	 * Created by getInstance on its first call; it carries only the intent field, while everything
	 * else here is static.
	 */
	private static GlobalVariables instance = null;
	/**
	 * Each builder returns a new LinearLayout.LayoutParams; this one fills the parent both ways.
	 */
	public  static LinearLayout.LayoutParams set_KuanGao() {
		LinearLayout.LayoutParams set_Layout= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		return set_Layout;
	}
	/**
	 * FILL_PARENT has the same value as MATCH_PARENT, so the width fills the parent and the height
	 * wraps its content.
	 */
	public static LinearLayout.LayoutParams set_Kuan_fill(){
		LinearLayout.LayoutParams set_Layout= new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.FILL_PARENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		return set_Layout;
	}
	public static LinearLayout.LayoutParams set_Kuan_Gao_warp(){
		LinearLayout.LayoutParams set_Layout= new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		return set_Layout;
	}
	/**
	 * The height is the given pixel count rather than wrap content; the width fills the parent.
	 */
	public static LinearLayout.LayoutParams set_Kuan_fill_Gao_warp(int gaoDu){
		LinearLayout.LayoutParams set_Layout= new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.FILL_PARENT,
				gaoDu);
		return set_Layout;
	}
	public static LinearLayout.LayoutParams set_gaodu_num(int size){
		LinearLayout.LayoutParams set_Layout= new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
				size);
		return set_Layout;
	}
	public static LinearLayout.LayoutParams set_kuandu_gaodu_num(int kuan,int gao){
		LinearLayout.LayoutParams set_Layout= new LinearLayout.LayoutParams(kuan,gao);
		return set_Layout;
	}
	/**
	 * Gives the same result as set_kuandu_gaodu_num: raw pixel sizes or the
	 * MATCH_PARENT/WRAP_CONTENT constants.
	 */
	public static LinearLayout.LayoutParams setWidthHeight(int kuan,int gao){
		LinearLayout.LayoutParams set_Layout= new LinearLayout.LayoutParams(kuan,gao);
		return set_Layout;
	}
	public static LinearLayout.LayoutParams set_kuandu_fill_gaoDu_num(int gao){
		LinearLayout.LayoutParams set_Layout= new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.FILL_PARENT,
				gao);
		return set_Layout;
	}
	public static LinearLayout.LayoutParams set_kuandu_canshu_gaoDu_fill(int kuan){
		LinearLayout.LayoutParams set_Layout= new LinearLayout.LayoutParams(
				kuan,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
		return set_Layout;
	}
	/**
	 * The first call creates the object and later calls return that same object.
	 */
	public static GlobalVariables getInstance() {
		if (instance == null) {

			instance = new GlobalVariables();
		}
		return instance;
	}
	
	/**
	 * 余额
	 */
	public static String balance = "0";
	/** 是否自动登录*/
	public static boolean isAutoLogin = false;
	/**是否显示浮点 */
	public static boolean isShowFloat = false;
	
	/** 是否添加过浮点*/
	public static boolean isShowFloatLogin = false;
	
	/** 是否绑定过手机*/
	public static boolean isBindMobile = false;
	
	public static final int PAGE_COUNT = 8;
	
	public static int uin;

    public static String QQ_openId = null;

	//默认左右间距
	public static int LeftSpacing = 30;
	public static int RightSpacing = 20;
	
	public static int animationTime = 500;
	
	//记录当前屏幕的尺寸
	public static int resolution_height = 0;
	
	//记录是否为横屏
	public static boolean isLandPage = false;


	
	

	
	public Intent intent;
	public Intent getIntent() {
		return intent;
	}
	public void setIntent(Intent intent) {
		this.intent = intent;
	}
	
	
	/**
	 * Order of choice: a guest login returns the guest name; otherwise a non-null QQ_openId is
	 * used ahead of the current login's username.
	 */
	public  static String getUsername() {
		LtUserInfo currLogin = AppGlobalData.getInstance().getCurrLogin();
		String username = "";
		boolean isGuestLogin = AppGlobalData.getInstance().isGuestLogin();
		if (isGuestLogin) {
			username = AppGlobalData.getInstance().getCurrguesdUser()
					.getGuestusername();
		} else {
            if(QQ_openId!=null){
                username = QQ_openId;
            }else {
                username = currLogin.getUsername();
            }
		}
		return username;
	}

    /**
     * Matches an optional leading 0, then a three-digit prefix from the listed groups, then eight
     * digits, eleven digits in all.
     */
    public static String zhengZeBiaoDaShi_phone = "^0?(13[0-9]|15[012356789]|18[0236789]|14[57])[0-9]{8}$";
    /**
     * A character class for a single character that is not a letter, digit, underscore, dot or
     * at-sign.
     */
    public static String user_regular = "[^a-zA-Z0-9_.@]";
    public static String zhengZeBiaoDaShi_number="^[0-9]*$";
    /**
     * An optional minus sign and then one or more digits, with no length limit, unlike isInteger.
     */
    public static final Pattern INTEGER = Pattern.compile("^-?[\\d]+$");


    /**
     * String.matches needs the whole string to fit, so "a1" fails zhengZeBiaoDaShi_number; a null
     * str throws NullPointerException.
     */
    public static boolean regularExpression(String str, String value) {
        boolean isMailbox;
        isMailbox = str.matches(value);
        return isMailbox;
    }

    /**
     * Relies on Integer.parseInt: null, decimal or out-of-range text such as "2147483648" throws
     * and gives false.
     */
    public static boolean isInteger(String value) {
        boolean isNumber = false;
        try {
            int num = Integer.parseInt(value);
            isNumber = true;
        } catch (Exception e) {
            isNumber = false;
        }
        return isNumber;
    }
    
    //判断是否自动登录
    public static boolean isAutoLogin(Activity act){
    	SharedPreferences userInfo = act.getSharedPreferences("USERINFO",
				Context.MODE_PRIVATE);
    	// Returns false when the key has never been written.
    	boolean islgs = userInfo.getBoolean("islgs", false);
    	return islgs;
    }
    
    //设置登陆信息到sp
    public static void setAutoLogin(Activity act ,boolean trueag){
    	SharedPreferences userInfo = act.getSharedPreferences("USERINFO",
				Context.MODE_PRIVATE);

		// clear() in the same editor takes effect before the puts, so only these four keys remain;
		// the branches differ only in the islgs value, and commit writes synchronously.
		if (trueag) {
			LtUserInfo uinfo = AppGlobalData.getInstance().getCurrLogin();
			String username = uinfo.getUsername();
			String userpwd = uinfo.getPwd();

			userInfo.edit().clear().putBoolean("islgs", true)
					.putBoolean("isrmb", true).putString("name", username)
					.putString("pass", userpwd).commit();
		} else {
			LtUserInfo uinfo = AppGlobalData.getInstance().getCurrLogin();
			String username = uinfo.getUsername();
			String userpwd = uinfo.getPwd();
			
			userInfo.edit().clear().putBoolean("islgs", false)
					.putBoolean("isrmb", true).putString("name", username)
					.putString("pass", userpwd).commit();
		} 
		
    }
    
    public static int getFontSize(Activity act,int tvSize){
    	
    	int fontsize = 10;
    	DisplayMetrics dm = new DisplayMetrics();
    	WindowManager wm = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		
		//获取屏幕高度
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.heightPixels;
		
		//取屏幕较短的一边
		if(act.getWindowManager().getDefaultDisplay().getWidth()<act.getWindowManager().getDefaultDisplay().getHeight()){
    		screenWidth = dm.widthPixels;
    	}else{
    		screenWidth = dm.heightPixels;
    	}
		
		// Scales against a 1280-pixel reference and truncates: tvSize 30 with a 720-pixel short
		// side gives 30*720/1280 = 16.875, returned as 16.
		fontsize = (int) ((float) tvSize*screenWidth/1280.0f);
		
    	return fontsize;
    }

	/**
	 * 36 characters: the 26 lowercase letters and then the ten digits.
	 */
	public static final String DIGITS = "abcdefghijklmnopqrstuvwxyz1234567890";
	public static final String DIGITSNUM = "1234567890";

	public static String DevhttpUrl = "http://dev.sdk.example:81/";//开发环境
	public static String httpUrl = "";//域名上线环境
	public static String devId =null;//isdk参数 devid
	public static String devInfo =null;//isdk参数 devInfo
}
