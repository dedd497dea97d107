/*
 * Fetches the user's recharge records for request type "1" and shows them in a list that loads
 * further pages when scrolled to the bottom. The constructor lays out a title, two dividers, a
 * two-button row and the ListView. If the network is up, it shows a progress dialog and calls
 * getData for page 1. A successful first page creates list_entity and the adapter and installs the
 * footer and scroll listener. Later idle stops at the bottom post message 0 to mHandler, which
 * calls loadMoreData to append the next page to the same list.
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

import com.seldenix.activity.view.base.BaseRechargeRecordSuccess;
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
public class RechargeRecordSuccess extends LinearLayout {
	// Held for toasts and for the request in loadMoreData, which has no activity parameter of its
	// own.
	private Activity activity_lly;
	private BaseRechargeRecordSuccess base;
	// Footer row that becomes visible when a further page is requested from the bottom of the
	// list.
	private View moreView;
	// Last visible position, footer included, written by onScroll and checked by
	// onScrollStateChanged.
	private int lastItem;
	private ListView listView;
	// Exists only when the constructor found a network; getData dismisses it.
	private ProgressDialog dialog;// 加载进度框

	/** 此处传递的activity参数，是为的后面请求接口参数使用 **/
	public RechargeRecordSuccess(final Activity activity) {
		super(activity);
		activity_lly = activity;
		moreView = BasePage.jiaZaiZhong(activity);
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(LayoutUtils.WHITE);
		setLayoutParams(GlobalVariables.set_KuanGao());
		addView(BasePage.main_title_init(activity, "充值记录"));
		addView(BasePage.tv_xian(activity, 2));
		addView(chaXunJiLu_Btn(activity));
		addView(BasePage.tv_xian(activity, 2));
		// The list is built after the button row here, but is still added last, below the second
		// divider.
		listView = BasePage.ListView_KongJian(listView, activity);
		addView(listView);// 初始化列表
		// With no network, no request is made and the list never gets an adapter or scroll
		// listener.
		if (!Utils.isNetAvailable(activity)) {
			Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
		} else {
			// page and mHandler are field initializers, which run before this body, so getData
			// starts from page 1.
			dialog = new ProgressDialog(activity);
			dialog.setMessage("正在请求...");
			dialog.show();
			getData(activity);// 请求网络数据
		}
	}

	/** 标题,成功和未成功按钮：start */
	public LinearLayout chaXunJiLu_Btn(final Activity activity) {
		// The outer container's height is GlobalVariables.resolution_height, and the inner row
		// fills it; the two halves each take weight 1. Here "成功" gets HONGSE and "未成功" gets
		// JUHUANG, swapped relative to RechargeRecordFailure.
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,GlobalVariables.resolution_height));
		lly.setPadding(20, 0, 20, 0);
		lly.setBackgroundColor(LayoutUtils.WHITE);
		lly.setOrientation(LinearLayout.VERTICAL);
		LinearLayout lly_1 = new LinearLayout(activity);
		lly_1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		lly_1.setBackgroundColor(LayoutUtils.WHITE);
		lly_1.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout lly_btn_zuHeTiaoJian = new LinearLayout(activity);
		lly_btn_zuHeTiaoJian.setLayoutParams(new LayoutParams(0,LayoutParams.MATCH_PARENT, 1));
		lly_btn_zuHeTiaoJian.setGravity(Gravity.CENTER);
		final Button btn_chengGong = new Button(activity);
		btn_chengGong.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		btn_chengGong.setText("  成功  ");
		btn_chengGong.setTextSize(TypedValue.COMPLEX_UNIT_PX,AppGlobalData.getInstance().setTextSize(activity));
		btn_chengGong.setTextColor(LayoutUtils.WHITE);
		btn_chengGong.setBackgroundColor(LayoutUtils.HONGSE);
		btn_chengGong.setGravity(Gravity.CENTER);
		btn_chengGong.setPadding(0, 5, 0, 5);
		lly_btn_zuHeTiaoJian.addView(btn_chengGong);
		LinearLayout lly_btn_dingDanHaoMa = new LinearLayout(activity);
		lly_btn_dingDanHaoMa.setLayoutParams(new LayoutParams(0,LayoutParams.MATCH_PARENT, 1));
		lly_btn_dingDanHaoMa.setGravity(Gravity.CENTER);
		final Button btn_weiChengGong = new Button(activity);
		btn_weiChengGong.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		btn_weiChengGong.setText("  未成功  ");
		btn_weiChengGong.setTextSize(TypedValue.COMPLEX_UNIT_PX,AppGlobalData.getInstance().setTextSize(activity));
		btn_weiChengGong.setTextColor(LayoutUtils.WHITE);
		btn_weiChengGong.setBackgroundColor(LayoutUtils.JUHUANG);
		btn_weiChengGong.setGravity(Gravity.CENTER);
		lly_btn_dingDanHaoMa.addView(btn_weiChengGong);
		lly_1.addView(lly_btn_zuHeTiaoJian);
		lly_1.addView(lly_btn_dingDanHaoMa);
		lly.addView(lly_1);
		// Only "未成功" has a listener: it creates a RechargeRecordFailure, which sends its own first
		// request, and replaces the activity's content with it.
		btn_weiChengGong.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				RechargeRecordFailure rechargeRecordFailure = new RechargeRecordFailure(activity);
				activity.setContentView(rechargeRecordFailure);
			}
		});
		return lly;
	}
	/** 标题,成功和未成功按钮：end */

	/** 网络获取成功的充值记录：start */
	private void getData(final Activity activity) {
		// Sends uin, type "1" and page, and handles the reply in the callback below.
		NetHelper.rechargeRecord(new SdkHttpListener() {
			@Override
			public void onCancelled() {
			}

			@Override
			public void onResponse(String response) {
				// Dismissed for every reply, before the content is checked.
				dialog.dismiss();
				if (Utils.isEmpty(response)) {
					Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show();
				} else {
					try {
						JSONObject json = new JSONObject(response);
						// A non-"0" state shows the server's "msg" value as a toast.
						if (json.getString("state").equals("0")) {
							if (json.has("data")) {
								JSONArray json_Array = json.getJSONArray("data");
								if (json_Array.length() != 0) {
									// The only place list_entity is created; later pages are
									// appended to this object, so loadMoreData depends on this
									// branch having run.
									list_entity = new ArrayList<RechargeRecordEntity>();
									// All six keys are read with getString, which throws if one is
									// absent; the catch then discards the page and no adapter is
									// set.
									for (int i = 0; i < json_Array.length(); i++) {// 循环取json.中的数据
										JSONObject jsonObject = json_Array.getJSONObject(i);
										RechargeRecordEntity entity = new RechargeRecordEntity();
										entity.setAmount(jsonObject.getString("amount").trim());
										entity.setOrder_id(jsonObject.getString("order_id").trim());
										entity.setPlatform(jsonObject.getString("platform").trim());
										entity.setRecharge_time(jsonObject.getString("recharge_time").trim());
										entity.setSubject(jsonObject.getString("subject").trim());
										entity.setTrade_status(jsonObject.getString("trade_status").trim());
										list_entity.add(entity);
									}
									base = new BaseRechargeRecordSuccess(activity, list_entity);
									moreView.setVisibility(View.INVISIBLE);// 隐藏
									// The footer goes in before setAdapter, so the adapter that
									// getAdapter returns counts it as one extra row.
									listView.addFooterView(moreView);
									listView.setAdapter(base);
									listView.setOnScrollListener(new listView_OnScrollListener());
									// Moves page from 1 to 2 so the first loadMoreData call asks
									// for the second page.
									page++;
								} else {
									moreView.setVisibility(View.GONE);// 隐藏加载进度框
									Toast.makeText(activity, "没有数据了", Toast.LENGTH_SHORT).show();
								}
							} else {
								moreView.setVisibility(View.GONE);// 隐藏加载进度框
								Toast.makeText(activity, "没有数据了", Toast.LENGTH_SHORT).show();
							}
						} else {
							moreView.setVisibility(View.GONE);// 隐藏加载进度框
							Toast.makeText(activity, json.getString("msg"), Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}, activity, GlobalVariables.uin + "", "1", page + "");
	}

	/** 下一次请求的页码 */
	private int page = 1;

	// Requests the current page. On a non-empty array it advances page, appends the records to
	// list_entity and refreshes the adapter. Unlike RechargeRecordFailure it never touches the
	// dialog, and an empty response string only shows a toast, leaving the footer as it is. An
	// empty array keeps page unchanged, so the same page is asked for on the next bottom stop.
	private void loadMoreData() {
		NetHelper.rechargeRecord(new SdkHttpListener() {
			@Override
			public void onCancelled() {
			}

			@Override
			public void onResponse(String response) {
				if (Utils.isEmpty(response)) {
					Toast.makeText(activity_lly, "数据异常", Toast.LENGTH_SHORT).show();
				} else {
					try {
						JSONObject json = new JSONObject(response);
						if (json.getString("state").equals("0")) {
							if (json.has("data")) {
								JSONArray json_Array = json.getJSONArray("data");
								if (json_Array.length() != 0) {
									// The increment comes before parsing; if a record throws
									// partway through, page has moved on, the parsed rows stay
									// unrefreshed and the footer stays visible.
									page = page + 1;
									for (int i = 0; i < json_Array.length(); i++) {// 循环取json.中的数据
										JSONObject jsonObject = json_Array.getJSONObject(i);
										RechargeRecordEntity entity = new RechargeRecordEntity();
										entity.setAmount(jsonObject.getString("amount").trim());
										entity.setOrder_id(jsonObject.getString("order_id").trim());
										entity.setPlatform(jsonObject.getString("platform").trim());
										entity.setRecharge_time(jsonObject.getString("recharge_time").trim());
										entity.setSubject(jsonObject.getString("subject").trim());
										entity.setTrade_status(jsonObject.getString("trade_status").trim());
										list_entity.add(entity);
									}
									list_entity.size();
									// The adapter was built on list_entity, and the new rows were
									// appended to that same list, so this refresh shows them.
									base.notifyDataSetChanged();
									moreView.setVisibility(View.GONE);// 隐藏加载进度框
								} else {
									moreView.setVisibility(View.GONE);// 隐藏加载进度框
									Toast.makeText(activity_lly, "没有数据了", Toast.LENGTH_SHORT).show();
								}
							} else {
								moreView.setVisibility(View.GONE);// 隐藏加载进度框
								Toast.makeText(activity_lly, "没有数据了", Toast.LENGTH_SHORT).show();
							}
						} else {
							moreView.setVisibility(View.GONE);// 隐藏加载进度框
							Toast.makeText(activity_lly, json.getString("msg"), Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}, activity_lly, GlobalVariables.uin + "", "1", page + "");
	}

	/** 收到消息后加载更多数据 */
	private Handler mHandler = new Handler() {
		// Bound by the no-argument constructor to the thread that builds the view; only message 0
		// starts loadMoreData.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				loadMoreData();// 加载更多的数据
				break;
			}
		};
	};

	// Stays null until getData receives a non-empty first page.
	private ArrayList<RechargeRecordEntity> list_entity;

	// Attached only after a successful first page; it alone triggers loadMoreData.
	class listView_OnScrollListener implements OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Example: firstVisibleItem 12 with 5 visible rows gives lastItem 16.
			lastItem = firstVisibleItem + visibleItemCount - 1;// 最后一个可见项的位置
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// With 16 records plus the footer the count is 17; a stop at lastItem 16 means the
			// footer is on screen, so it is shown and message 0 is posted.
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
					&& lastItem == listView.getAdapter().getCount() - 1) { // 判断滚动停止时且当前所有可见项是adapter中的最后一项，做相应操作。
				moreView.setVisibility(View.VISIBLE);// 显示加载进度条
				mHandler.sendEmptyMessage(0);// 发送加载更多数据的消息
			}
		}
	}
	/** 内部类：end **/
}
