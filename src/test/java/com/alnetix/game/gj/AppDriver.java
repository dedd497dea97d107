package com.alnetix.game.gj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belsanex.cn.ganga.helper.SFOnlineSplashActivity;
import com.seldenix.gamecenter.SDKConstants;
import com.seldenix.net.NetHelper;
import com.seldenix.server.StandInServer;
import com.seldenix.tool.GlobalVariables;
import com.seldenix.utils.MD5;
import com.seldenix.utils.SdkHttpListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as Android and a player would: launcher, started activities, taps, the network. */
public final class AppDriver {
	private static StandInServer server;

	/** The SDK's static state, put back as a new process starts it, before each test. */
	private static final String[] STATICS = { "com.seldenix.matrix.Matrix#isInited", "com.seldenix.matrix.Matrix#manager",
			"com.seldenix.model.AppGlobalData#instance", "com.seldenix.model.AppGlobalData#savePref",
			"com.seldenix.model.AppGlobalData#loginList", "com.seldenix.model.AppGlobalData#gustIdlist",
			"com.seldenix.gamecenter.SdkInstance#instance", "com.alnetix.h5.sdk.SDKYiJie#instance",
			"com.belsanex.cn.ganga.helper.SFOnlineHelper#factory",
			"com.seldenix.activity.view.floatview.FloatManager#floatView",
			"com.seldenix.activity.view.floatview.FloatManager#popupWindow", "com.seldenix.tool.GlobalVariables#uin",
			"com.seldenix.tool.GlobalVariables#isBindMobile", "com.seldenix.tool.GlobalVariables#QQ_openId",
			"com.seldenix.gamecenter.SDKConstants#giftUrl", "com.seldenix.gamecenter.SDKConstants#dynamicUrl" };
	/**
	 * Counts names handed out in this run, so two names from the same millisecond still differ.
	 */
	private static int names;

	private AppDriver() {
	}

	/**
	 * Each listed field gets what a fresh process would give it: an empty ArrayList for a List
	 * field, false for boolean, 0 for int, and null for any other type. Each entry is
	 * "class#field", split at '#'.
	 */
	public static void resetStatics() throws Exception {
		for (String name : STATICS) {
			Field f = Class.forName(name.split("#")[0]).getDeclaredField(name.split("#")[1]);
			f.setAccessible(true);
			Class<?> t = f.getType();
			f.set(null, t == List.class ? new ArrayList<Object>() : t == boolean.class ? (Object) false : t == int.class ? (Object) 0 : null);
		}
	}

	/** A user name that no test used before. */
	public static String newName(String prefix) {
		// Example: prefix "player", clock 1234567890123 ms, third call: 1234567890123 % 100000 =
		// 90123, giving "player90123x3". The clock part keeps names apart across runs against the
		// same server.
		return prefix + (System.currentTimeMillis() % 100000) + "x" + (++names);
	}

	/** Registers an account on the server through the SDK's own request; gives its uin. */
	public static int register(Context context, String name, String password) throws Exception {
		// A one-slot array lets the anonymous listener hand back the answer; waitUntil polls the
		// slot.
		final String[] answer = new String[1];
		// The password goes out as its MD5, as the SDK's own register screen sends it.
		NetHelper.formalRegister(listener(answer), context, name, MD5.getMD5Str(password), "dev", "android", SDKConstants.GAME_ID);
		waitUntil(() -> answer[0] != null);
		// The uin is read from the "data" object of the answer.
		return JSON.parseObject(answer[0]).getJSONObject("data").getIntValue("uin");
	}

	/** Binds a phone to an account, with the code the server sent, through the SDK's own requests. */
	public static void bindPhone(Context context, int uin, String name, String phone) throws Exception {
		final String[] answer = new String[1];
		NetHelper.getBindMobile(listener(answer), context, uin, name, phone, "");
		waitUntil(() -> answer[0] != null);
		// Cleared so the next wait sees the judge answer, not the bind answer still in the slot.
		answer[0] = null;
		// The code can only be read once the first request has made the server send one.
		NetHelper.judge(listener(answer), context, uin, name, phone, server().lastCodeFor(phone), "");
		waitUntil(() -> answer[0] != null);
	}

	private static SdkHttpListener listener(final String[] answer) {
		return new SdkHttpListener() {
			@Override
			public void onResponse(String response) {
				answer[0] = response;
			}

			@Override
			public void onCancelled() {
			}
		};
	}

	/** The game asks for a login: the SDK's login screen. */
	public static Activity loginScreen() throws Exception {
		sendJs("101");
		return follow();
	}

	/** Logs in on the login screen, which closes. */
	public static void logIn(Activity screen, String name, String password) throws Exception {
		type(screen, name, password);
		tap(screen, "登录");
		waitUntil(screen::isFinishing);
	}

	/** The server stand-in, started once, with the SDK pointed at it before Matrix.init. */
	public static StandInServer server() throws Exception {
		// Only the first call starts a server and sets the URL; later calls return the same one.
		if (server == null) {
			server = StandInServer.start();
			GlobalVariables.DevhttpUrl = server.baseUrl();
		}
		return server;
	}

	/** Starts the manifest's launcher activity and lets its splash hand over to the game. */
	public static MTAndroidProj startGame() throws Exception {
		server();
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		start(launch);
		passSplash();
		return (MTAndroidProj) follow();
	}

	/** Lets the time a splash shows pass. */
	public static void passSplash() {
		// Moves the main looper's clock by the splash time, so the delayed hand-over runs now.
		shadowOf(Looper.getMainLooper()).idleFor(SFOnlineSplashActivity.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
	}

	@SuppressWarnings("unchecked")
	public static Activity start(Intent intent) throws Exception {
		// The intent must name its component explicitly; the class is loaded by that name.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the activity that was last asked for, or returns null when none was. */
	public static Activity follow() throws Exception {
		// Taking the next started intent consumes it, so each started activity is followed once.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return next == null ? null : start(next);
	}

	/** The game's JavaScript sends a message to native. */
	public static void sendJs(String message) throws Exception {
		EgretGameEngine.current().sendToNative("sendToNative", message);
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, as the network answers come in. */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds with 20 ms sleeps, about 10 s, before failing. The condition is
		// checked after each idle, so a condition that already holds costs no sleep.
		for (int i = 0; i < 500; i++) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	/** Waits for the toast with this text. */
	public static void waitForToast(String text) throws InterruptedException {
		// Only the latest toast counts; a matching toast followed by another one never satisfies
		// this.
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	public static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	public static List<View> views(View root) {
		List<View> all = new ArrayList<View>();
		all.add(root);
		// The list grows while it is walked, giving breadth-first order: the root, then its
		// children, then theirs.
		for (int i = 0; i < all.size(); i++) {
			if (all.get(i) instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) all.get(i);
				for (int j = 0; j < group.getChildCount(); j++) {
					all.add(group.getChildAt(j));
				}
			}
		}
		return all;
	}

	public static View content(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	/** The view showing exactly this text (spaces aside). */
	public static TextView text(View root, String text) {
		// The first shown match in breadth-first order wins. All spaces are removed on both sides,
		// so "登 录" matches "登录".
		for (View v : views(root)) {
			if (v instanceof TextView && v.isShown()
					&& ((TextView) v).getText().toString().replace(" ", "").equals(text.replace(" ", ""))) {
				return (TextView) v;
			}
		}
		throw new AssertionError("no view shows " + text);
	}

	public static void tap(Activity activity, String text) {
		View v = text(content(activity), text);
		// Labels often sit inside a clickable container, so the click goes to the nearest ancestor
		// with a listener. If there is none, it goes to the topmost view reached.
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		v.performClick();
		idle();
	}

	/** Taps the close icon in the bar of a screen's title. */
	public static void close(Activity activity, String title) {
		// Widens one parent at a time from the title, so the first shown clickable image in the
		// smallest enclosing group is tapped.
		for (View bar = text(content(activity), title); bar.getParent() instanceof View; bar = (View) bar.getParent()) {
			for (View v : views(bar)) {
				if (v instanceof ImageView && v.isShown() && v.hasOnClickListeners()) {
					v.performClick();
					idle();
					return;
				}
			}
		}
		throw new AssertionError("no close icon beside " + title);
	}

	/** The account's platform coins as the server answers them. */
	public static float balance(Context context) throws Exception {
		final String[] answer = new String[1];
		NetHelper.integralQuery(listener(answer), context, "");
		waitUntil(() -> answer[0] != null);
		return JSON.parseObject(answer[0]).getFloatValue("total_balance");
	}

	/** The shown views of a type, in screen order. */
	public static <T extends View> List<T> shown(Activity activity, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (View v : views(content(activity))) {
			if (type.isInstance(v) && v.isShown()) {
				found.add(type.cast(v));
			}
		}
		return found;
	}

	/** The n-th shown input field that takes input, counting from 0. */
	public static EditText field(Activity activity, int n) {
		List<EditText> fields = shown(activity, EditText.class);
		// Disabled fields are dropped before counting, so n counts only fields that take input.
		fields.removeIf(f -> !f.isEnabled());
		return fields.get(n);
	}

	public static void type(Activity activity, String... values) {
		// Values fill fields 0, 1, … in order; fields past the last value keep their text.
		for (int i = 0; i < values.length; i++) {
			field(activity, i).setText(values[i]);
		}
	}

	public static void confirmDialog() {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** The texts the screen shows, for the start command. */
	public static String screen(Activity activity) {
		StringBuilder sb = new StringBuilder(activity.getClass().getSimpleName()).append(":");
		for (View v : views(content(activity))) {
			if (v instanceof TextView && v.isShown()) {
				// An empty field shows its hint instead, so blank inputs still show what they ask
				// for.
				CharSequence t = ((TextView) v).getText().length() > 0 ? ((TextView) v).getText() : ((TextView) v).getHint();
				if (t != null && t.length() > 0) {
					sb.append(" [").append(t).append("]");
				}
			}
		}
		return sb.toString();
	}
}
