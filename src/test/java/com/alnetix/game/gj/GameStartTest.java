/*
 * Starts the game through AppDriver.startGame and checks the Egret engine it runs: its options,
 * loading view, sendToNative interface, state, and where its view sits. Other tests send coded
 * JavaScript messages (10001 role data, 301 logout) or press back, then check the SDK's fields,
 * the engine's state and whether the activity finishes.
 */
package com.alnetix.game.gj;

import static com.alnetix.game.gj.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.alnetix.h5.sdk.H5GameYiJieMain;
import com.alnetix.h5.sdk.SDKYiJie;

import java.lang.reflect.Field;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

	@Test
	public void splashHandsOverToTheGameWhichStartsTheEngine() throws Exception {
		MTAndroidProj game = startGame();
		EgretGameEngine engine = EgretGameEngine.current();
		assertEquals("local", engine.getOptions().get("egret.runtime.gameId"));
		assertTrue(engine.getLoadingView() instanceof GameLoadingView);
		assertTrue(engine.getInterfaces().containsKey("sendToNative"));
		assertEquals("running", engine.getState());
		// The engine's view must be the first child of the frame that holds the activity's
		// content.
		assertSame(engine.game_engine_get_view(), ((android.view.ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0));
	}

	@Test
	public void roleDataReachesTheSdkAndMalformedMessagesAreIgnored() throws Exception {
		MTAndroidProj game = startGame();
		// A message is a code, '#', then comma-separated fields. Here there are four fields, and
		// the first and third end up in playerId and serverId.
		sendJs("10001#p7,Hero,s2,Server Two");
		assertEquals("p7", field(SDKYiJie.getInstnce(), "playerId"));
		assertEquals("s2", field(SDKYiJie.getInstnce(), "serverId"));
		sendJs("201#x");
		// A 201 sent before login and a 10001 with only three fields must change nothing: playerId
		// stays p7 and the game keeps running.
		sendJs("10001#only,three,fields");
		assertFalse(game.isFinishing());
		assertEquals("running", EgretGameEngine.current().getState());
		assertEquals("p7", field(SDKYiJie.getInstnce(), "playerId"));
	}

	@Test
	public void logoutReturnsToTheSplashAndOnToTheGame() throws Exception {
		MTAndroidProj game = startGame();
		EgretGameEngine first = EgretGameEngine.current();
		// 301 finishes the game and stops its engine. The next started activity is the launcher,
		// whose splash must pass before a new game activity starts.
		sendJs("301");
		assertTrue(game.isFinishing());
		assertEquals("stopped", first.getState());
		assertTrue(follow() instanceof H5GameYiJieMain);
		passSplash();
		MTAndroidProj again = (MTAndroidProj) follow();
		assertNotSame(game, again);
		// current() now returns the second engine, so this checks the new one, not the stopped
		// one.
		assertEquals("running", EgretGameEngine.current().getState());
	}

	@Test
	public void backThenExitStopsTheEngineAndEndsTheGame() throws Exception {
		MTAndroidProj game = startGame();
		game.onBackPressed();
		assertEquals("是否退出游戏?", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		confirmDialog();
		assertEquals("stopped", EgretGameEngine.current().getState());
		assertTrue(game.isFinishing());
	}

	/**
	 * getDeclaredField looks only in the object's own class, not in its superclasses.
	 */
	private static Object field(Object target, String name) throws Exception {
		Field f = target.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(target);
	}
}
