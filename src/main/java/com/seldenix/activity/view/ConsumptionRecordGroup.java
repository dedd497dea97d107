/*
 * Builds a vertical consumption-record screen with a title, two mode buttons, an arrival-status
 * spinner, a time-range spinner, a query button, a header row and a paged list. The spinners store
 * their selected indexes as strings in fields. getData and loadMoreData both send those fields,
 * the user id and the page counter to NetHelper.chaXun_xiaoFeiJiLu. getData replaces the list and
 * adapter and installs a scroll listener. When scrolling stops on the last row, that listener
 * posts message 0 to the handler, which calls loadMoreData to append the next page to the same
 * list.
 */
package com.seldenix.activity.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenix.activity.view.base.BaseConsumptionRecordGroup;
import com.seldenix.model.AppGlobalData;
import com.seldenix.model.ConsumptionRecordEntity;
import com.seldenix.net.NetHelper;
import com.seldenix.tool.ButtonStyle;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消费记录的CaoZuo类
 */
@SuppressLint({ "ShowToast", "ViewConstructor", "HandlerLeak" })
public class ConsumptionRecordGroup extends LinearLayout {

	/**
	 * 到帐状态数组
	 */
	private static final String[] shuZu_daoZhangZhuangTai = { "未到账", "已到账", "已取消", "全部状态" };

	/**
	 * 消费时间
	 */
	private static final String[] shuZu_xiaoFeiShiJian = { "今天内", "本月内", "上一个月", "上两个月" };

	/**
	 * 列表项
	 */
	private ListView listView;
	// Adapter over list. getData creates a new one for each first page and loadMoreData only
	// notifies it, so loadMoreData depends on getData having run; the scroll listener that
	// triggers it is installed right after this is set.
	private BaseConsumptionRecordGroup base;
	// Page number sent as a string with each request. It starts at 1, the query button resets it
	// to 1, and it is incremented after each non-empty result; for example, the first query sends
	// 1, then the first scroll-to-end sends 2.
	private int page = 1;
	// Loading footer from BasePage.jiaZaiZhong. INVISIBLE keeps its space in the list, while GONE
	// removes it from layout.
	private View moreView;
	// Adapter position of the last visible row, written by onScroll and compared with the adapter
	// count when scrolling stops.
	private int lastItem;

	/**
	 * 查询按钮
	 */
	private Button btn_chaXun;
	// Index of the time-range spinner as a string, e.g. "2" for 上一个月, sent unchanged in every
	// request.
	private String comsumption_time;
	// Index of the arrival-status spinner as a string; it stays null until the spinner reports a
	// selection.
	private String is_finished;
	// Rows shown by the adapter. getData replaces it with a new list, and loadMoreData appends to
	// it in place, so notifying the existing adapter is enough there.
	private List<ConsumptionRecordEntity> list;

	// Kept so that loadMoreData, which runs from the handler without a parameter, has a context
	// for its request and its toasts.
	private Activity activity_lly;

	// Sections are added top to bottom in display order, with a BasePage.tv_xian divider between
	// most of them, and the first request is sent only when the network is available.
	public ConsumptionRecordGroup(Activity activity) {
		super(activity);

		this.activity_lly = activity;

		// 初始化加载中
		moreView = BasePage.jiaZaiZhong(activity);

		// 初始化
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(LayoutUtils.WHITE);
		setLayoutParams(GlobalVariables.set_KuanGao());

		addView(BasePage.main_title_init(activity, "消费记录"));

		addView(BasePage.tv_xian(activity, 2));

		// 初始化查询按钮
		addView(chaXunJiLu_Btn(activity));
		addView(BasePage.tv_xian(activity, 2));

		// 到账状态
		addView(lly_daoZhangZhuangTai(activity));
		addView(BasePage.tv_xian(activity, 2));

		// 消费时间
		addView(lly_SpendingTime(activity));
		addView(BasePage.tv_xian(activity, 2));

		// 消费记录按钮组合
		addView(lly_btn_zuHe(activity));

		// listView的子项
		addView(listView_item(activity));

		// The listView field is still null when it is passed here; the returned view is stored
		// back and added last, below the header row.
		listView = BasePage.ListView_KongJian(listView, activity);
		addView(listView);

		// Without network only a toast is shown, no dialog is created, and the list stays empty
		// until the query button succeeds.
		if (!Utils.isNetAvailable(activity)) {
			Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();

		} else {
			// 显示请求进度框
			dialog = new ProgressDialog(activity);
			dialog.setMessage("正在请求...");
			dialog.show();
			// The dialog is dismissed first thing in getData's onResponse.
			getData(activity);
		}
	}

	/**
	 * 查询记录组合按钮
	 * 
	 * @param activity
	 */
	public LinearLayout chaXunJiLu_Btn(Activity activity) {

		// 【查询记录按钮】
		LinearLayout lly = new LinearLayout(activity);
		// The three nested layouts each take the full resolution_height, and only the outer one
		// adds 20px side padding.
		lly.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
		lly.setPadding(20, 0, 20, 0);
		lly.setBackgroundColor(LayoutUtils.WHITE);
		lly.setOrientation(LinearLayout.VERTICAL);

		LinearLayout lly_A = new LinearLayout(activity);
		lly_A.setLayoutParams(
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
		lly_A.setBackgroundColor(LayoutUtils.WHITE);
		lly_A.setOrientation(LinearLayout.VERTICAL);

		LinearLayout lly_btn = new LinearLayout(activity);
		lly_btn.setLayoutParams(
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
		lly_btn.setBackgroundColor(LayoutUtils.WHITE);
		lly_btn.setOrientation(LinearLayout.HORIZONTAL);

		// 组合条件查询按钮
		Button btn_zuHe = new Button(activity);
		// Zero width with weight 1 on both buttons makes them split the row equally.
		btn_zuHe.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		btn_zuHe.setText("按组合条件查询");
		btn_zuHe.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		btn_zuHe.setTextColor(LayoutUtils.WHITE);
		btn_zuHe.setBackgroundColor(LayoutUtils.HONGSE);

		lly_btn.addView(btn_zuHe);

		// 订单号码查询按钮
		Button btn_dingDanHaoMa = new Button(activity);
		btn_dingDanHaoMa.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		btn_dingDanHaoMa.setText("按订单号码查询");
		btn_dingDanHaoMa.setTextColor(LayoutUtils.WHITE);
		btn_dingDanHaoMa.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		btn_dingDanHaoMa.setBackgroundColor(LayoutUtils.JUHUANG);

		lly_btn.addView(btn_dingDanHaoMa);

		lly_A.addView(lly_btn);

		lly.addView(lly_A);

		// 订单号 CaoZuo
		btn_dingDanHaoMa.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Replaces the whole activity content with the order-number screen, so this group
				// is no longer on screen.
				ConsumptionRecordOrderForm xiaoFeiJiLu_DingDan = new ConsumptionRecordOrderForm(activity);
				activity.setContentView(xiaoFeiJiLu_DingDan);
			}
		});
		return lly;
	}

	/**
	 * 到帐状态
	 * 
	 * @return
	 */
	public LinearLayout lly_daoZhangZhuangTai(Activity activity) {
		// 【到账状态】
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
		lly.setBackgroundColor(LayoutUtils.WHITE);
		lly.setPadding(20, 0, 40, 0);
		lly.setGravity(Gravity.CENTER);

		// 到账状态 标题
		TextView tv_daoZhangZhuangTai = new TextView(activity);
		tv_daoZhangZhuangTai.setText("到账状态：");
		tv_daoZhangZhuangTai.setGravity(Gravity.CENTER_VERTICAL);
		// Weights 2 and 5 give the label 2/7 of the row width and the spinner 5/7.
		tv_daoZhangZhuangTai.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 2));
		tv_daoZhangZhuangTai.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		tv_daoZhangZhuangTai.setTextColor(LayoutUtils.BLACK);

		// 到账状态 内容
		Spinner sp_daoZhangZhuangTai = new Spinner(activity);
		sp_daoZhangZhuangTai.setLayoutParams(
				new LinearLayout.LayoutParams(0, android.view.ViewGroup.LayoutParams.MATCH_PARENT, 5));
		ArrayAdapter<String> arrayAdapter_daoZhangZhuangTai = new ArrayAdapter<String>(activity,
				android.R.layout.simple_spinner_item, shuZu_daoZhangZhuangTai);
		arrayAdapter_daoZhangZhuangTai.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Index 3 is 全部状态, and response parsing maps codes 0, 1 and 2 to the first three labels in
		// this array's order.
		sp_daoZhangZhuangTai.setAdapter(arrayAdapter_daoZhangZhuangTai);

		sp_daoZhangZhuangTai.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The position in the spinner is stored, not the label, so the value sent is the
				// array index.
				ConsumptionRecordGroup.this.is_finished = position + "";
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		lly.addView(tv_daoZhangZhuangTai);
		lly.addView(sp_daoZhangZhuangTai);
		return lly;
	}

	/**
	 * 消费时间
	 * 
	 * @return
	 */
	public LinearLayout lly_SpendingTime(Activity activity) {
		// 【消费时间】
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
		lly.setBackgroundColor(LayoutUtils.WHITE);
		lly.setPadding(20, 0, 40, 0);
		lly.setGravity(Gravity.CENTER);

		// 消费时间 标题
		TextView tv_time = new TextView(activity);
		tv_time.setText("消费时间：");
		tv_time.setGravity(Gravity.CENTER_VERTICAL);
		tv_time.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 2));
		tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		tv_time.setTextColor(LayoutUtils.BLACK);

		// 消费时间 内容
		Spinner sp_time = new Spinner(activity);
		sp_time.setLayoutParams(
				new LinearLayout.LayoutParams(0, android.view.ViewGroup.LayoutParams.MATCH_PARENT, 5));
		ArrayAdapter<String> arrayAdapter_daoZhangZhuangTai = new ArrayAdapter<String>(activity,
				android.R.layout.simple_spinner_item, shuZu_xiaoFeiShiJian);
		arrayAdapter_daoZhangZhuangTai.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_time.setAdapter(arrayAdapter_daoZhangZhuangTai);

		sp_time.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Stores the index, not the label text.
				ConsumptionRecordGroup.this.comsumption_time = position + "";
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		lly.addView(tv_time);
		lly.addView(sp_time);

		return lly;
	}

	/**
	 * listview的子项
	 * 
	 * @param activity
	 * 
	 * @return
	 */
	public LinearLayout listView_item(Activity activity) {
		// 【listView的子项】
		LinearLayout lly = new LinearLayout(activity);
		// Static header row at half the normal height. Each of the five labels has width 0 and
		// weight 1, so they take equal fifths.
		lly.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height/2));
		lly.setPadding(20, 0, 40, 0);
		lly.setBackgroundColor(LayoutUtils.WHITE);
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);

		// 交易金额
		TextView tv_jinE_a = new TextView(activity);
		tv_jinE_a.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		tv_jinE_a.setTextColor(LayoutUtils.BLACK);
		tv_jinE_a.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		tv_jinE_a.setText("交易金额");
		tv_jinE_a.setSingleLine(true);
		tv_jinE_a.setGravity(Gravity.CENTER);

		// 时间
		TextView tv_date_a = new TextView(activity);
		tv_date_a.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		tv_date_a.setTextColor(LayoutUtils.BLACK);
		tv_date_a.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		tv_date_a.setText("时间");
		tv_date_a.setSingleLine(true);
		tv_date_a.setGravity(Gravity.CENTER);

		// 订单号
		TextView tv_dingDanHao_a = new TextView(activity);
		tv_dingDanHao_a.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		tv_dingDanHao_a.setTextColor(LayoutUtils.BLACK);
		tv_dingDanHao_a.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		tv_dingDanHao_a.setText("订单号");
		tv_dingDanHao_a.setSingleLine(true);
		tv_dingDanHao_a.setGravity(Gravity.CENTER);

		// 平台
		TextView tv_pingTai_a = new TextView(activity);
		tv_pingTai_a.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		tv_pingTai_a.setTextColor(LayoutUtils.BLACK);
		tv_pingTai_a.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		tv_pingTai_a.setText("平台");
		tv_pingTai_a.setSingleLine(true);
		tv_pingTai_a.setGravity(Gravity.CENTER);

		// 状态
		TextView tv_zhuangTai_a = new TextView(activity);
		tv_zhuangTai_a.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		tv_zhuangTai_a.setTextColor(LayoutUtils.BLACK);
		tv_zhuangTai_a.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		tv_zhuangTai_a.setText("状态");
		tv_zhuangTai_a.setSingleLine(true);
		tv_zhuangTai_a.setGravity(Gravity.CENTER);

		lly.addView(tv_jinE_a);
		lly.addView(tv_date_a);
		lly.addView(tv_dingDanHao_a);
		lly.addView(tv_pingTai_a);
		lly.addView(tv_zhuangTai_a);

		return lly;
	}

	/**
	 * 【消费记录按钮组合】
	 * 
	 * @return
	 */
	public LinearLayout lly_btn_zuHe(Activity activity) {
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
		lly.setPadding(20, 5, 20, 0);
		lly.setBackgroundColor(LayoutUtils.WHITE);
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER);

		// 查询按钮
		btn_chaXun = new Button(activity);
		// WRAP_CONTENT width, so the spaces padding the text set how wide the button is.
		btn_chaXun.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		btn_chaXun.setText("           查询           ");
		btn_chaXun.setTextColor(LayoutUtils.WHITE);
		btn_chaXun.setGravity(Gravity.CENTER);
		btn_chaXun.setBackgroundDrawable(ButtonStyle.getButtonStyle(LayoutUtils.HONGSE));

		btn_chaXun.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!Utils.isNetAvailable(activity)) {
					Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
				} else {
					// 显示请求进度框
					dialog = new ProgressDialog(activity);
					dialog.setMessage("正在请求...");
					dialog.show();
					// The page is reset before the request, so a new search starts from the first
					// page and getData rebuilds the list instead of appending to it.
					page = 1;
					getData(activity);
				}
			}
		});

		lly.addView(btn_chaXun);

		return lly;

	}

	// Created anew for each request started by the constructor or the query button. loadMoreData
	// shows the footer instead of a dialog.
	private ProgressDialog dialog;

	/**
	 * 网络请求
	 */
	private void getData(Activity activity) {
		// Requests one page and, on a non-empty result, builds a fresh list, a new adapter and the
		// scroll listener, then advances page. The fixed arguments "1" and "-1" are sent the same
		// way by loadMoreData.
		NetHelper.chaXun_xiaoFeiJiLu(new SdkHttpListener() {

			@Override
			public void onResponse(String result) {
				dialog.dismiss();
				try {
					if (!Utils.isEmpty(result)) {
						JSONObject json = new JSONObject(result);
						try {
							if (!Utils.isEmpty(result)) {
								// A state of "0" means success, and any other state shows the
								// server's msg text. A response without a state key throws
								// JSONException, which shows 数据异常.
								if (json.getString("state").equals("0")) {
									if (json.has("data")) {
										JSONArray jsonArray = json.getJSONArray("data");
										if (jsonArray.length() != 0) {
											list = new ArrayList<ConsumptionRecordEntity>();
											for (int i = 0; i < jsonArray.length(); i++) {
												JSONObject jsonObject = jsonArray.getJSONObject(i);
												ConsumptionRecordEntity crv = new ConsumptionRecordEntity();
												crv.setAmount(jsonObject.getString("amount"));
												crv.setComsumption_time(jsonObject.getString("comsumption_time"));
												// Codes are compared after trim, so " 1" maps to
												// 已到账; any code other than 0, 1 or 2 leaves the
												// entity's status unset.
												if (jsonObject.getString("is_finished").trim().equals("0")) {
													crv.setIs_finished("未到账");
												} else if (jsonObject.getString("is_finished").trim().equals("1")) {
													crv.setIs_finished("已到账");
												} else if (jsonObject.getString("is_finished").trim().equals("2")) {
													crv.setIs_finished("已取消");
												}
												crv.setOrder_id(jsonObject.getString("order_id"));
												crv.setPlatform(jsonObject.getString("platform"));
												list.add(crv);
											}
											base = new BaseConsumptionRecordGroup(
												activity,
												list);
											// The footer is attached once, before setAdapter, then
											// hidden. It only becomes visible when the user
											// scrolls to the end.
											listView.removeFooterView(moreView);
											listView.addFooterView(moreView);
											listView.setAdapter(base);
											moreView.setVisibility(View.INVISIBLE);
											listView.setOnScrollListener(new listView_OnScrollListener());
											page++;
										} else {
											// When there is no data, the rows of an earlier search
											// are cleared, the footer is removed from the layout
											// rather than hidden, and the user is told there is
											// nothing more.
											listView.setAdapter(null);
											moreView.setVisibility(View.GONE);
											Toast.makeText(activity, "没有数据了", Toast.LENGTH_SHORT).show();
										}
									} else {
										// A response without a data key is handled the same way as
										// an empty array.
										listView.setAdapter(null);
										moreView.setVisibility(View.GONE);
										Toast.makeText(activity, "没有数据了", Toast.LENGTH_SHORT).show();
									}
								} else {
									moreView.setVisibility(View.GONE);
									Toast.makeText(activity, json.getString("msg"), Toast.LENGTH_SHORT).show();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(activity, "数据异常", Toast.LENGTH_SHORT).show();
						}
					} else {
						// Reached when Utils.isEmpty reports the result empty.
						Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					// Catches text that is not a JSON object, because new JSONObject throws before
					// the inner try is entered.
					Toast.makeText(activity, "数据异常", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onCancelled() {

			}
		}, activity, GlobalVariables.uin + "", "1", "-1", is_finished, comsumption_time, page + "");
	}

	// Tracks the last visible position and asks for the next page when scrolling stops with that
	// position on the final adapter row.
	class listView_OnScrollListener implements OnScrollListener {

		@Override
		public void onScroll(AbsListView arg0, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Example: first visible 10 with 8 rows visible gives lastItem 17.
			lastItem = firstVisibleItem + visibleItemCount - 1;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
				// Once a footer is attached, getAdapter returns a wrapper whose count includes it.
				// With 20 records the count is 21, so the check passes when position 20, the
				// footer, is visible.
				if (lastItem == listView.getAdapter().getCount() - 1) {
					moreView.setVisibility(View.VISIBLE);
					// Posts message 0 so that loadMoreData runs after this callback returns, on
					// the handler's thread.
					mHandler.sendEmptyMessage(0);
				}
			}
		}
	}

	// Uses the looper of the thread that constructs this view, and only what 0 triggers any work.
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				loadMoreData();
				break;
			default:
				break;
			}
		};
	};

	// Fetches the current page with the same filters, appends the parsed rows to list and notifies
	// the existing adapter. On an empty page, an error state or a parse failure it hides the
	// footer with GONE and shows a toast. It creates no dialog and no new adapter.
	private void loadMoreData() {
		NetHelper.chaXun_xiaoFeiJiLu(new SdkHttpListener() {

			@Override
			public void onResponse(String result) {
				try {
					if (!Utils.isEmpty(result)) {
						JSONObject json = new JSONObject(result);
						try {
							if (!Utils.isEmpty(result)) {
								if (json.getString("state").equals("0")) {
									if (json.has("data")) {
										JSONArray jsonArray = json.getJSONArray("data");
										if (jsonArray.length() != 0) {
											for (int i = 0; i < jsonArray.length(); i++) {
												JSONObject jsonObject = jsonArray.getJSONObject(i);
												ConsumptionRecordEntity crv = new ConsumptionRecordEntity();
												crv.setAmount(jsonObject.getString("amount"));
												crv.setComsumption_time(jsonObject.getString("comsumption_time"));
												if (jsonObject.getString("is_finished").trim().equals("0")) {
													crv.setIs_finished("未到账");
												} else if (jsonObject.getString("is_finished").trim().equals("1")) {
													crv.setIs_finished("已到账");
												} else if (jsonObject.getString("is_finished").trim().equals("2")) {
													crv.setIs_finished("已取消");
												}
												crv.setOrder_id(jsonObject.getString("order_id"));
												crv.setPlatform(jsonObject.getString("platform"));
												list.add(crv);
											}
											// The counter advances only after rows were added, so
											// after an empty or failed load the next scroll-to-end
											// asks for the same page number again.
											page++;
											// Refreshes the current adapter; the footer stays
											// VISIBLE until a later load hides it.
											base.notifyDataSetChanged();
										} else {
											moreView.setVisibility(View.GONE);
											Toast.makeText(activity_lly, "没有数据了", Toast.LENGTH_SHORT).show();
										}
									} else {
										moreView.setVisibility(View.GONE);
										Toast.makeText(activity_lly, "没有数据了", Toast.LENGTH_SHORT).show();
									}
								} else {
									moreView.setVisibility(View.GONE);
									Toast.makeText(activity_lly, json.getString("msg"), Toast.LENGTH_SHORT).show();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
							moreView.setVisibility(View.GONE);
							// A JSONException here comes from a missing key such as state, data or
							// an entry field, and records added before the failure stay in list.
							Toast.makeText(activity_lly, "数据异常", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(activity_lly, "服务器异常", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					moreView.setVisibility(View.GONE);
					Toast.makeText(activity_lly, "数据异常", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onCancelled() {

			}
		}, activity_lly, GlobalVariables.uin + "", "1", "-1", is_finished, comsumption_time, page + "");
	}
}
