/*
 * Builds a scrolling recharge form: a title bar, the account name, the platform-coin balance with
 * a throttled refresh, an amount field, a row of payment-method icons and a confirm button. The
 * constructor picks the payment methods from SDKConstants.platform and sizes the icons from the
 * screen width. It then calls createView, which copies the order from the Intent extras into an
 * OrderShop before any row is built. Icon taps store the chosen method string, and the confirm
 * handler sends that string to an Alipay SDK call, a server order for card-style payment, or a
 * direct platform-coin payment. Server replies come back through SdkHttpListener callbacks, which
 * update views, report to AppGlobalData's pay listener or replace the activity's content.
 */
package com.seldenix.activity.view;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenix.activity.view.base.PayIconComponent;
import com.seldenix.activity.view.login.TenPayLayout;
import com.seldenix.activity.view.pay.Card70PayLayout;
import com.seldenix.activity.view.viewpage.ButtonView;
import com.seldenix.gamecenter.SDKConstants;
import com.seldenix.model.AppGlobalData;
import com.seldenix.model.OrderShop;
import com.seldenix.model.PayPlatformVO;
import com.seldenix.net.NetHelper;
import com.seldenix.tool.AlibabaPay;
import com.seldenix.tool.BitmapAssets;
import com.seldenix.tool.ButtonStyle;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;
import com.seldenix.utils.PlatformUtils;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值管理类
 */
@SuppressLint({"ViewConstructor", "ShowToast"})
public class Recharge extends LinearLayout {

    // Static, so it is shared by every instance; each constructor sets it to a quarter of the
    // current screen width before the icon row reads it. On a 1080-pixel-wide screen it becomes
    // 270.
    public static int payIconWidth = 0;
    // Read once, when the class is initialised, so a later change to resolution_height does not
    // reach the icon height.
    public static final int payIconHeight = GlobalVariables.resolution_height;
    public static final int payIconspacing = 25;
    // Created by lly_chongZhiJinE and filled only for static-price orders; it is added with
    // visibility GONE.
    private TextView text_danjia;
    // The amount field; the confirm handler reads its text only when the order is a dynamic-pay
    // order.
    private EditText edt_jiage;
    // Balance label; queryPlatformBalance writes to it from its callback, so it must exist before
    // that query is sent.
    private TextView tv_jiFen;
    private Button btn_liJiChongZhi;
    // Platform key of the selected pay icon; it stays empty until an icon is tapped, and while
    // empty the confirm button only shows a prompt.
    private String pingTaiZhiFu = "";
    // Built in createView from the Intent extras; the amount row and the confirm handler both read
    // it, and the handler overwrites its money_sum before each payment request.
    private OrderShop orderShop;
    private List<PayPlatformVO> payPlatformList;
    // The icon currently shown as selected; null until the first icon tap.
    private PayIconComponent currPayComponent;

    private final ContainerActivity activity;
    private Intent intent;
    // Holds the fixed order amount for static-price orders, set in lly_chongZhiJinE.
    private String money;
    // Time of the last accepted refresh tap in milliseconds; it starts at 0, so the first tap
    // always passes the 2-second check.
    private long lastFreshTime;
    // Refresh button; queryPlatformBalance's callback resets its label, so the balance row must be
    // built before that callback can run.
    private Button freshBtn;

    // The order of steps matters: the payment list, the intent and payIconWidth must all be set
    // before createView, because building the icon row and reading the order both depend on them.
    public Recharge(ContainerActivity activity, Intent intent) {
        super(activity);

        this.activity = activity;
        payPlatformList = new ArrayList<PayPlatformVO>();
        String plString = SDKConstants.platform;
        // A null or empty platform value falls back to "dy".
        if(plString != null && plString.length() > 0){
        }else
            plString = "dy";
        // The "dy" case and the default case add the same four entries. "lbd" differs only in its
        // second entry, which uses the key "aliwallet", and the confirm handler sends that key to
        // AlibabaPay rather than to the server order request.
        if(plString.equals("dy")){
            // Each entry holds a platform key and two asset image names; PayIconComponent uses
            // them to draw the icon in its unselected and selected looks.
            payPlatformList.add(new PayPlatformVO("platform", "ptb.png", "ptb1.png"));
            payPlatformList.add(new PayPlatformVO("zhifubao", "sdk_ali.png", "sdk_ali1.png"));
            payPlatformList.add(new PayPlatformVO("weixin", "wx_pay.png",  "wx_pay1.png"));
            payPlatformList.add(new PayPlatformVO("union", "unionpay.png", "unionpay1.png"));
        }else if(plString.equals("lbd")){
            payPlatformList.add(new PayPlatformVO("platform", "ptb.png", "ptb1.png"));
            payPlatformList.add(new PayPlatformVO("aliwallet", "sdk_ali.png", "sdk_ali1.png"));
            payPlatformList.add(new PayPlatformVO("weixin", "wx_pay.png",  "wx_pay1.png"));
            payPlatformList.add(new PayPlatformVO("union", "unionpay.png", "unionpay1.png"));
        }else{
            payPlatformList.add(new PayPlatformVO("platform", "ptb.png", "ptb1.png"));
            payPlatformList.add(new PayPlatformVO("zhifubao", "sdk_ali.png", "sdk_ali1.png"));
            payPlatformList.add(new PayPlatformVO("weixin", "wx_pay.png",  "wx_pay1.png"));
            payPlatformList.add(new PayPlatformVO("union", "unionpay.png", "unionpay1.png"));
        }
        this.intent = intent;
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Deprecated display width in pixels divided by four, so four icons roughly fill one
        // screen width before the row starts to scroll.
        payIconWidth = width / 4;
        createView();
    }

    // Reads every extra with getExtras, so the Intent must carry a bundle. The OrderShop is filled
    // first because lly_chongZhiJinE, called while the scroll view is built, asks it whether the
    // price is static.
    protected void createView() {
        Bundle bundle = intent.getExtras();
        orderShop = new OrderShop();
        orderShop.setOrder_pay(bundle.getString("order_pay"));
        orderShop.setIsDynamicPay(bundle.getString("is_dynamic_pay"));
        orderShop.setSubject(bundle.getString("subject"));
        orderShop.setExtra_param(bundle.getString("extra_param"));
        orderShop.setRoleGrade(bundle.getInt("role_grade"));
        orderShop.setRoleName(bundle.getString("role_name"));
        orderShop.setServerId(bundle.getString("server_id"));
        orderShop.setServerName(bundle.getString("server_name"));
        // The initial amount; for dynamic-pay orders the confirm handler replaces it with whatever
        // the user typed.
        orderShop.setMoney_sum(bundle.getString("money_sum"));

        LinearLayout lly = new LinearLayout(activity);
        lly.setLayoutParams(GlobalVariables.set_KuanGao());
        lly.setBackgroundColor(LayoutUtils.WHITE);
        lly.setOrientation(LinearLayout.VERTICAL);
        lly.addView(scrollView());
        addView(lly);

        // Sent only after the views exist, because the response callback writes to freshBtn and
        // tv_jiFen, which the balance row creates.
        queryPlatformBalance();
    }

    // Stacks the rows from top to bottom with thin divider lines between them, and puts the
    // confirm button at the end.
    public ScrollView scrollView() {
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setLayoutParams(GlobalVariables.set_KuanGao());

        LinearLayout lly = new LinearLayout(activity);
        lly.setLayoutParams(GlobalVariables.set_KuanGao());
        lly.setPadding(20, 0, 0, 0);
        lly.setOrientation(LinearLayout.VERTICAL);
        lly.addView(main_title_init(activity, "支付平台"));
        lly.addView(BasePage.tv_xian(activity, 2));
        lly.addView(lly_ChongZhi(activity));
        lly.addView(BasePage.tv_xian(activity, 2));
        lly.addView(lly_guaiTangBi_yuE(activity));
        lly.addView(BasePage.tv_xian(activity, 2));
        lly.addView(lly_chongZhiJinE(activity));
        lly.addView(BasePage.tv_xian(activity, 2));
        lly.addView(lly_ChongZhiFangShi_xuanZe(activity));

        lly.addView(ButtonView.setButtonShort(activity, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A uin of zero or less is rejected before any amount or platform checks.
                if (GlobalVariables.uin <= 0) {
                    Toast.makeText(activity, "帐号ID错误", Toast.LENGTH_SHORT).show();
                } else if (orderShop != null) {
                    // Static orders pay the amount from the Intent; dynamic orders pay the digits
                    // typed into edt_jiage. For example, a dynamic order where the user typed 30
                    // sends "30".
                    String amount = orderShop.getMoney_sum();
                    if (orderShop.isDynamicPay()) {
                        amount = edt_jiage.getText().toString();
                    }
                    if (amount != null && !"".equals(amount)) {
                        // Stored back into the order so that every request method below reads the
                        // final amount from orderShop.getMoney_sum().
                        orderShop.setMoney_sum(amount);
                        if (pingTaiZhiFu != null && !"".equals(pingTaiZhiFu)) {
                            // Dispatch by platform key. "aliwallet" goes to the local AlibabaPay
                            // flow. "platform" pays from the coin balance. "zhifubao", "weixin"
                            // and "union" all go to the same server order request and differ only
                            // in the platform string sent. A key that matches none of these does
                            // nothing.
                            if (pingTaiZhiFu.equals("aliwallet")) {
                                AlibabaPay alibabaPay = new AlibabaPay(activity, orderShop);
                                alibabaPay.aliPay();
                            }
                            else if (pingTaiZhiFu.equals("zhifubao")) {
                                requestCard70Pay(activity, pingTaiZhiFu, orderShop);
                            }
                            else if (pingTaiZhiFu.equals("platform")) {
                                requestPlatformPay(activity, pingTaiZhiFu, orderShop);
                            }
                            else if (pingTaiZhiFu.equals("weixin")) {
                                requestCard70Pay(activity, pingTaiZhiFu, orderShop);
                            }
                            else if (pingTaiZhiFu.equals("union")) {
                                requestCard70Pay(activity, pingTaiZhiFu, orderShop);
                            }
                        } else {
                            Toast.makeText(activity, "请选择支付平台", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, "请输入金额", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, "确认支付", LayoutUtils.HONGSE));
        scrollView.addView(lly);
        return scrollView;
    }

    /**
     * 使用70卡进行充值
     */
    private void requestCard70Pay(final Activity activity, final String platform, final OrderShop orderShop) {
        // A modal wait dialog; both callbacks dismiss it, so it closes whether the request answers
        // or is cancelled.
        final ProgressDialog dialog = ProgressDialog.show(activity, "", "请稍等...");
        NetHelper.card70Pay(new SdkHttpListener() {
            @Override
            public void onResponse(String s) {
                dialog.dismiss();
                // An empty response only closes the dialog, with no message to the user.
                if (!Utils.isEmpty(s)) {
                    JSONObject json = JSON.parseObject(s);
                    final int state = json.getIntValue("state");
                    // A state of 0 means the order was created. The "data" object supplies the
                    // order id and a sign string, and the sign is passed to Card70PayLayout, which
                    // replaces the whole activity content.
                    if (state == 0) {
                        JSONObject jsonObject = json.getJSONObject("data");
                        String orderId = jsonObject.getString("order_id");
                        activity.setContentView(new Card70PayLayout(activity, jsonObject.getString("sign")));

                        // Records the payment start with the server order id, the platform key and
                        // the amount that was sent.
                        PlatformUtils.reyunPayStatStart(orderId, platform, orderShop.getMoney_sum());
                    } else {
                        // Any nonzero state shows the server's "msg" text and leaves the form in
                        // place.
                        Toast.makeText(activity, json.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onCancelled() {
                dialog.dismiss();
            }
        }, activity, orderShop.getMoney_sum(), GlobalVariables.uin, orderShop.getExtra_param(), platform);
    }

    // Sends the same card70Pay request as requestCard70Pay, with platform set to "platform". Here
    // a state of 0 is treated as a finished payment: it reports to the global pay listener, shows
    // a success toast and finishes the activity.
    private void requestPlatformPay(final Activity activity, final String platform, final OrderShop orderShop) {
        final ProgressDialog dialog = ProgressDialog.show(activity, "", "请稍等...");
        NetHelper.card70Pay(new SdkHttpListener() {
            @Override
            public void onResponse(String s) {
                dialog.dismiss();
                if (!Utils.isEmpty(s)) {
                    JSONObject json = JSON.parseObject(s);
                    final int state = json.getIntValue("state");
                    if (state == 0) {
                        // Passes the success state 0 with "OK" to the listener registered in
                        // AppGlobalData.
                        AppGlobalData.getInstance().executePayListenere(state, "OK");
                        Toast.makeText(activity, "充值成功", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    } else {
                        Toast.makeText(activity, json.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onCancelled() {
                dialog.dismiss();
            }
        }, activity, orderShop.getMoney_sum(), GlobalVariables.uin, orderShop.getExtra_param(), platform);
    }

    // Title bar split by layout weights 1:8:1 into a back area, a centred title and a close area,
    // all with the height of one form row.
    public LinearLayout main_title_init(final Activity activity, String title) {
        LinearLayout lly = new LinearLayout(activity);
        lly.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
        lly.setBackgroundColor(LayoutUtils.WHITE);
        lly.setOrientation(LinearLayout.HORIZONTAL);
        lly.setGravity(Gravity.CENTER);

        LinearLayout lly_back = new LinearLayout(activity);
        lly_back.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        lly_back.setGravity(Gravity.CENTER_VERTICAL);
        lly_back.setOrientation(LinearLayout.HORIZONTAL);
        lly_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // finish() does not stop this handler, so the next two lines still place an
                // AccountInformation view in the same activity.
                activity.finish();
                AccountInformation accountInformation = new AccountInformation(activity);
                activity.setContentView(accountInformation);
            }
        });

        ImageView img_back = new ImageView(activity);
        img_back.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        img_back.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_back.png"));
        // INVISIBLE keeps the image's space, so the 1:8:1 balance and the centred title stay the
        // same.
        img_back.setVisibility(View.INVISIBLE);
        lly_back.addView(img_back);
        lly.addView(lly_back);

        LinearLayout lly_img_tv = new LinearLayout(activity);
        lly_img_tv.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 8));
        lly_img_tv.setOrientation(LinearLayout.HORIZONTAL);
        lly_img_tv.setGravity(Gravity.CENTER);
        TextView tv_pingTai = new TextView(activity);
        tv_pingTai.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tv_pingTai.setText(title);
        tv_pingTai.setTextColor(LayoutUtils.LVSE);
        tv_pingTai.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        tv_pingTai.setPadding(10, 0, 0, 0);
        lly_img_tv.addView(tv_pingTai);
        lly.addView(lly_img_tv);

        LinearLayout lly_tv_img = new LinearLayout(activity);
        lly_tv_img.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        lly_tv_img.setOrientation(LinearLayout.HORIZONTAL);
        lly_tv_img.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        lly_tv_img.setPadding(0, 0, GlobalVariables.RightSpacing, 0);
        // A tap on the padding around the close image only finishes the activity; only a tap on
        // the image itself also reports a cancellation.
        lly_tv_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                activity.finish();
            }
        });

        ImageView image_close = new ImageView(activity);
        image_close.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        image_close.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_close.png"));
        lly_tv_img.addView(image_close);
        image_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                activity.finish();
                // Reports code 1001 with the text "取消支付" to the global pay listener, so the caller
                // learns that the payment was cancelled.
                AppGlobalData.getInstance().executePayListenere(1001, "取消支付");
            }
        });

        img_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                activity.finish();
                AccountInformation accountInformation = new AccountInformation(activity);
                activity.setContentView(accountInformation);
            }
        });
        lly.addView(lly_tv_img);
        return lly;
    }

    // Read-only row that shows the logged-in username next to its label.
    public LinearLayout lly_ChongZhi(final Activity activity) {
        LinearLayout lly = new LinearLayout(activity);
        lly.setPadding(20, 0, 40, 0);
        lly.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
        lly.setBackgroundColor(LayoutUtils.WHITE);
        lly.setOrientation(LinearLayout.HORIZONTAL);
        lly.setGravity(Gravity.CENTER_VERTICAL);

        TextView text_cz = new TextView(activity);
        text_cz.setLayoutParams(GlobalVariables.set_Kuan_Gao_warp());
        text_cz.setText("充值账号：");
        text_cz.setGravity(Gravity.CENTER);
        text_cz.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        text_cz.setTextColor(LayoutUtils.BLACK);

        TextView text_zhangHao = new TextView(activity);
        text_zhangHao.setLayoutParams(GlobalVariables.set_Kuan_Gao_warp());
        text_zhangHao.setGravity(Gravity.CENTER);
        text_zhangHao.setText(GlobalVariables.getUsername());
        text_zhangHao.setPadding(20, 0, 0, 0);
        text_zhangHao.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        text_zhangHao.setTextColor(LayoutUtils.BLACK);

        lly.addView(text_cz);
        lly.addView(text_zhangHao);
        return lly;
    }

    // Balance row: a label, the balance value and a refresh button. The value starts from the
    // cached GlobalVariables.balance until the query answers.
    public LinearLayout lly_guaiTangBi_yuE(final Activity activity) {
        LinearLayout lly = new LinearLayout(activity);
        lly.setPadding(20, 0, 40, 0);
        lly.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
        lly.setBackgroundColor(LayoutUtils.WHITE);
        lly.setOrientation(LinearLayout.HORIZONTAL);
        lly.setGravity(Gravity.CENTER_VERTICAL);

        TextView tv_2 = new TextView(activity);
        tv_2.setLayoutParams(GlobalVariables.set_Kuan_Gao_warp());
        tv_2.setGravity(Gravity.CENTER);
        tv_2.setText("平台币   ：");
        tv_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        tv_2.setTextColor(LayoutUtils.BLACK);

        tv_jiFen = new TextView(activity);
        tv_jiFen.setLayoutParams(GlobalVariables.set_Kuan_Gao_warp());
        tv_jiFen.setGravity(Gravity.CENTER);
        tv_jiFen.setText(GlobalVariables.balance);
        tv_jiFen.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        tv_jiFen.setTextColor(LayoutUtils.JUHUANG);
        tv_jiFen.setPadding(10, 0, 60, 0);

        lly.addView(tv_2);
        lly.addView(tv_jiFen);

        freshBtn = new Button(activity);
        freshBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        freshBtn.setText("刷新");
        freshBtn.setTextColor(LayoutUtils.WHITE);
        freshBtn.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        freshBtn.setBackgroundDrawable(ButtonStyle.getButtonStyle(LayoutUtils.HONGSE));
        freshBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize2(activity));
        freshBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                long now = System.currentTimeMillis();
                // Throttles refreshes to one every 2000 ms. For example, taps at 0 ms and 2100 ms
                // each start a query, while a tap at 1500 ms is ignored and leaves the label
                // unchanged.
                if(now - lastFreshTime >= 2000){
                    lastFreshTime = System.currentTimeMillis();
                    // This temporary label is set back to "刷新" only in the query's onResponse
                    // callback.
                    freshBtn.setText("刷新中...");
                    queryPlatformBalance();
                }
            }
        });
        lly.addView(freshBtn);
        return lly;
    }

    // Asks the server for the account's coin balance. On state 0 it writes the value both to the
    // shared GlobalVariables.balance and to the label, so other screens see the new figure.
    private void queryPlatformBalance() {
        NetHelper.integralQuery(new SdkHttpListener() {
            @Override
            public void onResponse(String s) {
                freshBtn.setText("刷新");
                if (!Utils.isEmpty(s)) {
                    try {
                        JSONObject json = JSON.parseObject(s);
                        final int state = json.getIntValue("state");
                        if (state == 0) {
                            // The float is turned into text with String.valueOf, so a whole
                            // balance of 100 appears as "100.0" and 12.5 appears as "12.5".
                            GlobalVariables.balance = String.valueOf(json.getFloat("total_balance"));
                            tv_jiFen.setText(String.valueOf(json.getFloat("total_balance")));
                        } else {
                            // A nonzero state shows the server message and leaves the old balance
                            // on screen.
                            Toast.makeText(activity, json.getString("msg"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        // Parse and field errors are caught here, so a malformed reply leaves the
                        // label and the cached balance as they were.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled() {

            }
        }, activity, "");
    }

    // Amount row: a label, a field that accepts digits only and a "元" unit. A "￥" label and a
    // price label are also created but kept hidden.
    public LinearLayout lly_chongZhiJinE(final Activity activity) {
        LinearLayout lly = new LinearLayout(activity);
        lly.setPadding(20, 0, 40, 0);
        lly.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
        lly.setBackgroundColor(LayoutUtils.WHITE);
        lly.setOrientation(LinearLayout.HORIZONTAL);
        lly.setGravity(Gravity.CENTER_VERTICAL);
        TextView text_chongZhiJinE = new TextView(activity);
        text_chongZhiJinE.setLayoutParams(GlobalVariables.set_Kuan_Gao_warp());

        text_chongZhiJinE.setText("充值金额：");
        text_chongZhiJinE.setGravity(Gravity.CENTER);
        text_chongZhiJinE.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        text_chongZhiJinE.setPadding(0, 0, 20, 0);
        text_chongZhiJinE.setTextColor(LayoutUtils.BLACK);

        edt_jiage = new EditText(activity);
        // Only digits are accepted, so no decimal point or sign can be typed; dynamic amounts are
        // always whole numbers.
        edt_jiage.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // The field's height is a fixed 100 pixels rather than a wrap or match value.
        edt_jiage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 100));
        edt_jiage.setHint("请输入金额");

        edt_jiage.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        edt_jiage.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        edt_jiage.setInputType(InputType.TYPE_CLASS_NUMBER);
        edt_jiage.setBackgroundDrawable(null);
        edt_jiage.setPadding(0, 0, 0, 0);
        edt_jiage.setGravity(Gravity.CENTER_VERTICAL);
        edt_jiage.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        edt_jiage.setTextColor(LayoutUtils.BLACK);

        TextView text_yuan = new TextView(activity);
        text_yuan.setLayoutParams(GlobalVariables.set_gaodu_num(60));
        text_yuan.setGravity(Gravity.CENTER);
        text_yuan.setText("元");
        text_yuan.setPadding(20, 0, 0, 0);
        text_yuan.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        text_yuan.setTextColor(LayoutUtils.BLACK);

        TextView text_qian = new TextView(activity);
        text_qian.setLayoutParams(GlobalVariables.set_gaodu_num(60));
        text_qian.setGravity(Gravity.CENTER);
        text_qian.setText("￥");
        text_qian.setPadding(20, 0, 0, 0);
        text_qian.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        text_qian.setTextColor(LayoutUtils.BLACK);
        text_qian.setVisibility(View.GONE);

        text_danjia = new TextView(activity);
        text_danjia.setLayoutParams(GlobalVariables.set_gaodu_num(60));
        text_danjia.setGravity(Gravity.CENTER);
        text_danjia.setPadding(5, 0, 0, 0);
        text_danjia.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        text_danjia.setTextColor(LayoutUtils.HONGSE);
        text_danjia.setVisibility(View.GONE);

        // For static-price orders the amount comes from the order and the field is disabled, so
        // the confirm handler's fallback to the order amount is the only value used.
        if (orderShop.isStaticPay()) {
            money = orderShop.getMoney_sum();
            edt_jiage.setText(money);
            edt_jiage.setFocusable(false);
            edt_jiage.setEnabled(false);
            edt_jiage.setFocusable(false);

            text_danjia.setText(money);
            // Takes the text after the last dot and appends "0" when that part is one character
            // long. For example, "6.5" becomes "6.50" and "12" stays "12", while "6", which has no
            // dot, gives a substring of "6" and so becomes "60".
            String jieQu = money.substring(money.lastIndexOf(".") + 1);
            if (jieQu.length() == 1) {
                text_danjia.setText(money + "0");
            } else {
                text_danjia.setText(money);
            }
        }
        lly.addView(text_chongZhiJinE);
        lly.addView(edt_jiage);
        lly.addView(text_yuan);
        lly.addView(text_qian);
        lly.addView(text_danjia);
        return lly;
    }

    // Builds one PayIconComponent for each entry in payPlatformList, in list order, inside a
    // horizontal scroll view with its scrollbar hidden. Each icon is payIconWidth wide and
    // payIconHeight high.
    public LinearLayout lly_ChongZhiFangShi_xuanZe(Activity activity) {
        LinearLayout lly = new LinearLayout(activity);
        lly.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height + 20));
        lly.setOrientation(LinearLayout.HORIZONTAL);
        lly.setPadding(20, 10, 40, 10);

        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(activity);
        horizontalScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout lly_payIconBoard = new LinearLayout(activity);
        lly_payIconBoard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lly_payIconBoard.setOrientation(LinearLayout.HORIZONTAL);
        lly_payIconBoard.setGravity(Gravity.CENTER_VERTICAL);

        List<PayIconComponent> subComponentList = new ArrayList<PayIconComponent>();
        for (PayPlatformVO payPlatformVO : payPlatformList) {
            PayIconComponent p = new PayIconComponent(activity, payPlatformVO, payIconWidth, payIconHeight);
            // init is called before the icon is added, so it is fully built when the row lays it
            // out.
            p.init();
            lly_payIconBoard.addView(p);
            p.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Selection works like a single-choice group. The first tap selects; a tap on
                    // a different platform deselects the old icon and selects the new one; a tap
                    // on the icon that is already selected changes nothing, so the choice cannot
                    // be cleared. Icons are compared by platform key, not by object.
                    if (view instanceof PayIconComponent) {
                        PayIconComponent selectComponent = (PayIconComponent) view;
                        if (currPayComponent == null) {
                            currPayComponent = selectComponent;
                            currPayComponent.selectIcon(true);
                            // The chosen key is kept in pingTaiZhiFu for the confirm handler to
                            // read.
                            pingTaiZhiFu = currPayComponent.getPlaformVO().getPlatform();
                        } else if (!selectComponent.getPlaformVO().getPlatform().equals(currPayComponent.getPlaformVO().getPlatform())) {
                            //cancel the selected image
                            currPayComponent.selectIcon(false);

                            //record the selected view temporarily
                            currPayComponent = selectComponent;
                            //select the current view
                            currPayComponent.selectIcon(true);
                            // Updated together with currPayComponent so that the highlighted icon
                            // and the platform that gets paid always match.
                            pingTaiZhiFu = currPayComponent.getPlaformVO().getPlatform();
                        }
                    }
                }
            });
        }

        horizontalScrollView.addView(lly_payIconBoard);
        lly.addView(horizontalScrollView);
        return lly;
    }

    // Builds a row of the form's height with a centred, red "确认支付" button and stores the button in
    // btn_liJiChongZhi.
    public LinearLayout justPay() {
        LinearLayout lly_liJiChongZhi = new LinearLayout(activity);
        lly_liJiChongZhi.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
        lly_liJiChongZhi.setOrientation(LinearLayout.VERTICAL);
        lly_liJiChongZhi.setGravity(Gravity.CENTER);
        lly_liJiChongZhi.setPadding(0, 0, 0, 0);
        btn_liJiChongZhi = new Button(activity);
        btn_liJiChongZhi.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        btn_liJiChongZhi.setText("       确认支付         ");
        btn_liJiChongZhi.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        btn_liJiChongZhi.setTextColor(LayoutUtils.WHITE);
        btn_liJiChongZhi.setGravity(Gravity.CENTER_VERTICAL);
        btn_liJiChongZhi.setBackgroundDrawable(ButtonStyle.getButtonStyle(LayoutUtils.HONGSE));

        lly_liJiChongZhi.addView(btn_liJiChongZhi);
        return lly_liJiChongZhi;
    }

    private void openUnionPay() {
    }

    // Copies the order fields into a new Bundle and adds it to the given intent. The currency is
    // stored under the key "CNY", and the payment signature under "sign".
    private void createPayIntent(Intent intent, OrderShop orderShop) {
        Bundle bundle = new Bundle();
        bundle.putString("order_pay", orderShop.getOrder_pay());
        bundle.putString("is_dynamic_pay", orderShop.getIsDynamicPay());
        bundle.putString("CNY", orderShop.getCurrency());
        bundle.putString("subject", orderShop.getSubject());
        bundle.putString("extra_param", orderShop.getExtra_param());
        bundle.putString("money_sum", orderShop.getMoney_sum());
        bundle.putString("sign", orderShop.getPaySign());
        intent.putExtras(bundle);
    }

    // Asks the server for a TenPay web payment using the order's amount, subject and extra
    // parameter, and shows a wait dialog that either callback dismisses.
    public void setTenPayRes(OrderShop orderShop) {
        String amount = orderShop.getMoney_sum();
        String subject = orderShop.getSubject();
        String extraParam = orderShop.getExtra_param();
        final ProgressDialog dialog = ProgressDialog.show(activity, "", "请稍等...");
        NetHelper.tenPayWap(new SdkHttpListener() {
            @Override
            public void onResponse(String s) {
                dialog.dismiss();
                // The reply is parsed and printed before the empty check below.
                final JSONObject json = JSON.parseObject(s);
                System.out.println(json);
                if (!Utils.isEmpty(s)) {
                    final int state = json.getIntValue("state");
                    // A state of 0 gives "data" with an order id and a payment URL; the URL opens
                    // in a TenPayLayout that replaces the activity content. A nonzero state shows
                    // the server message instead.
                    if (state == 0) {
                        final JSONObject jsonObject = json.getJSONObject("data");
                        final String orderId = jsonObject.getString("order_id");
                        final String url = jsonObject.getString("url");
                        activity.setContentView(new TenPayLayout(activity, url));
                    } else {
                        Toast.makeText(activity, json.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onCancelled() {
            }
        }, activity, amount, subject, extraParam);
    }
}
