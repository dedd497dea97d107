/*
 * Lists MessageCenterMailEntity titles with a close icon on each row that deletes the mail through
 * NetHelper.mailDeleteNet. getView reuses or builds a row, binds the title, and attaches a click
 * listener to the icon that captures the row's position. When the server answers with state "0",
 * the entity is removed from the list and MessageCenterMail.base is told to refresh; any other
 * state shows the server's msg as a toast.
 */
package com.seldenix.activity.view.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenix.activity.view.MessageCenterMail;
import com.seldenix.model.AppGlobalData;
import com.seldenix.model.MessageCenterMailEntity;
import com.seldenix.net.NetHelper;
import com.seldenix.tool.BitmapAssets;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

@SuppressLint("ShowToast")
public class BaseMessageCenterMail extends BaseAdapter {

	private Activity activity;
	private ArrayList<MessageCenterMailEntity> list_entity;
	private Holder holder;
	private TextView tv_title;
	private LinearLayout lly;
	private ImageView imageView;
	/**
	 * Progress dialog of the latest delete request; each click replaces it.
	 */
	private ProgressDialog dialog;

	public BaseMessageCenterMail(Activity activity,
			ArrayList<MessageCenterMailEntity> list_entity) {
		this.activity = activity;
		this.list_entity = list_entity;
	}

	@Override
	public int getCount() {
		return list_entity.size();
	}

	@Override
	public Object getItem(int position) {
		return list_entity.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView != null) {
			holder = (Holder) convertView.getTag();
		} else {
			convertView = lly_listView_shuJu(activity);
			holder = new Holder();
			holder.tv_title = tv_title;
			holder.imageView = imageView;
			convertView.setTag(holder);
		}

		MessageCenterMailEntity entity = list_entity.get(position);
		if (entity != null) {
			holder.tv_title.setText(entity.getTitle());
		}

		// A new listener is set on every bind, replacing the one from the row's previous position,
		// so the icon acts on the position bound last.
		holder.imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// No request is sent when the list is null or empty.
				if (list_entity == null || list_entity.size() == 0) {
					return;
				}

				dialog = new ProgressDialog(activity);
				dialog.setMessage("正在请求...");
				dialog.show();
				// The request carries the id of the entity at the captured position.
				NetHelper.mailDeleteNet(new SdkHttpListener() {
					@Override
					public void onResponse(String content) {
						// The dialog is dismissed before any parsing, so it closes for empty,
						// rejected and unparsable responses alike.
						dialog.dismiss();
						// An empty response does nothing further: no removal and no toast.
						if (!Utils.isEmpty(content)) {
							try {
								JSONObject json = new JSONObject(content);
								if (json.getString("state")
										.equals("0")) {
									// Removal uses the index captured at bind time, and
									// MessageCenterMail.base must be the adapter over this same
									// list for the change to show.
									list_entity.remove(position);
									MessageCenterMail.base
											.notifyDataSetChanged();
								} else {
									Toast.makeText(
											activity,
											json.getString("msg"),
											Toast.LENGTH_SHORT).show();
								}
							} catch (Exception e) {
								// A malformed body or a missing state or msg key lands here and is
								// only logged.
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onCancelled() {
					}

				}, activity, list_entity.get(position).getId(), "");

			}
		});

		return convertView;
	}

	private LinearLayout lly_listView_shuJu(Activity activity) {
		lly = new LinearLayout(activity);
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height);
		lly.setLayoutParams(layoutParams);
		lly.setPadding(20, 0, 20, 0);
		lly.setGravity(Gravity.CENTER_VERTICAL);

		tv_title = new TextView(activity);
		// Weights 5 and 1 give the title five sixths and the icon one sixth of the width left
		// after the side paddings of 20, for example 500 and 100 of 600.
		tv_title.setLayoutParams(new LayoutParams(0,
				GlobalVariables.resolution_height, 5f));
		tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData
				.getInstance().setTextSize(activity));
		tv_title.setTextColor(LayoutUtils.BLACK);
		tv_title.setGravity(Gravity.CENTER_VERTICAL);

		imageView = new ImageView(activity);
		imageView.setLayoutParams(new LayoutParams(0,
				GlobalVariables.resolution_height, 1));
		imageView.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity,
				"sdk_close.png"));

		lly.addView(tv_title);
		lly.addView(imageView);
		return lly;
	}

	private class Holder {
		private TextView tv_title;
		private ImageView imageView;
	}
}
