/*
 * Adapts a list of ConsumptionRecordEntity objects into table rows for an AdapterView, one white
 * horizontal row of five equally wide, centred, single-line text columns per record. getView
 * either reuses a recycled row through the Holder stored in its tag or builds a new row with
 * lly_listView_shuJu. That method leaves the five new TextViews in the adapter's own fields, so
 * getView can copy them into a fresh Holder. Those fields, and the holder field, are overwritten
 * on every build or bind and only carry views between the two methods within one call.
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
import java.util.List;

/**
 * 消费记录 流水表格
 */
public class BaseConsumptionRecordGroup extends BaseAdapter {

	private Activity activity;
	/**
	 * The constructor replaces this empty list with the caller's list reference without copying
	 * it, so getCount and getItem read the caller's list and a null argument fails at getCount.
	 */
	private List<ConsumptionRecordEntity> list = new ArrayList<ConsumptionRecordEntity>();
	/**
	 * Last row built by lly_listView_shuJu; each build overwrites it.
	 */
	private LinearLayout lly_listView_shuJu;
	/**
	 * Scratch references to the columns of the most recently built row, read by getView right
	 * after the build that set them.
	 */
	private TextView tv_jinE, tv_date, tv_dingDanHao, tv_pingTai, tv_zhuangTai;
	/**
	 * Holder of the row bound most recently; reassigned at each getView call.
	 */
	private Holder holder;

	public BaseConsumptionRecordGroup(Activity activity,
			List<ConsumptionRecordEntity> list) {
		this.activity = activity;
		this.list = list;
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
		// The id is the position itself, so it changes when items before it are inserted or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row must carry the Holder this adapter attached to it, since the tag is cast
		// without a check.
		if (convertView != null) {
			holder = (Holder) convertView.getTag();
		} else {
			// Building the row must precede the copies below, because only that call assigns the
			// tv_ fields the Holder takes.
			convertView = lly_listView_shuJu(activity);
			holder = new Holder();
			holder.tv_jinE = tv_jinE;
			holder.tv_date = tv_date;
			holder.tv_dingDanHao = tv_dingDanHao;
			holder.tv_pingTai = tv_pingTai;
			holder.tv_zhuangTai = tv_zhuangTai;
			convertView.setTag(holder);
		}
		ConsumptionRecordEntity consumptionRecordVO = list.get(position);
		// A null record leaves the row showing whatever texts it held before recycling, or no text
		// on a new row.
		if (consumptionRecordVO != null) {
			holder.tv_jinE.setText(consumptionRecordVO.getAmount());
			holder.tv_date.setText(consumptionRecordVO.getComsumption_time());
			holder.tv_dingDanHao.setText(consumptionRecordVO.getOrder_id());
			holder.tv_pingTai.setText(consumptionRecordVO.getPlatform());
			holder.tv_zhuangTai.setText(consumptionRecordVO.getIs_finished());
		}
		return convertView;
	}

	/**
	 * Public, so callers may build a row directly, but each call also replaces lly_listView_shuJu
	 * and the five tv_ fields.
	 */
	public LinearLayout lly_listView_shuJu(Activity activity) {
		lly_listView_shuJu = new LinearLayout(activity);
		// The row uses AbsListView.LayoutParams since it is placed directly in an AbsListView,
		// with its height taken from GlobalVariables.resolution_height.
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height);
		lly_listView_shuJu.setLayoutParams(layoutParams);
		lly_listView_shuJu.setBackgroundColor(LayoutUtils.WHITE);
		lly_listView_shuJu.setOrientation(LinearLayout.HORIZONTAL);
		lly_listView_shuJu.setGravity(Gravity.CENTER_VERTICAL);

		tv_jinE = new TextView(activity);
		// Width 0 with weight 1 on every column splits the row width equally: with a 1000-wide row
		// each of the five columns gets 200.
		tv_jinE.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT,
				1f));
		tv_jinE.setTextColor(LayoutUtils.BLACK);
		// The size value from AppGlobalData is applied in raw pixels, not scaled sp.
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

		// Adding order fixes the column order, which the bindings in getView follow: getAmount,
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
