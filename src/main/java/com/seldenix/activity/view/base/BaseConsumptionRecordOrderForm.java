/*
 * Binds an ArrayList of ConsumptionRecordEntity objects to an AdapterView as white table rows,
 * each a horizontal LinearLayout of five equal, centred, single-line TextViews. For a new row,
 * getView calls lly_listView_shuJu, which builds the row and stores its five TextViews in the tv_
 * fields. getView then copies those fields into a new Holder set as the row's tag, while a
 * recycled row gets its Holder back from the tag. The record at the position is then written into
 * the five columns.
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
import com.seldenix.model.ConsumptionRecordEntity;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;

import java.util.ArrayList;

public class BaseConsumptionRecordOrderForm extends BaseAdapter {

	private Activity activity;
	/**
	 * The caller's list itself, not a copy; it must not be null, since getCount reads its size.
	 */
	private ArrayList<ConsumptionRecordEntity> list;
	/**
	 * Overwritten by each lly_listView_shuJu call and meaningful only until getView copies them
	 * into a Holder.
	 */
	private TextView tv_jinE, tv_date, tv_dingDanHao, tv_pingTai, tv_zhuangTai;
	private LinearLayout lly_listView_shuJu;
	private Holder holder;

	public BaseConsumptionRecordOrderForm(Activity activity,
			ArrayList<ConsumptionRecordEntity> entity) {
		this.activity = activity;
		this.list = entity;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the position as the id, so an item's id shifts when earlier items are removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView != null) {
			// The unchecked cast relies on every recycled row having been built and tagged by this
			// adapter.
			holder = (Holder) convertView.getTag();
		} else {
			// Must run before the Holder copies, since the build is what sets the tv_ fields.
			convertView = lly_listView_shuJu(activity);
			holder = new Holder();
			holder.tv_jinE = tv_jinE;
			holder.tv_date = tv_date;
			holder.tv_dingDanHao = tv_dingDanHao;
			holder.tv_pingTai = tv_pingTai;
			holder.tv_zhuangTai = tv_zhuangTai;
			convertView.setTag(holder);
		}
		ConsumptionRecordEntity cre = list.get(position);
		// A null record skips binding, so a recycled row keeps the texts of the record it last
		// showed.
		if (cre != null) {
			holder.tv_jinE.setText(cre.getAmount());
			holder.tv_date.setText(cre.getComsumption_time());
			holder.tv_dingDanHao.setText(cre.getOrder_id());
			holder.tv_pingTai.setText(cre.getPlatform());
			holder.tv_zhuangTai.setText(cre.getIs_finished());
		}
		return convertView;
	}

	public LinearLayout lly_listView_shuJu(Activity activity) {
		lly_listView_shuJu = new LinearLayout(activity);
		// The row uses AbsListView.LayoutParams as it is a list child, with height
		// GlobalVariables.resolution_height.
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height);
		lly_listView_shuJu.setLayoutParams(layoutParams);
		lly_listView_shuJu.setBackgroundColor(LayoutUtils.WHITE);
		lly_listView_shuJu.setOrientation(LinearLayout.HORIZONTAL);
		lly_listView_shuJu.setGravity(Gravity.CENTER_VERTICAL);

		tv_jinE = new TextView(activity);
		// Every column has width 0 and weight 1, so the row width is shared equally; a 750-wide
		// row gives 150 per column.
		tv_jinE.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT,
				1f));
		tv_jinE.setTextColor(LayoutUtils.BLACK);
		// TypedValue.COMPLEX_UNIT_PX applies the AppGlobalData size as raw pixels.
		tv_jinE.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData
				.getInstance().setTextSize(activity));
		tv_jinE.setGravity(Gravity.CENTER);
		tv_jinE.setSingleLine(true);

		tv_date = new TextView(activity);
		tv_date.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT,
				1f));
		tv_date.setTextColor(LayoutUtils.BLACK);
		tv_date.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData
				.getInstance().setTextSize(activity));
		tv_date.setSingleLine(true);
		tv_date.setGravity(Gravity.CENTER);

		tv_dingDanHao = new TextView(activity);
		tv_dingDanHao.setLayoutParams(new LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1f));
		tv_dingDanHao.setTextColor(LayoutUtils.BLACK);
		tv_dingDanHao.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData
				.getInstance().setTextSize(activity));
		tv_dingDanHao.setSingleLine(true);
		tv_dingDanHao.setGravity(Gravity.CENTER);

		tv_pingTai = new TextView(activity);
		tv_pingTai.setLayoutParams(new LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1f));
		tv_pingTai.setTextColor(LayoutUtils.BLACK);
		tv_pingTai.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData
				.getInstance().setTextSize(activity));
		tv_pingTai.setSingleLine(true);
		tv_pingTai.setGravity(Gravity.CENTER);

		tv_zhuangTai = new TextView(activity);
		tv_zhuangTai.setLayoutParams(new LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1f));
		tv_zhuangTai.setTextColor(LayoutUtils.BLACK);
		tv_zhuangTai.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData
				.getInstance().setTextSize(activity));
		tv_zhuangTai.setSingleLine(true);
		tv_zhuangTai.setGravity(Gravity.CENTER);

		// The order added sets the columns left to right, matching getView: getAmount,
		// getComsumption_time, getOrder_id, getPlatform, getIs_finished.
		lly_listView_shuJu.addView(tv_jinE);
		lly_listView_shuJu.addView(tv_date);
		lly_listView_shuJu.addView(tv_dingDanHao);
		lly_listView_shuJu.addView(tv_pingTai);
		lly_listView_shuJu.addView(tv_zhuangTai);

		return lly_listView_shuJu;
	}

	private class Holder {
		TextView tv_jinE, tv_date, tv_dingDanHao, tv_pingTai, tv_zhuangTai;
	}
}
