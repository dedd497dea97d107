/*
 * Builds the message-center notice screen: a title, a notice/mail button row, a notice header with
 * a list toggle, and a paged ListView of notices. When the network is available, the constructor
 * shows a progress dialog and getData fetches page 1. getData fills list_eneity through
 * BaseMessageCenterAffiche, attaches the moreView footer and a scroll listener, and advances page.
 * Scrolling to the last row while idle shows the footer and posts message 0 to mHandler, which
 * runs loadMoreData. loadMoreData requests the current page, appends to the same list_eneity and
 * refreshes the adapter, so page, lastItem, list_eneity, base and moreView are shared across these
 * steps.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenix.activity.view.base.BaseMessageCenterAffiche;
import com.seldenix.model.AppGlobalData;
import com.seldenix.model.MessageCenterAfficheEntity;
import com.seldenix.net.NetHelper;
import com.seldenix.tool.BitmapAssets;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/*
消息中心公告
 */

@SuppressLint({ "ViewConstructor", "ShowToast", "HandlerLeak" })
public class MessageCenterAffiche extends LinearLayout {
	private ArrayList<MessageCenterAfficheEntity> list_eneity;
	private ProgressDialog dialog;
	private ListView listView;
	private ImageView imageView;
	private BaseMessageCenterAffiche base;
	// Kept as a field because loadMoreData has no activity parameter but needs one for the request
	// and its toasts.
	private Activity activity_lly;

	@SuppressLint("InflateParams")
	@SuppressWarnings("static-access")
	public MessageCenterAffiche(final Activity activity) {
		super(activity);
		activity_lly = activity;
		// The footer is created before getData runs, because every branch of the response changes
		// its visibility.
		moreView = BasePage.jiaZaiZhong(activity);
		listView = BasePage.ListView_KongJian(listView,activity);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setBackgroundColor(LayoutUtils.WHITE);
		this.setLayoutParams(GlobalVariables.set_KuanGao());
		this.setOrientation(LinearLayout.VERTICAL);
		// 主界面
		this.addView(BasePage.main_title_init(activity, "消息中心"));
		this.addView(BasePage.tv_xian(activity,2));
		this.addView(lly_gongGao_youJian(activity));
		this.addView(BasePage.tv_xian(activity,2));
		this.addView(lly_tv(activity));
		this.addView(BasePage.tv_xian(activity,2));
		this.addView(listView);
		// Without a network, no dialog, request or scroll listener is set up, so paging never
		// starts.
		if (!Utils.isNetAvailable(activity)) {
			Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
		} else {
			dialog = new ProgressDialog(activity);
			dialog.setMessage("正在请求...");
			dialog.show();
			getData( activity);
		}
	}

	// Sends the current page as a string, which is "1" on the first call.
	public void getData(final Activity activity) {
		NetHelper.messageCenterAfficheNet(new SdkHttpListener() {

			@Override
			public void onCancelled() {

			}

			@Override
			public void onResponse(String response) {
				dialog.dismiss();

				if (!Utils.isEmpty(response)) {
					try {
						JSONObject json = new JSONObject(response);
						if (json.getString("state").equals("0")) {

							if (json.has("data")) {
								if (!(json.getJSONArray("data") != null) || "".equals(json.getJSONArray("data"))) {
									moreView.setVisibility(View.GONE);
									Toast.makeText(activity_lly, json.getString("msg"), Toast.LENGTH_SHORT).show();
								}else {
									JSONArray jsonArray = json.getJSONArray("data");
									if (!(jsonArray != null) || "".equals(json.getJSONArray("data"))) {
										moreView.setVisibility(View.GONE);
										Toast.makeText(activity_lly, json.getString("msg"), Toast.LENGTH_SHORT).show();
									}else {
											// Each element must have title, content and time keys.
											// If one is missing, getString throws and the catch
											// only prints it, leaving the list without an adapter.
											list_eneity = new ArrayList<MessageCenterAfficheEntity>();
											for (int i = 0; i < jsonArray.length(); i++)  {
												JSONObject jsonObject = jsonArray
														.getJSONObject(i);
												MessageCenterAfficheEntity entity = new MessageCenterAfficheEntity();
												
												entity.setTitle(jsonObject.getString(
														"title"));
												entity.setContent(jsonObject.getString(
														"content"));
												entity.setTime(
														jsonObject.getString("time"));
												
												list_eneity.add(entity);
											}
											base = new BaseMessageCenterAffiche(activity,list_eneity); 
											// INVISIBLE keeps the footer's row in place without
											// showing it until the scroll listener reveals it.
											moreView.setVisibility(View.INVISIBLE); 
											// The footer is added before setAdapter, because
											// setAdapter wraps the adapter for footers only when a
											// footer is already present.
											listView.addFooterView(moreView); 
											listView.setAdapter(base);
											listView.setOnScrollListener(new listView_OnScrollListener());
											// page moves from 1 to 2 only after a first page has
											// been shown, so loadMoreData asks for page 2 next.
											page++;
									}
								}
							} else {
								moreView.setVisibility(View.GONE);
								Toast.makeText(activity_lly, json.getString("msg"), Toast.LENGTH_SHORT).show();
								
							}
						} else {
							moreView.setVisibility(View.GONE);
							Toast.makeText(activity, json.getString("msg"),
									Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		}, activity,page+"", "");
	}

	// Only the mail button gets a listener. The notice button is styled as the current tab and
	// does nothing when tapped.
	public LinearLayout lly_gongGao_youJian(final Activity activity) {
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height));
		lly.setPadding(20, 0, 40, 0);
		lly.setBackgroundColor(LayoutUtils.WHITE);
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);

		// 公告，邮件
		LinearLayout lly_1 = new LinearLayout(activity);
		lly_1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		lly_1.setBackgroundColor(LayoutUtils.WHITE);
		lly_1.setOrientation(LinearLayout.HORIZONTAL);

		Button btn_gongGao = new Button(activity);
		btn_gongGao.setLayoutParams(new LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1));
		btn_gongGao.setText("  公告  ");
		btn_gongGao.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		btn_gongGao.setTextColor(LayoutUtils.WHITE);
		btn_gongGao.setBackgroundColor(LayoutUtils.HONGSE);
		lly_1.addView(btn_gongGao);

		Button btn_youJian = new Button(activity);
		btn_youJian.setLayoutParams(new LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1));
		btn_youJian.setText("  邮件  ");
		btn_youJian.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		btn_youJian.setTextColor(LayoutUtils.WHITE);
		btn_youJian.setBackgroundColor(LayoutUtils.JUHUANG);
		lly_1.addView(btn_youJian);
		lly.addView(lly_1);
		// 邮件页面跳转
		btn_youJian.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Replaces the activity's whole content with a new MessageCenterMail view, so this
				// screen is replaced rather than kept underneath.
				MessageCenterMail messageCenterMail = new MessageCenterMail(
						activity);
				activity.setContentView(messageCenterMail);
			}
		});

		return lly;
	}

	// Header row weighted 5:1, with the label taking 5/6 of the width and the toggle icon 1/6.
	public LinearLayout lly_tv(final Activity activity) {
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height));
		lly.setPadding(20, 0, 40, 0);
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);
		TextView tv_gongGao = new TextView(activity);
		tv_gongGao.setLayoutParams(new LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 5));
		tv_gongGao.setText("公告");
		tv_gongGao.setTextColor(LayoutUtils.BLACK);
		tv_gongGao.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		imageView = new ImageView(activity);
		imageView.setLayoutParams(new LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1));
		imageView.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity,
				"sdk_down.png"));

		// A visible list is hidden and shows sdk_top; any other state, including INVISIBLE, shows
		// the list with sdk_down.
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				if (listView.getVisibility() == View.VISIBLE) {
					listView.setVisibility(View.GONE);
					imageView.setImageBitmap(BitmapAssets
							.getBitmapAssBitmap(activity, "sdk_top.png"));
				} else {
					listView.setVisibility(View.VISIBLE);
					imageView.setImageBitmap(BitmapAssets
							.getBitmapAssBitmap(activity, "sdk_down.png"));
				}
			}
		});
		lly.addView(tv_gongGao);
		lly.addView(imageView);

		return lly;
	}
	/*
	 *listView的加载更多数据 
	 */
	 private View moreView; 
	 // Adapter position of the last visible row, updated on every scroll event.
	 private int lastItem;
	 // Next page to request. It starts at 1 and rises by one only after a page that returns items.
	 private int page=1;
	 // Bound to the looper of the thread that builds this view, so loadMoreData runs on that
	 // thread when message 0 arrives.
	 private Handler mHandler = new Handler() 
	 { 
		 
		 public void handleMessage(Message msg) 
		 { switch (msg.what) { 
		 case 0: 
		 loadMoreData(); 
		 break; 
		 
		 default: 
		 break; 
		 } 
		 }; 
		 }; 
		 class listView_OnScrollListener implements AbsListView.OnScrollListener 
		 { 
		 @Override 
		 public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) 
		 { 
		 // For example, with rows 5 through 10 on screen, firstVisibleItem 5 plus visibleItemCount
		 // 6 minus 1 gives 10.
		 lastItem = firstVisibleItem + visibleItemCount - 1; 
		 } 
		 
		 @Override 
		 public void onScrollStateChanged(AbsListView view, int scrollState) 
		 { 
		 // getAdapter returns the footer-wrapping adapter, so its count includes moreView. With 10
		 // notices the count is 11, and loading starts once scrolling stops with lastItem at 10,
		 // the footer row.
		 if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastItem == listView.getAdapter().getCount() - 1) 
		 { 
		 moreView.setVisibility(View.VISIBLE); 
		 mHandler.sendEmptyMessage(0); 
		 } 
		 } 
		 
		 } 
	 // Loads the page named by page and adds its notices to the list already on screen. It depends
	 // on getData having set list_eneity, base and the footer.
	 private void loadMoreData() {
			NetHelper.messageCenterAfficheNet(new SdkHttpListener() {

				@Override
				public void onCancelled() {

				}

				@Override
				public void onResponse(String response) {
					dialog.dismiss();

					if (!Utils.isEmpty(response)) {
						try {
							JSONObject json = new JSONObject(response);
							if (json.getString("state").equals("0")) {
								if (json.has("data")) {
									JSONArray json_Array = json.getJSONArray("data");
									if (json_Array.length() != 0) {
										// page advances only here, so a page that returns no items
										// is requested again on the next scroll to the bottom.
										page++;
										for (int i = 0; i < json_Array.length(); i++) {
											JSONObject jsonObject = json_Array
													.getJSONObject(i);
											MessageCenterAfficheEntity entity = new MessageCenterAfficheEntity();
											entity.setTitle(jsonObject.getString(
													"title"));
											entity.setContent(jsonObject.getString(
													"content"));
											entity.setTime(
													jsonObject.getString("time"));
											list_eneity.add(entity);
										}
										// Appends to list_eneity, the list handed to the adapter
										// in getData, and then asks the adapter to redraw.
										base.notifyDataSetChanged();
										// On a failed page the footer stays VISIBLE.
										moreView.setVisibility(View.GONE);  
									}else {
										// An empty page hides the footer and tells the user there
										// is no more data.
										moreView.setVisibility(View.GONE);
										Toast.makeText(activity_lly, "没有数据了", Toast.LENGTH_SHORT).show();
									}
								}else {
									moreView.setVisibility(View.GONE);
									Toast.makeText(activity_lly, "没有数据了", Toast.LENGTH_SHORT).show();
								}
							}else {
								Toast.makeText(activity_lly, json.getString("msg"),
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

			}, activity_lly, page+"", "");
		}
}
