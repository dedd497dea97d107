/*
 * Shows an HTML message in a WebView beneath a header row, all inside a ScrollView. The
 * constructor stores the HTML and a type string in fields before building the layout, because
 * lly_webView reads the HTML and the back and close helpers read the type when clicked. In the
 * header built by the constructor, the back and close icons each ask for confirmation in a
 * non-cancelable dialog and, on 确定, replace the content with AccountInformation. The separate
 * back_img_init and close_img_init buttons instead return to MessageCenterAffiche when type is "1"
 * or MessageCenterMail when it is "2".
 */
package com.seldenix.activity.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldenix.model.AppGlobalData;
import com.seldenix.tool.BitmapAssets;
import com.seldenix.tool.ContentUrl;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LayoutUtils;

@SuppressLint("ViewConstructor")
public class WebViewMessageCenter extends LinearLayout {
    /**
     * HTML markup handed to the WebView unchanged by lly_webView.
     */
    private String httString;
    /**
     * Chooses the screen that back_img_init and close_img_init return to: "1" for
     * MessageCenterAffiche, "2" for MessageCenterMail. Any other value makes those clicks do
     * nothing, and a null value throws NullPointerException on click.
     */
    private String type;

    public WebViewMessageCenter(final Activity activity, String httpString,
                                String type) {
        super(activity);
        // The fields are assigned before scrollView builds the children, so the WebView is loaded
        // with the given HTML rather than with null.
        httString = httpString;
        this.type = type;

        this.setOrientation(LinearLayout.VERTICAL);// 设置为垂直布局
        this.setBackgroundColor(LayoutUtils.WHITE);
        this.setLayoutParams(GlobalVariables.set_KuanGao());
        addView(scrollView(activity));

    }

    public ScrollView scrollView(final Activity activity) {
        // Stacks the header and the web content in one vertical layout inside the ScrollView, so
        // the header scrolls away with the content. The 20-px left padding here adds to the 20 px
        // in lly_webView and in the header, indenting both by 40 px from the left edge.
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setLayoutParams(GlobalVariables.set_KuanGao());

        LinearLayout lly = new LinearLayout(activity);
        lly.setLayoutParams(GlobalVariables.set_KuanGao());
        lly.setPadding(20, 0, 0, 0);
        lly.setOrientation(LinearLayout.VERTICAL);
        lly.setGravity(Gravity.CENTER);

        lly.addView(logo_title_login_init(activity));// 顶部布局
        lly.addView(lly_webView(activity));

        scrollView.addView(lly);

        return scrollView;
    }


    /*
     * 顶部布局
     */
    public LinearLayout logo_title_login_init(final Activity activity) {
        // Header row of height GlobalVariables.resolution_height, split by weight 1:8:1 into the
        // back area, the icon-and-title area and the close area. After the 20-px left and 40-px
        // right padding, a 660-px-wide row leaves 600 px, giving 60, 480 and 60 px.
        LinearLayout lly = new LinearLayout(activity);
        lly.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                GlobalVariables.resolution_height));
        lly.setPadding(20, 20, 40, 20);
        lly.setBackgroundColor(LayoutUtils.WHITE);
        lly.setOrientation(LinearLayout.HORIZONTAL);
        lly.setGravity(Gravity.CENTER);

        LinearLayout lly_back = new LinearLayout(activity);
        lly_back.setLayoutParams(new LayoutParams(0, LayoutParams.FILL_PARENT,
                1));
        lly_back.setGravity(Gravity.CENTER_VERTICAL);
        lly_back.setOrientation(LinearLayout.HORIZONTAL);

        ImageView img_back = new ImageView(activity);
        img_back.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        img_back.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity,
                "sdk_back.png"));
        // 设置点击事件
        img_back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // setCancelable(false) stops the back key and outside touches from dismissing the
                // dialog, so the user must choose. 取消 only dismisses the dialog, while 确定 replaces
                // the content with a new AccountInformation.
                new AlertDialog.Builder(activity)
                        .setMessage("确定要退出吗？")
                        .setCancelable(false)
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        AccountInformation accountInformation = new AccountInformation(
                                                activity);
                                        activity.setContentView(accountInformation);
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {

                                    }
                                }).show();
            }
        });
        lly_back.addView(img_back);

        // A 1-px-wide gray bar the full height of the row, placed to the right of the back icon
        // inside its area; tv_shu does the same to the left of the close icon.
        TextView tv_left_shu = new TextView(activity);
        tv_left_shu.setLayoutParams(new LayoutParams(1, LayoutParams.FILL_PARENT));
        tv_left_shu.setBackgroundColor(LayoutUtils.GRAY);
        tv_left_shu.setGravity(Gravity.CENTER_VERTICAL);
        lly_back.addView(tv_left_shu);

        //返回布局
        lly.addView(lly_back);


        LinearLayout lly_img_tv = new LinearLayout(activity);
        lly_img_tv.setLayoutParams(new LayoutParams(0, LayoutParams.FILL_PARENT,
                8));
        lly_img_tv.setOrientation(LinearLayout.HORIZONTAL);
        // Centres the icon and the 消息中心 title, drawn in JUHUANG with a pixel text size, within the
        // weight-8 middle area.
        lly_img_tv.setGravity(Gravity.CENTER);

        // logo
        ImageView image_logo = new ImageView(activity);
        image_logo.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        image_logo.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity,
                "sdk_messagecenter.png"));
        // 添加平台标识
        TextView tv_pingTai = new TextView(activity);
        tv_pingTai.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        tv_pingTai.setText("消息中心");
        tv_pingTai.setTextColor(LayoutUtils.JUHUANG);
        tv_pingTai.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppGlobalData.getInstance().setTextSize(activity));
        tv_pingTai.setPadding(10, 0, 0, 0);

        lly_img_tv.addView(image_logo);
        lly_img_tv.addView(tv_pingTai);

        lly.addView(lly_img_tv);// 图片+文字布局

        LinearLayout lly_tv_img = new LinearLayout(activity);
        lly_tv_img.setLayoutParams(new LayoutParams(0, LayoutParams.FILL_PARENT,
                1));
        lly_tv_img.setOrientation(LinearLayout.HORIZONTAL);
        lly_tv_img.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        // CENTER_VERTICAL|RIGHT gravity pushes the bar and close icon to the right, and
        // GlobalVariables.RightSpacing keeps them off the area's right edge.
        lly_tv_img.setPadding(0, 0, GlobalVariables.RightSpacing, 0);

        TextView tv_shu = new TextView(activity);
        tv_shu.setLayoutParams(new LayoutParams(1, LayoutParams.FILL_PARENT));
        tv_shu.setBackgroundColor(LayoutUtils.GRAY);
        tv_shu.setGravity(Gravity.CENTER_VERTICAL);

        ImageView image_close = new ImageView(activity);
        image_close.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT));
        image_close.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity,
                "sdk_close.png"));
        // Same confirmation as the back icon, so both header icons lead to AccountInformation
        // rather than to the screen the type field selects.
        image_close.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                new AlertDialog.Builder(activity)
                        .setMessage("确定要退出吗？")
                        .setCancelable(false)
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        AccountInformation accountInformation = new AccountInformation(
                                                activity);
                                        activity.setContentView(accountInformation);
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {

                                    }
                                }).show();
            }
        });

        lly_tv_img.addView(tv_shu);
        lly_tv_img.addView(image_close);

        lly.addView(lly_tv_img);// 文字+图片布局

        return lly;

    }

    /**
     * @param activity
     * @Host: 关闭按钮
     */
    public LinearLayout close_layout_init(final Activity activity) {
        // Puts a vertical line and the close button side by side, line first so it sits left of
        // the button; back_img_layout mirrors this with the button first.
        LinearLayout close_layout = new LinearLayout(activity);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        close_layout.setLayoutParams(layoutParams);
        close_layout.setOrientation(LinearLayout.HORIZONTAL);

        close_layout.addView(close_line_init(activity));
        close_layout.addView(close_img_init(activity));
        return close_layout;
    }

    /**
     * @param activity
     * @Host: 关闭按钮
     */
    public ImageButton close_img_init(final Activity activity) {
        // Width and height are computed by ContentUrl.control_gap_height from 200 and 150. The
        // background is set to LayoutUtils.LUCENCY in place of the default button background,
        // leaving the sdk_close.png bitmap as the visible content.
        ImageButton close_img = new ImageButton(activity);
        LayoutParams layoutParams = new LayoutParams(
                ContentUrl.control_gap_height(activity, 200),
                ContentUrl.control_gap_height(activity, 150));
        layoutParams.gravity = Gravity.CENTER;
        close_img.setLayoutParams(layoutParams);
        close_img.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity,
                "sdk_close.png"));
        close_img.setBackgroundColor(LayoutUtils.LUCENCY);
        OnClickListener ol = new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (type.equals("1")) {
                    activity.setContentView(new MessageCenterAffiche(activity));
                } else if (type.equals("2")) {
                    activity.setContentView(new MessageCenterMail(activity));
                }

            }
        };
        close_img.setOnClickListener(ol);
        return close_img;
    }

    /**
     * 返回按钮加线
     *
     * @param activity
     * @return
     */
    public LinearLayout back_img_layout(final Activity activity) {
        LinearLayout back_layout = new LinearLayout(activity);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        back_layout.setLayoutParams(layoutParams);
        back_layout.setOrientation(LinearLayout.HORIZONTAL);

        back_layout.addView(back_img_init(activity));
        back_layout.addView(close_line_init(activity));

        return back_layout;
    }

    /**
     * 按钮旁的竖线
     *
     * @param activity
     * @return
     */
    public TextView close_line_init(final Activity activity) {
        TextView line_view = new TextView(activity);
        // A 2-px-wide gray line whose height is control_gap_height(activity, 130); CENTER gravity
        // centres it vertically next to the button in a horizontal parent.
        LayoutParams layoutParams = new LayoutParams(2,
                ContentUrl.control_gap_height(activity, 130));
        layoutParams.gravity = Gravity.CENTER;
        line_view.setLayoutParams(layoutParams);
        line_view.setBackgroundColor(LayoutUtils.GRAY);

        return line_view;
    }

    /**
     * @param activity
     * @Host: 返回按钮
     */
    public ImageButton back_img_init(final Activity activity) {
        // Same click rule as close_img_init, with its width from control_gap_height(activity, 150)
        // and its height wrapped to the sdk_back.png bitmap.
        ImageButton back_img = new ImageButton(activity);
        LayoutParams layoutParams = new LayoutParams(
                ContentUrl.control_gap_height(activity, 150),
                LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ContentUrl.control_gap_height(activity, 20);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(10, 0, 0, 0);
        back_img.setLayoutParams(layoutParams);
        back_img.setBackgroundColor(LayoutUtils.LUCENCY);
        back_img.setImageBitmap(BitmapAssets.getBitmapAssBitmap(activity,
                "sdk_back.png"));
        OnClickListener ol = new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (type.equals("1")) {
                    activity.setContentView(new MessageCenterAffiche(activity));
                } else if (type.equals("2")) {
                    activity.setContentView(new MessageCenterMail(activity));
                }

            }
        };
        back_img.setOnClickListener(ol);
        return back_img;
    }

    /**
     * 消息中心 布局
     *
     * @param activity
     * @return
     */
    public LinearLayout logininit_layout_init(final Activity activity) {
        LinearLayout logininit_layout_init = new LinearLayout(activity);
        // Width 0 with weight 1 suits a horizontal LinearLayout parent, where it takes one share
        // of the spare width; it centres the icon and the 消息中心 text within that share.
        LayoutParams layoutParams = new LayoutParams(0,
                LayoutParams.FILL_PARENT, 1);
        logininit_layout_init.setLayoutParams(layoutParams);
        logininit_layout_init.setGravity(Gravity.CENTER);
        logininit_layout_init.addView(login_init_imageview_init(activity));
        logininit_layout_init.addView(bind_mobile_textview_init(activity));
        return logininit_layout_init;
    }

    /**
     * 消息中心 文字
     *
     * @param activity
     * @return
     */
    public TextView bind_mobile_textview_init(final Activity activity) {
        TextView bind_mobile_textview = new TextView(activity);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        bind_mobile_textview.setLayoutParams(layoutParams);
        // setTextSize with a single argument uses scaled-pixel (sp) units, unlike the
        // COMPLEX_UNIT_PX sizes elsewhere, so the value from control_gap_height is further scaled
        // by density and by the user's font setting.
        bind_mobile_textview.setTextSize(ContentUrl.control_gap_height(
                activity, 40));
        bind_mobile_textview.setTextColor(LayoutUtils.BLACK);
        bind_mobile_textview.setText("消息中心");
        return bind_mobile_textview;
    }

    /**
     * 消息中心 小图标
     *
     * @param activity
     * @return
     */
    public ImageView login_init_imageview_init(final Activity activity) {
        // Loads the same sdk_messagecenter.png bitmap as the header icon, sized to the bitmap.
        ImageView login_init_imageview = new ImageView(activity);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        login_init_imageview.setLayoutParams(layoutParams);
        login_init_imageview.setImageBitmap(BitmapAssets.getBitmapAssBitmap(
                activity, "sdk_messagecenter.png"));
        return login_init_imageview;
    }

    /*
     *
     * 显示内容
     */
    public LinearLayout lly_webView(final Activity activity) {
        // The HTML is loaded once when this layout is built, so a later change to httString does
        // not change what is shown.
        LinearLayout lly = new LinearLayout(activity);
        lly.setLayoutParams(GlobalVariables.set_KuanGao());
        lly.setPadding(20, 0, 0, 0);
        lly.setOrientation(LinearLayout.VERTICAL);
        lly.setGravity(Gravity.CENTER);

        // With a null base URL the document's base is about:blank, so relative links or image
        // paths in the HTML have nothing to resolve against.
        WebView webView = new WebView(activity);
        webView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT));
        // The message is HTML as it is, so '#', '%' and non-ASCII text are shown unchanged; a null
        // string shows an empty page.
        webView.loadDataWithBaseURL(null, httString, "text/html", "utf-8", null);

        lly.addView(webView);

        return lly;

    }

}
