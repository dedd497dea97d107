/*
 * Wraps one private SharedPreferences file. Login and guest user lists are stored in it as
 * fastjson arrays under two fixed keys and read back as raw JSON text.
 */
package com.seldenix.core;

import com.alibaba.fastjson.JSONArray;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldenix.model.GuesdUser;
import com.seldenix.model.LtUserInfo;

import java.util.List;

public class SavePreferences {
	public static final String USER_INFO = "USERINFO";
	
	private final String LOGIN_LIST = "LOGIN_LIST_V2";
	private final String GusId_List = "GusId_List_V2";
	
	private final String SharedPrefName;
	private SharedPreferences pref;

	public SharedPreferences getPref() {
		return pref;
	}

	public SavePreferences(Context context, String sharedPrefName) {
		SharedPrefName = sharedPrefName;
		pref = context.getSharedPreferences(SharedPrefName,
				Context.MODE_PRIVATE);
	}

	/**
	 * Returns the saved JSON array text, or an empty string if nothing has been stored yet.
	 */
	public String getLoginRecord() {
		return pref.getString(LOGIN_LIST,"");
	}
	
	public String getGusIdRecord () {
		return pref.getString(GusId_List, "");
	}
	
	/**
	 * Serializes the whole list and overwrites the previous record; commit writes synchronously
	 * before returning.
	 */
	public void saveLoginList(List<LtUserInfo> list) {
		
		String json = JSONArray.toJSONString(list);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(LOGIN_LIST, json);
		editor.commit();
	}

	public void saveGustIdList (List<GuesdUser> gustList) {
		String json = JSONArray.toJSONString(gustList);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(GusId_List, json);
		editor.commit();
	}
}
