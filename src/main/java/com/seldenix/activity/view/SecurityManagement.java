/*
 * Builds the security-management screen as a vertical layout: a title bar, then a scrolling list
 * of rows showing the user name, a security level and the phone-binding state. The constructor
 * first calls scrollView, which goes through anQuanJiBie and bangDingPhone to create the level
 * text, the phone text and both buttons and store them in fields. Only after that does it fill
 * them from GlobalVariables.isBindMobile: 已绑定 and 高 in LVSE with the unbind button, or 未绑定 and 低
 * in HONGSE with the bind button. The title bar's back action and each of the two buttons replace
 * the activity's whole content view with another screen.
 */
package com.seldenix.activity.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldenix.activity.view.login.BindMobileLayout;
import com.seldenix.activity.view.login.UnBindMobile;
import com.seldenix.activity.view.viewpage.ActionBarView;
import com.seldenix.activity.view.viewpage.ButtonView;
import com.seldenix.model.AppGlobalData;
import com.seldenix.tool.ButtonStyle;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;

/**
 * @ClassName: 密保页面
 * @Description: 显示密保、绑定手机
 */
@SuppressLint({"ViewConstructor", "ShowToast"})
public class SecurityManagement extends LinearLayout {

    // Created inside anQuanJiBie and bangDingPhone and null until scrollView has run; their text
    // and colour are set only by the constructor.
    private TextView tv_securityLevel, tv_phone;

    // The bind and unbind buttons share one row, and exactly one of them ends up visible, chosen
    // by the constructor from GlobalVariables.isBindMobile.
    private Button btn_is_Bind;
    private Button unBindBtn;// 解除绑定


    private ProgressDialog dialog;

    public SecurityManagement(final Activity activity) {
        super(activity);
        this.setOrientation(LinearLayout.VERTICAL);// 设置为垂直布局
        this.setBackgroundColor(LayoutUtils.WHITE);
        this.setLayoutParams(GlobalVariables.set_KuanGao());
        // Must run before the branch below, because scrollView is what assigns tv_phone,
        // tv_securityLevel, btn_is_Bind and unBindBtn, and touching them earlier would throw
        // NullPointerException. The flag is read once here, so the rows do not change if it
        // changes later while this view is shown.
        addView(scrollView(activity));
        // This branch overrides the visibility bangDingPhone gave the buttons: in the unbound case
        // bangDingPhone hides btn_is_Bind, and the else branch shows it again.
        if (GlobalVariables.isBindMobile) {
            tv_phone.setText("已绑定");
            tv_phone.setTextColor(LayoutUtils.LVSE);

            btn_is_Bind.setVisibility(View.GONE);
            tv_securityLevel.setText("高");
            unBindBtn.setVisibility(View.VISIBLE);
            tv_securityLevel.setTextColor(LayoutUtils.LVSE);
        } else {
            tv_phone.setText("未绑定");
            tv_phone.setTextColor(LayoutUtils.HONGSE);

            btn_is_Bind.setVisibility(View.VISIBLE);
            tv_securityLevel.setText("低");
            unBindBtn.setVisibility(View.GONE);
            tv_securityLevel.setTextColor(LayoutUtils.HONGSE);
        }
    }

    /**
     * @return ScrollView
     * @Host: 主体内容
     */
    public ScrollView scrollView(final Activity activity) {
        // Returns only the scrolling part. The title bar is added to this SecurityManagement
        // directly as a side effect, and since that happens before the constructor adds the
        // returned ScrollView, the bar sits above it and does not scroll.
        ScrollView scrollView = new ScrollView(activity);// 创建一个scrollview布局
        scrollView.setLayoutParams(GlobalVariables.set_KuanGao());// 设置布局
        // 内容布局
        LinearLayout lly = new LinearLayout(activity);
        lly.setLayoutParams(GlobalVariables.set_KuanGao());
        lly.setOrientation(LinearLayout.VERTICAL);
        // Back action of the title bar: swaps the activity's content for a new AccountInformation,
        // dropping this view.
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                activity.setContentView(new AccountInformation(activity));
            }
        };
        addView(ActionBarView.setActionBar(activity, onClickListener,
                "密保管理", 5));// 标题栏
        // BasePage.tv_xian(activity, 2) is placed before, between and after the rows, giving the
        // order tv_xian, user name, tv_xian, security level, tv_xian, phone binding, tv_xian.
        lly.addView(BasePage.tv_xian(activity, 2));
        lly.addView(lly_tv_info(activity, "用  户  名",
                GlobalVariables.getUsername()));// 显示信息的布局
        lly.addView(BasePage.tv_xian(activity, 2));
        lly.addView(anQuanJiBie(activity));// 安全级别
        lly.addView(BasePage.tv_xian(activity, 2));
        lly.addView(bangDingPhone(activity));// 绑定手机
        lly.addView(BasePage.tv_xian(activity, 2));
        scrollView.addView(lly);
        return scrollView;
    }

    /**
     * 布局
     *
     * @return
     */
    private LinearLayout lly_tv_info(final Activity activity, String tv_text,
                                     String userName) {
        // One label/value row of height GlobalVariables.resolution_height. Both children have
        // width 0 with weights 1 and 3, so they split the width left after the 20-px side padding
        // in a 1:3 ratio; for a 440-px row, 400 px remain, and the label gets 100 px and the value
        // 300 px.
        LinearLayout lly = new LinearLayout(activity);
        lly.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                GlobalVariables.resolution_height));
        lly.setOrientation(LinearLayout.HORIZONTAL);
        lly.setGravity(Gravity.CENTER_VERTICAL);
        lly.setBackgroundColor(LayoutUtils.WHITE);// 设置背景颜色
        lly.setPadding(20, 0, 20, 0);// 设置padding值
        // 账号
        TextView tv1 = new TextView(activity);
        tv1.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tv1.setPadding(20, 0, 0, 0);
        tv1.setText(tv_text);
        tv1.setTextColor(LayoutUtils.BLACK);
        // Text sizes here and in the other rows are in raw pixels, as returned by
        // AppGlobalData.getInstance().setTextSize(activity), so the user's font-scale setting does
        // not enlarge them.
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        // 显示账号
        TextView tv_account = new TextView(activity);
        tv_account.setLayoutParams(new LayoutParams(0,
                LayoutParams.WRAP_CONTENT, 3));
        tv_account.setPadding(10, 0, 0, 0);
        tv_account.setText(userName);
        tv_account.setTextColor(LayoutUtils.BLACK);
        tv_account.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));

        lly.addView(tv1);
        lly.addView(tv_account);
        return lly;
    }




    /**
     * 用户密保级别
     *
     * @return
     */
    public LinearLayout anQuanJiBie(final Activity activity) {
        // Same 1:3 split as lly_tv_info, but each side is its own LinearLayout holding one
        // TextView. The value TextView is stored in tv_securityLevel and left without text; the
        // constructor later writes 高 or 低 and replaces the black colour set here.
        LinearLayout lly = new LinearLayout(activity);
        lly.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                GlobalVariables.resolution_height));
        lly.setPadding(20, 0, 20, 0);
        lly.setOrientation(LinearLayout.HORIZONTAL);
        lly.setGravity(Gravity.CENTER_VERTICAL);
        // 子布局
        LinearLayout lly_A = new LinearLayout(activity);
        lly_A.setLayoutParams(new LayoutParams(0,
                GlobalVariables.resolution_height, 1));
        lly_A.setOrientation(LinearLayout.HORIZONTAL);
        lly_A.setGravity(Gravity.CENTER_VERTICAL);
        // 显示安全级别
        TextView tv_1 = new TextView(activity);// 文字
        tv_1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                GlobalVariables.resolution_height));
        tv_1.setText("安全级别");
        tv_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        tv_1.setPadding(20, 0, 0, 0);
        tv_1.setGravity(Gravity.CENTER_VERTICAL);
        tv_1.setTextColor(LayoutUtils.BLACK);
        lly_A.addView(tv_1);

        lly.addView(lly_A);// 添加lly_A布局

        // 子布局
        LinearLayout lly_B = new LinearLayout(activity);
        lly_B.setLayoutParams(new LayoutParams(0,
                GlobalVariables.resolution_height, 3));
        lly_B.setOrientation(LinearLayout.HORIZONTAL);
        lly_B.setGravity(Gravity.CENTER_VERTICAL);
        // 显示安全级别
        tv_securityLevel = new TextView(activity);
        tv_securityLevel.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
        tv_securityLevel.setPadding(20, 0, 0, 0);
        tv_securityLevel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        tv_securityLevel.setGravity(Gravity.CENTER_VERTICAL);
        tv_securityLevel.setTextColor(LayoutUtils.BLACK);
        lly_B.addView(tv_securityLevel);

        lly.addView(lly_B);// 添加lly_B布局

        return lly;
    }

    /**
     * 用户绑定手机
     *
     * @return
     */
    public LinearLayout bangDingPhone(final Activity activity) {
        // Phone-binding row: the label sits on the weight-1 side, and the weight-3 side holds the
        // status text followed by the bind and unbind buttons. tv_phone is left empty here for the
        // constructor to fill.
        LinearLayout lly = new LinearLayout(activity);
        lly.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                GlobalVariables.resolution_height));
        lly.setPadding(20, 0, 20, 0);
        lly.setOrientation(LinearLayout.HORIZONTAL);
        lly.setGravity(Gravity.CENTER_VERTICAL);
        // 子布局
        LinearLayout lly_A = new LinearLayout(activity);
        lly_A.setLayoutParams(new LayoutParams(0,
                GlobalVariables.resolution_height, 1));
        lly_A.setOrientation(LinearLayout.HORIZONTAL);
        lly_A.setGravity(Gravity.CENTER_VERTICAL);
        // 显示绑定手机
        TextView tv_1 = new TextView(activity);// 文字
        tv_1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                GlobalVariables.resolution_height));
        tv_1.setText("绑定手机");
        tv_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        tv_1.setGravity(Gravity.CENTER_VERTICAL);
        tv_1.setTextColor(LayoutUtils.BLACK);
        tv_1.setPadding(20, 0, 0, 0);
        lly_A.addView(tv_1);

        lly.addView(lly_A);// 添加lly_A布局
        // 子布局
        LinearLayout lly_B = new LinearLayout(activity);
        lly_B.setLayoutParams(new LayoutParams(0,
                GlobalVariables.resolution_height, 3));
        lly_B.setOrientation(LinearLayout.HORIZONTAL);
        lly_B.setGravity(Gravity.CENTER_VERTICAL);
        // 显示安全手机
        tv_phone = new TextView(activity);
        tv_phone.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                GlobalVariables.resolution_height));

        tv_phone.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        // The 60-px right padding keeps the status text apart from whichever button follows it.
        tv_phone.setPadding(10, 0, 60, 0);
        tv_phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));

        lly_B.addView(tv_phone);
        btn_is_Bind = new Button(activity);
        LayoutParams btn_is_BindLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btn_is_Bind.setLayoutParams(btn_is_BindLayoutParams);
        btn_is_Bind.setText("绑定");
        btn_is_Bind.setTextColor(LayoutUtils.WHITE);
        btn_is_Bind.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
        btn_is_Bind.setBackgroundDrawable(ButtonStyle
                .getButtonStyle(LayoutUtils.HONGSE));
        btn_is_Bind.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));

        // Bind: replaces the whole content view with a BindMobileLayout.
        btn_is_Bind.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // 绑定手机
                BindMobileLayout miBaoSheZhi = new BindMobileLayout(activity);
                activity.setContentView(miBaoSheZhi);
            }
        });
        lly_B.addView(btn_is_Bind);

        // Unbind: replaces the whole content view with an UnBindMobile screen.
        OnClickListener unBind = new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 解除绑定
                activity.setContentView(new UnBindMobile(activity));
            }
        };
        unBindBtn = ButtonView.setButtonShort(activity, unBind, "解除绑定",
                LayoutUtils.LVSE);
        unBindBtn.setVisibility(View.GONE);
        lly_B.addView(unBindBtn);

        lly.addView(lly_B);// 添加lly_B布局
        // Initial visibility only: when unbound, both buttons are GONE at this point, and the
        // constructor, which runs after this method returns, makes the bind button visible again,
        // so its branch decides the final state.
        if (GlobalVariables.isBindMobile) {
            unBindBtn.setVisibility(View.VISIBLE);
        } else {
            btn_is_Bind.setVisibility(View.GONE);
        }
        return lly;
    }
}
