/*
 * Fetches the user's recharge records for request type "2", one page at a time, and shows them in
 * a list that loads more rows when scrolled to the bottom. The constructor stacks a title, two
 * dividers, a two-button switch row and the ListView. If the network is up, it shows a progress
 * dialog and calls getData for the first page. getData fills list_entity, installs the adapter,
 * footer and scroll listener, and advances page. The scroll listener then posts message 0 to
 * mHandler, whose loadMoreData appends each further page to that same list.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.seldenix.activity.view.base.BaseRechargeRecordFailure;
import com.seldenix.event.RechargeRecordEntity;
import com.seldenix.model.AppGlobalData;
import com.seldenix.net.NetHelper;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint({ "ViewConstructor", "ShowToast", "HandlerLeak" })
public class RechargeRecordFailure extends LinearLayout {
	// Kept so the response callbacks and loadMoreData can show toasts and send requests after the
	// constructor has returned.
	private Activity activity_lly;
	private BaseRechargeRecordFailure base;
	// Footer row under the list: shown while a further page is loading, and hidden again when that
	// page arrives or an empty or error reply comes back.
	private View moreView;
	// Position of the last visible row, footer included; onScroll rewrites it and
	// onScrollStateChanged compares it with the adapter count.
	private int lastItem;
	private ListView listView;
	// Created only when the network check in the constructor passes; both response handlers
	// dismiss it.
	private ProgressDialog dialog;// 加载进度框

	/**
	 * 此处传递的activity参数，是为的后面请求接口参数使用
	 * */
	public RechargeRecordFailure(Activity activity) {
		super(activity);
		activity_lly = activity;
		moreView = BasePage.jiaZaiZhong(activity);
		listView = BasePage.ListView_KongJian(listView, activity);
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(LayoutUtils.WHITE);
		setLayoutParams(GlobalVariables.set_KuanGao());
		addView(BasePage.main_title_init(activity, "充值记录"));
		addView(BasePage.tv_xian(activity, 2));
		addView(chaXunJiLu_Btn(activity));
		addView(BasePage.tv_xian(activity, 2));
		addView(listView);// 初始化列表
		// Without a network nothing is requested, so no adapter or scroll listener is ever
		// installed and the list stays empty.
		if (!Utils.isNetAvailable(activity)) {
			Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
		} else {
			// Field initializers such as page and mHandler run before this constructor body, so
			// getData already sees page equal to 1.
			dialog = new ProgressDialog(activity);
			dialog.setMessage("正在请求...");
			dialog.show();
			getData(activity);// 请求网络数据
		}
	}

	/**
	 * 标题,成功和未成功按钮：start
	 * */
	public LinearLayout chaXunJiLu_Btn(final Activity activity) {
		// Builds a padded container holding one horizontal row of two weight-1 halves, each
		// holding a full-size button; here "成功" gets JUHUANG and "未成功" gets HONGSE, the reverse of
		// RechargeRecordSuccess.
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		lly.setPadding(20, 0, 20, 0);
		lly.setBackgroundColor(LayoutUtils.WHITE);
		lly.setOrientation(LinearLayout.VERTICAL);
		LinearLayout lly_1 = new LinearLayout(activity);
		lly_1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		lly_1.setBackgroundColor(LayoutUtils.WHITE);
		lly_1.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout lly_btn_zuHeTiaoJian = new LinearLayout(activity);
		lly_btn_zuHeTiaoJian.setLayoutParams(new LayoutParams(0,
				LayoutParams.MATCH_PARENT, 1));
		lly_btn_zuHeTiaoJian.setGravity(Gravity.CENTER);
		final Button btn_chengGong = new Button(activity);
		btn_chengGong.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		btn_chengGong.setText("  成功  ");
		btn_chengGong.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				AppGlobalData.getInstance().setTextSize(activity));
		btn_chengGong.setTextColor(LayoutUtils.WHITE);
		btn_chengGong.setBackgroundColor(LayoutUtils.JUHUANG);
		lly_btn_zuHeTiaoJian.addView(btn_chengGong);
		LinearLayout lly_btn_dingDanHaoMa = new LinearLayout(activity);
		lly_btn_dingDanHaoMa.setLayoutParams(new LayoutParams(0,
				LayoutParams.MATCH_PARENT, 1));
		lly_btn_dingDanHaoMa.setGravity(Gravity.CENTER);
		final Button btn_weiChengGong = new Button(activity);
		btn_weiChengGong.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		btn_weiChengGong.setText("  未成功  ");
		btn_weiChengGong.setTextSize(TypedValue.COMPLEX_UNIT_PX,AppGlobalData.getInstance().setTextSize(activity));
		btn_weiChengGong.setTextColor(LayoutUtils.WHITE);
		btn_weiChengGong.setBackgroundColor(LayoutUtils.HONGSE);
		lly_btn_dingDanHaoMa.addView(btn_weiChengGong);
		lly_1.addView(lly_btn_zuHeTiaoJian);
		lly_1.addView(lly_btn_dingDanHaoMa);
		lly.addView(lly_1);

		// Only "成功" reacts to taps: it builds a new RechargeRecordSuccess, which makes its own
		// first-page request, and makes it the activity's whole content in place of this view.
		btn_chengGong.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				RechargeRecordSuccess rechargeRecordSuccess = new RechargeRecordSuccess(
						activity);
				activity.setContentView(rechargeRecordSuccess);
			}
		});
		return lly;
	}

	/**
	 * 网络获取未成功的充值记录：start
	 * */
	public void getData(final Activity activity) {
		// Sends uin, type "2" and the current page; the callback below parses the reply on
		// arrival.
		NetHelper.rechargeRecord(new SdkHttpListener() {
			@Override
			public void onCancelled() {
			}

			@Override
			public void onResponse(String response) {
				// The dialog is dismissed on every reply, before any check of its content.
				dialog.dismiss();
				if (Utils.isEmpty(response)) {
					Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show();
				} else {
					try {
						JSONObject json = new JSONObject(response);
						// When "state" is anything but "0", the server's "msg" text is shown
						// instead of records.
						if (json.getString("state").equals("0")) {
							if (json.has("data")) {
								JSONArray json_Array = json
										.getJSONArray("data");
								if (json_Array.length() != 0) {
									// A new list is created only here; loadMoreData appends to
									// this same object, so more-loading is possible only after
									// this first page brought at least one record.
									list_entity = new ArrayList<RechargeRecordEntity>();
									// Every record needs all six string keys; a missing one makes
									// getString throw, and the catch below then drops the whole
									// page without building an adapter.
									for (int i = 0; i < json_Array.length(); i++) {// 循环取json.中的数据
										JSONObject jsonObject = json_Array
												.getJSONObject(i);
										RechargeRecordEntity entity = new RechargeRecordEntity();
										entity.setAmount(jsonObject.getString("amount").trim());
										entity.setOrder_id(jsonObject.getString(
														"order_id").trim());
										entity.setPlatform(jsonObject.getString(
														"platform").trim());
										entity.setRecharge_time(jsonObject.getString(
														"recharge_time").trim());
										entity.setSubject(jsonObject.getString("subject")
												.trim());
										entity.setTrade_status(jsonObject.getString(
														"trade_status").trim());
										list_entity.add(entity);
									}
									base = new BaseRechargeRecordFailure(
											activity, list_entity);
									// The footer is added before setAdapter, so the ListView wraps
									// the adapter and its count includes the footer; INVISIBLE
									// keeps the row's space while hiding it.
									moreView.setVisibility(View.INVISIBLE);// 隐藏
									listView.addFooterView(moreView);
									listView.setAdapter(base);
									listView.setOnScrollListener(new listView_OnScrollListener());
									// The first page was requested as page 1, so page becomes 2
									// for the next loadMoreData call.
									page++;
								} else {
									moreView.setVisibility(View.GONE);// 隐藏加载进度框
									Toast.makeText(activity_lly, "没有数据",
											Toast.LENGTH_SHORT).show();
								}
							} else {
								moreView.setVisibility(View.GONE);// 隐藏加载进度框
								Toast.makeText(activity_lly, "没有数据", Toast.LENGTH_SHORT)
										.show();
							}
						} else {
							moreView.setVisibility(View.GONE);// 隐藏加载进度框
							Toast.makeText(activity_lly, json.getString("msg"),
									Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}, activity, GlobalVariables.uin + "", "2", page + "");
	}

	/**
	 * 下一次请求的页码
	 * */
	private int page = 1;

	// Requests the current page and, when the array is non-empty, advances page, appends every
	// record and refreshes the adapter. An empty or missing array leaves page as it is, so the
	// next scroll to the bottom asks for the same page again. For example, with pages 1 and 2
	// loaded, page is 3, and an empty reply keeps it at 3.
	private void loadMoreData() {
		NetHelper.rechargeRecord(new SdkHttpListener() {
			@Override
			public void onCancelled() {
			}

			@Override
			public void onResponse(String response) {
				// The dialog exists here because this path is reached only through the scroll
				// listener, which is installed only after the constructor's network check passed.
				dialog.dismiss();
				if (Utils.isEmpty(response)) {
					moreView.setVisibility(View.GONE);// 隐藏加载进度框
					Toast.makeText(activity_lly, "数据异常", Toast.LENGTH_SHORT).show();
				} else {
					try {
						JSONObject json = new JSONObject(response);
						if (json.getString("state").equals("0")) {
							if (json.has("data")) {
								JSONArray json_Array = json
										.getJSONArray("data");
								if (json_Array.length() != 0) {
									// page advances before the records are parsed; if one then
									// throws, the rows already appended stay in list_entity
									// without a refresh and the footer stays shown.
									page = page + 1;
									for (int i = 0; i < json_Array.length(); i++) {// 循环取json.中的数据
										JSONObject jsonObject = json_Array
												.getJSONObject(i);
										RechargeRecordEntity entity = new RechargeRecordEntity();
										entity.setAmount(jsonObject.getString(
														"amount").trim());
										entity.setOrder_id(jsonObject.getString(
														"order_id").trim());
										entity.setPlatform(jsonObject.getString(
														"platform").trim());
										entity.setRecharge_time(jsonObject.getString(
														"recharge_time").trim());
										entity.setSubject(jsonObject.getString(
														"subject").trim());
										entity.setTrade_status(jsonObject.getString(
														"trade_status").trim());
										list_entity.add(entity);
									}
									base.notifyDataSetChanged();// 刷新列表
									moreView.setVisibility(View.GONE);// 隐藏加载进度框
								} else {
									moreView.setVisibility(View.GONE);// 隐藏加载进度框
									Toast.makeText(activity_lly, "没有数据",
											Toast.LENGTH_SHORT).show();
								}
							} else {
								moreView.setVisibility(View.GONE);// 隐藏加载进度框
								Toast.makeText(activity_lly, "没有数据", Toast.LENGTH_SHORT)
										.show();
							}
						} else {
							moreView.setVisibility(View.GONE);// 隐藏加载进度框
							Toast.makeText(activity_lly, json.getString("msg"),
									Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}, activity_lly, GlobalVariables.uin + "", "2", page + "");
	}

	/**
	 * 收到消息后加载更多数据
	 * */
	private Handler mHandler = new Handler() {
		// The no-argument Handler binds to the thread that builds this view, so loadMoreData is
		// started there for message 0; any other message code is ignored.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				loadMoreData();
				break;
			}
		};
	};

	// Null until getData gets a non-empty first page; from then on it is the list shared by the
	// adapter and loadMoreData.
	private ArrayList<RechargeRecordEntity> list_entity;

	// Installed only after the first page succeeds; it is the only source of load-more requests.
	class listView_OnScrollListener implements OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Example: firstVisibleItem 4 with 7 visible rows gives lastItem 10.
			lastItem = firstVisibleItem + visibleItemCount - 1;// 最后一个可见项的位置
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// listView.getAdapter() is the footer-wrapping adapter. With 10 records plus the
			// footer its count is 11, so a stop with lastItem 10 (footer on screen) shows the
			// footer and posts message 0.
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
					&& lastItem == listView.getAdapter().getCount() - 1) { // 判断滚动停止时且当前所有可见项是adapter中的最后一项，做相应操作。
				moreView.setVisibility(View.VISIBLE);// 显示加载进度条
				mHandler.sendEmptyMessage(0);// 发送加载更多数据的消息
			}
		}
	}
	/** 内部类：end **/
}
