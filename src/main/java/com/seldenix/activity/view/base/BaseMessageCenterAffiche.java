/*
 * Lists MessageCenterAfficheEntity titles, each row a LinearLayout of fixed height wrapping one
 * full-width title TextView. getView reuses a row through the Holder in its tag or builds one with
 * lly_listView_shuJu. That method leaves the new TextView in the tv_title field for getView to
 * store in a new Holder.
 */
package com.seldenix.activity.view.base;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenix.model.AppGlobalData;
import com.seldenix.model.MessageCenterAfficheEntity;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;

import java.util.ArrayList;

public class BaseMessageCenterAffiche extends BaseAdapter {

	private Activity activity;
	private ArrayList<MessageCenterAfficheEntity> list_entity;
	private Holder holder;
	/**
	 * Holds only the title view of the latest built row; getView reads it right after the build.
	 */
	private TextView tv_title;
	private LinearLayout lly;

	public BaseMessageCenterAffiche(Activity activity,
			ArrayList<MessageCenterAfficheEntity> list_entity) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView != null) {
			holder = (Holder) convertView.getTag();
		} else {
			convertView = lly_listView_shuJu(activity);
			holder = new Holder();
			holder.tv_title = tv_title;
			convertView.setTag(holder);
		}

		MessageCenterAfficheEntity entity = list_entity.get(position);
		// A null entity leaves a recycled row's previous title in place.
		if (entity != null) {
			holder.tv_title.setText(entity.getTitle());
		}
		return convertView;
	}

	private LinearLayout lly_listView_shuJu(Activity activity) {
		lly = new LinearLayout(activity);
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height);
		// The row's height is GlobalVariables.resolution_height, and its top and bottom padding of
		// 10 leave that much less room for the title.
		lly.setLayoutParams(layoutParams);
		lly.setPadding(0, 10, 20, 10);
		lly.setGravity(Gravity.CENTER);

		tv_title = new TextView(activity);
		// MATCH_PARENT width lets the title span the row, less the row's right padding of 20 and
		// the title's own left padding of 20 and right padding of 15.
		tv_title.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData
				.getInstance().setTextSize(activity));
		tv_title.setPadding(20, 5, 15, 0);
		tv_title.setGravity(Gravity.CENTER_VERTICAL);
		tv_title.setTextColor(LayoutUtils.BLACK);

		lly.addView(tv_title);
		return lly;
	}

	private class Holder {
		private TextView tv_title;
	}
}
