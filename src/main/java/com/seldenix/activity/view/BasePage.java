/*
 * Builds the shared pieces of the SDK's inner pages in code rather than XML: header bars, tappable
 * menu rows, a blank spacer, a thin divider, a loading row and a list view. Each static method
 * creates a new view tree from the given Activity and returns it for the caller to attach. The
 * methods share no state with each other. They read sizes and spacing from GlobalVariables, and
 * main_icon also writes GlobalVariables.isBindMobile from its network response handler. The three
 * header builders use the same layout: one full-width row split into three equal columns for the
 * left item, the centered title and the close button.
 */
package com.seldenix.activity.view;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenix.model.AppGlobalData;
import com.seldenix.net.NetHelper;
import com.seldenix.tool.BitmapAssets;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;
import com.seldenix.utils.PlatformUtils;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.StringUtils;
import com.seldenix.utils.Utils;

/**
 * 除首页以外，大部分page页具有相同的部分，所在抽离出一些相同的代码
 */
@SuppressLint("HandlerLeak")
public class BasePage {
    /**
     * Label compared against icon_name in main_icon; only a row whose label equals this text
     * exactly keeps its binding-status warning visible.
     */
    public static final String PWDSAFE = "密保管理";

    /**
     * 子页面顶部：logo、标题 and 关闭按钮
     * 点击logo或关闭按钮均返回账户信息页
     */
    public static LinearLayout main_title_init(final Activity activity, String title) {
        // Created on every call, before any click, so the AccountInformation constructor runs even
        // if the user never taps. Both click handlers below reuse this one instance.
        final View lly_View = new AccountInformation(activity);
        LinearLayout lly = new LinearLayout(activity);
        // Every child also uses resolution_height, so the header is a single row of that height.
        lly.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
        lly.setPadding(20, 0, 20, 0);
        lly.setBackgroundColor(LayoutUtils.WHITE);
        lly.setOrientation(LinearLayout.HORIZONTAL);
        lly.setGravity(Gravity.CENTER);
        //头部_返回按钮
        LinearLayout lly_back = new LinearLayout(activity);
        // Width 0 with weight 1 gives each of the three columns one third of the row whatever its
        // content, so the title stays centered even when the logo and close icon differ in width.
        lly_back.setLayoutParams(new LinearLayout.LayoutParams(0, GlobalVariables.resolution_height, 1));
        lly_back.setGravity(Gravity.CENTER_VERTICAL);
        lly_back.setOrientation(LinearLayout.HORIZONTAL);
        lly_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Replaces the whole content view, so the current page, including this header, is
                // dropped in favor of the account page.
                activity.setContentView(lly_View);
            }
        });
        //头部_logo
        ImageView img_back = new ImageView(activity);
        img_back.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
        // The asset name comes from PlatformUtils.getLogo(), so the logo changes with the platform
        // rather than being fixed here.
        img_back.setImageBitmap(BitmapAssets.getBitmapAssBitmapSuspension(activity, PlatformUtils.getLogo()));
        lly_back.addView(img_back);
        lly.addView(lly_back);
        //头部_标题
        LinearLayout lly_img_tv = new LinearLayout(activity);
        lly_img_tv.setLayoutParams(new LinearLayout.LayoutParams(0, GlobalVariables.resolution_height, 1));
        lly_img_tv.setOrientation(LinearLayout.HORIZONTAL);
        lly_img_tv.setGravity(Gravity.CENTER);
        TextView tv_pingTai = new TextView(activity);
        tv_pingTai.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
        tv_pingTai.setText(title);
        tv_pingTai.setGravity(Gravity.CENTER);
        tv_pingTai.setTextColor(LayoutUtils.JUHUANG);
        // The size is given in raw pixels from AppGlobalData, so the user's font-scale setting
        // does not enlarge it.
        tv_pingTai.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        tv_pingTai.setPadding(10, 0, 0, 0);
        lly_img_tv.addView(tv_pingTai);
        lly.addView(lly_img_tv);
        //头部_关闭按钮
        LinearLayout lly_tv_img = new LinearLayout(activity);
        lly_tv_img.setLayoutParams(new LinearLayout.LayoutParams(0, GlobalVariables.resolution_height, 1));
        lly_tv_img.setOrientation(LinearLayout.HORIZONTAL);
        lly_tv_img.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        // The right padding adds to the row's own 20px padding, moving the close icon further in
        // from the edge.
        lly_tv_img.setPadding(0, 0, GlobalVariables.RightSpacing, 0);
        lly_tv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                activity.setContentView(lly_View);
            }
        });
        // The image has no listener of its own; an ImageView is not clickable by default, so a tap
        // on it reaches lly_tv_img and triggers that listener.
        ImageView image_close = new ImageView(activity);
        image_close.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
        image_close.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_close.png"));
        lly_tv_img.addView(image_close);
        lly.addView(lly_tv_img);
        return lly;
    }

    /**
     * 登录页面头部：标题 and 关闭按钮
     */
    public static LinearLayout logo_title_login_init(Activity activity, String title, OnClickListener onClickView, boolean boo) {
        // Same three-column header as main_title_init, but the close action is supplied by the
        // caller instead of returning to the account page.
        LinearLayout lly = new LinearLayout(activity);
        lly.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
        lly.setPadding(20, 0, 20, 0);
        lly.setBackgroundColor(LayoutUtils.WHITE);
        lly.setOrientation(LinearLayout.HORIZONTAL);
        lly.setGravity(Gravity.CENTER);

        //头部_头像背景
        LinearLayout lly_back = new LinearLayout(activity);
        // The left column gets no children; it exists so the equal weights still hold the title in
        // the middle third.
        lly_back.setLayoutParams(new LinearLayout.LayoutParams(0, GlobalVariables.resolution_height, 1));
        lly_back.setGravity(Gravity.CENTER_VERTICAL);
        lly_back.setOrientation(LinearLayout.HORIZONTAL);
        lly.addView(lly_back);

        //头部_中间标题
        LinearLayout lly_img_tv = new LinearLayout(activity);
        lly_img_tv.setLayoutParams(new LinearLayout.LayoutParams(0, GlobalVariables.resolution_height, 1));
        lly_img_tv.setOrientation(LinearLayout.HORIZONTAL);
        lly_img_tv.setGravity(Gravity.CENTER);

        TextView tv_pingTai = new TextView(activity);
        tv_pingTai.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
        tv_pingTai.setText(title);
        tv_pingTai.setGravity(Gravity.CENTER);
        tv_pingTai.setTextColor(LayoutUtils.JUHUANG);
        tv_pingTai.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        tv_pingTai.setPadding(10, 0, 0, 0);
        lly_img_tv.addView(tv_pingTai);
        lly.addView(lly_img_tv);

        //头部_关闭按钮
        LinearLayout lly_tv_img = new LinearLayout(activity);
        lly_tv_img.setLayoutParams(new LinearLayout.LayoutParams(0, GlobalVariables.resolution_height, 1));
        lly_tv_img.setOrientation(LinearLayout.HORIZONTAL);
        lly_tv_img.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        lly_tv_img.setPadding(0, 0, GlobalVariables.RightSpacing, 0);
        // Closing is fully delegated to onClickView; this header switches no content itself.
        lly_tv_img.setOnClickListener(onClickView);

        ImageView image_close = new ImageView(activity);
        image_close.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
        image_close.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_close.png"));
        lly_tv_img.addView(image_close);
        lly.addView(lly_tv_img);
        return lly;
    }

    /**
     * 主页头部：居中logo and 关闭按钮
     */
    public static LinearLayout main_img_init(Activity activity, OnClickListener itemOnClick) {
        LinearLayout lly = new LinearLayout(activity);
        lly.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
        lly.setPadding(20, 0, 20, 0);
        lly.setBackgroundColor(LayoutUtils.WHITE);
        lly.setOrientation(LinearLayout.HORIZONTAL);
        lly.setGravity(Gravity.CENTER);
        //头部_头像背景
        LinearLayout lly_back = new LinearLayout(activity);
        lly_back.setLayoutParams(new LinearLayout.LayoutParams(0, GlobalVariables.resolution_height, 1));
        lly_back.setGravity(Gravity.CENTER_VERTICAL);
        lly_back.setOrientation(LinearLayout.HORIZONTAL);

        ImageView img_back = new ImageView(activity);
        img_back.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
        img_back.setImageBitmap(BitmapAssets.getBitmapAssBitmapSuspension(activity, PlatformUtils.getLogo()));
        // The left logo is loaded but set INVISIBLE, so it takes up space without being drawn and
        // the centered logo in the middle column is the only one seen.
        img_back.setVisibility(View.INVISIBLE);
        lly_back.addView(img_back);
        lly.addView(lly_back);
        //头部_中间标题
        LinearLayout lly_img_tv = new LinearLayout(activity);
        lly_img_tv.setLayoutParams(new LinearLayout.LayoutParams(0, GlobalVariables.resolution_height, 1));
        lly_img_tv.setOrientation(LinearLayout.HORIZONTAL);
        lly_img_tv.setGravity(Gravity.CENTER);
        ImageView img = new ImageView(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height);
        // Centers the logo inside the middle column on top of that column's own CENTER gravity.
        layoutParams.gravity = Gravity.CENTER;
        img.setLayoutParams(layoutParams);
        img.setImageBitmap(BitmapAssets.getBitmapAssBitmapSuspension(activity, PlatformUtils.getLogo()));
        img.setPadding(10, 0, 0, 0);
        lly_img_tv.addView(img);
        lly.addView(lly_img_tv);
        //头部_关闭按钮
        LinearLayout lly_tv_img = new LinearLayout(activity);
        lly_tv_img.setLayoutParams(new LinearLayout.LayoutParams(0, GlobalVariables.resolution_height, 1));
        lly_tv_img.setOrientation(LinearLayout.HORIZONTAL);
        lly_tv_img.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        lly_tv_img.setPadding(0, 0, GlobalVariables.RightSpacing, 0);

        ImageView image_close = new ImageView(activity);
        image_close.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
        image_close.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_close.png"));
        // 添加点击响应事件
        lly_tv_img.setOnClickListener(itemOnClick);
        lly_tv_img.addView(image_close);

        lly.addView(lly_tv_img);
        return lly;
    }

    /**
     * Builds one tappable menu row from left to right: the icon and label sharing all spare width,
     * then an optional red warning, then an arrow. The whole row gets itemListener. Each call also
     * sends a mobile-binding request, whatever the label, and its response may update both the
     * warning text and the global binding flag.
     */
    public static LinearLayout main_icon(final Activity activity, String img_icon, String icon_name, OnClickListener itemListener) {
        LinearLayout lly = new LinearLayout(activity);
        lly.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height));
        lly.setPadding(GlobalVariables.LeftSpacing, 0, 40, 0);
        lly.setOrientation(LinearLayout.HORIZONTAL);
        lly.setGravity(Gravity.CENTER_VERTICAL);
        // Only these two icon file names give the row a white background; other rows keep the
        // default background, so whatever lies behind them shows through. img_icon must not be
        // null.
        if (img_icon.equals("forgetPassword.png") || img_icon.equals("sdk_mibaoguanli_2.png"))
            lly.setBackgroundColor(Color.WHITE);

        LinearLayout lly_A = new LinearLayout(activity);
        lly_A.setLayoutParams(new LinearLayout.LayoutParams(0, GlobalVariables.resolution_height, 1));
        lly_A.setGravity(Gravity.CENTER_VERTICAL);

        ImageView img_chongzhi = new ImageView(activity);
        img_chongzhi.setLayoutParams(GlobalVariables.set_kuandu_gaodu_num(LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
        img_chongzhi.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, img_icon));

        TextView tv_user2 = new TextView(activity);
        tv_user2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
        tv_user2.setText(icon_name);
        tv_user2.setGravity(Gravity.CENTER_VERTICAL);
        tv_user2.setTextColor(LayoutUtils.BLACK);
        tv_user2.setPadding(10, 0, 0, 0);
        tv_user2.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));

        lly_A.addView(img_chongzhi);
        lly_A.addView(tv_user2);

        final TextView tv_warning = new TextView(activity);
        tv_warning.setLayoutParams(GlobalVariables.set_kuandu_gaodu_num(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tv_warning.setTextColor(LayoutUtils.HONGSE);
        // This VISIBLE state is overwritten further down before the row is returned; the response
        // handler only changes the text and color, never the visibility.
        tv_warning.setVisibility(View.VISIBLE);
        tv_warning.setPadding(0, 0, GlobalVariables.RightSpacing, 0);
        // The request uses the global uin and an empty final argument. The response is parsed with
        // fastjson.
        NetHelper.isBindMobile(new SdkHttpListener() {

            @Override
            public void onResponse(String response) {
                // An empty response is ignored, so isBindMobile and the warning keep their earlier
                // values.
                if (!Utils.isEmpty(response)) {
                    JSONObject json = JSON.parseObject(response);
                    System.out.println(json);
                    // A state of 0 leads to reading data.mobile. Any other state marks the account
                    // as unbound but leaves the warning text as it was, which is empty on a
                    // freshly built row.
                    if (json.getIntValue("state") == 0) {
                        String moblie = json.getJSONObject("data").getString("mobile");
                        // For example, data {"mobile":""} counts as empty, so the flag becomes
                        // false and the row shows "未绑定" in red. Any non-empty mobile clears the
                        // text.
                        if (StringUtils.isEmpty(moblie)) {
                            // isBindMobile is shared global state. Every row built by this method
                            // sends its own request, so whichever response is handled last sets
                            // the value.
                            GlobalVariables.isBindMobile = false;
                            tv_warning.setText("未绑定");
                            tv_warning.setTextColor(LayoutUtils.HONGSE);
                        } else {
                            GlobalVariables.isBindMobile = true;
                            tv_warning.setText("");
                        }
                        System.out.println(json);
                    } else {
                        System.out.println(json);
                        GlobalVariables.isBindMobile = false;
                    }
                }

            }

            // A cancelled request changes nothing: the flag and the warning keep their previous
            // state.
            @Override
            public void onCancelled() {

            }
        }, activity, GlobalVariables.uin, "");
        // Rows with other labels hide the warning with GONE, so it takes no width, though their
        // requests still update isBindMobile.
        if (icon_name.equals(PWDSAFE)) {
            tv_warning.setVisibility(View.VISIBLE);
        } else {
            tv_warning.setVisibility(View.GONE);
        }
        ImageView img_jianTou = new ImageView(activity);
        img_jianTou.setLayoutParams(GlobalVariables.set_kuandu_gaodu_num(LayoutParams.WRAP_CONTENT, GlobalVariables.resolution_height));
        img_jianTou.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity, "sdk_more.png"));
        img_jianTou.setPadding(0, 0, GlobalVariables.RightSpacing, 0);

        // lly_A has weight 1 and is added first, so it takes all leftover width and pushes the
        // warning and arrow to the right edge.
        lly.addView(lly_A);
        lly.addView(tv_warning);
        lly.addView(img_jianTou);
        lly.setOnClickListener(itemListener);
        return lly;
    }

    public static LinearLayout lly_kongHang(Activity activity) {
        //空行
        LinearLayout lly_zhxx = new LinearLayout(activity);
        // Half the header height, filled white, used as vertical spacing between groups of rows.
        lly_zhxx.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, GlobalVariables.resolution_height / 2));
        lly_zhxx.setBackgroundColor(LayoutUtils.WHITE);
        return lly_zhxx;
    }

    public static TextView tv_xian(Activity activity, int high) {
        //下划线
        TextView text_xian = new TextView(activity);
        // The caller chooses the thickness in pixels and the width fills the parent. For example,
        // high = 1 draws a 1px gray line.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, high);
        text_xian.setLayoutParams(layoutParams);
        text_xian.setBackgroundColor(LayoutUtils.GRAY);
        return text_xian;
    }

    public static LinearLayout jiaZaiZhong(Activity activity){
        LinearLayout lly=new LinearLayout(activity);
        // Uses AbsListView layout params so the row fits as a ListView item, header or footer,
        // with a fixed 80px height.
        lly.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,80));
        lly.setBackgroundColor(Color.parseColor("#ffffff"));
        lly.setOrientation(LinearLayout.HORIZONTAL);
        TextView tv = new TextView(activity);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setText("正在加载中");
        tv.setTextColor(Color.parseColor("#000000"));
        // This one-argument setTextSize uses sp, unlike the pixel sizes used elsewhere in this
        // class, so this text does follow the user's font scale.
        tv.setTextSize(14);
        lly.addView(tv);
        return lly;
    }

    public static ListView ListView_KongJian(ListView listView,Activity activity){
        // Returns a newly created ListView with full width and wrap-content height; callers must
        // add the returned instance.
        ListView listView1 = new ListView(activity);
        listView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        Drawable drawable = new ColorDrawable(LayoutUtils.GRAY);
        listView1.setDivider(drawable);
        // Has to come after setDivider, because ListView.setDivider resets the divider height from
        // the drawable's intrinsic height; this keeps the gray divider at exactly 1px.
        listView1.setDividerHeight(1);
        return listView1;
    }



}
