/*
 * Shows a list of IntegralQueryEntity records as one padded text row each. Each row is a single
 * TextView built by lly_listView_item and reused through a Holder kept in its tag.
 */
package com.seldenix.activity.view.base;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenix.event.IntegralQueryEntity;
import com.seldenix.model.AppGlobalData;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;

import java.util.ArrayList;

public class BaseIntegralQuery extends BaseAdapter {

	private Activity activity;
	private ArrayList<IntegralQueryEntity> list_eneity;
	/**
	 * Set by lly_listView_item and copied into the new Holder by getView straight after.
	 */
	private TextView tv_time;
	private Holder holder;

	public BaseIntegralQuery(Activity activity,
			ArrayList<IntegralQueryEntity> list_eneity) {
		this.activity = activity;
		this.list_eneity = list_eneity;
	}

	@Override
	public int getCount() {
		return list_eneity.size();
	}

	@Override
	public Object getItem(int position) {
		return list_eneity.get(position);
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
			convertView = lly_listView_item(activity);
			holder = new Holder();
			holder.tv_time = tv_time;
			convertView.setTag(holder);
		}

		IntegralQueryEntity entity = list_eneity.get(position);
		// The sentence uses getBalance twice, as the GB figure and as the points figure, so a
		// balance of 5 reads as 5GB and 5 points; getTime is placed before the day marker.
		if (entity != null) {
			holder.tv_time.setText("您在 " + entity.getTime() + "日充值了 "
					+ entity.getBalance() + "GB ，可获得" + entity.getBalance()
					+ "积分。");
		}
		return convertView;
	}

	/**
	 * Returns the TextView itself as the row, so it carries the AbsListView params directly;
	 * padding of 20 keeps the text off the left and right edges.
	 */
	private TextView lly_listView_item(Activity activity) {
		tv_time = new TextView(activity);
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height);
		tv_time.setLayoutParams(layoutParams);
		tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData
				.getInstance().setTextSize(activity));
		tv_time.setPadding(20, 0, 20, 0);
		tv_time.setTextColor(LayoutUtils.BLACK);
		tv_time.setGravity(Gravity.CENTER_VERTICAL);
		return tv_time;
	}

	private class Holder {
		TextView tv_time;
	}
}
