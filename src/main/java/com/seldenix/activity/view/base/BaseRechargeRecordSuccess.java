/*
 * Shows a list of recharge records, one per row, through a BaseAdapter. getView creates a row with
 * lly_listView_shuJu only when no recycled view is passed in. That method leaves the new row's
 * text views in instance fields, which getView immediately copies into a Holder kept as the row's
 * tag, so reused rows find their views there. A row shows product, time, status, platform and
 * amount. Tapping its arrow image shows or hides a separator, the order id and a description line
 * together.
 */
package com.seldenix.activity.view.base;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.seldenix.event.RechargeRecordEntity;
import com.seldenix.model.AppGlobalData;
import com.seldenix.tool.BitmapAssets;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;

import java.util.ArrayList;

public class BaseRechargeRecordSuccess extends BaseAdapter {
	private Activity activity;
	/**
	 * Stored as the reference passed in and read on every getCount, getItem and getView call; a
	 * null list makes each of them throw NullPointerException.
	 */
	private ArrayList<RechargeRecordEntity> list_entity;

	public BaseRechargeRecordSuccess(Activity activity, ArrayList<RechargeRecordEntity> list_entity) {
		this.activity = activity;
		this.list_entity=list_entity;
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
		// Returns the position, so the id follows the row's place in the list rather than the
		// record.
		return position;
	}
	/**
	 * Temporary fields overwritten by every lly_listView_shuJu call; they refer only to the most
	 * recently built row until getView copies them into its Holder.
	 */
	private LinearLayout lly;
	private TextView tv_subject;//商品名称
	private TextView tv_recharge_time;//充值日期
	private TextView tv_trade_status;//交易状态
	private TextView tv_platform;//平台
	private TextView tv_order_id;//交易订单ID
	private TextView tv_amount;//金额（块）
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A reused view already has its Holder as tag, so only the texts are rebound.
		if(convertView!=null){
			holder = (Holder) convertView.getTag();
		}else{
			// Has to come first, because it sets the fields that the Holder copies next.
			convertView=lly_listView_shuJu(activity);
			holder = new Holder();
			holder.tv_subject=tv_subject;
			holder.tv_recharge_time=tv_recharge_time;
			holder.tv_trade_status=tv_trade_status;
			holder.tv_platform=tv_platform;
			holder.tv_order_id=tv_order_id;
			holder.tv_amount=tv_amount;
			convertView.setTag(holder);
		}
		// position must lie in 0..getCount()-1, otherwise ArrayList.get throws
		// IndexOutOfBoundsException.
		RechargeRecordEntity entity=list_entity.get(position);
		// For a null entry nothing is rebound, so a reused row still shows the record it held
		// before.
		if(entity!=null){
			holder.tv_subject.setText(entity.getSubject());
			holder.tv_recharge_time.setText(entity.getRecharge_time());
			// Only the exact status "TRADE_SUCCESS" is shown as 成功; other statuses appear as
			// received, and a null status throws NullPointerException at equals.
			if(entity.getTrade_status().equals("TRADE_SUCCESS")){
				holder.tv_trade_status.setText("成功");
			}else{
				holder.tv_trade_status.setText(entity.getTrade_status());
			}
			holder.tv_platform.setText(entity.getPlatform());
			// "AILPAY" is shown as 支付宝支付 followed by two padding spaces; any other platform is
			// shown as is, and a null platform throws at equals.
			if(entity.getPlatform().equals("AILPAY")){
				holder.tv_platform.setText("支付宝支付"+"  ");
			}else{
				holder.tv_platform.setText(entity.getPlatform());
			}
			
			holder.tv_order_id.setText(entity.getOrder_id());
			// The two spaces separate the amount from the 块 label placed right after it.
			holder.tv_amount.setText(entity.getAmount()+"  ");
		}
		return convertView;
	}

	/**
	 * Holds the bound text views of one row so a reused row can be filled without building views
	 * again.
	 */
	private class Holder {
		TextView tv_subject;//商品名称
		TextView tv_recharge_time;//充值日期
		TextView tv_trade_status;//交易状态
		TextView tv_platform;//平台
		TextView tv_order_id;//交易订单ID
		TextView tv_amount;//金额（块）
	}

	/**
	 * Set on each getView call before use, so no value is carried between calls.
	 */
	private Holder holder;
	/**
	 * Creates one row in code: a vertical layout with the product line and the platform line
	 * always shown, followed by a separator, order line and description line that start GONE. It
	 * also sets lly and the six text-view fields that getView reads right after.
	 */
	private LinearLayout lly_listView_shuJu(Activity activity) {
		//创建ListView数据格式
		lly=new LinearLayout(activity);
		AbsListView.LayoutParams layoutParams=new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT);
		lly.setLayoutParams(layoutParams);
		lly.setGravity(Gravity.CENTER_VERTICAL);
		lly.setOrientation(LinearLayout.VERTICAL);
		//创建ListView数据-商品断句
		LinearLayout lly_shangPin=new LinearLayout(activity);
		// Each fixed line is half of GlobalVariables.resolution_height; with 100 that is a
		// 50-pixel line.
		lly_shangPin.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height/2));
		lly_shangPin.setGravity(Gravity.CENTER_VERTICAL);
		lly_shangPin.setPadding(20, 0, 10, 0);
		lly_shangPin.setOrientation(LinearLayout.HORIZONTAL);

		tv_subject=new TextView(activity);
		// Equal weights share the line's spare width evenly among product, time and status.
		tv_subject.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));
		tv_subject.setGravity(Gravity.CENTER_VERTICAL);
		tv_subject.setTextColor(LayoutUtils.BLACK);
		// Text size is in raw pixels and ignores the user's font scale.
		tv_subject.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		lly_shangPin.addView(tv_subject);
		
		tv_recharge_time=new TextView(activity);
		tv_recharge_time.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));
		tv_recharge_time.setGravity(Gravity.CENTER_VERTICAL);
		tv_recharge_time.setTextColor(LayoutUtils.BLACK);
		tv_recharge_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		lly_shangPin.addView(tv_recharge_time);
		
		tv_trade_status=new TextView(activity);
		tv_trade_status.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));
		tv_trade_status.setGravity(Gravity.CENTER_VERTICAL);
		tv_trade_status.setTextColor(LayoutUtils.BLACK);
		tv_trade_status.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		lly_shangPin.addView(tv_trade_status);
		lly.addView(lly_shangPin);
		
		//创建ListView数据-交易平台断句
		LinearLayout lly_pingTai=new LinearLayout(activity);
		lly_pingTai.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height/2));
		lly_pingTai.setGravity(Gravity.CENTER_VERTICAL);
		lly_pingTai.setPadding(20, 0, 20, 0);
		lly_pingTai.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout lly_pingTai_JinE=new LinearLayout(activity);
		// Platform, amount and 块 sit together in this group, which takes one of the three weight
		// shares on the line.
		lly_pingTai_JinE.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));
		lly_pingTai_JinE.setGravity(Gravity.CENTER_VERTICAL);
		lly_pingTai_JinE.setOrientation(LinearLayout.HORIZONTAL);

		tv_platform=new TextView(activity);
		tv_platform.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		tv_platform.setGravity(Gravity.CENTER_VERTICAL);
		tv_platform.setTextColor(LayoutUtils.BLACK);
		tv_platform.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		
		tv_amount=new TextView(activity);
		tv_amount.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		tv_amount.setGravity(Gravity.CENTER_VERTICAL);
		tv_amount.setTextColor(LayoutUtils.JUHUANG);
		tv_amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));

		TextView tv_jinE=new TextView(activity);
		tv_jinE.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		tv_jinE.setText("块");
		tv_jinE.setGravity(Gravity.CENTER_VERTICAL);
		tv_jinE.setTextColor(LayoutUtils.BLACK);
		tv_jinE.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		lly_pingTai_JinE.addView(tv_platform);
		lly_pingTai_JinE.addView(tv_amount);
		lly_pingTai_JinE.addView(tv_jinE);
		lly_pingTai.addView(lly_pingTai_JinE);
		
		// Spaces only; with weight 1 it fills the gap before the arrow.
		TextView tv_zhanWei=new TextView(activity);
		tv_zhanWei.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));
		tv_zhanWei.setText("          ");
		tv_zhanWei.setGravity(Gravity.CENTER_VERTICAL);
		tv_zhanWei.setTextColor(LayoutUtils.BLACK);
		tv_zhanWei.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
		lly_pingTai.addView(tv_zhanWei);
		
		final ImageView img_shouSuo=new ImageView(activity);
		img_shouSuo.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));
		// Starts with sdk_down.png because the three sections below start hidden.
		img_shouSuo.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_down.png"));
		lly_pingTai.addView(img_shouSuo);
		lly.addView(lly_pingTai);
		
		//创建ListView数据-创建虚线
		final TextView tv_xuXian=new TextView(activity);
		tv_xuXian.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		tv_xuXian.setText("-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------");
		tv_xuXian.setTextColor(LayoutUtils.GRAY);
		// Single line so the dashes are clipped at the row width and never wrap.
		tv_xuXian.setSingleLine(true);
		tv_xuXian.setVisibility(View.GONE);
		lly.addView(tv_xuXian);
		
		//创建ListView数据-订单账号断句
		final LinearLayout lly_dingDanZhangHao=new LinearLayout(activity);
		lly_dingDanZhangHao.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height/2));
		lly_dingDanZhangHao.setGravity(Gravity.CENTER_VERTICAL);
		lly_dingDanZhangHao.setPadding(20, 0, 20, 0);
		lly_dingDanZhangHao.setOrientation(LinearLayout.HORIZONTAL);

		TextView tv_ddzh=new TextView(activity);
		tv_ddzh.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		tv_ddzh.setText("订单账号：");
		tv_ddzh.setTextColor(LayoutUtils.BLACK);
		lly_dingDanZhangHao.addView(tv_ddzh);

		// The order id and its label get no explicit text size and use the TextView default.
		tv_order_id=new TextView(activity);
		tv_order_id.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		tv_order_id.setTextColor(LayoutUtils.BLACK);
		lly_dingDanZhangHao.addView(tv_order_id);
		lly_dingDanZhangHao.setVisibility(View.GONE);
		lly.addView(lly_dingDanZhangHao);
		
		//创建ListView数据-说明断句
		final LinearLayout lly_shuoMing=new LinearLayout(activity);
		lly_shuoMing.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height/2));
		lly_shuoMing.setGravity(Gravity.CENTER_VERTICAL);
		lly_shuoMing.setPadding(20, 0, 20, 0);
		lly_shuoMing.setOrientation(LinearLayout.HORIZONTAL);

		TextView tv_shuoming=new TextView(activity);
		tv_shuoming.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		tv_shuoming.setText("说        明：");
		tv_shuoming.setTextColor(LayoutUtils.BLACK);
		lly_shuoMing.addView(tv_shuoming);

		// Constant text, not read from the record.
		TextView tv_zhiFuChengGong=new TextView(activity);
		tv_zhiFuChengGong.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		tv_zhiFuChengGong.setText("支付成功");
		tv_zhiFuChengGong.setTextColor(LayoutUtils.BLACK);
		lly_shuoMing.addView(tv_zhiFuChengGong);
		lly_shuoMing.setVisibility(View.GONE);
		lly.addView(lly_shuoMing);
		
		//手伸缩按钮监听事件
		img_shouSuo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				// Visibility of the row's own views is the expand state, so it stays with a reused
				// row across records. Collapse needs all three VISIBLE and expand needs all three
				// GONE; any mixed state leaves the click with no effect.
				if(tv_xuXian.getVisibility()==View.VISIBLE &&lly_dingDanZhangHao.getVisibility()==View.VISIBLE
						&& lly_shuoMing.getVisibility()==View.VISIBLE){
					tv_xuXian.setVisibility(View.GONE);
					lly_dingDanZhangHao.setVisibility(View.GONE);
					lly_shuoMing.setVisibility(View.GONE);
					// The arrow bitmap is loaded from assets again on every toggle.
					img_shouSuo.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_down.png"));
				}else if(tv_xuXian.getVisibility()==View.GONE&&lly_dingDanZhangHao.getVisibility()==View.GONE
							&& lly_shuoMing.getVisibility()==View.GONE){
					tv_xuXian.setVisibility(View.VISIBLE);
					lly_dingDanZhangHao.setVisibility(View.VISIBLE);
					lly_shuoMing.setVisibility(View.VISIBLE);
					img_shouSuo.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_top.png"));
				}
			}
		});
		// getView attaches the Holder to this view after it returns.
		return lly;
	}
}
