/*
 * Static entry point a game uses to drive the SDK. init runs once: it sets up SdkInstance, stores
 * screen and device data in GlobalVariables and asks the server for two optional URLs. login, pay
 * and execute refuse to proceed until init has run. pay and most execute codes also need a current
 * login in AppGlobalData. Each screen is opened by launching ContainerActivity with an intent
 * whose function_code extra selects the flow.
 */
package com.seldenix.matrix;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.seldenix.activity.view.ContainerActivity;
import com.seldenix.activity.view.floatview.FloatManager;
import com.seldenix.common.IDispatcherCallback;
import com.seldenix.common.OnLoginListener;
import com.seldenix.common.OnPayListener;
import com.seldenix.gamecenter.SDKConstants;
import com.seldenix.gamecenter.SdkInstance;
import com.seldenix.model.AppGlobalData;
import com.seldenix.model.LtUserInfo;
import com.seldenix.net.NetHelper;
import com.seldenix.protocols.ProtocolConfigs;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.LogProxy;
import com.seldenix.utils.PhoneInfoUtils;
import com.seldenix.utils.SdkHttpListener;
import com.seldenix.utils.Utils;

public class Matrix {

    private static final String TAG = Matrix.class.getSimpleName();
    /**
     * Set from outside through setContainerActivity; this class itself only returns it from the
     * getter.
     */
    public static ContainerActivity containerActivity;

    public static ContainerActivity getContainerActivity() {
        return containerActivity;
    }

    public static void setContainerActivity(ContainerActivity containerActivity) {
        Matrix.containerActivity = containerActivity;
    }

    /**
     * Set once by init and never cleared in this class; login, pay and execute all check it.
     */
    private static boolean isInited = false;

    /**
     * Replaced by a new FloatManager on every login and execute call.
     */
    private static FloatManager manager;

    public static void init(Activity activity) {
        if (isInited) {
            return;
        }
        // The flag is set before setup runs, so any later call returns at once, even if the first
        // setup threw.
        isInited = true;
        // Loads the AsyncTask class on the UI thread so its static initialization happens there; a
        // failure is only logged.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Class.forName("android.os.AsyncTask");
                } catch (ClassNotFoundException e) {
                    LogProxy.d(TAG, e.toString());
                }
            }
        });

        SdkInstance.getInstance().initSdkNew(activity);
        WindowManager wm = activity
                .getWindowManager();

        Display display = wm.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        // Uses the longer side in either orientation, e.g. a 1080x1920 screen gives 1920 / 14 =
        // 137 with integer division.
        if (screenWidth > screenHeight) {
            GlobalVariables.resolution_height = screenWidth / 14;
        } else {
            GlobalVariables.resolution_height = screenHeight / 14;
        }
        GlobalVariables.devId = PhoneInfoUtils.getImei(activity);

        GlobalVariables.devInfo = PhoneInfoUtils.getDevInfo();

        NetHelper.sdkInit(new SdkHttpListener() {

            @Override
            public void onResponse(String result) {
                // An empty response is ignored. Otherwise data.a becomes giftUrl and data.b
                // becomes dynamicUrl, and a missing data object leaves both unchanged.
                if (!Utils.isEmpty(result)) {
                    JSONObject json = JSON.parseObject(result);
                    JSONObject dataObject = json.getJSONObject("data");
                    if (dataObject != null) {
                        String aurl = dataObject.getString("a");
                        String durl = dataObject.getString("b");

                        SDKConstants.giftUrl = aurl;
                        SDKConstants.dynamicUrl = durl;
                    }
                }
            }

            @Override
            public void onCancelled() {

            }
        }, activity, SDKConstants.GAME_ID, GlobalVariables.devId,
                "Android", GlobalVariables.devInfo);
    }

    /**
     * Registers the listener, shows the float button if it is not already on screen and opens the
     * login screen. Landscape is reported unless width is less than height, so a square screen
     * counts as landscape.
     */
    public static void login(Activity activity, OnLoginListener lisenter) {

        if (!isInited) {
            Toast.makeText(activity, "请先初始化SDK", Toast.LENGTH_LONG).show();
            return;
        }
        FloatManager.dismissPopupWindow();

        AppGlobalData.getInstance().setLoginListener(lisenter);
        // add float button to application
        GlobalVariables.isShowFloat = true;

        manager = new FloatManager(activity);

        if (GlobalVariables.isShowFloat && !manager.isDisplay()) {
            manager.createView();
        }
        // 判断当前屏幕方向
        Display display = activity.getWindow().getWindowManager()
                .getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        boolean isLandPage = true;
        if (screenWidth < screenHeight) {
            isLandPage = false;
        }

        Intent intent = new Intent("LOGIN_INTENT");
        intent.putExtra("screen_orientation", isLandPage);
        intent.putExtra("function_code", ProtocolConfigs.FUNC_CODE_LOGIN);
        intent.putExtra("show_float", true);

        invokeActivity(activity, intent);

    }

    /**
     * 支付
     */
    public static void pay(final Activity activity, final String money,
                           String orderId, OnPayListener listener) {

        if (!isInited) {
            Toast.makeText(activity, "请先初始化SDK", Toast.LENGTH_LONG).show();
            return;
        }
        FloatManager.dismissPopupWindow();
        AppGlobalData.getInstance().setPayListener(listener);

        // The pay listener is stored before this check, so it stays registered even when pay stops
        // for lack of a login.
        LtUserInfo loginData = AppGlobalData.getInstance().getCurrLogin();
        if (loginData == null) {
            Toast.makeText(activity, "请先登录", Toast.LENGTH_LONG).show();
            return;
        }

        Intent intent = new Intent("pay_intent ");
        Bundle bundle = new Bundle();
        bundle.putString("is_dynamic_pay", "1");
        bundle.putString("extra_param", orderId);
        bundle.putString("money_sum", money);
        intent.putExtras(bundle);
        intent.putExtra("function_code", ProtocolConfigs.FUNC_CODE_PAY);
        // Pay always requests portrait, unlike login, which measures the screen.
        intent.putExtra("screen_orientation", false);
        invokeActivity(activity, intent);
    }

    /**
     * 调用账号中心
     */
    public static void goToCenter(Activity activity) {
        // Unlike the other entry points, this skips the init and login checks and leaves any popup
        // open.
        Intent intent = new Intent("ACCOUNT_CENTER_INTENT");
        intent.putExtra("screen_orientation", false);
        intent.putExtra("function_code", ProtocolConfigs.FUNC_CODE_ACCOUNT_CENTER);
        invokeActivity(activity, intent);
    }

    /**
     * Routes by the function_code extra. A missing or negative code reports error -102 through the
     * callback. Logout clears the current login, and login always opens its screen. Pay, account
     * center and help need a current login, otherwise a toast is shown. Unknown non-negative codes
     * do nothing.
     */
    public static void execute(final Activity activity, Intent intent,
                               IDispatcherCallback callback) {

        if (!isInited) {
            callback.onFinished(activity,
                    errorJson(-101, "请先初始化SDK"));
            return;
        }
        FloatManager.dismissPopupWindow();

        int funCode = intent.getIntExtra("function_code", -1);
        boolean isShowFloat = intent.getBooleanExtra("show_float", false);
        // These extras are written to GlobalVariables, and the float view may be created, before
        // the code is checked. So they take effect even when the request is then rejected.
        GlobalVariables.isShowFloat = isShowFloat;
        boolean isLandPage = intent
                .getBooleanExtra("screen_orientation", false);

        GlobalVariables.isLandPage = isLandPage;
        // 开启悬浮窗
        manager = new FloatManager(activity);
        if (isShowFloat && !manager.isDisplay()) {
            manager.createView();
        }
        if (funCode < 0) {
            callback.onFinished(activity,
                    errorJson(-102, "请输入正确的 FUNCTION_CODE"));
        } else {
            LtUserInfo loginData = AppGlobalData.getInstance().getCurrLogin();
            if (funCode == ProtocolConfigs.FUNC_CODE_LOGOUT) {
                if (loginData == null) {
                    Toast.makeText(activity, "请先登录", Toast.LENGTH_LONG).show();
                } else {
                    AppGlobalData.getInstance().setCurrLogin(null);
                }
            } else if (funCode == ProtocolConfigs.FUNC_CODE_LOGIN) {
                invokeActivity(activity, intent);
            } else if (funCode == ProtocolConfigs.FUNC_CODE_PAY) {
                if (loginData == null) {
                    Toast.makeText(activity, "请先登录", Toast.LENGTH_LONG).show();
                } else {
                    // Only pay stores the intent in GlobalVariables before launching.
                    GlobalVariables.getInstance().setIntent(intent);
                    invokeActivity(activity, intent);
                }
            } else if (funCode == ProtocolConfigs.FUNC_CODE_ACCOUNT_CENTER) {
                if (loginData == null) {
                    Toast.makeText(activity, "请先登录", Toast.LENGTH_LONG).show();
                } else {
                    invokeActivity(activity, intent);
                }
            } else if (funCode == ProtocolConfigs.FUNC_HELP) {
                if (loginData == null) {
                    Toast.makeText(activity, "请先登录", Toast.LENGTH_LONG).show();
                } else {
                    invokeActivity(activity, intent);
                }
            }
        }

    }

    /**
     * Reuses the caller's intent and makes it explicit, so ContainerActivity is started whatever
     * action string the intent carries.
     */
    private static void invokeActivity(Context context, Intent intent) {
        intent.setClass(context, ContainerActivity.class);
        context.startActivity(intent);
    }

    public static void destroy(Activity activity) {
    }

    /**
     * Builds the text by plain concatenation, e.g. errorJson(-102, "x") returns
     * {errno:-102,"errmsg":"x"}, with msg inserted as given.
     */
    public static String errorJson(int errorNum, String msg) {
        StringBuffer buff = new StringBuffer();
        buff.append("{");
        buff.append("errno:").append(errorNum).append(",");
        buff.append("\"errmsg\":").append("\"").append(msg).append("\"");
        buff.append("}");
        return buff.toString();
    }

}
