/*
 * Builds a screen, entirely in code, for binding a phone number to the current account: a title
 * bar whose back action returns to the account screen, a phone-number row, a button that requests
 * an SMS code, a code-entry row and a submit button. The request button checks the network and the
 * input, shows a progress dialog, sends the number with the account's uin and username through
 * NetHelper, and starts a 60-second countdown that keeps the button disabled and shows the seconds
 * left. A reply with a non-zero state resets that button at once. Submit sends the number and
 * code, and on state 0 it marks the account as bound in GlobalVariables and replaces the content
 * view with the account screen. The countdown sits in a static field so that the static submit
 * method can reach it, and the row builders must run before the click handlers read the two
 * EditText fields.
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
import android.util.TypedValue;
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
import com.seldenix.model.AppGlobalData;
import com.seldenix.net.NetHelper;
import com.seldenix.tool.ButtonStyle;
import com.seldenix.tool.ContentUrl;
import com.seldenix.tool.Dialog_styles;
import com.seldenix.tool.EditTextLayout;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.tool.NumWatch;
import com.seldenix.utils.LayoutUtils;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.Utils;

/**
 * ViewConstructor is suppressed because the only constructor takes an Activity, so this view
 * cannot be inflated from XML; ShowToast covers the Toast calls in this class.
 */
@SuppressLint({"ShowToast", "ViewConstructor"})
public class BindMobileLayout extends LinearLayout{
	// Both fields are assigned as a side effect of the row builders called from the constructor
	// and are read later by the click handlers.
	private EditText phone_number_edittext,verification_code_edittext;
	private Button get_verification_code;
	// Replaced with a new dialog on every code request; getData copies the current one into a
	// local so each callback dismisses its own dialog.
	private ProgressDialog dialog;
	private Activity activity;
	// Static, so every instance shares one timer and each constructor overwrites it. Because
	// TimeCount is an inner class, the timer updates the button of the layout that created it.
	private static TimeCount time;
	
	
	//监听enter键
	private View.OnKeyListener onKeyListener=new OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Only an Enter key-down is consumed, after hiding the keyboard. Key-ups and all other
			// keys return false and reach the EditText as usual. The listener is attached only to
			// the code field.
			boolean consumed = false;
			if (keyCode == KeyEvent.KEYCODE_ENTER&& event.getAction() == KeyEvent.ACTION_DOWN) {
				InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm.isActive()) {
					imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
				}
				consumed = true;
			}
			return consumed;
		}
	};	
		
	
	// Suppresses the warning for the FILL_PARENT constant used below.
	@SuppressWarnings("deprecation")
	public BindMobileLayout(final Activity activity) {
		super(activity);
		this.activity=activity;
		LayoutParams container_layout_params=new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		setLayoutParams(container_layout_params);
		setBackgroundColor(LayoutUtils.BEIJING);
		setOrientation(VERTICAL);
	    
		View.OnClickListener onClickListener=new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The back action replaces the whole content view with the account screen rather
				// than finishing the activity, and stops this layout's countdown.
				time.cancel();
				activity.setContentView(new AccountInformation(activity));

			}
		};
		//标题栏
		addView(ActionBarView.setActionBar(activity,onClickListener, "绑定手机", 5));
		//标题栏线
		addView(ActionBarView.setLine(activity));

		// This call also sets phone_number_edittext, so it must run before any click handler can
		// fire.
		addView(put_mobilenumber_init(activity));

		addView(ActionBarView.setLine(activity));

		//获取验证码时间设置
		time=new TimeCount(60000, 1000);
		// The countdown runs for 60000 ms and ticks every 1000 ms. The request button validates in
		// this order: network first, then a blank number, and only then does it show the dialog,
		// send the request and start the countdown.
		get_verification_code=ButtonView.setButtonShort(activity,new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!Utils.isNetAvailable(activity)){
					Toast.makeText(activity, "网络未连接", Toast.LENGTH_SHORT).show();
				}else{
					String phone_number=phone_number_edittext.getText().toString().trim();
					if(phone_number!=null&&!"".equals(phone_number)){
						if (!Utils.isNetAvailable(activity)) {
							Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
					    }else{
							// The dialog is created and stored before getData runs, because
							// getData captures this field at call time.
							dialog=new ProgressDialog(activity);
							dialog.setMessage("正在请求...");
							dialog.show();
							getData(activity, phone_number);
							// The countdown starts as soon as the request is sent, not when the
							// reply arrives, so the button locks even while the reply is still
							// pending.
							time.start();
				    	}
				    }else{
				    	Toast.makeText(activity, "手机号码不能为空", Toast.LENGTH_SHORT).show();
				    }
				}
			}
		}, "获取验证码", LayoutUtils.HONGSE);
		addView(get_verification_code);
		
		addView(put_verification_code_init(activity));
		
		addView(ActionBarView.setLine(activity));
		
		// Submit checks the code before the phone number, so when both are blank the user sees
		// only the code prompt.
		addView(ButtonView.setButtonShort(activity,new OnClickListener() {
			@Override
			public void onClick(View v) {
				String verification_code=verification_code_edittext.getText().toString().trim();
				
				String phone_number=phone_number_edittext.getText().toString().trim();
				if("".equals(verification_code)){
					Toast.makeText(activity, "请输入您的验证码", Toast.LENGTH_SHORT).show();
				}else if("".equals(phone_number)){
					Toast.makeText(activity, "手机号码不能为空", Toast.LENGTH_SHORT).show();
				}else{
					enter_verification_code(activity, phone_number, verification_code);
				}
			}
		}, "输入验证码 ", LayoutUtils.HONGSE));
	}
	
	// Builds a divider 2 px wide with a height scaled from 130, centred in its parent.
	public TextView close_line_init(Activity activity){
		TextView line_view=new TextView(activity);
		LayoutParams layout_params=new LayoutParams(2,ContentUrl.control_gap_height(activity, 130));
		layout_params.gravity=Gravity.CENTER;
		line_view.setLayoutParams(layout_params);
		line_view.setBackgroundColor(LayoutUtils.GRAY);
		return line_view;
	}
	
	

	/*
	 * 构造填写手机号控件
	 */
	public LinearLayout put_mobilenumber_init(Activity actvitiy) {
		LinearLayout put_mobilenumber_layout = new LinearLayout(actvitiy);
		// Each row is full width with a fixed height from GlobalVariables.resolution_height, and
		// its children are centred vertically.
		LinearLayout.LayoutParams layoutParams=new LayoutParams(LayoutParams.FILL_PARENT,GlobalVariables.resolution_height);
		put_mobilenumber_layout.setLayoutParams(layoutParams);
		put_mobilenumber_layout.setBackgroundColor(LayoutUtils.WHITE);
		put_mobilenumber_layout.setGravity(Gravity.CENTER_VERTICAL);
		put_mobilenumber_layout.setPadding(0, ContentUrl.control_gap_height(actvitiy,30), 0,ContentUrl.control_gap_height(actvitiy,30));
		put_mobilenumber_layout.setOrientation(LinearLayout.HORIZONTAL);
		put_mobilenumber_layout.addView(mobile_number_textview_init(actvitiy));
		phone_number_edittext=mobile_number_edittext_init(actvitiy);
		put_mobilenumber_layout.addView(phone_number_edittext);
		return put_mobilenumber_layout;
	}
	
	/*
	 * 构造填写手机号的EditText
	 */
	public EditText mobile_number_edittext_init(Activity actvity){
		
		EditText mobile_number_edittext=new EditTextLayout(actvity);
		// A width of 0 with weight 1 makes the field take all the row space left after the
		// fixed-width label.
		LinearLayout.LayoutParams layoutParams=new LayoutParams(0,LayoutParams.WRAP_CONTENT,1);
		//部分参数可通过这里进行设定
		mobile_number_edittext.setLayoutParams(layoutParams);
		mobile_number_edittext.setSingleLine(true);
		// A null background removes the default frame so the field blends into the white row.
		mobile_number_edittext.setBackgroundDrawable(null);
		mobile_number_edittext.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		mobile_number_edittext.setPadding(ContentUrl.control_gap_height(actvity,25), 0, 0, ContentUrl.control_gap_width(actvity,10));
		mobile_number_edittext.setHint("请输入您的手机号码");
        mobile_number_edittext.setSingleLine(true);
        mobile_number_edittext.setTextSize(TypedValue.COMPLEX_UNIT_PX,AppGlobalData.getInstance().setTextSize(actvity));
        //添加TextWatcher监听器
        NumWatch num_watch=new NumWatch(mobile_number_edittext);
        mobile_number_edittext.addTextChangedListener(num_watch);
        // The numeric input type brings up a number keypad, and the NumWatch added above also sees
        // every text change in this field.
        mobile_number_edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        return mobile_number_edittext;
	}
	/*
	 * 构造填写手机号的默认字样
	 */
	public TextView mobile_number_textview_init(Activity actvity){
		
		TextView mobile_number_textview = new TextView(actvity);
		// The label's width and left margin are scaled from 400 and 100 through ContentUrl, so the
		// fields in both rows start at the same x position.
		LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ContentUrl.control_gap_height(actvity,400),LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin=ContentUrl.control_gap_height(actvity,100);
		mobile_number_textview.setLayoutParams(layoutParams);
		mobile_number_textview.setText("手机");
		mobile_number_textview.setTextSize(TypedValue.COMPLEX_UNIT_PX,AppGlobalData.getInstance().setTextSize(actvity));
		mobile_number_textview.setTextColor(LayoutUtils.BLACK);
		return mobile_number_textview;
	}
	
	/*
	 * 构造填写验证码的控件
	 */
	public LinearLayout put_verification_code_init(Activity actvity) {
		LinearLayout put_verification_code = new LinearLayout(actvity);
		LinearLayout.LayoutParams layoutParams=new LayoutParams(LayoutParams.FILL_PARENT,GlobalVariables.resolution_height);
		// A 50 dp top margin separates the code row from the request button above it.
		layoutParams.topMargin=Utils.dip2px(actvity, 50.0F);
		put_verification_code.setLayoutParams(layoutParams);
		put_verification_code.setGravity(Gravity.CENTER_VERTICAL);
		put_verification_code.setBackgroundColor(Color.WHITE);
		put_verification_code.setPadding(0, ContentUrl.control_gap_height(actvity,30), 0, ContentUrl.control_gap_height(actvity,30));
		put_verification_code.setOrientation(LinearLayout.HORIZONTAL);
		put_verification_code.addView(verification_number_textview_init(actvity));
		verification_code_edittext=verification_number_edittext_init(actvity);
		put_verification_code.addView(verification_code_edittext);
		return put_verification_code;
	}
	
	/*
	 * 构造填写验证码的默认字样
	 */
	public TextView verification_number_textview_init(Activity actvity){
		
		TextView verification_number_textview=new TextView(actvity);
		LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ContentUrl.control_gap_height(actvity,400),LayoutParams.WRAP_CONTENT);
		layoutParams.gravity=Gravity.CENTER;
		layoutParams.leftMargin=ContentUrl.control_gap_height(actvity,100);
		verification_number_textview.setLayoutParams(layoutParams);
		verification_number_textview.setText("验证码");
		verification_number_textview.setTextSize(TypedValue.COMPLEX_UNIT_PX,AppGlobalData.getInstance().setTextSize(actvity));
		verification_number_textview.setTextColor(LayoutUtils.BLACK);
		return verification_number_textview;
	}
	/*
	 * 构造填写验证码的EditText
	 */
	public EditText verification_number_edittext_init(Activity actvity){
		
		EditText verification_number_edittext=new EditTextLayout(actvity);
		LinearLayout.LayoutParams layoutParams=new LayoutParams(0,LayoutParams.WRAP_CONTENT,1);
		//部分参数可通过这里进行设定
		verification_number_edittext.setLayoutParams(layoutParams);
		verification_number_edittext.setSingleLine(true);
		verification_number_edittext.setBackgroundDrawable(null);
		// Enter on this field only hides the keyboard; it does not submit the code.
		verification_number_edittext.setOnKeyListener(onKeyListener);
		verification_number_edittext.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		verification_number_edittext.setPadding(ContentUrl.control_gap_width(actvity,25),0, 0, ContentUrl.control_gap_height(actvity,10));
		verification_number_edittext.setHint("请输入您收到的验证码");
		verification_number_edittext.setSingleLine(true);
		verification_number_edittext.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(actvity));
        //添加TextWatcher监听器
        NumWatch num_watch=new NumWatch(verification_number_edittext);
        verification_number_edittext.addTextChangedListener(num_watch);
        verification_number_edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        return verification_number_edittext;
	}
	
    private void getData(final Activity activity, String phone_num) {
        // The local copy keeps the callbacks tied to this request's dialog even if another click
        // replaces the dialog field before the reply arrives.
        final ProgressDialog shown = dialog;
        // The request carries the account's uin and username, the number and an empty final
        // argument.
        NetHelper.getBindMobile(new SdkHttpListener() {
			@Override
			public void onResponse(String response) {
				shown.dismiss();
	    		// An empty reply closes the dialog and stops there, with no message, and the
	    		// countdown keeps running.
	    		if (Utils.isEmpty(response))  return;
	    		JSONObject jsonObject = JSON.parseObject(response);
	    		// fastjson's getIntValue returns 0 for a missing key, so a reply with no state
	    		// field takes the success branch.
	    		int state = jsonObject.getIntValue("state");
	    		if(state == 0){
	    			Toast.makeText(activity, "短信已发送到手机上", Toast.LENGTH_SHORT).show();
	    		}else{
    				String msg = jsonObject.getString("msg");
    				Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	    			// A failure makes the button usable again right away. onFinish is called
	    			// directly because cancel alone does not trigger it, and cancel then stops
	    			// further ticks from disabling the button again.
	    			time.onFinish();
	    			time.cancel();
	    		}
			}
			@Override
			public void onCancelled() {
				shown.dismiss();
			}
		}, activity, GlobalVariables.uin, GlobalVariables.getUsername(), phone_num, "");
	  }
   
    
    // Static and independent of any instance, so its failure branch resets the countdown through
    // the static time field, which belongs to the most recently built layout.
    public static void enter_verification_code(final Activity activity,final String phone_num,final String verification_code){
    	final ProgressDialog dialog=new ProgressDialog(activity);
    	Dialog_styles.Dialog_show(dialog, activity);
    	int uin=GlobalVariables.uin;
    	 NetHelper.judge(new SdkHttpListener() {
			@Override
			public void onResponse(String response) {
				Dialog_styles.Dialog_dismiss(dialog, activity);
	    		if (Utils.isEmpty(response))  return;
	    		JSONObject jsonObject = JSON.parseObject(response);
	    		int state = jsonObject.getIntValue("state");
	    		if(state == 0){
	    			Toast.makeText(activity, "绑定成功", Toast.LENGTH_SHORT).show();
	    			// The bound flag is set before the content view is swapped, so the new
	    			// AccountInformation screen can see it.
	    			GlobalVariables.isBindMobile=true;
	    			activity.setContentView(new AccountInformation(activity));
	    		}else{
    				String msg = jsonObject.getString("msg");
    				Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	    			time.onFinish();
	    			time.cancel();
	    		}
			}
			
			@Override
			public void onCancelled() {
				// Unlike getData, a cancelled submit tells the user that binding failed.
				Dialog_styles.Dialog_dismiss(dialog, activity);
				Toast.makeText(activity, "绑定失败", Toast.LENGTH_SHORT).show();
			}
		}, activity, uin, GlobalVariables.getUsername(), phone_num, verification_code, "");
     }
    
  // A countdown for the code button. It is an inner class so its callbacks can reach
  // get_verification_code.
  class TimeCount extends CountDownTimer {        
	  public TimeCount(long millisInFuture, long countDownInterval) {            
	      super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔       
	  }        
	  @Override        
	  public void onFinish() {//计时完毕时触发            
		  // Reached after the full 60 seconds, or when called directly from a failed reply, and
		  // either way it restores the red clickable button with the retry label.
		  get_verification_code.setText("重  新  获  取");  
		  get_verification_code.setBackgroundDrawable(ButtonStyle.getButtonStyle(LayoutUtils.HONGSE));
		  get_verification_code.setClickable(true);
		  
	  }        
	  @Override        
	  public void onTick(long millisUntilFinished){//计时过程显示            
		  // Each tick re-applies the disabled grey state and shows the whole seconds left. The
		  // division truncates, so 45300 ms left shows "45秒".
		  get_verification_code.setClickable(false);
		  get_verification_code.setBackgroundDrawable(ButtonStyle.getButtonStyle(LayoutUtils.GRAY));
		  get_verification_code.setText(millisUntilFinished /1000+"秒");        
	  }    

  }
}
