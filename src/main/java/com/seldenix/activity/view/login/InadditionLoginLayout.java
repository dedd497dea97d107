/*
 * Builds the account login screen entirely in code as a vertical LinearLayout: an action bar, a
 * username row with a dropdown of past logins, a password row, remember-password and auto-login
 * checkboxes, login and register buttons, and a forgot-password link. The constructor assembles
 * these rows in order. The row builders store the edit texts and checkboxes in fields that later
 * listeners, the history adapter and the final restore call all read, so the username row must
 * exist before the history list and the checkbox row before the restore call. Login history comes
 * from the AppGlobalData singleton into the shared list field, which ListViewAdapter shows; its
 * entries can be picked to fill the fields or deleted. The login button checks the input, sends
 * the username and an MD5 digest of the password through NetHelper, and on state 0 hands the
 * result on and finishes the activity, while taps on the background are counted through a Timer
 * and Handler.
 */
package com.seldenix.activity.view.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenix.activity.view.ViewUtils;
import com.seldenix.activity.view.viewpage.ActionBarView;
import com.seldenix.gamecenter.SDKConstants;
import com.seldenix.model.AppGlobalData;
import com.seldenix.model.GuesdUser;
import com.seldenix.model.LtUserInfo;
import com.seldenix.net.ErrorDiag;
import com.seldenix.net.NetHelper;
import com.seldenix.tool.BitmapAssets;
import com.seldenix.tool.ButtonStyle;
import com.seldenix.tool.ContentUrl;
import com.seldenix.tool.Dialog_styles;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.tool.RemberUser;
import com.seldenix.tool.SearchWather;
import com.seldenix.utils.LayoutUtils;
import com.seldenix.utils.MD5;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every builder method takes the hosting Activity, which serves both as the view Context and as
 * the target that listeners finish or whose content view they replace.
 */
@SuppressLint({ "WorldWriteableFiles", "ViewConstructor", "NewApi", "ShowToast" })
public class InadditionLoginLayout extends LinearLayout {
	// Created by username_editText_init when edidtext_layout_username_init runs, and null until
	// then; the login button, the history adapter (as the view it writes the chosen name into) and
	// the closing RemberUser.getChecked call all read this field.
	private EditText username_edit_inaddition;
	// Set when the password row is built; the adapter's pick and delete handlers fill or clear it,
	// and the login button reads and trims it.
	private EditText password_edit_inaddition;
	// A new progress dialog is made for each login attempt that passes the input checks, and both
	// network callbacks dismiss it.
	private ProgressDialog dialog;
	int item_id;
	private static String openid = null;
	private static String access_token = null;
	private ListView listView;
	private CheckBox rember_box;
	private CheckBox autologin_box;
	private ListViewAdapter mListViewAdapter;
	// Created in the constructor with the no-argument Handler constructor, so it is bound to the
	// constructing thread's looper; the TimerTask posts to it so the tap check runs there and not
	// on the Timer's own thread.
	private Handler handler;
	// Length of the current run of background taps, where each tap came no more than interval ms
	// after the one before; the handler resets it to 0.
	private int count = 0;
	// Time in ms of the previous background tap; because it starts at 0, the first tap always
	// begins a new run with count 1.
	private long firstTime = 0;
	private Timer delayTimer;
	// Serves two purposes: it is the largest gap in ms that still continues a run, and it is the
	// delay before the handler checks the count.
	private long interval = 500;
	// The one pending check; delay() cancels it before scheduling a replacement, so only the check
	// from the last tap of a run fires.
	private TimerTask task;
	private boolean isLogin = false;
	// Login history shared with ListViewAdapter, whose getCount and getItem read this field on
	// every call; username_editText_init and mainListview reassign it to whatever
	// AppGlobalData.getLoginList returns after reloading.
	private List<LtUserInfo> list = new ArrayList<LtUserInfo>();
	// Starts as an empty LtUserInfo; mainListview sets it to the first history entry, and each row
	// bind and each row pick overwrite it with the entry at that position.
	private LtUserInfo selectUser = new LtUserInfo();

	// Called by the handler once more than 10 rapid background taps have been counted.
	public void dialog(Activity context) {

	}

	/*
	 * 判断隐藏功能是否被触发
	 */
	public void delay() {
		// Cancelling the earlier task means every tap within the interval pushes the check back,
		// so the handler runs once, interval ms after the last tap of a run.
		if (task != null) {
			task.cancel();
		}
		task = new TimerTask() {
			@Override
			public void run() {
				// The message carries no data; its arrival alone starts the count check.
				Message message = new Message();
				handler.sendMessage(message);
			}
		};
		// The Timer is made on first use and then reused; each schedule call is a one-shot run
		// after interval ms.
		if (delayTimer == null) delayTimer = new Timer();
		delayTimer.schedule(task, interval);
	}

	// Builds a full-width row of height resolution_height, with its top and side margins scaled by
	// ContentUrl, that holds only the QQ block.
	public LinearLayout TXLogin(Activity activity) {
		LinearLayout TXLogin = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height);
		params.topMargin = ContentUrl.control_gap_width(activity, 25);
		params.leftMargin = ContentUrl.control_gap_height(activity, 100);
		params.rightMargin = ContentUrl.control_gap_height(activity, 100);
		params.gravity = Gravity.CENTER;
		TXLogin.setLayoutParams(params);
		TXLogin.setOrientation(HORIZONTAL);
		TXLogin.addView(qQLoginLayout(activity));
		return TXLogin;
	}

	public LinearLayout qQLoginLayout(Activity activity) {
		LinearLayout qqLogin = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				LayoutParams.MATCH_PARENT, 1.0f);
		params.rightMargin = 5;
		qqLogin.setLayoutParams(params);
		qqLogin.setOrientation(HORIZONTAL);
		qqLogin.setPadding(10, 10, 10, 10);
		// The block starts GONE, so it takes no space in the row until something makes it visible.
		qqLogin.setVisibility(View.GONE);
		qqLogin.addView(qqLogoView(activity));
		OnClickListener ol = new OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}
		};
		qqLogin.setOnClickListener(ol);
		return qqLogin;
	}

	public ImageView qqLogoView(Activity activity) {
		ImageView qqLogo = new ImageView(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER;
		qqLogo.setLayoutParams(params);
		qqLogo.setImageDrawable(BitmapAssets.getBitmapAssets(activity,
				"asset_qq_logo.png"));
		return qqLogo;
	}

	// Width 0 with weight 1 gives this block an equal share of a horizontal row; its 5px left
	// margin matches the 5px right margin of the QQ block.
	public LinearLayout wXLoginLayout(Activity activity) {
		LinearLayout wxLoginLayout = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				LayoutParams.MATCH_PARENT, 1.0f);
		params.leftMargin = 5;
		wxLoginLayout.setLayoutParams(params);
		wxLoginLayout.setOrientation(HORIZONTAL);
		wxLoginLayout.setPadding(10, 10, 10, 10);
		wxLoginLayout.addView(wxLogoView(activity));
		return wxLoginLayout;
	}

	public ImageView wxLogoView(Activity activity) {
		ImageView wxLogo = new ImageView(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER;
		wxLogo.setLayoutParams(params);
		wxLogo.setImageDrawable(BitmapAssets.getBitmapAssets(activity,
				"asset_wx_logo.png"));
		return wxLogo;
	}

	// --------------logo_title分割线-----------//
	public TextView close_line_init(Activity activity) {
		// A strip 2px wide whose height and top and bottom margins come from
		// ContentUrl.control_gap_height, filled with LayoutUtils.HONGSE.
		TextView line_view = new TextView(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(2,
				ContentUrl.control_gap_height(activity, 130));
		params.topMargin = ContentUrl.control_gap_height(activity, 20);
		params.bottomMargin = ContentUrl.control_gap_height(activity, 20);
		line_view.setLayoutParams(params);
		line_view.setBackgroundColor(LayoutUtils.HONGSE);
		return line_view;
	}

	public ImageButton close_img_init(Activity activity) {
		ImageButton close_img = new ImageButton(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height);
		params.rightMargin = ContentUrl.control_gap_height(activity, 20);
		params.gravity = Gravity.CENTER;
		close_img.setLayoutParams(params);
		close_img.setImageDrawable(BitmapAssets.getBitmapAssets(activity,
				"sdk_close.png"));
		// Clearing the background leaves only the close drawable, without the default button
		// frame.
		close_img.setBackground(null);
		OnClickListener ol = new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Asks for confirmation first: only the positive button finishes the activity, the
				// negative one just closes the dialog, and setCancelable(false) stops back presses
				// and outside taps from dismissing it.
				new AlertDialog.Builder(activity)
						.setMessage("确定要退出吗？")
						.setCancelable(false)
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										activity.finish();
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
									}
								}).show();
			}
		};
		close_img.setOnClickListener(ol);
		return close_img;
	}

	public TextView bind_mobile_textview_init(Activity activity) {
		TextView bind_mobile_textview = new TextView(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		bind_mobile_textview.setLayoutParams(params);
		bind_mobile_textview.setTextColor(LayoutUtils.WHITE);
		return bind_mobile_textview;
	}

	// -----------忘记密码布局 绑定手机布局----------//
	public RelativeLayout textView_fogetpwd_bindphone_layout_init(
			Activity activity) {
		// A top padding of half resolution_height separates the link from the buttons above it.
		RelativeLayout textView_fogetpwd_bindphone_layout = new RelativeLayout(
				activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		textView_fogetpwd_bindphone_layout.setLayoutParams(params);
		textView_fogetpwd_bindphone_layout.setPadding(0,
				GlobalVariables.resolution_height / 2, 0, 0);
		textView_fogetpwd_bindphone_layout
				.addView(forpwd_textview_init(activity));
		return textView_fogetpwd_bindphone_layout;
	}

	public TextView forpwd_textview_init(Activity activity) {
		TextView forpwd_textview = new TextView(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				GlobalVariables.resolution_height);
		forpwd_textview.setLayoutParams(params);
		// params is the same object already given to setLayoutParams, so this margin still takes
		// effect when the view is laid out.
		params.leftMargin = ContentUrl.control_gap_height(activity, 100);
		forpwd_textview.setText("忘记帐号/密码");
		forpwd_textview.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				AppGlobalData.getInstance().setTextSize2(activity));
		forpwd_textview.setTextColor(LayoutUtils.BLACK);
		OnClickListener ol = new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Replaces the whole content view with EnterAccountLayout; only the activity is
				// passed along, so nothing typed on this screen goes with it.
				activity.setContentView(new EnterAccountLayout(activity));

			}
		};
		forpwd_textview.setOnClickListener(ol);
		return forpwd_textview;
	}

	public LinearLayout logo_title_background_init(Activity activity) {

		// A thin band whose height is control_gap_height(activity, 2), painted in
		// LayoutUtils.BEIJING.
		LinearLayout logo_title_background = new LinearLayout(activity);
		LinearLayout.LayoutParams layoutParams_logo_title = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, ContentUrl.control_gap_height(
						activity, 2));
		logo_title_background.setLayoutParams(layoutParams_logo_title);
		logo_title_background.setBackgroundColor(LayoutUtils.BEIJING);
		return logo_title_background;
	}

	/*
	 * 用户名密码
	 * 
	 * */

	public LinearLayout edidtext_layout_init(Activity activity) {
		// Calling this builds new username and password rows, which replaces the
		// username_edit_inaddition and password_edit_inaddition fields, so from then on every
		// listener reads the new fields.
		LinearLayout edidtext_layout = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height);
		edidtext_layout.setLayoutParams(params);
		edidtext_layout.setOrientation(LinearLayout.VERTICAL);
		edidtext_layout.setBackgroundColor(Color.WHITE);
		edidtext_layout.addView(edidtext_layout_username_init(activity));
		edidtext_layout.addView(ViewUtils.getLineViw(activity));
		edidtext_layout.addView(edidtext_layout_password_init(activity));
		edidtext_layout.addView(ViewUtils.getLineViw(activity));
		return edidtext_layout;
	}

	// --------------CHECKBOX初始化-------------//
	public RelativeLayout checkBox_relativeLayout_init(Activity activity) {
		// The remember-password block sits at the RelativeLayout's left by default, and the
		// auto-login block is pinned right with ALIGN_PARENT_RIGHT; both are 0.8 ×
		// resolution_height tall.
		RelativeLayout checkBox_relativeLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, (int) (GlobalVariables.resolution_height * 0.8));
		checkBox_relativeLayout.setLayoutParams(params);
		checkBox_relativeLayout.addView(rember_passwrod_layout_init(activity));
		checkBox_relativeLayout.addView(auto_login_layout_init(activity));
		return checkBox_relativeLayout;
	}

	// 记住密码layout
	public LinearLayout rember_passwrod_layout_init(Activity activity) {
		LinearLayout rember_passwrod_layout = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, (int) (GlobalVariables.resolution_height * 0.8));
		rember_passwrod_layout.setLayoutParams(params);
		rember_passwrod_layout.setOrientation(LinearLayout.HORIZONTAL);
		// Kept in a field so the login button and the constructor's restore call can read and set
		// its state.
		rember_box = rember_password_checkBox_init(activity);
		rember_passwrod_layout.setPadding(ContentUrl.control_gap_height(activity, 100), 0, 0, 0);
		rember_passwrod_layout.addView(rember_box);
		rember_passwrod_layout
				.addView(rember_password_textview_init(activity));
		return rember_passwrod_layout;
	}

	// 记住密码checkBox
	public CheckBox rember_password_checkBox_init(Activity activity) {
		CheckBox rember_password_checkBox = new CheckBox(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rember_password_checkBox.setLayoutParams(params);
		return rember_password_checkBox;
	}

	// 记住密码textview
	public TextView rember_password_textview_init(Activity activity) {
		TextView rember_password_textview = new TextView(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height);
		rember_password_textview.setLayoutParams(params);
		rember_password_textview.setText("记住密码");
		rember_password_textview.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				AppGlobalData.getInstance().setTextSize2(activity));
		rember_password_textview.setGravity(Gravity.CENTER_VERTICAL);
		rember_password_textview.setTextColor(LayoutUtils.BLACK);
		return rember_password_textview;
	}

	// 自动登录layout
	public LinearLayout auto_login_layout_init(Activity activity) {
		LinearLayout auto_login_layout = new LinearLayout(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, (int) (GlobalVariables.resolution_height * 0.8));
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		auto_login_layout.setLayoutParams(params);
		auto_login_layout.setOrientation(LinearLayout.HORIZONTAL);
		// Kept in a field for the same readers as rember_box.
		autologin_box = auto_login_checkBox_init(activity);
		auto_login_layout.setPadding(0, 0, ContentUrl.control_gap_height(activity, 100), 0);
		auto_login_layout.addView(autologin_box);
		auto_login_layout.addView(auto_login_textview_init(activity));
		return auto_login_layout;
	}

	// 自动登录checkBox
	public CheckBox auto_login_checkBox_init(Activity activity) {
		CheckBox auto_login_checkBox = new CheckBox(activity);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		auto_login_checkBox.setLayoutParams(params);
		return auto_login_checkBox;
	}

	// 自动登录textview
	public TextView auto_login_textview_init(Activity activity) {
		TextView auto_login_textview = new TextView(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height);
		auto_login_textview.setLayoutParams(params);
		auto_login_textview.setText("自动登录");
		auto_login_textview.setGravity(Gravity.CENTER_VERTICAL);
		auto_login_textview.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				AppGlobalData.getInstance().setTextSize2(activity));
		auto_login_textview.setTextColor(LayoutUtils.BLACK);
		return auto_login_textview;
	}

	// Builds the orange login button; its click handler runs the whole credential check and
	// network login.
	public Button btn_login_init(Activity activity) {
		Button btn_login = new Button(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height, 1.0f);
		params.topMargin = ContentUrl.control_gap_width(activity, 25);
		params.leftMargin = ContentUrl.control_gap_height(activity, 100);
		params.rightMargin = ContentUrl.control_gap_height(activity, 100);
		btn_login.setLayoutParams(params);
		btn_login.setText("登    录");
		// 设置按钮的样式
		btn_login.setBackgroundDrawable(ButtonStyle
				.getButtonStyle(LayoutUtils.JUHUANG));
		btn_login.setTextColor(LayoutUtils.WHITE);
		OnClickListener ol = new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 界面上记住密码勾上
				RemberUser.remberCheckbox(activity, rember_box, autologin_box,
						username_edit_inaddition, password_edit_inaddition);
				// RemberUser.remberCheckbox has already been handed both checkboxes and both
				// fields before any check, so it runs even when the network is down or a field is
				// empty; trim() makes input of only spaces count as empty below.
				final String user_name = username_edit_inaddition.getText()
						.toString().trim();
				final String user_pass = password_edit_inaddition.getText()
						.toString().trim();
				// The network is checked first, then the username, then the password; only the
				// first failing check shows a message.
				if (!Utils.isNetAvailable(activity)) {
					Toast.makeText(activity, "网络未连接", Toast.LENGTH_SHORT).show();
				} else {
					if (user_name == null || "".equals(user_name)) {
						ContentUrl.showToast("用户名不能为空", 1000, activity);
					} else {
						if (user_pass == null || "".equals(user_pass)) {
							ContentUrl.showToast("密码不能为空", 1000, activity);
						} else {
							dialog = new ProgressDialog(activity);
							Dialog_styles.Dialog_show(dialog, activity);
							// Sends SDKConstants.GAME_ID, the trimmed username and MD5.getMD5Str
							// of the trimmed password; the plain password is not passed to
							// formalLogin.
							NetHelper.formalLogin(new SdkHttpListener() {
								// On failure only the progress dialog is dismissed, and no message
								// is shown.
								public void onCancelled() {// 错误后执行操作
									Dialog_styles.Dialog_dismiss(dialog,
											activity);
								}

								@Override
								public void onResponse(String response) {// 正确后执行操作
									Dialog_styles.Dialog_dismiss(dialog,
											activity);
									// An empty response closes the dialog and leaves the screen as
									// it was.
									if (!Utils.isEmpty(response)) {
										JSONObject json = JSON
												.parseObject(response);
										// state 0 means success; any other value is used as a key
										// into ErrorDiag's code-to-text map to get the toast text.
										if ((json.getIntValue("state") == 0)) {
											JSONObject data = json.getJSONObject("data");
											// handFormalLogin receives the plain username and
											// password together with the data object; the global
											// login listener then gets the whole response JSON,
											// and finishing the activity closes the login screen.
											AccountUtils.handFormalLogin(activity, user_name, user_pass, data);
											AppGlobalData.getInstance().executeLoginListener(json);
											activity.finish();
										} else {
											// 错误的码和描述转换
											Map<Integer, String> map = ErrorDiag
													.getMap();
											String message = map.get(json
													.getIntValue("state"));
											Toast.makeText(activity, message, Toast.LENGTH_SHORT)
													.show();
											Log.i("登录返回------->", json.toString());
										}
									}
								}
							}, activity, SDKConstants.GAME_ID, user_name,
									MD5.getMD5Str(user_pass));
						}
					}
				}

			}
		};

		btn_login.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				AppGlobalData.getInstance().setTextSize(activity));
		btn_login.setOnClickListener(ol);
		return btn_login;
	}

	// Builds the history dropdown. It must run after the username row is built, because the
	// adapter is given username_edit_inaddition in its constructor and keeps that reference.
	public ListView mainListview(Activity activity) {
		ListView listView = new ListView(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		listView.setLayoutParams(params);
		listView.setBackgroundColor(LayoutUtils.WHITE);
		listView.setDividerHeight(0);
		AppGlobalData.getInstance().loadLoginHistory();
		list = AppGlobalData.getInstance().getLoginList();
		mListViewAdapter = new ListViewAdapter(activity, username_edit_inaddition);
		list.size();
		mListViewAdapter.notifyDataSetChanged();
		// With no history, selectUser keeps whatever value it already had.
		if (list.size() > 0) {
			selectUser = list.get(0);
		}
		listView.setAdapter(mListViewAdapter);
		// Stays hidden until the arrow button in the username row toggles it.
		listView.setVisibility(View.GONE);
		return listView;
	}

	// A square icon 100 units wide per control_gap_height, with a left margin of 200, placed at
	// the start of each history row.
	public ImageView imageview_user_init(Activity activity) {
		ImageView imageview_user = new ImageView(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ContentUrl.control_gap_height(activity, 100), ContentUrl.control_gap_height(
						activity, 100));
		params.leftMargin = ContentUrl.control_gap_height(activity, 200);
		imageview_user.setLayoutParams(params);
		imageview_user.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity,
				"sdk_username_show.png"));
		return imageview_user;
	}

	public TextView textview_username_init(Activity activity) {
		TextView textView_username = new TextView(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				LayoutParams.MATCH_PARENT, 1.0f);
		// Width 0 with weight 1 lets the name take all the row width left between the icon and the
		// delete button; getView replaces the placeholder text with the username.
		params.leftMargin = ContentUrl.control_gap_width(activity, 25);
		textView_username.setLayoutParams(params);
		textView_username.setTextColor(LayoutUtils.JUHUANG);
		textView_username.setText("你好");
		return textView_username;
	}

	// Static, and returns the ImageButton typed as ImageView; getView attaches the delete listener
	// to it.
	public static ImageView imageview_delete_init(Activity activity) {
		ImageButton imageview_delete = new ImageButton(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ContentUrl.control_gap_width(activity, 50), ContentUrl.control_gap_width(
						activity, 50));
		imageview_delete.setLayoutParams(params);
		imageview_delete.setBackgroundDrawable(BitmapAssets.getBitmapAssets(activity,
				"sdk_delete_gray.png"));
		return imageview_delete;
	}

	public LinearLayout fastLogin_accountRegist_layout_init(Activity activity) {
		LinearLayout fastLogin_accountRegist_layout = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		fastLogin_accountRegist_layout.setLayoutParams(params);
		fastLogin_accountRegist_layout.setOrientation(LinearLayout.HORIZONTAL);
		fastLogin_accountRegist_layout.addView(btn_login_init(activity));
		fastLogin_accountRegist_layout.addView(accountRegist_btn_init(activity));
		return fastLogin_accountRegist_layout;
	}

	// app是否处于竖屏
	public static boolean isScreenOriatationPortrait(Context context) {
		// Reads the Configuration current at build time, so the result reflects the orientation
		// when the layout is created.
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

	}

	// Chooses the button arrangement: in portrait, Login_accountRe_init stacks login over
	// register; in any other orientation (landscape, square or undefined) the two sit side by
	// side. Despite its name, isLan holds the portrait flag.
	public LinearLayout Login_account(Activity activity) {
		LinearLayout lin = new LinearLayout(activity);
		boolean isLan = isScreenOriatationPortrait(activity);
		if (!isLan) {
			lin = fastLogin_accountRegist_layout_init(activity);
		} else {
			lin = Login_accountRe_init(activity);
		}
		return lin;

	}

	public LinearLayout Login_accountRe_init(Activity activity) {
		LinearLayout fastLogin_accountRegist_layout = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		fastLogin_accountRegist_layout.setLayoutParams(params);
		fastLogin_accountRegist_layout.setOrientation(LinearLayout.VERTICAL);
		fastLogin_accountRegist_layout.addView(btn_login_init(activity));
		fastLogin_accountRegist_layout.addView(accountRegist_btn_init(activity));
		return fastLogin_accountRegist_layout;
	}

	// The register button uses the same size and margins as the login button, painted HONGSE; a
	// click replaces the content view with AccountRegistLayout.
	@SuppressLint("NewApi")
	public Button accountRegist_btn_init(Activity activity) {
		Button accountRegist_btn = new Button(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height, 1.0f);
		params.topMargin = ContentUrl.control_gap_width(activity, 25);
		params.leftMargin = ContentUrl.control_gap_height(activity, 100);
		params.rightMargin = ContentUrl.control_gap_height(activity, 100);
		accountRegist_btn.setLayoutParams(params);
		accountRegist_btn.setText("一秒注册");
		// 设置按钮的样式
		accountRegist_btn.setBackgroundDrawable(ButtonStyle
				.getButtonStyle(LayoutUtils.HONGSE));
		accountRegist_btn.setTextColor(LayoutUtils.WHITE);
		accountRegist_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				AppGlobalData.getInstance().setTextSize(activity));
		OnClickListener ol = new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				activity.setContentView(new AccountRegistLayout(activity));
			}
		};
		accountRegist_btn.setOnClickListener(ol);
		return accountRegist_btn;
	}

	// Dropdown arrow that toggles listView between GONE and VISIBLE. listView is assigned in the
	// constructor after this button is built; that works because the field is only read when the
	// button is clicked.
	public ImageButton username_button_init(Activity activity) {
		ImageButton username_button = new ImageButton(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ContentUrl.control_gap_width(activity, 50), ContentUrl.control_gap_width(
						activity, 50));
		params.rightMargin = ContentUrl.control_gap_height(activity, 50);
		params.leftMargin = ContentUrl.control_gap_height(activity, 50);
		username_button.setLayoutParams(params);
		username_button.setBackgroundDrawable(BitmapAssets.getBitmapAssets(activity,
				"sdk_arrow_down.png"));
		OnClickListener l = new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (listView.getVisibility() == View.GONE) {
					listView.setVisibility(View.VISIBLE);
				} else {
					listView.setVisibility(View.GONE);
				}
			}
		};
		username_button.setOnClickListener(l);
		// The arrow shows only when the reloaded history has at least two entries; with one entry
		// or none it is GONE. For example, two entries make it visible, one hides it.
		AppGlobalData.getInstance().loadLoginHistory();
		List<LtUserInfo> list = new ArrayList<LtUserInfo>();
		if (AppGlobalData.getInstance().getLoginList().size() > 1) {
			username_button.setVisibility(View.VISIBLE);
		} else {
			username_button.setVisibility(View.GONE);
		}
		return username_button;
	}

	// Holds a row's child views and is stored as the row's tag, so recycled rows skip building
	// their children again.
	private class ViewHolder {
		private TextView username_textview;
		private ImageView delete_imageview;
	}

	/*
	 * listview 用户名密码
	 * 
	 * */

	public LinearLayout edidtext_layout_username_init(Activity activity) {
		// The row holds, in order, the label, the edit text (stored in the field) and the arrow
		// button; both the edit text and the arrow reload login history while they are built.
		LinearLayout edidtext_layout_username = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		edidtext_layout_username.setLayoutParams(params);
		edidtext_layout_username.setGravity(Gravity.CENTER_VERTICAL);
		edidtext_layout_username.setPadding(0, ContentUrl.control_gap_width(activity, 25), 0,
				ContentUrl.control_gap_width(activity, 25));
		edidtext_layout_username.setOrientation(LinearLayout.HORIZONTAL);
		edidtext_layout_username.addView(username_textview_init(activity));
		edidtext_layout_username.setBackgroundColor(LayoutUtils.WHITE);
		username_edit_inaddition = username_editText_init(activity);
		edidtext_layout_username.addView(username_edit_inaddition);
		// 按钮
		edidtext_layout_username.addView(username_button_init(activity));
		return edidtext_layout_username;
	}

	public TextView username_textview_init(Activity activity) {
		TextView username_textview = new TextView(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ContentUrl.control_gap_height(activity, 400), LayoutParams.WRAP_CONTENT);
		params.leftMargin = ContentUrl.control_gap_height(activity, 100);
		username_textview.setLayoutParams(params);
		username_textview.setText("用户名");
		username_textview.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				AppGlobalData.getInstance().setTextSize(activity));
		username_textview.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				AppGlobalData.getInstance().setTextSize(activity));
		username_textview.setTextColor(Color.BLACK);

		return username_textview;
	}

	public EditText username_editText_init(Activity activity) {
		EditText username_editText = new EditText(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1.0f);
		username_editText.setLayoutParams(params);
		username_editText.setSingleLine(true);
		// 清除默认的编辑框样式
		username_editText.setBackgroundDrawable(null);
		username_editText.setPadding(ContentUrl.control_gap_width(activity, 25), ContentUrl.control_gap_height(
				activity, 10), 0, 0);
		username_editText.setHint("请输入您的用户名称");
		username_editText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				AppGlobalData.getInstance().setTextSize(activity));
		username_editText.setSingleLine(true);
		username_editText.setTextColor(Color.BLACK);
		username_editText.setHintTextColor(Color.GRAY);
		// Reloads history and prefills the field with the first entry's username; this also
		// replaces the list field, which mainListview later reassigns for the adapter.
		AppGlobalData.getInstance().loadLoginHistory();
		list = AppGlobalData.getInstance().getLoginList();
		if (list.size() > 0) {
			String username = list.get(0).getUsername();
			username_editText.setText(username);
		}
		// IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening a full-screen extract editor,
		// such as in landscape, so the field itself stays in view.
		username_editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		username_editText.addTextChangedListener(new SearchWather(
				username_editText));
		username_editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
		return username_editText;
	}

	public LinearLayout edidtext_layout_password_init(Activity activity) {
		LinearLayout edidtext_layout_password = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		edidtext_layout_password.setLayoutParams(params);
		edidtext_layout_password.setGravity(Gravity.CENTER_VERTICAL);
		edidtext_layout_password.setPadding(0, ContentUrl.control_gap_width(activity, 25), 0,
				ContentUrl.control_gap_width(activity, 25));
		edidtext_layout_password.setOrientation(LinearLayout.HORIZONTAL);
		edidtext_layout_password.addView(password_textview_init(activity));
		edidtext_layout_password.setBackgroundColor(LayoutUtils.WHITE);
		// Kept in the field so the login button, the adapter and the restore call can reach it.
		password_edit_inaddition = password_editText_init(activity);
		edidtext_layout_password.addView(password_edit_inaddition);
		return edidtext_layout_password;
	}

	public TextView password_textview_init(Activity activity) {
		TextView password_textview = new TextView(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ContentUrl.control_gap_height(activity, 400), LayoutParams.WRAP_CONTENT);
		params.leftMargin = ContentUrl.control_gap_height(activity, 100);
		password_textview.setLayoutParams(params);
		password_textview.setText("密    码");
		password_textview.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				AppGlobalData.getInstance().setTextSize(activity));
		password_textview.setTextColor(Color.BLACK);
		return password_textview;
	}

	public EditText password_editText_init(Activity activity) {
		EditText password_edittext = new EditText(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		password_edittext.setLayoutParams(params);
		password_edittext.setSingleLine(true);
		// 清除默认的编辑框样式
		password_edittext.setBackgroundDrawable(null);
		password_edittext.setPadding(ContentUrl.control_gap_width(activity, 25), ContentUrl.control_gap_height(
				activity, 10), 0, 0);
		password_edittext.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		password_edittext.setHint("请输入您的用户密码");
		password_edittext.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				AppGlobalData.getInstance().setTextSize(activity));
		password_edittext.setSingleLine(true);
		password_edittext.setTextColor(Color.BLACK);
		password_edittext.setHintTextColor(Color.GRAY);
		password_edittext.addTextChangedListener(new SearchWather(
				password_edittext));
		// TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_PASSWORD masks the typed characters;
		// it is set after the setSingleLine calls.
		password_edittext
				.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		return password_edittext;
	}

	// Adapter over the outer list field that keeps the activity for building rows and the username
	// view it writes picked names into. Because it reads the field on each call, reassigning list
	// and then calling notifyDataSetChanged is what refreshes it.
	class ListViewAdapter extends BaseAdapter {
		Activity activity;
		TextView username;

		public ListViewAdapter(Activity activity, TextView username) {
			this.activity = activity;
			this.username = username;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The item id is simply the position.
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			LinearLayout layout;
			ViewHolder viewHolder;
			// A new row is built only when no recycled view is offered; recycled rows reuse their
			// children through the ViewHolder tag.
			if (view == null) {
				layout = new LinearLayout(activity);
				viewHolder = new ViewHolder();
				viewHolder.username_textview = textview_username_init(activity);
				viewHolder.delete_imageview = imageview_delete_init(activity);
				// 小人图像layout
				ImageView user = imageview_user_init(activity);
				layout.addView(user);
				layout.addView(viewHolder.username_textview);
				layout.addView(viewHolder.delete_imageview);
				layout.setTag(viewHolder);
			} else {
				layout = (LinearLayout) view;
				viewHolder = (ViewHolder) view.getTag();
			}
			// A fresh LtUserInfo that the pick handler fills with just the username before saving
			// it as the latest login record.
			final LtUserInfo user = new LtUserInfo();
			// 用户信息
			selectUser = list.get(position);
			viewHolder.username_textview.setText(selectUser.getUsername());
			viewHolder.username_textview
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// Reads the remembered name and password from the private USERINFO
							// preferences file.
							SharedPreferences sharedPreferences = activity.getSharedPreferences("USERINFO",
									Activity.MODE_PRIVATE);
							username.setText(list.get(item_id).getUsername());
							selectUser = list.get(position);
							username.setText(selectUser.getUsername());

							if (sharedPreferences != null) {
								String password_rember = sharedPreferences
										.getString("pass", null);
								String username_rember = sharedPreferences
										.getString("name", null);
								// The password is filled only when the picked username equals the
								// remembered name. For example, if "a" is remembered with password
								// "x", picking "a" puts "x" in the field and picking "b" empties
								// it.
								if (selectUser.getUsername().equals(
										username_rember)) {
									password_edit_inaddition
											.setText(password_rember);
								} else {
									password_edit_inaddition.setText("");
								}
							} else {
								password_edit_inaddition.setText("");
							}
							// Saves the picked name as a login record, then hides the dropdown and
							// refreshes the rows.
							user.setUsername(selectUser.getUsername());
							AppGlobalData.getInstance().saveLoginRecord(user);
							listView.setVisibility(View.GONE);
							mListViewAdapter.notifyDataSetChanged();
						}
					});

			viewHolder.delete_imageview
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							SharedPreferences sharedPreferences = activity.getSharedPreferences(
									"USERINFO", Activity.MODE_PRIVATE);
							String userRember = sharedPreferences
									.getString("name", null);
							sharedPreferences.getString("pass", null);
							final AlertDialog.Builder builder = new AlertDialog.Builder(
									activity);
							// The confirm label sits on the negative button, which runs the
							// deletion, and the cancel label on the positive button;
							// setCancelable(true) lets a back press or an outside tap close the
							// dialog without deleting.
							builder.setMessage("确定删除吗")
									.setCancelable(true)
									.setNegativeButton(
											"确定",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													// Removes from the outer list field at the position
													// captured when the row was bound;
													// notifyDataSetChanged below rebinds the rows, so
													// later clicks capture the shifted positions.
													LtUserInfo remove = list.remove(position);
													if (remove != null) {
														// From here on, list names this local guest list,
														// shadowing the outer field for the rest of the
														// block.
														List<GuesdUser> list = new ArrayList<GuesdUser>();
														AppGlobalData.getInstance().loadGustHistory();
														// 删除游客
														list = AppGlobalData.getInstance().getGustIdlist();
														if (list.size() != 0 && list != null) {
															// Only the first stored guest id is compared with
															// the removed entry's guest id: on a match it is
															// removed from the guest store, otherwise the
															// username field is cleared.
															if (list.get(0).getGusdId().equals(remove.getGuestId())) {
																AppGlobalData.getInstance().removeGustId(list.get(0).getGusdId());
																mListViewAdapter.notifyDataSetChanged();
															} else {
																username.setText("");
															}
															mListViewAdapter.notifyDataSetChanged();
														}
														// 删除记住的用户
														if (remove.getUsername().equals(userRember) || remove.getUsername() == userRember) {
															RemberUser.remvoeRemUser(activity);
															password_edit_inaddition.setText("");
														}
														// The entry is removed from AppGlobalData's store by
														// username and the history saved; the history is
														// then reloaded, so list2 reflects the saved state.
														AppGlobalData.getInstance().removeLogin(remove.getUsername());
														AppGlobalData.getInstance().saveLoginHistory();
														List<LtUserInfo> list2 = null;
														list2 = AppGlobalData.getInstance().getLoginList();
														list2 = new ArrayList<LtUserInfo>();
														AppGlobalData.getInstance().loadLoginHistory();
														list2 = AppGlobalData.getInstance().getLoginList();
														// The username field shows the last entry of the
														// reloaded list, or is cleared when no history is
														// left; for example, a reloaded list of [a, c] puts
														// "c" in the field.
														if (list2.size() > 0) {
															// 取出最后一项的LtUserInfo
															String username_edtext_bind_tv = list2.get(list2.size() - 1).getUsername();
															username.setText(username_edtext_bind_tv);
															mListViewAdapter.notifyDataSetChanged();
														} else if (list2.size() == 0) {
															username.setText("");
														}
														mListViewAdapter.notifyDataSetChanged();
													}
												}
											})
									.setPositiveButton(
											"取消",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													// Closes the dialog without touching the list.
													dialog.cancel();
												}
											});
							builder.show();
						}
					});
			return layout;

		}

	}

	public InadditionLoginLayout(final Activity activity) {
		super(activity);
		// The screen size comes from ContentUrl.layout_width and layout_height.
		LinearLayout.LayoutParams params_totle = new LinearLayout.LayoutParams(
				ContentUrl.layout_width(activity), ContentUrl.layout_height(activity));
		this.setLayoutParams(params_totle);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setBackgroundColor(LayoutUtils.BEIJING);
		// Runs interval ms after the last tap of a run: more than 10 counted taps call
		// dialog(activity), then the timer is cancelled and count reset. For example, 11 taps 200
		// ms apart give count 11 and pass the check, while 10 such taps give 10 and do not.
		handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				if (count > 10) {
					dialog(activity);
				}
				delayTimer.cancel();
				count = 0;
				super.handleMessage(msg);
			};
		};

		OnClickListener layout_click = new OnClickListener() {

			@Override
			public void onClick(View v) {
				// For taps at 0, 300 and 900 ms the counts are 1, 2 and 1, because the 600 ms gap
				// is larger than the 500 ms interval.
				long secondTime = System.currentTimeMillis();
				if (secondTime - firstTime <= interval) {
					count++;
				} else {
					count = 1;
				}
				delay();
				firstTime = secondTime;
			}
		};
		this.setOnClickListener(layout_click);
		// 关闭按钮监听
		OnClickListener closeOnClick = new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				activity.finish();
			}
		};
		this.addView(ActionBarView.setActionBar(activity, closeOnClick, "账号登录", 3));
		// 分割线
		this.addView(ViewUtils.getLineViw(activity));
		// LOGO
		this.addView(logo_title_background_init(activity));
		// 分割线
		this.addView(ViewUtils.getLineViw(activity));
		// 用户名
		this.addView(edidtext_layout_username_init(activity));
		this.addView(ViewUtils.getLineViw(activity));
		// 用户属性
		listView = mainListview(activity);
		this.addView(listView);
		this.addView(ViewUtils.getLineViw(activity));
		// 密码
		this.addView(edidtext_layout_password_init(activity));
		this.addView((ViewUtils.getLineViw(activity)));
		// 复选按钮
		this.addView(checkBox_relativeLayout_init(activity));
		// 直接登录 快速注册
		this.addView((Login_account(activity)));
		// 忘记密码
		this.addView(textView_fogetpwd_bindphone_layout_init(activity));
		// Remember-password starts checked before RemberUser.getChecked runs; that call needs both
		// checkboxes and both fields, which the rows above have all created by this point.
		rember_box.setChecked(true);
		RemberUser.getChecked(activity, rember_box, autologin_box,
				username_edit_inaddition, password_edit_inaddition);

	}
}
