/*
 * Builds the screen that recovers a password by phone number and sends the request. The confirm
 * handler checks the network and a non-empty number, shows a progress dialog and calls
 * NetHelper.find_pwd with the username from AppGlobalData and the entered number. Its callback
 * closes the dialog and parses the JSON reply: state 0 shows a toast, returns to
 * InadditionLoginLayout and starts a 60-second countdown; any other state resets the confirm
 * button and shows the reply's msg. TimeCount drives the button's label, colour and clickability
 * during and after the countdown.
 */
package com.seldenix.activity.view.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenix.activity.view.viewpage.ActionBarView;
import com.seldenix.activity.view.viewpage.ButtonView;
import com.seldenix.model.AppGlobalData;
import com.seldenix.net.NetHelper;
import com.seldenix.tool.ButtonStyle;
import com.seldenix.tool.Dialog_styles;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.Utils;

/**
 * 描述：手机号码找回密码界面
 */
@SuppressLint({"NewApi", "ShowToast","ViewConstructor"})
public class RetrievephoneLayout  extends LinearLayout{
	private EditText phone_num_edittext;
	// Created once per layout and reused, so start and cancel act on the same countdown.
	private TimeCount time;
	// Static and reassigned on each confirm press; the callback dismisses whichever dialog this
	// field holds when the reply arrives.
	private static ProgressDialog dialog;
	// Kept so TimeCount can relabel, recolour and lock the confirm button.
	private Button timeOK;
	public RetrievephoneLayout(final Activity activity){
		super(activity);
		android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		this.setLayoutParams(layoutParams);
		this.setBackgroundColor(LayoutUtils.BEIJING);
		this.setOrientation(LinearLayout.VERTICAL);
		// 60000 ms in total with a tick every 1000 ms gives one label update per second.
		time = new TimeCount(60000, 1000);// 60秒倒计时
		
		//点击事件
		OnClickListener back = new OnClickListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View arg0) { 
				activity.setContentView(new InadditionLoginLayout(activity));
			}
		};
		this.addView(ActionBarView.setActionBar(activity,back, "找回密码", 5));//标题栏
		this.addView(ActionBarView.setLine(activity));//-------------
		this.addView(lly_bindingPhone(activity));//落下部分手机号码输入框
		
		OnClickListener onClick=new OnClickListener(){
			@Override
			public void onClick(View v){
				if(!Utils.isNetAvailable(activity)){
					Toast.makeText(activity, "网络未连接",Toast.LENGTH_SHORT).show();
					return ;
				}
				// Trimmed, so a number made only of spaces is rejected as empty.
				final String phone_number=phone_num_edittext.getText().toString().trim();
				if(phone_number==null||"".equals(phone_number)){
					Toast.makeText(activity, "手机号码不能为空",Toast.LENGTH_SHORT).show();
					return ;
				}
				
				dialog = new ProgressDialog(activity);
				Dialog_styles.Dialog_show(dialog, activity);
				// The username is not typed on this screen; it is read from AppGlobalData and sent
				// together with the phone number.
				String username = AppGlobalData.getInstance().getUsername_forget();
				SdkHttpListener netcallback = new SdkHttpListener() {
					@Override
					public void onResponse(String response) {
						Dialog_styles.Dialog_dismiss(dialog, activity);//去掉进度条
						// An empty reply only closes the dialog: there is no toast or navigation,
						// and the button state stays as it was.
						if(!Utils.isEmpty(response)){
							JSONObject json = JSON.parseObject(response);
							int state = json.getIntValue("state");
							if(state==0){
								Toast.makeText(activity, "您的新密码正在飞往您的手机", Toast.LENGTH_SHORT).show();
								activity.setContentView(new InadditionLoginLayout(activity));
								time.start();
							}else{
								// Calling onFinish directly restores the red, clickable retry
								// label at once, and cancel stops any running countdown so no
								// later tick greys the button again.
								time.onFinish();
								time.cancel();
								Toast.makeText(activity, json.getString("msg"), Toast.LENGTH_SHORT).show();
							}
						}
					}
					@Override
					public void onCancelled() {}
				};
				NetHelper.find_pwd(netcallback,activity,username,phone_number,"");
			}
		};
		timeOK=ButtonView.setButtonShort(activity, onClick, "确     定", LayoutUtils.HONGSE);
		this.addView(timeOK);
	}
	/**
	 * 落下部分手机号码
	 */
	public LinearLayout lly_bindingPhone(Activity activity){
		// Builds the phone row: a label followed by an input box whose width is 0 with weight 1,
		// so the box takes all the width the label leaves.
		LinearLayout lly=new LinearLayout(activity);
		LayoutParams layout=new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height);
		lly.setLayoutParams(layout);
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setBackgroundColor(Color.parseColor("#ffffff"));
		lly.setPadding(40, 0, 40, 0);
		lly.setGravity(Gravity.CENTER_VERTICAL);
		TextView tv=new TextView(activity);
		android.widget.LinearLayout.LayoutParams layoutParams1 = new android.widget.LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		tv.setLayoutParams(layoutParams1);
		tv.setText("手机号码");
		tv.setTextColor(LayoutUtils.BLACK);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,AppGlobalData.getInstance().setTextSize(activity));
		tv.setGravity(Gravity.CENTER_VERTICAL);
		lly.addView(tv);
		
		phone_num_edittext = new EditText(activity);
		LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
				0, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
		layoutParams.setMargins(0, 10, 0, 0);
		phone_num_edittext.setLayoutParams(layoutParams);
		phone_num_edittext.setHint("请输入绑定手机找回密码");
		phone_num_edittext.setBackground(null);
		phone_num_edittext.setTextColor(Color.BLACK);
		phone_num_edittext.setHintTextColor(Color.GRAY);
		phone_num_edittext.setTextSize(TypedValue.COMPLEX_UNIT_PX,AppGlobalData.getInstance().setTextSize(activity));
		phone_num_edittext.setGravity(Gravity.CENTER_VERTICAL);
		phone_num_edittext.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		// Both the digit key listener and the number input type limit entry to 0-9; the number
		// type also asks for a numeric keyboard.
		phone_num_edittext.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
		phone_num_edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
		lly.addView(phone_num_edittext);
		return lly;
	}
	
	 /** 
     * 倒计时过程 (继承CountDownTimer 防范) 
     */  
    class TimeCount extends CountDownTimer {    
        /**
         * The arguments are the total duration and the tick interval, both in milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {    
            super(millisInFuture, countDownInterval);  //参数依次为总时长,和计时的时间间隔    
        }    
        @Override    
        public void onFinish() {//计时完毕时触发     
        	// Once the countdown ends, the red style and clickability come back so the user can
        	// try again.
        	timeOK.setText("                            重新验证                            ");    
            timeOK.setBackgroundDrawable(ButtonStyle.getButtonStyle(LayoutUtils.HONGSE));    
        	timeOK.setClickable(true);  
        }    
        @Override    
        public void onTick(long millisUntilFinished){//计时过程显示
        	// Each tick keeps the button locked and grey and shows the whole seconds left by
        	// integer division; for example, 45500 ms remaining shows 45秒.
        	timeOK.setClickable(false);  
        	timeOK.setBackgroundDrawable(ButtonStyle.getButtonStyle(LayoutUtils.GRAY));   
        	timeOK.setText(millisUntilFinished / 1000 + "秒");   
        }   
    }
}
