/*
 * Exercises the SDK's pay screen after a real login: a 201 message for 6 opens it, then a platform
 * icon is chosen, the amount typed and confirm tapped. Platform coins pay from the account's
 * balance on the server, which server().credit raises. Icons 1 to 3 load the server's pay page in
 * a WebView, whose JavaScript bridge reports the result. Each case checks the toasts shown and
 * whether the screen finishes.
 */
package com.alnetix.game.gj;

import static com.alnetix.game.gj.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.seldenix.activity.view.base.PayIconComponent;
import com.seldenix.gamecenter.SDKConstants;
import com.seldenix.tool.PayJSObject;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
	private MTAndroidProj game;
	private String name;

	@Before
	public void startTheGame() throws Exception {
		resetStatics();
		game = startGame();
	}

	private void loggedIn() throws Exception {
		name = newName("payer");
		register(game, name, "secret1");
		logIn(loginScreen(), name, "secret1");
	}

	/** The game asks to pay 6 yuan: the SDK's pay screen. */
	private Activity payScreen() throws Exception {
		// The fields after '#' are the amount and the item. text throws unless the pay-platform
		// title shows, so a wrong screen fails here.
		sendJs("201#6,gem");
		Activity screen = follow();
		text(content(screen), "支付平台");
		return screen;
	}

	private void choose(Activity screen, int icon) {
		// Icons are counted in screen order from 0, and index 0 is the platform-coin option.
		shown(screen, PayIconComponent.class).get(icon).performClick();
		idle();
	}

	@Test
	public void payBeforeLoginIsRefused() throws Exception {
		sendJs("201#6,gem");
		assertEquals("未登录！", lastToast());
		assertNull(follow());
	}

	@Test
	public void platformCoinsPayOnceCredited() throws Exception {
		loggedIn();
		Activity screen = payScreen();
		choose(screen, 0);
		type(screen, "6");
		// an order cut short by the next one closes its own progress dialog
		View confirm = text(content(screen), "确认支付");
		confirm.performClick();
		// Each click shows its own progress dialog. Both are kept so the wait below can require
		// both closed once the low-balance toast arrives.
		Dialog first = ShadowDialog.getLatestDialog();
		confirm.performClick();
		Dialog second = ShadowDialog.getLatestDialog();
		waitUntil(() -> "平台币余额不足".equals(lastToast()) && !first.isShowing() && !second.isShowing());
		assertFalse(screen.isFinishing());

		// 10 coins cover the 6-coin order, which leaves 10 - 6 = 4, as checked by balance below.
		server().credit(name, new BigDecimal("10"));
		tap(screen, "确认支付");
		waitForToast("充值成功");
		assertTrue(screen.isFinishing());
		assertTrue(ShadowToast.showedToast("订单请求成功！"));
		assertEquals(4f, balance(game), 0f);
	}

	@Test
	public void walletPlatformsPayOnTheServersPage() throws Exception {
		loggedIn();
		// Each pass opens a fresh pay screen, because the previous one finishes.
		for (int icon = 1; icon <= 3; icon++) {
			Activity screen = payScreen();
			choose(screen, icon);
			type(screen, "6");
			tap(screen, "确认支付");
			waitUntil(() -> !shown(screen, WebView.class).isEmpty());
			WebView page = shown(screen, WebView.class).get(0);
			assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server().baseUrl() + "pay?order_id="));
			PayJSObject bridge = (PayJSObject) shadowOf(page).getJavascriptInterface("js");
			// A URL away from the server's base removes the js interface, and a URL on it puts the
			// same bridge object back.
			shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://elsewhere.example/pay");
			assertNull(shadowOf(page).getJavascriptInterface("js"));
			shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server().baseUrl() + "pay?step=2");
			assertSame(bridge, shadowOf(page).getJavascriptInterface("js"));
			assertNotNull(shadowOf(page).getWebChromeClient());
			if (icon == 1) {
				// For icon 1, result 1 finishes the screen without the order-success toast. For
				// the others, result 0 finishes it with that toast.
				bridge.JsCallAndroid("1");
				assertTrue(screen.isFinishing());
				// follow starts any activity the result asked for, so a success toast shown from
				// it would also be caught.
				follow();
				assertFalse(ShadowToast.showedToast("订单请求成功！"));
			} else {
				bridge.JsCallAndroid("0");
				idle();
				assertTrue(screen.isFinishing());
				assertEquals("订单请求成功！", lastToast());
			}
		}
	}

	@Test
	public void closingThePayScreenFailsTheOrder() throws Exception {
		loggedIn();
		Activity screen = payScreen();
		close(screen, "支付平台");
		assertTrue(screen.isFinishing());
		assertEquals("订单请求失败！", lastToast());
	}

	@Test
	public void confirmNeedsAPlatformAndAnAmount() throws Exception {
		loggedIn();
		Activity screen = payScreen();
		type(screen, "6");
		tap(screen, "确认支付");
		assertEquals("请选择支付平台", lastToast());
		// Choosing an icon passes the first check, so an empty amount now gives the enter-amount
		// toast.
		choose(screen, 2);
		type(screen, "");
		tap(screen, "确认支付");
		assertEquals("请输入金额", lastToast());
	}

	@Test
	public void alipayWalletOnLbdAnswersUnpaid() throws Exception {
		loggedIn();
		// The platform is set before the pay screen opens. The server log then shows the wallet
		// request was posted while the order still fails.
		SDKConstants.platform = "lbd";
		Activity screen = payScreen();
		choose(screen, 1);
		type(screen, "6");
		tap(screen, "确认支付");
		waitForToast("订单请求失败！");
		assertTrue(server().log().stream().anyMatch(line -> line.startsWith("POST pay_alipay_wallet")));
	}
}
