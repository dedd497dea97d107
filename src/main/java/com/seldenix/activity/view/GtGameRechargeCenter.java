/*
 * Builds a full-screen vertical panel that confirms a submitted recharge order. The constructor
 * stacks, top to bottom, a title bar with back and close icons, a divider, a success line, a hint
 * to finish paying on the Alipay page or contact support, and a return-to-game button. Each row
 * comes from its own builder method, which returns a fresh LinearLayout for the current Activity.
 * Both title-bar icons swap the activity's content for a new Recharge view, so the Activity passed
 * in must be a ContainerActivity.
 */
package com.seldenix.activity.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.model.AppGlobalData;
import com.seldenix.tool.BitmapAssets;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;

/**
 * Lint flags custom views that lack the standard constructors; this view is built from code with
 * an Activity, so the warning is suppressed.
 */
@SuppressLint("ViewConstructor")
public class GtGameRechargeCenter extends LinearLayout {
    public GtGameRechargeCenter(final Activity activity) {
        super(activity);
        // Vertical orientation makes the order of the addView calls below the on-screen order, top
        // to bottom.
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(LayoutUtils.GRAY);
        setLayoutParams(GlobalVariables.set_KuanGao());

        // Each builder returns a new, unattached layout, so every row here is added to this panel
        // exactly once.
        addView(GtgameChongZhiZhongXin(activity));
        addView(BasePage.tv_xian(activity, 2));
        addView(lly_dingDanTiJiaoChengGong(activity));
        addView(lly_lianXiKeFu(activity));
        addView(lly_huiDaoYouXi(activity));
    }

    public LinearLayout GtgameChongZhiZhongXin(final Activity activity) {
        LinearLayout lly = new LinearLayout(activity);
        // The height is a raw 80 pixels, not dp, so the bar's physical height varies with screen
        // density.
        LayoutParams lauLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 80);
        lly.setLayoutParams(lauLayoutParams);
        // The right padding is 40 against 20 on the left, so the close icon sits slightly inward
        // from the right edge.
        lly.setPadding(20, 20, 40, 20);
        lly.setOrientation(LinearLayout.HORIZONTAL);

        final LinearLayout lly_PP_fanhui = new LinearLayout(activity);
        // Zero width with weights 1, 5 and 1 splits the bar's inner width 1:5:1; at 640 px that
        // gives about 91, 457 and 91 px for back, title and close.
        lly_PP_fanhui.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        lly_PP_fanhui.setGravity(Gravity.CENTER);
        final ImageView img_fanhui = new ImageView(activity);
        img_fanhui.setLayoutParams(GlobalVariables.set_kuandu_gaodu_num(35, 35));
        img_fanhui.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_back.png"));
        // Back does not finish the current activity; it shows the Recharge screen in it.
        img_fanhui.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException if the Activity is not a ContainerActivity;
                // passing getIntent() gives Recharge the same intent this screen was opened with.
                activity.setContentView(new Recharge((ContainerActivity) activity, activity.getIntent()));
            }
        });
        lly_PP_fanhui.addView(img_fanhui);

        LinearLayout lly_PP_chongzhi = new LinearLayout(activity);
        lly_PP_chongzhi.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 5));
        lly_PP_chongzhi.setGravity(Gravity.CENTER);
        final TextView text_pp = new TextView(activity);
        text_pp.setLayoutParams(GlobalVariables.set_Kuan_Gao_warp());
        text_pp.setText("示例平台充值中心");
        text_pp.setPadding(20, 0, 0, 0);
        // The size is applied in raw pixels (COMPLEX_UNIT_PX), so the value from AppGlobalData is
        // already a pixel size; the other rows use the same call, keeping text sizes uniform.
        text_pp.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        text_pp.setTextColor(LayoutUtils.BLACK);
        lly_PP_chongzhi.addView(text_pp);

        LinearLayout lly_PP_delete = new LinearLayout(activity);
        lly_PP_delete.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        lly_PP_delete.setGravity(Gravity.CENTER);
        ImageView img_delete = new ImageView(activity);
        img_delete.setLayoutParams(GlobalVariables.set_kuandu_gaodu_num(30, 30));
        img_delete.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_close.png"));
        // Close does the same thing as back: both show Recharge, and neither finishes the current
        // screen.
        img_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.setContentView(new Recharge((ContainerActivity) activity, activity.getIntent()));
            }
        });
        lly_PP_delete.addView(img_delete);

        lly.addView(lly_PP_fanhui);
        lly.addView(lly_PP_chongzhi);
        lly.addView(lly_PP_delete);

        return lly;
    }

    public LinearLayout lly_dingDanTiJiaoChengGong(Activity activity) {
        LinearLayout lly = new LinearLayout(activity);
        // Wrap-content height lets the row grow to fit the 60-pixel text view plus 20 px of
        // padding above and below.
        lly.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lly.setPadding(20, 20, 40, 20);
        lly.setOrientation(LinearLayout.HORIZONTAL);
        TextView tv_dingDanTiJiaoChengGong = new TextView(activity);
        // The text spans the full row width at a fixed height of 60, and centre gravity places the
        // message in the middle of that box.
        tv_dingDanTiJiaoChengGong.setLayoutParams(GlobalVariables.set_kuandu_fill_gaoDu_num(60));
        tv_dingDanTiJiaoChengGong.setText("√订单提交成功");
        tv_dingDanTiJiaoChengGong.setGravity(Gravity.CENTER);
        tv_dingDanTiJiaoChengGong.setTextColor(LayoutUtils.BLACK);
        tv_dingDanTiJiaoChengGong.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        lly.addView(tv_dingDanTiJiaoChengGong);
        return lly;
    }

    public LinearLayout lly_lianXiKeFu(Activity activity) {
        LinearLayout lly = new LinearLayout(activity);
        lly.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lly.setPadding(20, 20, 40, 20);
        lly.setOrientation(LinearLayout.HORIZONTAL);
        TextView tv_lianXiKeFu = new TextView(activity);
        tv_lianXiKeFu.setLayoutParams(GlobalVariables.set_kuandu_fill_gaoDu_num(60));
        // A long message wraps within the fixed 60-pixel height, so lines that don't fit may be
        // clipped.
        tv_lianXiKeFu.setText("请在支付宝页面完成充值，如有问题您可以直接联系客服");
        tv_lianXiKeFu.setGravity(Gravity.CENTER);
        tv_lianXiKeFu.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        tv_lianXiKeFu.setTextColor(LayoutUtils.BLACK);
        lly.addView(tv_lianXiKeFu);
        return lly;
    }

    public LinearLayout lly_huiDaoYouXi(Activity activity) {
        LinearLayout lly = new LinearLayout(activity);
        lly.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lly.setPadding(20, 20, 40, 20);
        lly.setOrientation(LinearLayout.HORIZONTAL);
        // Centre gravity on the row centres the wrap-content button horizontally.
        lly.setGravity(Gravity.CENTER);
        Button btn_huiDaoYouXi = new Button(activity);
        btn_huiDaoYouXi.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The button is wrap-content, so the surrounding spaces in the label are what make it
        // wider than the text.
        btn_huiDaoYouXi.setText("        回到游戏        ");
        btn_huiDaoYouXi.setGravity(Gravity.CENTER);
        btn_huiDaoYouXi.setTextColor(LayoutUtils.BLACK);
        btn_huiDaoYouXi.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        lly.addView(btn_huiDaoYouXi);
        return lly;
    }
}
