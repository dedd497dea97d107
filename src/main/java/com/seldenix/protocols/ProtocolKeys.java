/*
 * String keys that login, payment, sharing, gift and UI code use to store and read parameters by
 * name. There are also a few fixed values: the currency code, pay-type codes, dialog types and bit
 * flags. Only constants live here. Every reader and writer of a parameter must use the same
 * string, so changing a value breaks lookups made with the old text, while renaming a constant
 * does not. Several constant names and their string values are spelled differently, and the string
 * is what counts.
 */
package com.seldenix.protocols;

public class ProtocolKeys {

	/**
	 * 额外参数、标准要求的参数
	 */
	public static final String EXTRA_PARAM = "extra_param";
	public static final String APP_USER_ID = "app_user_id";
	public static final String AMOUNT = "amount";
	public static final String APP_ORDER_ID = "app_order_id"; // 商户订单号
	public static final String APP_NOTIFY_URL = "app_notify_url"; // 支付后通知商户的服务接口
	public static final String SUBJECT = "subject"; // 商品标题
	public static final String APP_NAME = "app_name";
	public static final String PRODUCT_NAME = "product_name";
	/**
	 * The value has an underscore that the constant name lacks, as do SERVERNAME, ROLEGRADE and
	 * ROLENAME below.
	 */
	public static final String SERVERID = "server_id";// 服务器ID

	/**
	 * 其他额外参数 非标准部分，部分功能会用的参数
	 */
	public static final String SERVERNAME = "server_name";// 服务器名
	public static final String ROLEGRADE = "role_grade";// 角色等级
	public static final String ROLENAME = "role_name";// 角色名称
	public static final String RATE = "rate";// 汇率
	public static final String QID = "qid";// 渠道ID
	public static final String SOURCE = "source";
	public static final String STATE = "state";

	/***
	 * 网页支付参数
	 */
	public static final String URL = "url"; // 请求地址
	public static final String TYPE = "type"; // 请求方式
	public static final String FROM = "from"; // 来自
	/**
	 * RETURN_URI and RETURN_URL are two different keys, "return_uri" and "return_url", so a value
	 * stored under one is not found by a lookup with the other.
	 */
	public static final String RETURN_URI = "return_uri";// 回跳网址
	public static final String RETURN_URL = "return_url";
	/**
	 * NOTIFY_URI, NOTIFY_URL and APP_NOTIFY_URL are likewise three separate keys, not aliases of
	 * one another.
	 */
	public static final String NOTIFY_URI = "notify_uri";
	
	/** 支付功能参数 */
	public static final String PAY_SIGN = "sign"; //签名串
	public static final String NOTIFY_URL = "notify_url";// app通知服务器地址
	public static final String ORDER_PAY = "order_pay";
	public static final String MONEY_SUM = "money_sum";
	public static final String BANK_CODE = "bank_code";
	/**
	 * Unlike its neighbours, CURRENCY holds a currency code value, "CNY", rather than a parameter
	 * name.
	 */
	public static final String CURRENCY = "CNY";

	/**
	 * 以下为自定义的标准Key
	 */
	// 0. 公共使用
	public static final String REQUEST_URL = "request_url";

	// 1 登录相关
	public static final String LOGIN_NAME = "login_name";
	public static final String LOGIN_PWD = "login_pwd";
	/**
	 * Constant names and values differ here: IS_TRY_AUTOLOGIN is "try_auto_login" and
	 * IS_AUTOLOGIN_NOUI is "autologin_noui", with no is prefix in the value.
	 */
	public static final String IS_TRY_AUTOLOGIN = "try_auto_login"; // 是否尝试自动登录
	public static final String LOGIN_RESULT_BACK = "login_result_back";
	public static final String IS_AUTOLOGIN_NOUI = "autologin_noui"; // 设置登录时是否靠UI处理
																		
	public static final String IS_SHOW_AUTOLOGIN_SWITCH = "show_autologin_switch"; // 是否显示自动登录开关

	public static final String IS_SHOW_LOGINDLG_ONFAILED_AUTOLOGIN = "show_dlg_on_failed_autologin"; // 自动登录失败的时候，是否显示默认的登录界面。
	public static final String CALLBACK_ID = "callback_id"; // 回调ID
	public static final String LOGIN_TYPE = "login_type"; // 多种登录类型的值
	public static final String HAS_SAVED_INSTANCE_STATE = "has_saved_instance_state"; // 是否有保存的实例状态
	public static final String ACCESS_TOKEN = "access_token"; // 保存OAuth生成的token
	public static final String RESPONSE_TYPE = "response_type";
	/**
	 * RESPONSE_TYPE_TOKEN is a value meant for the RESPONSE_TYPE key, not a key of its own.
	 */
	public static final String RESPONSE_TYPE_TOKEN = "token";
	public static final String IS_SOCIAL_SHARE_DEBUG = "social_share_debug"; // 查看微博分享的bug
	public static final String ACCOUNT_SETTING_CHECKED_MENU = "checked_menu"; // 账号设置中选中的菜单

	/** 支付功能参数 */
	public static final String APP_USER_NAME = "app_user_name";// 用户名
	public static final String APP_EXT_1 = "app_ext_1";// 支付完成后回传包
	public static final String APP_EXT_2 = "app_ext_2";// 支付扩展参数
	/**
	 * The pay type key text is "pay_type_definition", not "pay_type", and the default key is
	 * "pay_type_default".
	 */
	public static final String PAY_TYPE = "pay_type_definition";// 支付方式
	public static final String DEFAULT_PAY_TYPE = "pay_type_default";// 默认支付方式
	public static final String IS_DYNAMIC_PAY = "is_dynamic_pay";// 是否使用动态计费点的
	public static final String CUSTOM_SERVICE_DEFAULT_TAB = "custom_service_default_tab";// 客服中心默认打开的tab页面

	/** 短信支付参数 */
	public static final String SMS_PAY_COMPAY_NAME = "sms_compay_name";
	/**
	 * Except for the company name key, the SMS pay values carry no sms prefix, for example "cp_id"
	 * and "fee_type".
	 */
	public static final String SMS_PAY_CONSUMER_CODE = "consumer_code";
	public static final String SMS_PAY_CP_ID = "cp_id";
	public static final String SMS_PAY_CP_SERVICE_ID = "cp_serviceid";
	public static final String SMS_PAY_CP_SIGN = "cp_sign";
	public static final String SMS_PAY_FEE_TYPE = "fee_type";
	public static final String SMS_PAY_FID = "fid";
	public static final String SMS_PAY_PACKAGE_ID = "package_id";

	/**
	 * Pay type codes are plain strings whose case differs: ALIPAY is the lowercase "zfb", while
	 * the others are uppercase.
	 */
	public interface PayType {
		public static final String ALIPAY = "zfb";// 支付宝

		public static final String JCARD = "JCARD"; // JCARD支付

		/**
		 * "SMS" here is a pay type code and is a different string from the lowercase SMS key
		 * listed under phone verification.
		 */
		public static final String CMCC_SMS_PAY = "SMS"; // 短信支付
		public static final String MO9_PAY = "CREDIT_MO9";// 信用卡支付 -mo9

		public static final String MOBILE_BANKCARD = "BANK_QUICKPAY"; // 银行卡支付
		public static final String MOBILE_CARD = "MOBILE_CARD"; // 手机卡支付
	}

	/** 系统消息列表中展开的消息ID */
	public static final String SYSMSG_LIST_EXPAND_MSGID = "sysmsg_list_expand_msg";

		
	/** 账号界面相关参数 */
	// 1
	public static final String IS_HIDE_WELLCOME = "hide_wellcom";
	// 2
	public static final String IS_LOGIN_BG_TRANSPARENT = "login_bg_transparent";
	// 3
	public static final String IS_LOGIN_SHOW_CLOSE_ICON = "login_show_close_icon";
	// 4 - 注册用户名
	public static final String REG_USERNAME = "register_name";
	// 支持离线
	public static final String IS_SUPPORT_OFFLINE = "support_offline";

	public static final String DISCOUNT="discount";// 优惠信息 

	// 5. 平台是否显示浮游球
	public static final String IS_SHOW_FLOAT = "show_float";

	
	public static final String INSDK_VERSION = "insdk_version";
	
	// 把检查的信息显示出来
	public static final String CHECK_MESSAGE = "check_message";
	/**
	 * The constant is named BING_MESSAGE, while its value is "bind_message".
	 */
	public static final String BING_MESSAGE = "bind_message";
	public static final String HIDE_GUIDE = "hide_guide";
	public static final String IS_IN_SDK_CALL = "is_in_sdk_call";

	public static final String IS_EXCHANGE_LOG = "is_exchange_log";
	/**
	 * The key is "screen_orientation"; the constant name adds LANDSCAPE but the value does not.
	 */
	public static final String IS_SCREEN_ORIENTATION_LANDSCAPE = "screen_orientation";

	/** 当前游戏ID */
	public static final String TOPNID = "topnid";

	/**
	 * The value keeps the spelling "pictrue" from the constant name, while the assets key below
	 * spells "picture".
	 */
	public static final String UI_BACKGROUND_PICTRUE = "ui_background_pictrue";
	public static final String UI_BACKGROUND_PICTURE_IN_ASSERTS = "ui_background_picture_in_assets";			/** 是否是Assets文件夹内的背景 */
	public static final String UI_BACKGROUND_PIC_INVALID = "ui_bg_invalid";		/** 是个flag，用来标识背景图片无效 */

	// 引导标记
	public static final String GUIDE_FLG = "guide_flg";

	/**
	 * Guide flags are bits to combine with OR and test with AND. Nick plus phone gives 0x1 | 0x2 =
	 * 0x3, and 0x3 & GUIDE_FLG_VALUE_MODIFY_HEAD is 0, so no head change is flagged. NONE, 0,
	 * means no bit is set.
	 */
	public static final int GUIDE_FLG_VALUE_NONE = 0; /** 没必要显示引导按钮，因为什么都完成了 */
	public static final int GUIDE_FLG_VALUE_MODIFY_NICK = 0x1;	/** 游戏要修改昵称 */
	public static final int GUIDE_FLG_VALUE_BIND_PHONE = 0x2;	/** 游戏要绑定手机 */
	public static final int GUIDE_FLG_VALUE_MODIFY_HEAD = 0x4;	/** 游戏要修改头像*/


	public static final String GIFT_CODE = "gift_code";			// 礼包码
	public static final String GIFT_NAME = "gift_name";			// 礼包名称
	public static final String GIFT_ICON = "gift_icon";			// 礼包图标
	public static final String GIFT_TYPE = "gift_type";			// 礼包类别
	public static final String GIFT_ID = "gift_id";				// 礼包ID

	public static final String SCORE = "score"; // 用户积分

	// 社区关键字
	public static final String WEIBO_UID = "weibo_uid"; // 微博id
	public static final String WEIBO_NICK = "weibo_nick"; // 微博昵称
	public static final String WEIBO_BIND_URL = "weibo_bind_url"; // 微博绑定地址
	public static final String WEIBO_CONTENT = "weibo_content"; // 微博内容
	public static final String WEIBO_CONTENT_PIC = "weibo_content_pic"; // 微博内容图片
	public static final String SHARE_ID = "share_id"; // 社区帖的id
	public static final String SHARE_PIC = "share_pic"; // 社区帖的图
	/**
	 * The constant reads NICK_LIKE but its value is "nick_lick"; only the value matters to readers
	 * of the key.
	 */
	public static final String NICK_LIKE = "nick_lick";
	public static final String BBS_POST_EXTRA_SNAP_PATH = "snap_path"; // 社区帖的截图路径


	// 微信分享key
	public static final String SHARE_URL = "share_url"; // 分享帖的网址
	public static final String FUNCTION_CODE = "function_code"; // 功能代码
	public static final String SHARE_TITLE = "share_title"; // 分享帖的title
	public static final String SHARE_DESC = "share_desc"; // 分享帖的desc
	public static final String SHARE_ICON = "share_icon"; // 分享帖的Icon
	public static final String SHARE_SLOT = "share_slot"; // 分享帖的分享渠道

	public static final String NICK_NAME = "nick_name"; // 昵称
	public static final String HEAD_SHOT = "head_shot"; // 头像
	public static final String HEAD_TYPE = "head_type"; // 头像类型

	public static final String ORDERBY = "orderby"; 	// 排序类型
	public static final String START = "start"; 		// 开始帖号
	public static final String COUNT = "count"; 		// 每次个数
	
	public static final String PRODUCT_ID = "product_id"; // 商品ID
	
	/**
	 * The name spells OTHRE and the value spells other, both with EXCLUD, so code must use the
	 * constant or this exact value.
	 */
	public static final String EXCLUD_OTHRE_GAME_FRIENDS = "exclud_other_game_friends"; // 排除同游戏的其他账号
	public static final String FETCH_PLATFORM_FRIENDS = "fetch_platform_friends"; // 取得平台好友

	// 提示对话框关键字
	public static final String PROMPT_DLG_TYPE = "dlg_type";
	/**
	 * The dialog values drop the prompt part of their names, for example "dlg_title". DlgType
	 * below holds the two type strings "ok" and "ok_cancel".
	 */
	public static final String PROMPT_DLG_TITLE = "dlg_title";
	public static final String PROMPT_DLG_TEXT = "dlg_text";
	public static final String PROMPT_DLG_OKBTN_TXT = "dlg_okbtn_txt";
	public static final String PROMPT_DLG_CANCELBTN_TXT = "dlg_cancelbtn_txt";

	// 兑换码功能
	public static final String EXCHANGE_OK = "exchange_ok";
	
	// 验证手机号
	public static final String SMS = "sms";
	public static final String PHONE = "phone";
	
	// 用于获取用户uid的key
	public static final String sdk_USER_ID = "sdk_user_id";

	// 分享按钮显示标记
	public static final String SHARE_BUTTON_FLG="share_btn_flg";
	
	/**
	 * Share button flags are bits: WeChat timeline plus Weibo gives 0x1 | 0x4 = 0x5, and for that
	 * combination flags & SHOW_WEIBO is non-zero.
	 */
	static public class ShareButtonFlg {				/** 分享按钮显示位 */
		public static final int SHOW_WX_TIMELINE = 0x1;
		public static final int SHOW_WX_FRIENDS =  0x2;
		public static final int SHOW_WEIBO  =      0x4;
		public static final int SHOW_SMS  =        0x8;
		public static final int SHOW_COPY     =    0x10;
		/**
		 * 0xff sets the eight low bits, which covers all five defined buttons; bits 0x20 to 0x80
		 * have no named button.
		 */
		public static final int SHOW_ALL      =    0xff;
		
	}
	public static class DlgType {		//对话框类型
		public static final String OK  = "ok";			//有确定按钮
		public static final String OK_CANCEL  = "ok_cancel";			//有确定、取消按钮
	}	
}
