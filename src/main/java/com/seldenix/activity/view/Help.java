/*
 * Builds a scrollable help screen with one fixed heading row and four collapsible sections, each a
 * clickable header row over a hidden row container, then fetches the help entries from the network
 * and fills those containers. The constructor first calls scrollView, which calls
 * lly_ChongZhiChangJianWenTi; that second method assigns all eight container fields, so the
 * response handler has somewhere to add rows. The response is parsed into four lists by its
 * category value, and each list becomes a set of TextView rows in the matching container. A modal
 * progress dialog stays up from the request until either callback runs.
 */
package com.seldenix.activity.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenix.model.AppGlobalData;
import com.seldenix.net.NetHelper;
import com.seldenix.tool.BitmapAssets;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

//帮助中心
@SuppressLint({"ViewConstructor", "ShowToast"})
public class Help extends LinearLayout{
	


	// Header rows; each one's click listener shows or hides the matching _shuJu container below
	// it.
	private LinearLayout lly_zhiFuBao;//支付宝
	private LinearLayout lly_caiFuTong;//财付通
	private LinearLayout lly_qiTa;//其他
	private LinearLayout lly_shenZhouXing;//神州行
	
	// Row containers filled by the network response; they are created in
	// lly_ChongZhiChangJianWenTi and start out GONE.
	private LinearLayout lly_zhiFuBao_shuJu;//支付宝数据
	private LinearLayout lly_caiFuTong_shuJu;//财付通数据
	private LinearLayout lly_qiTa_shuJu;//其他数据
	private LinearLayout lly_shenZhouXing_shuJu;//神州行数据
	
	// Shown before the request starts and dismissed in both onResponse and onCancelled, so the
	// screen stays blocked until one of them runs.
	private ProgressDialog dialog;//可遮挡界面的进度条
	
	//数据集合
	private ArrayList<HashMap<String, String>> list_alibaba;
	// Each list holds one map per entry, with only the "content" key; all four lists are replaced
	// on every parsed response.
	private ArrayList<HashMap<String, String>> list_caiFuTong;
	private ArrayList<HashMap<String, String>> list_shenZhouXing;
	private ArrayList<HashMap<String, String>> list_qiTa;
	
	// The view tree is added before the request is sent so the _shuJu fields are already assigned
	// when rows are added in onResponse; reversing these steps would leave those fields null.
	public Help(final Activity activity) {
		super(activity);
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(LayoutUtils.WHITE);
		setLayoutParams(GlobalVariables.set_KuanGao());
		addView(scrollView(activity));
		
		 // Uses the activity as its context, so the dialog is tied to that window.
		 dialog = new ProgressDialog(activity);
        dialog.setMessage("正在请求...");
        dialog.show();
		// The listener is built inline so its callbacks can reach the final activity and the
		// dialog field.
		NetHelper.help(new SdkHttpListener() {
			
			@Override
			public void onResponse(String jsonStr) {
				dialog.dismiss();
				// An empty reply does nothing beyond closing the dialog: no toast and no rows.
				boolean flag = Utils.isEmpty(jsonStr);
				JSONArray jsonArray = null;
				JSONObject jsonObject = null;
				
				if(!flag) {
					try {
						JSONObject jsonobj = new JSONObject(jsonStr);
						String state = jsonobj.getString("state");
						// Only state "0" is handled as success; a missing "state" key throws from
						// getString and falls into the catch below.
						if (state.equals("0")) {
							if(jsonobj.has("data")){
								// The has check comes first, so get never sees a missing key here;
								// a "data" value equal to the empty string is reported as a server
								// error.
								if (jsonobj.get("data") == null||"".equals(jsonobj.get("data"))) {
									Toast.makeText(activity, "服务器返回错误", Toast.LENGTH_SHORT).show();
								}else {
									jsonArray = jsonobj.getJSONArray("data");
									// New lists on each response, so entries from an earlier reply
									// are not counted again in the lists.
									list_alibaba = new ArrayList<HashMap<String,String>>();
									list_caiFuTong = new ArrayList<HashMap<String,String>>();
									list_shenZhouXing = new ArrayList<HashMap<String,String>>();
									list_qiTa = new ArrayList<HashMap<String,String>>();
									// Every element must have "category" and "content" keys, or
									// getString throws and the rest of the array is skipped.
									for (int i = 0; i < jsonArray.length(); i++) {
										jsonObject = jsonArray.getJSONObject(i);
										String categroy = jsonObject.getString("category");
										// Categories are compared as strings: "1", "2" and "3"
										// pick a named list and any other value goes to list_qiTa.
										// Example: categories "1", "5", "2" give one entry each to
										// list_alibaba, list_qiTa and list_caiFuTong.
										if (categroy.equals("1")) {
											HashMap<String, String> hm_zhiFuBao = new HashMap<String, String>();
											hm_zhiFuBao.put("content", jsonObject.getString("content"));
											list_alibaba.add(hm_zhiFuBao);
										}else if (categroy.equals("2")) {
											HashMap<String, String> hm_caiFuTong = new HashMap<String, String>();
											hm_caiFuTong.put("content", jsonObject.getString("content"));
											list_caiFuTong.add(hm_caiFuTong);
										}else if (categroy.equals("3")) {
											HashMap<String, String> hm_shenZhouXing = new HashMap<String, String>();
											hm_shenZhouXing.put("content", jsonObject.getString("content"));
											list_shenZhouXing.add(hm_shenZhouXing);
										}else {
											HashMap<String, String> hm_qiTa = new HashMap<String, String>();
											hm_qiTa.put("content", jsonObject.getString("content"));
											list_qiTa.add(hm_qiTa);
										}
									}
									
									//支付宝列表
									if (list_alibaba !=null && list_alibaba.size() != 0) {
										// One TextView per entry, added in reply order; the
										// container may still be GONE, so the rows appear once the
										// user opens the section.
										for (int i = 0; i < list_alibaba.size(); i++) {		
											TextView tv_zhiFuBao_shuJu = new TextView(activity);
											// Each row is half of
											// GlobalVariables.resolution_height tall; if that
											// value is 120 the row is 60 px, whatever the length
											// of the text.
											tv_zhiFuBao_shuJu.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height/2));
											tv_zhiFuBao_shuJu.setTextColor(LayoutUtils.BLACK);
											tv_zhiFuBao_shuJu.setText(list_alibaba.get(i).get("content"));
											// The size is given in pixels, using the value
											// AppGlobalData computes for this activity, matching
											// the header text.
											tv_zhiFuBao_shuJu.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
											tv_zhiFuBao_shuJu.setPadding(30, 0, 0, 0);
											tv_zhiFuBao_shuJu.setGravity(Gravity.CENTER_VERTICAL);
											lly_zhiFuBao_shuJu.addView(tv_zhiFuBao_shuJu);
										}
									}
									
									//财付通列表
									if (list_caiFuTong != null &&list_caiFuTong.size() != 0) {
										// Same row layout as the lly_zhiFuBao rows, added to
										// lly_caiFuTong_shuJu.
										for (int i = 0; i < list_caiFuTong.size(); i++) {
											TextView tv_caiFuTong_shuJu = new TextView(activity);
											tv_caiFuTong_shuJu.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height / 2));
											tv_caiFuTong_shuJu.setTextColor(LayoutUtils.BLACK);
											tv_caiFuTong_shuJu.setText(list_caiFuTong.get(i).get("content"));
											tv_caiFuTong_shuJu.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
											tv_caiFuTong_shuJu.setPadding(30, 0, 0, 0);
											tv_caiFuTong_shuJu.setGravity(Gravity.CENTER_VERTICAL);
											lly_caiFuTong_shuJu.addView(tv_caiFuTong_shuJu);
										}
									}
									
									//神州行列表
									if (list_shenZhouXing != null && list_shenZhouXing.size() != 0) {
										// Same row layout, added to lly_shenZhouXing_shuJu.
										for (int i = 0; i < list_shenZhouXing.size(); i++) {
											TextView tv_shenZhouXing_shuJu = new TextView(activity);
											tv_shenZhouXing_shuJu.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height/2));;
											tv_shenZhouXing_shuJu.setTextColor(LayoutUtils.BLACK);
											tv_shenZhouXing_shuJu.setText(list_shenZhouXing.get(i).get("content"));
											tv_shenZhouXing_shuJu.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
											tv_shenZhouXing_shuJu.setGravity(Gravity.CENTER_VERTICAL);
											tv_shenZhouXing_shuJu.setPadding(30, 0, 0, 0);
											lly_shenZhouXing_shuJu.addView(tv_shenZhouXing_shuJu);
										}
									}
									
									//其他列表
									if (list_qiTa != null && list_qiTa.size() != 0) {
										// Rows for every category not matched above go into
										// lly_qiTa_shuJu.
										for (int i = 0; i < list_qiTa.size(); i++) {
											TextView tv_shenZhouXing_shuJu = new TextView(activity);
											tv_shenZhouXing_shuJu.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height/2));;
											tv_shenZhouXing_shuJu.setTextColor(LayoutUtils.BLACK);
											tv_shenZhouXing_shuJu.setText(list_qiTa.get(i).get("content"));
											tv_shenZhouXing_shuJu.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
											tv_shenZhouXing_shuJu.setGravity(Gravity.CENTER_VERTICAL);
											tv_shenZhouXing_shuJu.setPadding(30, 0, 0, 0);
											lly_qiTa_shuJu.addView(tv_shenZhouXing_shuJu);
										}
									}
								
								}	
							}else {
								// Reached when state is "0" but the reply has no "data" key.
								Toast.makeText(activity, "服务器返回错误", Toast.LENGTH_SHORT).show();
							}
										
						}else {
							// Any state other than "0" gets the same toast, with no rows added.
							Toast.makeText(activity, "服务器返回错误", Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						// A parse error is logged and shown as a server error. Rows added to
						// containers before the failing entry stay on screen.
						e.printStackTrace();
						Toast.makeText(activity, "服务器返回错误", Toast.LENGTH_SHORT).show();
					}
					
				}
				
			}
			@Override
			public void onCancelled() {
				// Only closes the dialog; no toast and no rows, so the sections stay empty.
				dialog.dismiss();
			}
		}, activity, "");
	}
	
	//滚动条
	public ScrollView scrollView(Activity activity){
		// A ScrollView takes a single direct child, so the title, the tv_xian view and the
		// question section are wrapped in one vertical layout.
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setLayoutParams(GlobalVariables.set_KuanGao());
		
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(GlobalVariables.set_KuanGao());
		lly.setPadding(20, 0, 0, 0);
		lly.setOrientation(LinearLayout.VERTICAL);
		// Title text for the screen, from BasePage.main_title_init.
		lly.addView(BasePage.main_title_init(activity,"帮助中心"));
		lly.addView(BasePage.tv_xian(activity,2));
		// This call assigns the header and container fields, so it has to run before any response
		// is handled.
		lly.addView(lly_ChongZhiChangJianWenTi(activity));
		
		
		scrollView.addView(lly);
		return scrollView;
	}
	
	//充值常见问题
	public LinearLayout lly_ChongZhiChangJianWenTi(final Activity activity){
		// Outer vertical column holding the fixed heading and the four header/container pairs, in
		// the order they are added below.
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		lly.setPadding(20, 20, 40, 20);
		lly.setOrientation(LinearLayout.VERTICAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);
		
		//充值常见问题
		LinearLayout lly_ChongZhiChangJianWenTi = new LinearLayout(activity);
		// Heading row with no click listener; it is the only header here with its own white
		// background.
		lly_ChongZhiChangJianWenTi.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
		lly_ChongZhiChangJianWenTi.setPadding(20, 0, 0, 0);
		lly_ChongZhiChangJianWenTi.setOrientation(LinearLayout.HORIZONTAL);
		lly_ChongZhiChangJianWenTi.setBackgroundColor(LayoutUtils.WHITE);
		lly_ChongZhiChangJianWenTi.setGravity(Gravity.CENTER_VERTICAL);
		
		TextView tv_ChongZhiChangJianWenTi = new TextView(activity);
		// Weight 10 with zero width: the text fills the row, or 10/11 of it where a weight-1 arrow
		// sits beside it, so on 1100 px of space the text gets 1000 and the arrow 100.
		tv_ChongZhiChangJianWenTi.setLayoutParams(new LinearLayout.LayoutParams(0, GlobalVariables.resolution_height, 10));
		tv_ChongZhiChangJianWenTi.setText("充值常见问题");
		tv_ChongZhiChangJianWenTi.setGravity(Gravity.CENTER_VERTICAL);
		tv_ChongZhiChangJianWenTi.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		tv_ChongZhiChangJianWenTi.setTextColor(LayoutUtils.BLACK);
		
		lly_ChongZhiChangJianWenTi.addView(tv_ChongZhiChangJianWenTi);
		lly.addView(lly_ChongZhiChangJianWenTi);
		
		lly.addView(BasePage.tv_xian(activity,2));
		
		//支付宝
		 lly_zhiFuBao = new LinearLayout(activity);
		// Unlike the other three headers, this row's height is fixed at resolution_height instead
		// of WRAP_CONTENT.
		lly_zhiFuBao.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
		lly_zhiFuBao.setPadding(20, 0, 0, 0);
		lly_zhiFuBao.setOrientation(LinearLayout.HORIZONTAL);
		lly_zhiFuBao.setGravity(Gravity.CENTER_VERTICAL);
		
		TextView tv_zhiFuBao = new TextView(activity);
		tv_zhiFuBao.setLayoutParams(new LinearLayout.LayoutParams(0, GlobalVariables.resolution_height, 10));
		tv_zhiFuBao.setText("支付宝");
		tv_zhiFuBao.setGravity(Gravity.CENTER_VERTICAL);
		tv_zhiFuBao.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		tv_zhiFuBao.setTextColor(LayoutUtils.BLACK);
		
		// Final so the click listener below can swap its bitmap.
		final ImageView img_zhiFuBao = new ImageView(activity);
		img_zhiFuBao.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		// The closed state shows sdk_down.png, matching the container starting GONE.
		img_zhiFuBao.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_down.png"));
		
		lly_zhiFuBao.addView(tv_zhiFuBao);
		lly_zhiFuBao.addView(img_zhiFuBao);
		lly.addView(lly_zhiFuBao);
		
		// Container for the lly_zhiFuBao rows, placed just under its header so opening it pushes
		// the sections below down.
		lly_zhiFuBao_shuJu = new LinearLayout(activity);
		lly_zhiFuBao_shuJu.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		lly_zhiFuBao_shuJu.setOrientation(LinearLayout.VERTICAL);
		lly_zhiFuBao_shuJu.setPadding(20, 0, 0, 0);
		lly_zhiFuBao_shuJu.setVisibility(View.GONE);
		lly.addView(lly_zhiFuBao_shuJu);
		
		// Each click flips the container between GONE and VISIBLE and swaps the arrow to match:
		// sdk_top.png when open, sdk_down.png when closed.
		lly_zhiFuBao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Visibility is read from the container itself, so the arrow follows whatever
				// state the container is actually in.
				if (lly_zhiFuBao_shuJu.getVisibility() == View.GONE) {
					lly_zhiFuBao_shuJu.setVisibility(View.VISIBLE);
					img_zhiFuBao.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_top.png"));
				}else if (lly_zhiFuBao_shuJu.getVisibility() == View.VISIBLE) {
					lly_zhiFuBao_shuJu.setVisibility(View.GONE);
					img_zhiFuBao.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_down.png"));
				}
			}
		});
		
		
		lly.addView(BasePage.tv_xian(activity,2));
		
		//财付通
		lly_caiFuTong = new LinearLayout(activity);
		// WRAP_CONTENT height here, so the row's height comes from the text view's fixed
		// resolution_height.
		lly_caiFuTong.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		lly_caiFuTong.setPadding(20, 0, 0, 0);
		lly_caiFuTong.setOrientation(LinearLayout.HORIZONTAL);
		lly_caiFuTong.setGravity(Gravity.CENTER_VERTICAL);
		
		TextView tv_caiFuTong = new TextView(activity);
		tv_caiFuTong.setLayoutParams(new LinearLayout.LayoutParams(0, GlobalVariables.resolution_height, 10));
		tv_caiFuTong.setText("财付通");
		tv_caiFuTong.setGravity(Gravity.CENTER_VERTICAL);
		tv_caiFuTong.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		tv_caiFuTong.setTextColor(LayoutUtils.BLACK);
		
		final ImageView img_caiFuTong = new ImageView(activity);
		img_caiFuTong.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		img_caiFuTong.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_down.png"));
		
		lly_caiFuTong.addView(tv_caiFuTong);
		lly_caiFuTong.addView(img_caiFuTong);
		lly.addView(lly_caiFuTong);
		
		// Container for category "2" rows; hidden until the header is clicked.
		lly_caiFuTong_shuJu = new LinearLayout(activity);
		lly_caiFuTong_shuJu.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		lly_caiFuTong_shuJu.setOrientation(LinearLayout.VERTICAL);
		lly_caiFuTong_shuJu.setGravity(Gravity.CENTER_VERTICAL);
		lly_caiFuTong_shuJu.setPadding(20, 0, 0, 0);
		lly_caiFuTong_shuJu.setVisibility(View.GONE);
		lly.addView(lly_caiFuTong_shuJu);
		
		// Same toggle as the section above, on lly_caiFuTong_shuJu and img_caiFuTong.
		lly_caiFuTong.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (lly_caiFuTong_shuJu.getVisibility() == View.GONE) {
					lly_caiFuTong_shuJu.setVisibility(View.VISIBLE);
					img_caiFuTong.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_top.png"));
				}else if (lly_caiFuTong_shuJu.getVisibility() == View.VISIBLE) {
					lly_caiFuTong_shuJu.setVisibility(View.GONE);
					img_caiFuTong.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_down.png"));
				}
			}
		});
		
		lly.addView(BasePage.tv_xian(activity,2));
		
		//神州行 
		lly_shenZhouXing = new LinearLayout(activity);
		// Header for category "3" entries, built like the lly_caiFuTong header.
		lly_shenZhouXing.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		lly_shenZhouXing.setPadding(20, 0, 0, 0);
		lly_shenZhouXing.setOrientation(LinearLayout.HORIZONTAL);
		lly_shenZhouXing.setGravity(Gravity.CENTER_VERTICAL);
		
		TextView tv_shenZhouXing = new TextView(activity);
		tv_shenZhouXing.setLayoutParams(new LinearLayout.LayoutParams(0, GlobalVariables.resolution_height, 10));
		tv_shenZhouXing.setText("神州行");
		tv_shenZhouXing.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		tv_shenZhouXing.setGravity(Gravity.CENTER_VERTICAL);
		tv_shenZhouXing.setTextColor(LayoutUtils.BLACK);
		
		final ImageView img_shenZhouXing = new ImageView(activity);
		img_shenZhouXing.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		img_shenZhouXing.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_down.png"));
		
		lly_shenZhouXing.addView(tv_shenZhouXing);
		lly_shenZhouXing.addView(img_shenZhouXing);
		lly.addView(lly_shenZhouXing);
		
		// Container for category "3" rows; hidden until the header is clicked.
		lly_shenZhouXing_shuJu = new LinearLayout(activity);
		lly_shenZhouXing_shuJu.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		lly_shenZhouXing_shuJu.setOrientation(LinearLayout.VERTICAL);
		lly_shenZhouXing_shuJu.setPadding(20, 0, 0, 0);
		lly_shenZhouXing_shuJu.setVisibility(View.GONE);
		lly.addView(lly_shenZhouXing_shuJu);
		
		// The tv_xian view is added before the listener is set; setting a listener adds no view,
		// so the on-screen order is header, container, then this view.
		lly.addView(BasePage.tv_xian(activity,2));
		// Opens the container and swaps the arrow to sdk_top.png when the container is GONE.
		lly_shenZhouXing.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (lly_shenZhouXing_shuJu.getVisibility() == View.GONE) {
					lly_shenZhouXing_shuJu.setVisibility(View.VISIBLE);
					img_shenZhouXing.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_top.png"));
				}else if (img_shenZhouXing.getVisibility() == View.VISIBLE) {
					lly_shenZhouXing_shuJu.setVisibility(View.GONE);
					img_shenZhouXing.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_down.png"));
				}
			}
		});
		

		//其他 
		lly_qiTa = new LinearLayout(activity);
		// Header for entries whose category is not "1", "2" or "3".
		lly_qiTa.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// The only header with top padding (10 px).
		lly_qiTa.setPadding(20, 10, 0, 0);
		lly_qiTa.setOrientation(LinearLayout.HORIZONTAL);
		lly_qiTa.setGravity(Gravity.CENTER_VERTICAL);
		
		TextView tv_qiTa = new TextView(activity);
		tv_qiTa.setLayoutParams(new LinearLayout.LayoutParams(0, GlobalVariables.resolution_height, 10));
		tv_qiTa.setText("其他");
		tv_qiTa.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		tv_qiTa.setGravity(Gravity.CENTER_VERTICAL);
		tv_qiTa.setTextColor(LayoutUtils.BLACK);
		
		final ImageView img_qiTa = new ImageView(activity);
		img_qiTa.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		img_qiTa.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_down.png"));
		
		lly_qiTa.addView(tv_qiTa);
		lly_qiTa.addView(img_qiTa);
		lly.addView(lly_qiTa);
		
		// Container for the rows built from list_qiTa; hidden until the header is clicked.
		lly_qiTa_shuJu = new LinearLayout(activity);
		lly_qiTa_shuJu.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		lly_qiTa_shuJu.setOrientation(LinearLayout.VERTICAL);
		lly_qiTa_shuJu.setPadding(20, 0, 0, 0);
		lly_qiTa_shuJu.setVisibility(View.GONE);
		lly.addView(lly_qiTa_shuJu);
		
		lly.addView(BasePage.tv_xian(activity,2));
		
		// Same toggle pattern, on lly_qiTa_shuJu and img_qiTa.
		lly_qiTa.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (lly_qiTa_shuJu.getVisibility() == View.GONE) {
					lly_qiTa_shuJu.setVisibility(View.VISIBLE);
					img_qiTa.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_top.png"));
				}else if (lly_qiTa_shuJu.getVisibility() == View.VISIBLE) {
					lly_qiTa_shuJu.setVisibility(View.GONE);
					img_qiTa.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_down.png"));
				}
			}
		});
		
		
		// The returned column is added into scrollView's layout, under the title and the tv_xian
		// view.
		return lly;
	}

}
