/*
 * Checks the SDK's floating ball under Robolectric: repeated FloatManager setups must leave one
 * ball in the game's window manager, and its menu must start the user centre. A second test checks
 * that every PNG name quoted in the main sources loads from the assets. The helpers read the
 * window manager's views through Robolectric's shadow, so the ball and any open menu are found as
 * top-level windows, not inside the activity's layout.
 */
package com.alnetix.game.gj;

import static com.alnetix.game.gj.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.seldenix.activity.view.ContainerActivity;
import com.seldenix.activity.view.floatview.FloatManager;
import com.seldenix.activity.view.floatview.SecondFloatView;
import com.seldenix.tool.BitmapAssets;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class FloatButtonTest {

	@Before
	public void reset() throws Exception {
		// Without this, static state such as FloatManager's view or the uin from an earlier test
		// in the same run would carry into this one.
		resetStatics();
	}

	/** The views the game's window manager holds: the ball, and the menu when open. */
	static List<View> windowViews(Activity game) {
		// The views come back in the order they were added, so the last one is the window opened
		// most recently.
		return ((ShadowWindowManagerImpl) shadowOf((WindowManager) game.getWindowManager())).getViews();
	}

	static List<SecondFloatView> balls(Activity game) {
		List<SecondFloatView> balls = new ArrayList<SecondFloatView>();
		for (View v : windowViews(game)) {
			// Only SecondFloatView instances count as balls, so an open menu window is not
			// counted.
			if (v instanceof SecondFloatView) {
				balls.add((SecondFloatView) v);
			}
		}
		return balls;
	}

	/** Taps the ball, then the entry with this text in the menu, the window opened last. */
	static void tapMenu(Activity game, String entry) {
		// This needs at least one ball, or get(0) throws.
		balls(game).get(0).performClick();
		idle();
		List<View> windows = windowViews(game);
		// The menu is taken as the last window added after the click, so any window added after it
		// would be searched instead.
		for (View v : views(windows.get(windows.size() - 1))) {
			{
				// Text must match exactly, spaces included. The click goes to the label's parent
				// row, not to the label itself.
				if (v instanceof android.widget.TextView && entry.equals(((android.widget.TextView) v).getText().toString())) {
					((View) v.getParent()).performClick();
					idle();
					return;
				}
			}
		}
		throw new AssertionError("no menu entry " + entry);
	}

	@Test
	public void oneBallWhoseMenuOpensTheUserCentre() throws Exception {
		MTAndroidProj game = startGame();
		String name = newName("floaty");
		register(game, name, "secret1");
		logIn(loginScreen(), name, "secret1");
		// The second login happens before the check, so the ball count below also covers a
		// repeated login.
		logIn(loginScreen(), name, "secret1");
		for (int i = 0; i < 3; i++) {
			FloatManager manager = new FloatManager(game);
			// createView runs only when isDisplay reports no ball. A count of one therefore shows
			// that each new FloatManager sees the ball an earlier one made.
			if (!manager.isDisplay()) {
				manager.createView();
			}
		}
		assertEquals(1, balls(game).size());

		tapMenu(game, "用户中心");
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ContainerActivity.class.getName(), opened.getComponent().getClassName());
		// -1 is only the default for a missing extra, so a user centre started without
		// function_code fails here.
		assertEquals(202, opened.getIntExtra("function_code", -1));
	}

	@Test
	public void everyImageTheCodeLoadsOpensFromTheAssets() throws Exception {
		// This matches quoted names made of letters, digits and underscores that end in .png.
		// Names built by concatenation are not counted.
		Pattern png = Pattern.compile("\"([A-Za-z0-9_]+\\.png)\"");
		TreeSet<String> names = new TreeSet<String>();
		// The path is relative to the working directory, so the test must run from the module
		// root.
		try (Stream<java.nio.file.Path> files = Files.walk(new File("src/main/java").toPath())) {
			// Turning the stream into an Iterable lets the loop body throw the checked IOException
			// from readAllBytes.
			for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files.filter(Files::isRegularFile)::iterator) {
				Matcher m = png.matcher(new String(Files.readAllBytes(f), "UTF-8"));
				while (m.find()) {
					names.add(m.group(1));
				}
			}
		}
		// The exact count guards the pattern: adding or removing an image name in the sources
		// changes it, and then this number must be updated.
		assertEquals(44, names.size());
		for (String name : names) {
			assertNotNull(name, BitmapAssets.getBitmapAssets(RuntimeEnvironment.getApplication(), name));
		}
	}
}
