/*
 * Drives the SDK's login screen as a player would, against the server from AppDriver, and checks
 * what the game receives. A login counts only when the engine's last message to JavaScript starts
 * with the 101 prefix carrying the uin, package, sdk and session; no message means no login. Each
 * test resets statics and starts a fresh game first, so GlobalVariables.uin starts at 0. User
 * names come from newName, so accounts registered on the shared server never clash.
 */
package com.alnetix.game.gj;

import static com.alnetix.game.gj.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.seldenix.activity.view.floatview.FloatManager;
import com.seldenix.tool.GlobalVariables;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
	private MTAndroidProj game;

	@Before
	public void startTheGame() throws Exception {
		resetStatics();
		game = startGame();
	}

	private String gameLogin() {
		List<String> sent = EgretGameEngine.current().getSentToJS();
		// Only the newest message is returned, or null when none was sent; earlier messages are
		// not checked.
		return sent.isEmpty() ? null : sent.get(sent.size() - 1);
	}

	private void assertLoggedInAs(int uin) {
		String login = gameLogin();
		assertNotNull(login);
		// The session after sess= differs for each login, so only the prefix is compared. The
		// whole message is the failure text.
		assertTrue(login, login.startsWith("sendToJS:101@" + uin + "@?app=com.alnetix.game.gj&sdk=local&uin=" + uin + "&sess="));
	}

	@Test
	public void accountLoginReachesTheGame() throws Exception {
		String name = newName("player");
		register(game, name, "secret1");
		Activity screen = loginScreen();
		// The float ball is already showing once the login screen opens, before any login.
		assertTrue(new FloatManager(game).isDisplay());

		tap(screen, "登录");
		// Empty fields are refused on the device, so the toast is there at once. The wrong
		// password needs the server's answer, hence waitForToast.
		assertEquals("用户名不能为空", lastToast());
		type(screen, name, "");
		tap(screen, "登录");
		assertEquals("密码不能为空", lastToast());
		type(screen, name, "wrong12");
		tap(screen, "登录");
		waitForToast("密码不正确");
		assertFalse(screen.isFinishing());
		assertNull(gameLogin());

		logIn(screen, name, "secret1");
		assertLoggedInAs(GlobalVariables.uin);
		assertTrue(GlobalVariables.uin > 0);
	}

	@Test
	public void registerLogsTheNewAccountIn() throws Exception {
		String taken = newName("taken");
		register(game, taken, "secret1");
		Activity screen = loginScreen();
		// This switches the screen to the registration form, whose three enabled fields type fills
		// as name, password and repeated password.
		tap(screen, "一秒注册");
		type(screen, "abc", "secret1", "secret1");
		tap(screen, "确定");
		// Checks run in this order: a name under 6 characters, then passwords that differ, both on
		// the device, then a name the server already holds.
		assertEquals("用户名不能少于6位", lastToast());
		type(screen, newName("fresh"), "secret1", "secret2");
		tap(screen, "确定");
		assertEquals("密码输入不一致", lastToast());
		type(screen, taken, "secret1", "secret1");
		tap(screen, "确定");
		waitForToast("重复的用户名");

		type(screen, newName("fresh"), "secret1", "secret1");
		tap(screen, "确定");
		waitForToast("注册成功");
		// A successful registration also logs the new account in and closes the screen.
		waitUntil(screen::isFinishing);
		assertLoggedInAs(GlobalVariables.uin);
	}

	@Test
	public void forgotPasswordSendsANewOneToTheBoundPhone() throws Exception {
		String name = newName("forget");
		register(game, name, "secret1");
		Activity screen = loginScreen();
		logIn(screen, name, "secret1");
		bindPhone(game, GlobalVariables.uin, name, "13800000001");

		screen = loginScreen();
		tap(screen, "忘记帐号/密码");
		type(screen, name);
		tap(screen, "确定");
		// Once the name is confirmed, confirming again with no phone entered gives the empty-phone
		// toast.
		tap(screen, "确定");
		assertEquals("手机号码不能为空", lastToast());
		type(screen, "13800000002");
		tap(screen, "确定");
		waitForToast("该手机号码没有绑定这个帐号");
		type(screen, "13800000001");
		tap(screen, "重新验证");
		waitForToast("您的新密码正在飞往您的手机");
		// text throws if the forgot-password title is gone, so this proves the screen stayed open.
		text(content(screen), "忘记帐号/密码");

		// The server's last reset password for this name is the new one, and logging in with it
		// proves the reset.
		logIn(screen, name, server().lastResetPassword(name));
		assertLoggedInAs(GlobalVariables.uin);
	}

	@Test
	public void rememberedAccountsFillTheLoginScreenAndAutoLoginLogsIn() throws Exception {
		String first = newName("first");
		String second = newName("second");
		register(game, first, "secret1");
		register(game, second, "secret2");
		logIn(loginScreen(), first, "secret1");

		Activity screen = loginScreen();
		// The previous login's name and password fill the first two fields.
		assertEquals(first, field(screen, 0).getText().toString());
		assertEquals("secret1", field(screen, 1).getText().toString());
		logIn(screen, second, "secret2");

		screen = loginScreen();
		shown(screen, ImageButton.class).get(0).performClick();
		// The first shown ImageButton opens the list of remembered names. Idling 100 ms lets the
		// list appear before a name in it is tapped.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		tap(screen, first);
		assertEquals(first, field(screen, 0).getText().toString());
		List<CheckBox> boxes = shown(screen, CheckBox.class);
		assertTrue(boxes.get(0).isChecked());
		// The first box starts checked. Checking the second here makes the next login screen log
		// in by itself with this account.
		boxes.get(1).setChecked(true);
		logIn(screen, first, "secret1");
		int firstUin = GlobalVariables.uin;
		// Clearing the sent messages ensures the check below sees the automatic login, not this
		// one.
		EgretGameEngine.current().getSentToJS().clear();

		screen = loginScreen();
		waitUntil(screen::isFinishing);
		assertLoggedInAs(firstUin);
	}

	@Test
	public void closingTheLoginScreenEndsItWithNoLogin() throws Exception {
		Activity screen = loginScreen();
		// close taps the first clickable ImageView found beside the title bar.
		close(screen, "账号登录");
		assertTrue(screen.isFinishing());
		assertNull(gameLogin());
	}
}
