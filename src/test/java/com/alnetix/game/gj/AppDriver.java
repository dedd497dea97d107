package com.alnetix.game.gj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belsanex.cn.ganga.helper.SFOnlineSplashActivity;
import com.seldenix.server.StandInServer;
import com.seldenix.tool.GlobalVariables;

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

	private AppDriver() {
	}

	/** The server stand-in, started once, with the SDK pointed at it before Matrix.init. */
	public static StandInServer server() throws Exception {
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
		Activity splash = start(launch);
		shadowOf(Looper.getMainLooper()).idleFor(SFOnlineSplashActivity.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
		return (MTAndroidProj) follow();
	}

	@SuppressWarnings("unchecked")
	public static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the activity that was last asked for, or returns null when none was. */
	public static Activity follow() throws Exception {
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
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	public static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	public static List<View> views(View root) {
		List<View> all = new ArrayList<View>();
		all.add(root);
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
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		v.performClick();
		idle();
	}

	/** The n-th shown input field, counting from 0. */
	public static EditText field(Activity activity, int n) {
		List<EditText> fields = new ArrayList<EditText>();
		for (View v : views(content(activity))) {
			if (v instanceof EditText && v.isShown()) {
				fields.add((EditText) v);
			}
		}
		return fields.get(n);
	}

	public static void type(Activity activity, String... values) {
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
				CharSequence t = ((TextView) v).getText().length() > 0 ? ((TextView) v).getText() : ((TextView) v).getHint();
				if (t != null && t.length() > 0) {
					sb.append(" [").append(t).append("]");
				}
			}
		}
		return sb.toString();
	}
}
