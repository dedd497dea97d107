/*
 * Builds a vertical mail screen whose list is filled page by page from the server. It has a header
 * row whose announcement button swaps the activity content to the announcement screen, and an
 * arrow that collapses or expands the list. The constructor lays out the rows and, if the network
 * is up, shows a progress dialog and calls getData for the first page. getData fills list_entity
 * and installs the adapter, footer and listeners. After that, stopping a scroll at the bottom
 * sends message 0 to mHandler, which runs loadMoreData to append the next page; both requests
 * share the page counter.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenix.activity.view.base.BaseMessageCenterMail;
import com.seldenix.model.AppGlobalData;
import com.seldenix.model.MessageCenterMailEntity;
import com.seldenix.net.NetHelper;
import com.seldenix.tool.BitmapAssets;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息中心邮箱类
 */
@SuppressLint({ "ViewConstructor", "ShowToast", "HandlerLeak" })
public class MessageCenterMail extends LinearLayout {
	/**
	 * 标记当前滑到底部的itemposition
	 */
	private int lastItem;
	/**
	 * 应用上下文环境
	 */
	private Activity activity_lly;
	/**
	 * 显示邮件列表的数据
	 */
	private ArrayList<MessageCenterMailEntity> list_entity;
	/**
	 * 邮件列表
	 */
	private ListView listView;
	/**
	 * 展开收起的图标
	 */
	private ImageView imageView;

	// Created and shown only in the constructor when the network is available, and dismissed by
	// the response handler of both getData and loadMoreData.
	private ProgressDialog dialog;
	/**
	 * 构造函数
	 * @param activity
	 */
	public MessageCenterMail(Activity activity) {
		super(activity);
		activity_lly = activity;
		// moreView is the footer row made visible while the next page is being requested.
		moreView = BasePage.jiaZaiZhong(activity);
		listView = BasePage.ListView_KongJian(listView, activity);
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(LayoutUtils.WHITE);
		setLayoutParams(GlobalVariables.set_KuanGao());
		setOrientation(LinearLayout.VERTICAL);
		addView(BasePage.main_title_init(activity, "消息中心"));
		addView(BasePage.tv_xian(activity, 2));
		addView(lly_gongGao_youJian(activity));
		addView(BasePage.tv_xian(activity, 2));
		addView(lly_tv(activity));
		addView(BasePage.tv_xian(activity, 2));
		addView(listView);
		// With no network, no request is made, so no adapter, footer, click listener or scroll
		// listener is ever installed on the list.
		if (!Utils.isNetAvailable(activity)) {
			Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
		} else {
			dialog = new ProgressDialog(activity);
			dialog.setMessage("正在请求...");
			dialog.show();
			getData(activity);
		}
	}

	/**
	 * 公告和邮件的布局
	 * @param activity
	 * @return
	 */
	public LinearLayout lly_gongGao_youJian(Activity activity) {
		// Header row of resolution_height height, holding the announcement and mail buttons side
		// by side.
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height));
		lly.setPadding(20, 0, 40, 0);
		lly.setBackgroundColor(LayoutUtils.WHITE);
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout lly_1 = new LinearLayout(activity);
		lly_1.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		lly_1.setBackgroundColor(LayoutUtils.WHITE);
		lly_1.setOrientation(LinearLayout.HORIZONTAL);
		Button btn_gongGao = new Button(activity);
		// Zero width with weight 1 on each of the two buttons splits the row evenly between them.
		btn_gongGao.setLayoutParams(new LinearLayout.LayoutParams(0,
				LayoutParams.MATCH_PARENT, 1.0f));
		btn_gongGao.setText("  公告  ");
		btn_gongGao.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		btn_gongGao.setTextColor(LayoutUtils.WHITE);
		btn_gongGao.setBackgroundColor(LayoutUtils.JUHUANG);
		lly_1.addView(btn_gongGao);

		Button btn_youJian = new Button(activity);
		btn_youJian.setLayoutParams(new LinearLayout.LayoutParams(0,
				LayoutParams.MATCH_PARENT, 1.0f));
		btn_youJian.setText("  邮件  ");
		btn_youJian.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		btn_youJian.setTextColor(LayoutUtils.WHITE);
		btn_youJian.setBackgroundColor(LayoutUtils.HONGSE);
		lly_1.addView(btn_youJian);

		lly.addView(lly_1);
		// Replaces the whole content view of the activity with a new MessageCenterAffiche, so this
		// view is no longer shown.
		btn_gongGao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				MessageCenterAffiche messageCenterAffiche = new MessageCenterAffiche(
						activity);
				activity.setContentView(messageCenterAffiche);
			}
		});
		return lly;
	}

	// Static adapter, assigned on each successful first-page load in getData and notified by
	// loadMoreData after appending, so it is shared by every instance of this class.
	public static BaseMessageCenterMail base;

	/**
	 * 显示和隐藏收起数据布局
	 * 
	 * @param activity
	 * @return
	 */
	public LinearLayout lly_tv(Activity activity) {
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height));
		lly.setPadding(20, 0, 40, 0);
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);

		TextView tv_gongGao = new TextView(activity);
		// Weights 5 and 1 give the label five sixths of the row width and the arrow one sixth.
		tv_gongGao.setLayoutParams(new LinearLayout.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 5.0f));
		tv_gongGao.setText("邮件");
		tv_gongGao.setTextColor(LayoutUtils.BLACK);
		tv_gongGao.setTextSize(TypedValue.COMPLEX_UNIT_PX,AppGlobalData.getInstance().setTextSize(activity));

		imageView = new ImageView(activity);
		imageView.setLayoutParams(new LinearLayout.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1.0f));
		imageView.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity,
				"sdk_down.png"));

		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A visibility of 0 is View.VISIBLE; collapsing switches the arrow to sdk_top, and
				// expanding restores sdk_down, the image it starts with.
				if (listView.getVisibility() == 0) {
					listView.setVisibility(View.GONE);
					imageView.setImageBitmap(BitmapAssets.getBitmapAssBitmap(
							activity, "sdk_top.png"));
				} else {
					listView.setVisibility(View.VISIBLE);
					imageView.setImageBitmap(BitmapAssets.getBitmapAssBitmap(
							activity, "sdk_down.png"));
				}
			}
		});
		lly.addView(tv_gongGao);
		lly.addView(imageView);
		return lly;
	}

	/**
	 * int page 方面分页
	 */
	private int page = 1;

	/**
	 * 分页请求邮箱列表
	 */
	public void getData(final Activity activity) {
		// The response callback always dismisses the dialog first, then returns quietly on an
		// empty result.
		NetHelper.messageCenterMialNet(new SdkHttpListener() {
			@Override
			public void onResponse(String result) {
				dialog.dismiss();
				if (Utils.isEmpty(result)) {
					return;
				}
				try {
					JSONObject json = new JSONObject(result);
					// Any state other than "0" shows the server's msg text in a toast.
					if (json.getString("state").equals("0")) {
						if (!json.has("data")) {
							Toast.makeText(activity, "没有数据", Toast.LENGTH_SHORT).show();
							return;
						}
						if (json.getJSONArray("data") == null
								|| "".equals(json.getJSONArray("data"))) {
							Toast.makeText(activity, "没有数据", Toast.LENGTH_SHORT).show();
							return;
						}

						final JSONArray json_Array = json.getJSONArray("data");
						if (json_Array == null
								|| "".equals(json.getJSONArray("data"))) {
							Toast.makeText(activity, "没有数据", Toast.LENGTH_SHORT).show();
							return;
						}
						// Each element must carry title, content, time and id; a missing key
						// throws a JSONException that the catch below prints, so the adapter is
						// then never installed.
						list_entity = new ArrayList<MessageCenterMailEntity>();
						for (int i = 0; i < json_Array.length(); i++) {
							JSONObject jsonObject = json_Array.getJSONObject(i);
							MessageCenterMailEntity entity = new MessageCenterMailEntity();
							entity.setTitle(jsonObject.getString("title"));
							entity.setContent(jsonObject.getString("content"));
							entity.setTime(jsonObject.getString("time"));
							entity.setId(jsonObject.getString("id"));
							list_entity.add(entity);
						}
						base = new BaseMessageCenterMail(activity, list_entity);
						// The footer is added hidden and not selectable; on older Android releases
						// addFooterView must come before setAdapter.
						moreView.setVisibility(View.INVISIBLE);
						listView.addFooterView(moreView, null, false);
						listView.setAdapter(base);
						listView.setOnItemClickListener(new listView_item_onCLick());
						listView.setOnScrollListener(new listView_OnScrollListener());
						base.notifyDataSetChanged();
						// After the first page, the next bottom scroll requests page 2.
						page++;
					} else {
						Toast.makeText(activity, json.getString("msg"), Toast.LENGTH_SHORT)
								.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onCancelled() {

			}
		}, activity, page + "", "");
	}

	private View moreView;
	// Only message code 0 is handled, running loadMoreData; any other code is ignored.
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 0:
				loadMoreData();
				break;
			}
		};
	};

	/**
	 * 请求下一页邮件并追加到列表
	 */
	private void loadMoreData() {
		NetHelper.messageCenterMialNet(new SdkHttpListener() {
			@Override
			public void onResponse(String result) {
				dialog.dismiss();
				// The footer is hidden on every response, including empty or failed ones.
				moreView.setVisibility(View.GONE);
				if (Utils.isEmpty(result)) {
					return;
				}
				try {
					JSONObject json = new JSONObject(result);
					if (json.getString("state").equals("0")) {
						if (!json.has("data")) {
							return;
						}
						final JSONArray json_Array = json.getJSONArray("data");
						// An empty page returns without advancing page, so the next bottom scroll
						// asks for the same page again.
						if (json_Array.length() == 0) {
							return;
						}
						page++;
						for (int i = 0; i < json_Array.length(); i++) {
							JSONObject jsonObject = json_Array.getJSONObject(i);
							MessageCenterMailEntity entity = new MessageCenterMailEntity();
							entity.setTitle(jsonObject.getString("title"));
							entity.setContent(jsonObject.getString("content"));
							entity.setTime(jsonObject.getString("time"));
							entity.setId(jsonObject.getString("id"));
							// Appends to the same list the adapter was built with, so
							// notifyDataSetChanged below shows the new rows.
							list_entity.add(entity);
						}
						base.notifyDataSetChanged();
					} else {
						Toast.makeText(activity_lly, json.getString("msg"), Toast.LENGTH_SHORT)
								.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onCancelled() {

			}
		}, activity_lly, page + "", "");
	}

	/**
	 * 列表滑到底部停止时加载更多
	 */
	class listView_OnScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Adapter index of the last visible row, e.g. first visible 10 with 8 visible gives
			// 17.
			lastItem = firstVisibleItem + visibleItemCount - 1;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// With a footer, getAdapter returns a wrapping adapter whose count includes the
			// footer: with 20 mails the count is 21, so loading starts when lastItem is 20, the
			// footer row.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
					&& lastItem == listView.getAdapter().getCount() - 1) {
				moreView.setVisibility(View.VISIBLE);
				mHandler.sendEmptyMessage(0);
			}
		}
	}

	/**
	 * 列表显示点击事件
	 * 
	 * 
	 */
	class listView_item_onCLick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// Guards against taps before any data has been loaded.
			if (list_entity == null || list_entity.size() == 0) {
				return;
			}
			// arg2 is the tapped row position; the footer was added unselectable, and the mail
			// content opens in a WebViewMessageCenter that replaces the activity content.
			WebViewMessageCenter webViewMessageCenter = new WebViewMessageCenter(
					activity_lly, list_entity.get(arg2).getContent(), "2");
			activity_lly.setContentView(webViewMessageCenter);
		}
	}

}
