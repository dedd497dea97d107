/*
 * Builds the loading row shown in a ListView as three nested views: an outer LinearLayout sized
 * for the list, a full-size middle layout, and a vertically centred TextView. Each call returns a
 * new view tree for the caller to add.
 */
package com.seldenix.tool;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.model.AppGlobalData;
import com.seldenix.utils.LayoutUtils;

public class ListViewLoad {
	public static LinearLayout listView_load(Activity act) {

		LinearLayout lly_listView_jiaZai_zuHe;

		// listView下方加载提示的view
		lly_listView_jiaZai_zuHe = new LinearLayout(act);
		// 注意：所有要放入listView中的布局，必须整体添加一个 AbsListView.LayoutParams布局
		AbsListView.LayoutParams listView_params_jiaZai = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,GlobalVariables.resolution_height);
		// The outer view uses AbsListView.LayoutParams because it goes straight into a list. Its
		// height is GlobalVariables.resolution_height, which is 0 until other code sets it.
		lly_listView_jiaZai_zuHe.setLayoutParams(listView_params_jiaZai);
		lly_listView_jiaZai_zuHe.setPadding(20, 0, 20, 0);
		lly_listView_jiaZai_zuHe.setGravity(Gravity.CENTER_VERTICAL);

		// 用一个充满外层的线性布局作为中间层，承载加载文字
		LinearLayout guanDong_llay = new LinearLayout(act);
		LinearLayout.LayoutParams guanDong_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		guanDong_llay.setLayoutParams(guanDong_params);
		guanDong_llay.setGravity(Gravity.CENTER_VERTICAL);

		// 然后新建文字加载部分的内容
		TextView tv_jiaZai_zuHe = new TextView(act);
		LinearLayout.LayoutParams tv_guanDong_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		tv_jiaZai_zuHe.setLayoutParams(tv_guanDong_params);
		
		tv_jiaZai_zuHe.setText("数据加载中...");
		// The size is in raw pixels, as AppGlobalData's setTextSize gives it for this activity.
		tv_jiaZai_zuHe.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(act));
		
		tv_jiaZai_zuHe.setTextColor(LayoutUtils.BLACK);
		tv_jiaZai_zuHe.setGravity(Gravity.CENTER_VERTICAL);

		// 将设置好的加载文字内容添加到充满的layout中间层
		guanDong_llay.addView(tv_jiaZai_zuHe);

		// 最外层添加中间层
		lly_listView_jiaZai_zuHe.addView(guanDong_llay);

		return lly_listView_jiaZai_zuHe;
	}
}
