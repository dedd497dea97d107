package com.alnetix.game.gj;

import static com.alnetix.game.gj.AppDriver.*;

import android.app.Activity;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: starts the server stand-in and the app under Robolectric from the
 * manifest's launcher activity, then sends each word of the system property "args" as a message
 * of the game's JavaScript and prints what follows. Not one of the tests (its name is not matched
 * by surefire's defaults); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity screen = startGame();
		EgretGameEngine engine = EgretGameEngine.current();
		System.out.println("engine options: " + engine.getOptions());
		System.out.println("engine loading view: " + engine.getLoadingView().getClass().getName());
		System.out.println("engine interfaces: " + engine.getInterfaces().keySet());
		System.out.println("screen: " + screen(screen));
		// An unset or blank property splits into a single empty word, which is skipped.
		for (String message : System.getProperty("args", "").trim().split("\\s+")) {
			if (message.isEmpty()) {
				continue;
			}
			System.out.println("JS -> native: " + message);
			// Counted before sending, so only the messages and toasts this word causes are
			// printed.
			int sent = engine.getSentToJS().size();
			int toasts = ShadowToast.shownToastCount();
			sendJs(message);
			// Follows started activities until none is left. Each pass lets a splash hand over,
			// and the pause lets network answers arrive.
			for (Activity next = screen; next != null; next = follow()) {
				screen = next;
				Thread.sleep(300);
				passSplash();
			}
			// Read again because a logout starts a new engine.
			engine = EgretGameEngine.current();
			if (engine.getSentToJS().size() > sent) {
				System.out.println("engine got: " + engine.getSentToJS().subList(sent, engine.getSentToJS().size()));
			}
			if (ShadowToast.shownToastCount() > toasts) {
				System.out.println("toast: " + lastToast());
			}
			System.out.println("screen: " + screen(screen));
		}
	}
}
