/*
 * Robolectric tests that drive the account centre, opened through the floating ball's 用户中心 entry,
 * against a test server. Each test resets static state, starts the game, registers an account,
 * logs in, then taps labelled views, types into fields in screen order and waits for toasts or
 * state before asserting. Server-side effects such as credits and verification codes are set or
 * read through server(), and what the game receives is checked through the messages the engine
 * sent to JavaScript. Checks the screen makes by itself are asserted straight away with lastToast,
 * and checks that need the server are awaited with waitForToast.
 */
package com.alnetix.game.gj;

import static com.alnetix.game.gj.AppDriver.*;
import static com.alnetix.game.gj.FloatButtonTest.tapMenu;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.seldenix.gamecenter.SDKConstants;
import com.seldenix.matrix.Matrix;
import com.seldenix.model.AppGlobalData;
import com.seldenix.tool.GlobalVariables;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountCentreTest {
	private MTAndroidProj game;
	private String name;

	@Before
	public void reset() throws Exception {
		// Static SDK state outlives a single test in the same JVM, so every test starts from a
		// reset.
		resetStatics();
	}

	private void loggedIn() throws Exception {
		game = startGame();
		name = newName("centre");
		register(game, name, "secret1");
		logIn(loginScreen(), name, "secret1");
	}

	/** Taps the ball, then 用户中心. */
	private Activity centre() throws Exception {
		tapMenu(game, "用户中心");
		// follow gives the Activity the tap started, and null when none started, as the refusal
		// checks below rely on.
		Activity centre = follow();
		text(content(centre), "用户中心");
		return centre;
	}

	private String lastGameMessage() {
		List<String> sent = EgretGameEngine.current().getSentToJS();
		// The newest message sent to the game is the last entry; an empty list would throw here.
		return sent.get(sent.size() - 1);
	}

	@Test
	public void centreShowsTheAccountAndRefreshesItsBalance() throws Exception {
		loggedIn();
		server().credit(name, new BigDecimal("12.5"));
		Activity centre = centre();
		text(content(centre), name);
		tap(centre, "刷新");
		// The balance credited before the centre opened appears only after the refresh answer
		// lands in GlobalVariables.balance.
		waitUntil(() -> "12.5".equals(GlobalVariables.balance));
		text(content(centre), "12.5");
		// After another credit of 1, a second refresh must still show 12.5; the 200 ms sleep and
		// idle give any response time to arrive before that check.
		server().credit(name, new BigDecimal("1"));
		tap(centre, "刷新");
		text(content(centre), "刷新");
		Thread.sleep(200);
		idle();
		text(content(centre), "12.5");

		// Running function code 104 leaves no current login, so the centre entry must answer with
		// a toast and open nothing.
		Matrix.execute(game, new Intent().putExtra("function_code", 104), null);
		tapMenu(game, "用户中心");
		assertEquals("您还没有登陆哦！", lastToast());
		assertNull(follow());
	}

	@Test
	public void changedPasswordLogsInFromThenOn() throws Exception {
		loggedIn();
		Activity centre = centre();
		tap(centre, "修改密码");
		// Fields are old password, new password and repeat; a repeat that differs is rejected on
		// the screen before any request.
		type(centre, "secret1", "secret9", "secret8");
		tap(centre, "确定");
		assertEquals("两次密码输入不相等", lastToast());
		// A wrong old password is only known to the server, so its toast is awaited.
		type(centre, "nope123", "secret9", "secret9");
		tap(centre, "确定");
		waitForToast("密码不正确");
		type(centre, "secret1", "secret9", "secret9");
		tap(centre, "确定");
		waitForToast("密码修改成功");
		text(content(centre), "修改密码");

		// The new password must work for a later login, and the game must then get a sendToJS:101@
		// message carrying this account's uin.
		logIn(loginScreen(), name, "secret9");
		assertTrue(lastGameMessage().startsWith("sendToJS:101@" + GlobalVariables.uin + "@"));
	}

	@Test
	public void bindingAPhoneWithItsCode() throws Exception {
		loggedIn();
		Activity centre = centre();
		tap(centre, "密保管理");
		text(content(centre), "未绑定");
		tap(centre, "绑定");
		// An empty phone number is refused by both buttons before any request is sent.
		type(centre, "", "123456");
		tap(centre, "输入验证码");
		assertEquals("手机号码不能为空", lastToast());
		// Clearing toasts first makes the repeated message prove that the get-code button raised
		// it as well.
		ShadowToast.reset();
		tap(centre, "获取验证码");
		assertEquals("手机号码不能为空", lastToast());
		// each request cut short by the next closes its own progress dialog
		type(centre, "13900000003", "123456");
		// Clicks go straight to the clickable views so the three requests follow each other with
		// no waiting, each capturing the dialog it opened.
		View getCode = button(centre, "获取验证码");
		View bind = button(centre, "输入验证码");
		getCode.performClick();
		Dialog asking = ShadowDialog.getLatestDialog();
		bind.performClick();
		Dialog binding = ShadowDialog.getLatestDialog();
		getCode.performClick();
		Dialog askingAgain = ShadowDialog.getLatestDialog();
		waitUntil(() -> ShadowToast.showedToast("短信已发送到手机上") && ShadowToast.showedToast("绑定失败")
				&& !asking.isShowing() && !binding.isShowing() && !askingAgain.isShowing());
		type(centre, "13900000003", "");
		tap(centre, "输入验证码");
		assertEquals("请输入您的验证码", lastToast());
		String code = server().lastCodeFor("13900000003");
		// Changing only the first digit makes a code that surely differs: 1 becomes 2 and anything
		// else becomes 1; e.g. 482913 turns into 182913.
		type(centre, "13900000003", (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
		tap(centre, "输入验证码");
		waitForToast("验证码错误");
		type(centre, "13900000003", code);
		tap(centre, "输入验证码");
		waitForToast("绑定成功");
		tap(centre, "密保管理");
		text(content(centre), "已绑定");
	}

	/**
	 * A label may sit inside a clickable container, so this climbs the parents until it reaches
	 * one that has a click listener.
	 */
	private static View button(Activity screen, String label) {
		View v = text(content(screen), label);
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		return v;
	}

	@Test
	public void unbindingThePhoneWithItsCode() throws Exception {
		loggedIn();
		// The phone is bound through the driver, and waiting on GlobalVariables.isBindMobile lets
		// the centre learn the bound state before 密保管理 is checked.
		bindPhone(game, GlobalVariables.uin, name, "13900000004");
		Activity centre = centre();
		waitUntil(() -> GlobalVariables.isBindMobile);
		tap(centre, "密保管理");
		text(content(centre), "已绑定");
		tap(centre, "解除绑定");
		type(centre, "13900000004");
		tap(centre, "获取验证码");
		waitForToast("短信正在发送到你的手机");
		type(centre, "13900000004", server().lastCodeFor("13900000004"));
		tap(centre, "输入验证码");
		// This toast is what the test expects after the right code, and the page then shows 未绑定
		// again.
		waitForToast("您的手机不在关联此帐号");
		tap(centre, "密保管理");
		text(content(centre), "未绑定");
	}

	@Test
	public void switchingAccountMakesTheOtherOneCurrent() throws Exception {
		loggedIn();
		String other = newName("other");
		int otherUin = register(game, other, "secret2");
		Activity centre = centre();
		tap(centre, "切换账号");
		// Tapping 切换账号 clears the current login at once, before any other account logs in.
		assertNull(AppGlobalData.getInstance().getCurrLogin());
		// The login for the other account is typed into the centre Activity itself.
		logIn(centre, other, "secret2");
		assertEquals(other, AppGlobalData.getInstance().getCurrLogin().getUsername());
		assertTrue(lastGameMessage().startsWith("sendToJS:101@" + otherUin + "@"));
	}

	@Test
	public void giftAndNewsOpenTheServersPages() throws Exception {
		loggedIn();
		// The gift and news addresses arrive from the server after login, so the test waits until
		// SDKConstants.dynamicUrl is set.
		waitUntil(() -> SDKConstants.dynamicUrl != null);
		Activity centre = centre();
		tap(centre, "福利中心");
		WebView page = shown(follow(), WebView.class).get(0);
		// Each page's last loaded URL must be the server's gift or news path followed by a query
		// string.
		assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server().baseUrl() + "gift?"));
		tap(centre, "动态");
		page = shown(follow(), WebView.class).get(0);
		assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server().baseUrl() + "news?"));

		// An empty gift URL turns the entry off: a toast and no new screen.
		SDKConstants.giftUrl = "";
		tap(centre, "福利中心");
		assertEquals("赞未开放，敬请期待", lastToast());
		assertNull(follow());
	}

	@Test
	public void autoLoginSwitchDecidesTheNextLogin() throws Exception {
		loggedIn();
		Activity centre = centre();
		CheckBox auto = shown(centre, CheckBox.class).get(0);
		// With the switch on, the next login screen is expected to finish by itself.
		auto.setChecked(true);
		centre.finish();
		Activity screen = loginScreen();
		waitUntil(screen::isFinishing);

		centre = centre();
		auto = shown(centre, CheckBox.class).get(0);
		assertTrue(auto.isChecked());
		// The hint under the switch changes text with its state.
		text(content(centre), "关闭后每次进入游戏时可重新选择帐号进行登录");
		auto.setChecked(false);
		text(content(centre), "开启后将自动使用最近登录的帐号进入游戏");
		screen = loginScreen();
		// The 300 ms sleep and idle give an automatic login time to happen; with the switch off
		// the screen must still be open.
		Thread.sleep(300);
		idle();
		assertFalse(screen.isFinishing());
	}

	@Test
	public void executeChecksInitCodeAndLogin() throws Exception {
		final List<String> answers = new ArrayList<String>();
		Activity before = Robolectric.setupActivity(Activity.class);
		// Before the game starts, execute answers with errno:-101, and once it has started an
		// intent without a function code gets errno:-102.
		Matrix.execute(before, new Intent().putExtra("function_code", 202), (a, data) -> answers.add(data));
		assertTrue(answers.get(0), answers.get(0).contains("errno:-101"));

		game = startGame();
		Matrix.execute(game, new Intent(), (a, data) -> answers.add(data));
		assertTrue(answers.get(1), answers.get(1).contains("errno:-102"));
		// Before any login, codes 202 and 203 only show 请先登录 and open nothing.
		for (int code : new int[] { 202, 203 }) {
			Matrix.execute(game, new Intent().putExtra("function_code", code), null);
			assertEquals("请先登录", lastToast());
			assertNull(follow());
		}

		name = newName("exec");
		register(game, name, "secret1");
		logIn(loginScreen(), name, "secret1");
		// After a login, running code 104 leaves no current login.
		Matrix.execute(game, new Intent().putExtra("function_code", 104), null);
		assertNull(AppGlobalData.getInstance().getCurrLogin());
	}
}
