/*
 * Builds a phone-unbinding screen entirely in code as a vertical layout, stacking an action bar, a
 * phone-number row, a request-code button, a code row and a confirm button. The request button
 * sends the typed number through NetHelper.setCancelBind, and on state 0 it starts the shared
 * 60-second TimeCount, which grays out and locks that button until the countdown ends. The confirm
 * button sends the number and code through NetHelper.setCheckNumUnBind. On state 0 it clears
 * GlobalVariables.isBindMobile and swaps the activity content to a new AccountInformation. Both
 * requests show a ProgressDialog that their response handler dismisses before anything else.
 */
package com.seldenix.activity.view.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenix.activity.view.AccountInformation;
import com.seldenix.activity.view.viewpage.ActionBarView;
import com.seldenix.activity.view.viewpage.ButtonView;
import com.seldenix.net.NetHelper;
import com.seldenix.tool.ButtonStyle;
import com.seldenix.tool.ContentUrl;
import com.seldenix.tool.Dialog_styles;
import com.seldenix.tool.EditTextLayout;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.tool.NumWatch;
import com.seldenix.utils.AnimationInfo;
import com.seldenix.utils.LayoutUtils;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.Utils;

@SuppressLint({ "ShowToast", "ViewConstructor" })
public class UnBindMobile extends LinearLayout {
	// Kept so the Enter-key listener can reach the input method service; it is assigned in the
	// constructor before any key event can arrive.
	private Activity activity;
	// Assigned by put_mobilenumber_init; both click handlers read its text when clicked.
	private EditText phone_number_edittext;
	// The TimeCount callbacks change this button's text, background and clickability to show the
	// lockout.
	private Button get_verification_code;
	// Assigned by put_verification_code_init; only the confirm handler reads it.
	private EditText verification_code_edittext;
	// Static, so every instance shares one slot, and each constructor replaces it. TimeCount is an
	// inner class, so a timer updates the button of the instance that created it.
	private static TimeCount time;
	// Reassigned on every request click; the response handlers dismiss whatever dialog this field
	// holds when they run.
	private ProgressDialog dialog;

	public UnBindMobile(final Activity activity) {
		super(activity);
		this.activity = activity;
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		setLayoutParams(layoutParams);
		setBackgroundColor(LayoutUtils.BEIJING);
		setOrientation(VERTICAL);

		// 60000 ms with 1000 ms ticks gives a 60-second lockout with one label update per second;
		// nothing runs until start() is called.
		time = new TimeCount(60000, 1000);
		// Back action: slides to a fresh AccountInformation through AnimationInfo.switchPage.
		OnClickListener onClickListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				AccountInformation view_accountInformation = new AccountInformation(
						activity);
				AnimationInfo.switchPage(UnBindMobile.this,
						view_accountInformation, activity, true);
			}
		};

		addView(ActionBarView.setActionBar(activity, onClickListener, "解除绑定",
				5));

		// The order of addView calls sets the top-to-bottom order; this call also assigns
		// phone_number_edittext before any button exists to be clicked.
		addView(put_mobilenumber_init(activity));

		get_verification_code = ButtonView.setButtonShort(activity,
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Read at click time and passed to NetHelper exactly as typed.
						final String phoneNum = phone_number_edittext
								.getText().toString();

						dialog = new ProgressDialog(activity);
						Dialog_styles.Dialog_show(dialog, activity);
						NetHelper.setCancelBind(
								new SdkHttpListener() {
									@Override
									public void onResponse(String response) {
										// Dismissed first, so the dialog closes even when the body
										// is empty and nothing else happens.
										Dialog_styles.Dialog_dismiss(dialog,
												activity);
										if (!Utils.isEmpty(response)) {
											// 使用fastJson

											JSONObject jsObj = JSON
													.parseObject(response);

											// fastjson's getIntValue yields 0 for a missing key,
											// and 0 is the value treated as success here.
											int state = jsObj
													.getIntValue("state");
											// 成功

											if (state == 0) {
												jsObj.getJSONObject("data");
												Toast.makeText(activity,
														"短信正在发送到你的手机",
														Toast.LENGTH_SHORT).show();
												// Starts the lockout; the ticks gray the button and
												// block repeat requests until onFinish.
												time.start();
											} else {
												// onFinish is called directly to restore the label,
												// red style and clickability, then cancel stops any
												// running countdown so later ticks cannot lock the
												// button again.
												time.onFinish();
												time.cancel();
												Toast.makeText(activity,
														jsObj.getString("msg"),
														Toast.LENGTH_SHORT).show();
											}
										}
									}

									@Override
									public void onCancelled() {

									}
								}, activity, phoneNum);
					}
				}, "获取验证码", LayoutUtils.HONGSE);
		addView(get_verification_code);

		// Builds the code row and assigns verification_code_edittext, which the confirm handler
		// below reads.
		addView(put_verification_code_init(activity));
		addView(ButtonView.setButtonShort(activity, new OnClickListener() {

			@Override
			public void onClick(View v) {
				final String phoneNum = phone_number_edittext.getText()
						.toString();
				// Read alongside the number; both go to setCheckNumUnBind in that argument order.
				String cancelCode = verification_code_edittext.getText()
						.toString();

				dialog = new ProgressDialog(activity);
				Dialog_styles.Dialog_show(dialog, activity);
				NetHelper.setCheckNumUnBind(
						new SdkHttpListener() {
							@Override
							public void onResponse(String response) {
								Dialog_styles.Dialog_dismiss(dialog, activity);
								// An empty body leaves the screen, the timer and the binding flag
								// untouched.
								if (Utils.isEmpty(response)) {
									return;
								}
								// 使用fastJson

								JSONObject jsObj = JSON.parseObject(response);
								System.out.println(jsObj);
								int state = jsObj.getIntValue("state");
								// 成功

								if (state == 0) {
									jsObj.getJSONObject("data");

									// Cleared only on success; a failure leaves the flag as it
									// was.
									GlobalVariables.isBindMobile = false;

									Toast.makeText(activity, "您的手机不在关联此帐号",
											Toast.LENGTH_SHORT).show();
									// Replaces the whole content view directly, with no
									// AnimationInfo transition, unlike the back action.
									activity.setContentView(new AccountInformation(
											activity));

								} else {
									// Same reset as a failed request: it re-enables the request
									// button so a new code can be asked for.
									time.onFinish();
									time.cancel();
									Toast.makeText(activity,
											jsObj.getString("msg"), Toast.LENGTH_SHORT)
											.show();
								}
							}

							@Override
							public void onCancelled() {
							}
						}, activity, phoneNum, cancelCode);

			}

		}, "输入验证码", LayoutUtils.HONGSE));

	}

	// Drives the request button's lockout; its callbacks run only after start(), by which time
	// get_verification_code is assigned.
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Shown once the countdown ends or a request fails, which tells the user a new code
			// may be requested.
			get_verification_code
					.setText("                  重  新  获  取                  ");
			get_verification_code.setBackgroundDrawable(ButtonStyle
					.getButtonStyle(LayoutUtils.HONGSE));
			get_verification_code.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Applied on every tick rather than once at start, so the button stays locked for the
			// whole countdown.
			get_verification_code.setClickable(false);
			get_verification_code.setBackgroundDrawable(ButtonStyle
					.getButtonStyle(LayoutUtils.GRAY));
			// Integer division truncates: 45500 ms left gives 45500 / 1000 = 45, shown as "45秒".
			get_verification_code
					.setText(millisUntilFinished / 1000 + "秒");
		}
	}

	// 关闭封边线

	public TextView close_line_init(Activity activity) {
		// Builds a gray vertical divider 2 pixels wide, with its height scaled from 130 by
		// control_gap_height and centered in its parent.
		TextView line_view = new TextView(activity);
		LayoutParams layoutParams = new LayoutParams(2,
				ContentUrl.control_gap_height(activity, 130));
		layoutParams.gravity = Gravity.CENTER;
		line_view.setLayoutParams(layoutParams);
		line_view.setBackgroundColor(LayoutUtils.GRAY);
		return line_view;
	}

	// 输入手机号码
	/******************************** start *********************************/

	public LinearLayout put_mobilenumber_init(Activity activity) {
		// White horizontal strip with a scaled top margin of 80 and vertical padding of 30,
		// holding the label and the input.
		LinearLayout put_mobilenumber_layout = new LinearLayout(activity);
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = ContentUrl.control_gap_height(activity, 80);
		put_mobilenumber_layout.setLayoutParams(layoutParams);
		put_mobilenumber_layout.setBackgroundColor(LayoutUtils.WHITE);
		put_mobilenumber_layout.setGravity(Gravity.CENTER_VERTICAL);
		put_mobilenumber_layout.setPadding(0,
				ContentUrl.control_gap_height(activity, 30), 0,
				ContentUrl.control_gap_height(activity, 30));
		put_mobilenumber_layout.setOrientation(HORIZONTAL);

		put_mobilenumber_layout.addView(mobile_number_textview_init(activity));

		// Stored in the field so the click handlers can read the number later.
		phone_number_edittext = mobile_number_edittext_init(activity);
		put_mobilenumber_layout.addView(phone_number_edittext);

		return put_mobilenumber_layout;
	}

	// Builds the borderless single-line numeric field for the phone number, with a text watcher
	// attached.
	public EditText mobile_number_edittext_init(Activity activity) {
		EditText mobile_number_edittext = new EditTextLayout(activity);
		// Width 0 with weight 1 makes the field take all the width the fixed-width label leaves.
		LayoutParams layoutParams = new LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1.0f);

		mobile_number_edittext.setLayoutParams(layoutParams);
		mobile_number_edittext.setSingleLine(true);
		// A null background drops the default frame, so the field blends into the white row.
		mobile_number_edittext.setBackgroundDrawable(null);
		mobile_number_edittext
				.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

		mobile_number_edittext.setPadding(
				ContentUrl.control_gap_height(activity, 25), 0, 0,
				ContentUrl.control_gap_width(activity, 10));
		mobile_number_edittext.setHint("请输入您的手机号码");
		mobile_number_edittext.setSingleLine(true);

		mobile_number_edittext
				.addTextChangedListener(new NumWatch(mobile_number_edittext));
		// Set last, so a numeric keyboard is shown for this field.
		mobile_number_edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
		return mobile_number_edittext;
	}

	// Builds the row label with a width scaled from 400, so both rows' inputs start at the same
	// offset.
	public TextView mobile_number_textview_init(Activity activity) {
		TextView mobile_number_textview = new TextView(activity);
		LayoutParams layoutParams = new LayoutParams(
				ContentUrl.control_gap_height(activity, 400),
				LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = ContentUrl.control_gap_height(activity, 100);
		mobile_number_textview.setLayoutParams(layoutParams);
		mobile_number_textview.setText("手机");
		mobile_number_textview.setTextColor(LayoutUtils.BLACK);
		return mobile_number_textview;
	}
	/******************************** end *********************************/

	/********************************* 输入验证码 start ************************************/
	public LinearLayout put_verification_code_init(Activity activity) {

		// Same layout as the phone row, but with Color.WHITE in place of LayoutUtils.WHITE.
		LinearLayout put_verification_code = new LinearLayout(activity);
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = ContentUrl.control_gap_height(activity, 80);
		put_verification_code.setLayoutParams(layoutParams);
		put_verification_code.setGravity(Gravity.CENTER_VERTICAL);
		put_verification_code.setBackgroundColor(Color.WHITE);
		put_verification_code.setPadding(0,
				ContentUrl.control_gap_height(activity, 30), 0,
				ContentUrl.control_gap_height(activity, 30));
		put_verification_code.setOrientation(HORIZONTAL);

		put_verification_code.addView(verification_number_textview_init(activity));

		verification_code_edittext = verification_number_edittext_init(activity);
		put_verification_code.addView(verification_code_edittext);
		return put_verification_code;

	}

	// Builds the code label with the same scaled width and left margin as the phone label,
	// centered vertically in its row.
	public TextView verification_number_textview_init(Activity activity) {
		TextView verification_number_textview = new TextView(activity);
		LayoutParams layoutParams = new LayoutParams(
				ContentUrl.control_gap_height(activity, 400),
				LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;

		layoutParams.leftMargin = ContentUrl.control_gap_height(activity, 100);
		verification_number_textview.setLayoutParams(layoutParams);
		verification_number_textview.setText("验证码");
		verification_number_textview.setTextColor(LayoutUtils.BLACK);
		return verification_number_textview;
	}

	// Builds the code field like the phone field, with explicit text and hint colors and the
	// Enter-key listener.
	public EditText verification_number_edittext_init(Activity activity) {
		EditText verification_number_edittext = new EditTextLayout(activity);
		LayoutParams layoutParams = new LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1.0f);
		verification_number_edittext.setLayoutParams(layoutParams);
		verification_number_edittext.setSingleLine(true);
		verification_number_edittext.setBackgroundDrawable(null);
		// onKeyListener is a field initializer, so it has already run before the constructor body
		// calls this method and is not null here.
		verification_number_edittext.setOnKeyListener(onKeyListener);

		verification_number_edittext.setTextColor(Color.BLACK);
		verification_number_edittext.setHintTextColor(Color.GRAY);
		verification_number_edittext
				.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		verification_number_edittext.setPadding(
				ContentUrl.control_gap_width(activity, 25), 0, 0,
				ContentUrl.control_gap_height(activity, 10));
		verification_number_edittext.setHint("请输入您收到的验证码");
		verification_number_edittext.setSingleLine(true);
		verification_number_edittext
				.addTextChangedListener(new NumWatch(verification_number_edittext));
		verification_number_edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
		return verification_number_edittext;
	}

	// Handles only the key-down of Enter: it hides the soft keyboard and consumes the event.
	// Enter's key-up and every other key return false and pass through.
	private OnKeyListener onKeyListener = new OnKeyListener() {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// 判断是否是“ENTER”键
			if (keyCode == KeyEvent.KEYCODE_ENTER
					&& event.getAction() == KeyEvent.ACTION_DOWN) {

				InputMethodManager imm = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// The hide call is made only when the input method reports itself active; the
				// event is consumed either way.
				if (imm.isActive()) {
					imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
							0);
				}
				return true;
			}
			return false;
		}
	};

}
