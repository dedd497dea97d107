/*
 * Builds a vertical screen that looks up consumption records by order number and lists them. The
 * constructor stacks these views from top to bottom: a title, a two-button mode switch, the
 * order-number input, the query button, a column header row and the list. Tapping the query button
 * first checks the network and that the field is non-empty. It then shows a progress dialog and
 * sends the number through NetHelper. The reply listener parses the JSON into
 * ConsumptionRecordEntity objects and puts them on the list through a new
 * BaseConsumptionRecordOrderForm adapter, while the other mode button swaps the whole activity
 * content for a ConsumptionRecordGroup.
 */
package com.seldenix.activity.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenix.activity.view.base.BaseConsumptionRecordOrderForm;
import com.seldenix.model.AppGlobalData;
import com.seldenix.model.ConsumptionRecordEntity;
import com.seldenix.net.NetHelper;
import com.seldenix.tool.ButtonStyle;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * fun:根据订单号码来查询消费记录
 */
@SuppressLint({ "ShowToast", "ViewConstructor", "HandlerLeak" })
@SuppressWarnings("deprecation")
public class ConsumptionRecordOrderForm extends LinearLayout {

	private Button btn_chaXun;
	// Assigned in lly_dingDanHaoMa and read by the query handler only at click time, so it must
	// exist before any click, which the constructor guarantees.
	private EditText edt_dingDan;
	// Rebuilt on each successful non-empty reply; if parsing throws partway, a partial list stays
	// here but is never handed to an adapter.
	private ArrayList<ConsumptionRecordEntity> list_entity;
	// Replaced on every query click, and onResponse dismisses whichever dialog was created last.
	private ProgressDialog dialog;

	@SuppressWarnings("unused")
	public ConsumptionRecordOrderForm(final Activity activity) {
		super(activity);
		// The listView field has no initializer, so it is still null here and the helper's return
		// value is what the form keeps and later adds as its last child.
		listView = BasePage.ListView_KongJian(listView, activity);
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(LayoutUtils.WHITE);
		setLayoutParams(GlobalVariables.set_KuanGao());

		addView(BasePage.main_title_init(activity, "消费记录"));

		// 灰线
		addView(BasePage.tv_xian(activity, 2));
		// 按组合条件查询、按订单号码查询
		addView(chaXunJiLu_Btn(activity));
		// 灰线
		addView(BasePage.tv_xian(activity, 2));

		// The input row must be built before the query button can be used, since the button's
		// handler reads edt_dingDan.
		addView(lly_dingDanHaoMa(activity));

		addView(BasePage.tv_xian(activity, 2));

		addView(lly_btn_zuHe(activity));

		addView(listView_item(activity));

		addView(listView);
	}

	// The list shows whatever adapter the latest reply installed; setAdapter(null) empties it when
	// a reply has no rows.
	private ListView listView;
	private BaseConsumptionRecordOrderForm base;

	/**
	 * 按组合条件查询、订单号码查询
	 */
	public LinearLayout chaXunJiLu_Btn(final Activity activity) {
		// Three nested layouts, each GlobalVariables.resolution_height tall, wrap the row of mode
		// buttons.
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height));
		lly.setPadding(20, 0, 20, 0);
		lly.setBackgroundColor(LayoutUtils.WHITE);
		lly.setOrientation(LinearLayout.VERTICAL);

		LinearLayout lly_A = new LinearLayout(activity);
		lly_A.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height));
		lly_A.setBackgroundColor(LayoutUtils.WHITE);
		lly_A.setOrientation(LinearLayout.VERTICAL);

		LinearLayout lly_btn = new LinearLayout(activity);
		lly_btn.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height));
		lly_btn.setBackgroundColor(LayoutUtils.WHITE);
		lly_btn.setOrientation(LinearLayout.HORIZONTAL);

		// Width 0 with weight 1 on both buttons splits the row into equal halves.
		Button btn_zuHe = new Button(activity);
		btn_zuHe.setLayoutParams(new LinearLayout.LayoutParams(0,
				LayoutParams.MATCH_PARENT, 1));
		btn_zuHe.setText("按组合条件查询");
		btn_zuHe.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData
				.getInstance().setTextSize(activity));
		btn_zuHe.setTextColor(LayoutUtils.WHITE);
		btn_zuHe.setBackgroundColor(LayoutUtils.JUHUANG);
		lly_btn.addView(btn_zuHe);
		// No click listener is set on this button, so tapping it does nothing.
		Button btn_dingDanHaoMa = new Button(activity);
		btn_dingDanHaoMa.setLayoutParams(new LinearLayout.LayoutParams(0,
				LayoutParams.MATCH_PARENT, 1));
		btn_dingDanHaoMa.setText("按订单号码查询");
		btn_dingDanHaoMa.setTextColor(LayoutUtils.WHITE);
		btn_dingDanHaoMa.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData
				.getInstance().setTextSize(activity));
		btn_dingDanHaoMa.setBackgroundColor(LayoutUtils.HONGSE);
		lly_btn.addView(btn_dingDanHaoMa);
		lly_A.addView(lly_btn);
		lly.addView(lly_A);
		btn_zuHe.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Replaces the activity's whole content view, so this form and any results it
				// shows are dropped, not hidden.
				ConsumptionRecordGroup xiaoFeiJiLu_DingDan = new ConsumptionRecordGroup(
						activity);
				activity.setContentView(xiaoFeiJiLu_DingDan);
			}
		});
		return lly;
	}

	/**
	 * 订单号码
	 */
	public LinearLayout lly_dingDanHaoMa(final Activity activity) {
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height));
		lly.setPadding(20, 0, 40, 0);
		lly.setBackgroundColor(LayoutUtils.WHITE);

		TextView tv_dingDan = new TextView(activity);
		// Weights 2 and 5 share the width left after padding: with 700 px left after the 20 and 40
		// px paddings, the label gets 200 px and the input 500 px.
		tv_dingDan.setLayoutParams(new LinearLayout.LayoutParams(0,
				LayoutParams.MATCH_PARENT, 2));
		tv_dingDan.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData
				.getInstance().setTextSize(activity));
		tv_dingDan.setTextColor(LayoutUtils.BLACK);
		tv_dingDan.setGravity(Gravity.CENTER_VERTICAL);
		tv_dingDan.setText("订单号码：");

		edt_dingDan = new EditText(activity);
		edt_dingDan.setLayoutParams(new LinearLayout.LayoutParams(0,
				LayoutParams.MATCH_PARENT, 5));
		edt_dingDan.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData
				.getInstance().setTextSize(activity));
		// Numeric input type brings up a number keyboard for the order number.
		edt_dingDan.setInputType(InputType.TYPE_CLASS_NUMBER);
		edt_dingDan.setGravity(Gravity.CENTER_VERTICAL);
		edt_dingDan.setTextColor(LayoutUtils.BLACK);
		// Keeps the keyboard from opening the full-screen extract editor, for example in
		// landscape.
		edt_dingDan.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		edt_dingDan.setHint("订单号码");

		lly.addView(tv_dingDan);
		lly.addView(edt_dingDan);
		return lly;
	}

	/**
	 * ListView_item名字部位
	 */
	public LinearLayout listView_item(Activity activity) {
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height));
		lly.setPadding(20, 0, 40, 0);
		lly.setBackgroundColor(LayoutUtils.WHITE);
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER_VERTICAL);

		// 交易金额
		TextView tv_jinE_a = new TextView(activity);
		// All five header columns use width 0 and weight 1, so each takes one fifth of the row.
		tv_jinE_a.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		tv_jinE_a.setTextColor(LayoutUtils.BLACK);
		tv_jinE_a.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData
				.getInstance().setTextSize(activity));
		tv_jinE_a.setText("交易金额");
		tv_jinE_a.setSingleLine(true);
		tv_jinE_a.setGravity(Gravity.CENTER);
		// 交易时间
		TextView tv_date_a = new TextView(activity);
		tv_date_a.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		tv_date_a.setTextColor(LayoutUtils.BLACK);
		tv_date_a.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData
				.getInstance().setTextSize(activity));
		tv_date_a.setText("时间");
		tv_date_a.setSingleLine(true);
		tv_date_a.setGravity(Gravity.CENTER);
		// 订单号
		TextView tv_dingDanHao_a = new TextView(activity);
		tv_dingDanHao_a.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		tv_dingDanHao_a.setTextColor(LayoutUtils.BLACK);
		tv_dingDanHao_a.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData
				.getInstance().setTextSize(activity));
		tv_dingDanHao_a.setText("订单号");
		tv_dingDanHao_a.setSingleLine(true);
		tv_dingDanHao_a.setGravity(Gravity.CENTER);
		// 平台
		TextView tv_pingTai_a = new TextView(activity);
		tv_pingTai_a.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		tv_pingTai_a.setTextColor(LayoutUtils.BLACK);
		tv_pingTai_a.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData
				.getInstance().setTextSize(activity));
		tv_pingTai_a.setText("平台");
		tv_pingTai_a.setSingleLine(true);
		tv_pingTai_a.setGravity(Gravity.CENTER);
		// 是否到账
		TextView tv_zhuangTai_a = new TextView(activity);
		tv_zhuangTai_a.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		tv_zhuangTai_a.setTextColor(LayoutUtils.BLACK);
		tv_zhuangTai_a.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData
				.getInstance().setTextSize(activity));
		tv_zhuangTai_a.setText("状态");
		tv_zhuangTai_a.setSingleLine(true);
		tv_zhuangTai_a.setGravity(Gravity.CENTER);

		lly.addView(tv_jinE_a);
		lly.addView(tv_date_a);
		lly.addView(tv_dingDanHao_a);
		lly.addView(tv_pingTai_a);
		lly.addView(tv_zhuangTai_a);

		return lly;
	}

	/**
	 * 查询按钮
	 */
	public LinearLayout lly_btn_zuHe(final Activity activity) {
		LinearLayout lly = new LinearLayout(activity);
		lly.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				GlobalVariables.resolution_height));
		lly.setPadding(20, 5, 20, 0);
		lly.setBackgroundColor(LayoutUtils.WHITE);
		lly.setOrientation(LinearLayout.HORIZONTAL);
		lly.setGravity(Gravity.CENTER);
		// 查询
		btn_chaXun = new Button(activity);
		btn_chaXun.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// The button is WRAP_CONTENT wide, so the surrounding spaces are what widen it.
		btn_chaXun.setText("           查询           ");
		btn_chaXun.setTextColor(LayoutUtils.WHITE);
		btn_chaXun.setGravity(Gravity.CENTER);
		// setBackgroundDrawable is deprecated; the class-level deprecation suppression covers this
		// call.
		btn_chaXun.setBackgroundDrawable(ButtonStyle
				.getButtonStyle(LayoutUtils.HONGSE));
		btn_chaXun.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checks run in order: network first, then a non-empty order number; only when
				// both pass is a dialog shown and a request sent.
				if (!Utils.isNetAvailable(activity)) {
					Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
				} else {
					if (edt_dingDan.getText().toString() == null
							|| "".equals(edt_dingDan.getText().toString())) {
						Toast.makeText(activity, "请输入订单号码", Toast.LENGTH_SHORT).show();
					} else {
						// The request carries GlobalVariables.uin and the typed order number as
						// strings, plus fixed values "2", "0", "0" and "1"; the field text is read
						// again at send time.
						dialog = new ProgressDialog(activity);
						dialog.setMessage("正在请求...");
						dialog.show();
						// 消费记录查询
						NetHelper.chaXun_xiaoFeiJiLu(new SdkHttpListener() {

							@Override
							public void onResponse(String response) {
								// Dismissed before any parsing, so the dialog closes even on an
								// empty or malformed reply; an empty reply then changes nothing
								// else on screen.
								dialog.dismiss();
								if (!Utils.isEmpty(response)) {
									try {
										JSONObject json = new JSONObject(
												response);
										// getString throws if "state" is missing; the catch below
										// then tells the user.
										if (json.getString("state").equals("0")) {
											// Outcomes: state "0" with a non-empty data array
											// fills the list; an empty array or a missing data key
											// clears the list and shows a toast; any other state
											// shows the server's msg text, and a missing msg lands
											// in the catch.
											if (json.has("data")) {
												JSONArray json_Array = json
														.getJSONArray("data");
												if (json_Array.length() != 0) {
													// A fresh list per reply keeps rows from an earlier
													// query out of the new results.
													list_entity = new ArrayList<ConsumptionRecordEntity>();
													for (int i = 0; i < json_Array
															.length(); i++) {
														JSONObject jsonObject = json_Array
																.getJSONObject(i);
														ConsumptionRecordEntity crv = new ConsumptionRecordEntity();
														// getString throws on a missing key, so a single
														// record lacking amount, comsumption_time,
														// is_finished, order_id or platform aborts the whole
														// parse and shows 数据异常.
														crv.setAmount(jsonObject
																.getString("amount"));
														crv.setComsumption_time(jsonObject
																.getString("comsumption_time"));
														// Values are trimmed before matching, so " 1" maps
														// like "1"; any value other than 0, 1 or 2 leaves
														// setIs_finished uncalled for that entity.
														if (jsonObject
																.getString(
																		"is_finished")
																.trim()
																.equals("0")) {
															crv.setIs_finished("未到账");
														} else if (jsonObject
																.getString(
																		"is_finished")
																.trim()
																.equals("1")) {
															crv.setIs_finished("已到账");
														} else if (jsonObject
																.getString(
																		"is_finished")
																.trim()
																.equals("2")) {
															crv.setIs_finished("已取消");
														}
														crv.setOrder_id(jsonObject
																.getString("order_id"));
														crv.setPlatform(jsonObject
																.getString("platform"));
														list_entity.add(crv);
													}
													// Each reply gets a new adapter around the new list
													// instead of reusing the previous one.
													base = new BaseConsumptionRecordOrderForm(
															activity,
															list_entity);
													listView.setAdapter(base);
													base.notifyDataSetChanged();
												} else {
													listView.setAdapter(null);
													Toast.makeText(activity,
															"没有数据了", Toast.LENGTH_SHORT)
															.show();
												}
											} else {
												listView.setAdapter(null);
												Toast.makeText(activity,
														"没有对应的数据", Toast.LENGTH_SHORT).show();
											}
										} else {
											Toast.makeText(activity,
													json.getString("msg"), Toast.LENGTH_SHORT)
													.show();
										}
									} catch (Exception e) {
										e.printStackTrace();
										Toast.makeText(activity, "数据异常", Toast.LENGTH_SHORT).show();
									}
								}
							}

							// A cancelled request changes neither the dialog nor the list.
							@Override
							public void onCancelled() {
							}
						}, activity, GlobalVariables.uin + "", 2 + "",
								edt_dingDan.getText().toString(), "0", "0", "1");
					}
				}
			}
		});

		lly.addView(btn_chaXun);
		return lly;
	}

}
