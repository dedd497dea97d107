package org.egret.egretframeworknative.engine;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Egret HTML5 game engine, which is not rebuilt here. It keeps what the game
 * activity hands it (options, loading view, JavaScript interfaces), shows the loading view as its
 * view, keeps its lifecycle state, and prints and keeps each native-to-JS message. The game's
 * JavaScript is absent: {@link #sendToNative} plays its part by sending a message on a named
 * interface.
 */
public class EgretGameEngine {
	private static EgretGameEngine current;

	private HashMap<String, Object> options;
	private Object loadingView;
	private FrameLayout view;
	private String state = "created";
	private final Map<String, Object> interfaces = new HashMap<String, Object>();
	private final List<String> sentToJS = new ArrayList<String>();

	public EgretGameEngine() {
		current = this;
	}

	/** The engine made last, as the running game's page holds it. */
	public static EgretGameEngine current() {
		return current;
	}

	public void game_engine_set_options(HashMap<String, Object> options) {
		this.options = options;
	}

	public void game_engine_set_loading_view(Object loadingView) {
		this.loadingView = loadingView;
	}

	public void game_engine_init(Context context) {
		view = new FrameLayout(context);
		if (loadingView instanceof View) {
			view.addView((View) loadingView);
		}
		state = "running";
	}

	public View game_engine_get_view() {
		return view;
	}

	public void game_engine_onPause() {
		state = "paused";
	}

	public void game_engine_onResume() {
		state = "running";
	}

	public void game_engine_onStop() {
		state = "stopped";
	}

	public void setRuntimeInterface(String name, Object runtimeInterface) {
		interfaces.put(name, runtimeInterface);
	}

	/** Native to JS: printed and kept, as the game's page would receive it. */
	public void callEgretInterface(String name, String message) {
		System.out.println("engine -> JS " + name + ": " + message);
		sentToJS.add(name + ":" + message);
	}

	/** JS to native: the game's page sends a message on a named interface. */
	public void sendToNative(String name, String message) throws Exception {
		Object target = interfaces.get(name);
		if (target == null) {
			throw new IllegalStateException("no interface named " + name);
		}
		Method callback = target.getClass().getMethod("callback", String.class);
		callback.setAccessible(true);
		callback.invoke(target, message);
	}

	public HashMap<String, Object> getOptions() {
		return options;
	}

	public Object getLoadingView() {
		return loadingView;
	}

	public String getState() {
		return state;
	}

	public Map<String, Object> getInterfaces() {
		return interfaces;
	}

	public List<String> getSentToJS() {
		return sentToJS;
	}
}
