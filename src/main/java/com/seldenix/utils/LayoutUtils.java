/*
 * Collects the image file names, two login labels and the colour values used across the SDK's
 * views. Color.parseColor turns the colours into ARGB ints when the class is initialised. A
 * malformed string would therefore fail on first use of the class rather than at a call site.
 */
package com.seldenix.utils;

import android.graphics.Color;

/**
 * @Description:图片统一管理
 *
 ****************************************************************/
public class LayoutUtils {

	/**
	 * 悬浮窗图标
	 */
	public static final String ASSET_SUSPENSION = "float_no_transparent.png"; // 悬浮窗底标
	public static final String ASSET_SUSPENSION_LEFT = "float_dark_left.png"; // 悬浮窗左滑
	public static final String ASSET_SUSPENSION_RIGHT = "float_dark_right.png"; // 悬浮窗右滑
	/**
	 * 通用图标
	 */
	public static final String ASSET_USER = "sdk_username_show.png"; // 用户图标
	public static final String ASSET_DELETE_GRAY = "sdk_delete_gray.png"; // 删除框角标
	// 切换图标上下箭头
	public static final String ASSET_ARROW_UP = "sdk_top.png";
	public static final String ASSET_ARROW_DOWN = "sdk_down.png";
	public static final String ASSET_USER_TITLE = "sdk_user.png";

	public static final String ASSET_BACK = "sdk_back.png"; // 返回图标
	public static final String ASSET_CLOSENN = "closenn.png"; // 关闭图标
	public static final String ASSET_CLOSE = "sdk_close.png";

	// 勾选框图标
	public static final String ASSET_CHECKBOX_SELECTED = "sdk_checkbox_selected.png";
	public static final String ASSET_CHECKBOX_SELECTED_UN = "sdk_checkbox_selected_un.png";
	// 选项图标
	public static final String ASSET_CHECKINTEGRAL = "sdk_checkintegral.png";
	public static final String ASSET_EXPENSECALENDAR = "sdk_expensecalendar.png";
	public static final String ASSET_ENCRYPTEDMANAGE = "sdk_encryptedmanage.png";
	public static final String ASSET_RETRIEVEPASSWORD = "sdk_mibaoguanli_2.png";
	public static final String ASSET_MESSAGECENTER = "sdk_messagecenter.png";
	public static final String ASSET_HELP = "sdk_help.png";

	public static final String ASSET_QQ_LOGO = "asset_qq_logo.png"; // qqlogo
	public static final String ASSET_WX_LOGO = "asset_wx_logo.png"; // 微信logo
	public static final String ASSET_FORGET_PASSWORD = "forget_password_un.png"; // 忘记密码图标
	public static final String ASSET_FORGET_PASSWORD2 = "forgetPassword.png"; // 忘记密码图标
	/**
	 * These two are display labels, not file names, though they sit among the asset constants.
	 */
	public static final String WXLOGIN = "微信登录"; // 微信文字
	public static final String QQLOGIN = "QQ登录"; // QQ文字
	/**
	 * An orange text colour kept with the login labels rather than in the colour block below.
	 */
	public static final int QQLOGINCOLOR = Color.parseColor("#E26C09");// 文字颜色

	/*************************************************************************************************************************************
	 * ***********************************颜色配置**************************************************
	 ************************************************************************************************************************************/

	public static final int WHITE = Color.parseColor("#FFFFFF"); // 官网白
	public static final int GRAY = Color.parseColor("#CCCCCC"); // 灰色
	public static final int BLACK = Color.parseColor("#000000"); // 官网黑
	/**
	 * The eight-digit form is #AARRGGBB, so alpha 00 makes it fully transparent; the six-digit
	 * strings get full alpha.
	 */
	public static final int LUCENCY = Color.parseColor("#00000000"); // 透明色
	public static final int BLUE = Color.parseColor("#5789DC"); // 蓝色
	public static final int JUHUANG = Color.parseColor("#F8B34B"); // 橙黄
	public static final int DANLAN = Color.parseColor("#64A6F9"); // 淡蓝
	public static final int LVSE = Color.parseColor("#159F64"); // 绿色
	public static final int HONGSE = Color.parseColor("#E0443A"); // 红色
	public static final int DANHUI = Color.parseColor("#E7E7E7"); // 淡灰
	public static final int BEIJING = Color.parseColor("#E5E5E5"); // 背景颜色
	/**
	 * Distinct from BEIJING: #F0EFF3 versus #E5E5E5.
	 */
	public static final int background=Color.parseColor("#F0EFF3");//背景，灰色
}
