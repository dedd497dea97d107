/*
 * Prepares shared SDK state for the installed app as a process-wide singleton. It reads APPID,
 * APPKEY, REYUN_KEY and DEV_DEBUG from manifest meta-data and takes the channel and platform from
 * marker entry names in the APK. From these it picks the HTTP server URL and, when a ReYun key is
 * present, starts tracking. Results land in static fields of SDKConstants and GlobalVariables,
 * which later code reads. Preferences are created first, and the login and guest histories are
 * loaded last.
 */
package com.seldenix.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.reyun.sdk.ReYunTrack;
import com.seldenix.model.AppGlobalData;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LogProxy;
import com.seldenix.utils.PlatformUtils;
import com.seldenix.utils.StringUtils;
import com.seldenix.utils.Utils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SdkInstance {
	private static SdkInstance instance;
	
	private static final Object block = new Object();
	private final String TAG = SdkInstance.class.getSimpleName();
	private AppGlobalData agData;

	private SdkInstance() {
		LogProxy.setPrefixName("xSdk");
		agData = AppGlobalData.getInstance();
		LogProxy.i(TAG, "xsdk created");
	}

	/**
	 * The second null check inside the lock keeps two threads that both saw null from creating two
	 * instances.
	 */
	public static SdkInstance getInstance() {
		if (instance == null) {
			synchronized (block) {
				if (instance == null) {
					instance = new SdkInstance();
				}
			}
		}
		return instance;
	}

	public static void setDebugMode(boolean debugMode) {
		LogProxy.setDebugMode(debugMode);
	}

	private void initChannel(Context context) {
		ApplicationInfo appinfo = context.getApplicationInfo();
		String sourceDir = appinfo.sourceDir;

		String ret = "";
		String retPlatform = "";
		ZipFile zipfile = null;
		try {
			zipfile = new ZipFile(sourceDir);
			Enumeration<?> entries = zipfile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				String entryName = entry.getName();
				// Keeps the text after the prefix of the first matching entry, e.g.
				// META-INF/channel_1001 yields channel 1001. The second scan does the same for the
				// platform_ prefix.
				if (entryName.contains("META-INF/channel_")) {
					ret = entryName.replace("META-INF/channel_", "");
					break;
				}
			}
			// read platform
			entries = zipfile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				String entryName = entry.getName();
				if (entryName.contains("META-INF/platform_")) {
					retPlatform = entryName.replace("META-INF/platform_", "");
					break;
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (zipfile != null) {
				try {
					zipfile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// A missing marker or an unreadable APK falls back to channel 0 and platform twostep.
		if (ret == null || ret.length() <= 0) {
			ret = "0";
		}
		SDKConstants.CHANNEL_ID = ret;

		if (retPlatform == null || retPlatform.length() <= 0) {
			retPlatform = "twostep";
		}
		SDKConstants.platform = retPlatform;
	}
	
	
	/**
	 * SDK init logic
	 */
	public void initSdkNew(final Activity main) {
		agData.createPref(main);
		try {
			ApplicationInfo appInfo = main.getPackageManager()
					.getApplicationInfo(main.getPackageName(),
							PackageManager.GET_META_DATA);
			SDKConstants.GAME_ID = Utils.getAppMetaData(appInfo,
					"APPID");
			SDKConstants.GAME_KEY = Utils.getAppMetaData(
					appInfo, "APPKEY");

			SDKConstants.REYUN_KEY = Utils.getAppMetaData(
					appInfo, "REYUN_KEY");

			// Must run before the server URL is chosen, because that URL is looked up by
			// SDKConstants.platform.
			initChannel(main);

			//debug setting 
			String dbSetting = Utils.getAppMetaData(appInfo, "DEV_DEBUG");

			// http server url
			GlobalVariables.httpUrl = PlatformUtils
					.getServerUrl(SDKConstants.platform);
			
			// A DEV_DEBUG value of true, in any letter case, replaces the platform URL with the
			// development URL.
			if (StringUtils.isNotEmpty(dbSetting) && dbSetting.toLowerCase().equals("true") ) {
				GlobalVariables.httpUrl = GlobalVariables.DevhttpUrl;
			}
			
			// reyun track
			if (StringUtils.isNotEmpty(SDKConstants.REYUN_KEY)) {
				SDKConstants.ReYunTrack = true;
				ReYunTrack.initWithKeyAndChannelId(main, SDKConstants.REYUN_KEY,
						SDKConstants.CHANNEL_ID);
			}

			// preparing data
			agData.loadLoginHistory();
			agData.loadGustHistory();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

}
