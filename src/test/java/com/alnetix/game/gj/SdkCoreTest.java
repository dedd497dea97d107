/*
 * Unit-level checks of the SDK core: the request signature, the remembered login history, what
 * start-up reads from the package file and fetches, and how AlibabaPay turns the payment answer
 * into a result code. The sign test computes the expected MD5 by hand, then compares. Statics are
 * reset before each test, so one test's login list or urls cannot leak into the next.
 */
package com.alnetix.game.gj;

import static com.alnetix.game.gj.AppDriver.*;
import static org.junit.Assert.*;

import com.alipay.sdk.app.PayTask;
import com.seldenix.gamecenter.SDKConstants;
import com.seldenix.model.AppGlobalData;
import com.seldenix.model.LtUserInfo;
import com.seldenix.model.OrderShop;
import com.seldenix.net.NetHelper;
import com.seldenix.tool.AlibabaPay;
import com.seldenix.tool.GlobalVariables;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.http.NameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {

	@Before
	public void reset() throws Exception {
		resetStatics();
	}

	@Test
	public void signIsTheMd5OfTheSortedNonEmptyPairsAndTheKey() throws Exception {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(NetHelper.addPostPair("uin", "42"));
		list.add(NetHelper.addPostPair("amount", "6"));
		list.add(NetHelper.addPostPair("dev_id", ""));
		list.add(NetHelper.addPostPair("sign", "old"));
		list.add(NetHelper.addPostPair("game_id", "1001"));
		list.add(NetHelper.addPostPair("zone", ""));
		// Worked case: the empty dev_id and zone and the old sign are dropped. The rest, sorted by
		// name, give amount=6&game_id=1001&uin=42, and the key follows with no separator. %032x
		// keeps the digest's leading zeros.
		String expected = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
				.digest("amount=6&game_id=1001&uin=42key".getBytes(StandardCharsets.UTF_8))));
		assertEquals(expected, NetHelper.getSign(list, "key"));
		// getSign also takes the sign pair out of the list it is given.
		assertFalse(list.stream().anyMatch(pair -> pair.getName().equals("sign")));
	}

	@Test
	public void loginHistoryLoadsBackNewestFirstAndKeepsThree() throws Exception {
		AppGlobalData data = AppGlobalData.getInstance();
		data.createPref(RuntimeEnvironment.getApplication());
		// alpha1 is saved twice. Newest first without repeats gives delta4, charlie3, alpha1,
		// bravo2, and keeping three drops bravo2.
		for (String name : new String[] { "alpha1", "bravo2", "alpha1", "charlie3", "delta4" }) {
			LtUserInfo user = new LtUserInfo();
			user.setUsername(name);
			user.setPwd(name + "pw");
			data.saveLoginRecord(user);
			// Pauses so that saves made one after another are at least 2 ms apart.
			Thread.sleep(2);
		}
		// Emptying the in-memory list makes loadLoginHistory read the records back from the
		// preferences.
		AppGlobalData.setLoginList(new ArrayList<LtUserInfo>());
		data.loadLoginHistory();
		List<String> names = new ArrayList<String>();
		for (LtUserInfo user : data.getLoginList()) {
			names.add(user.getUsername());
		}
		assertEquals(List.of("delta4", "charlie3", "alpha1"), names);
		// The kept alpha1 still carries the password saved with it.
		assertEquals("alpha1pw", data.getLoginList().get(2).getPwd());
	}

	@Test
	public void initReadsThePackagesMarkersAndFetchesTheGiftAndNewsPages() throws Exception {
		File apk = File.createTempFile("game", ".apk");
		apk.deleteOnExit();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			// The entry names carry the values: per the checks below, start-up takes lbd as the
			// platform and 7 as the channel id.
			zip.putNextEntry(new ZipEntry("META-INF/platform_lbd"));
			zip.putNextEntry(new ZipEntry("META-INF/channel_7"));
		}
		// Points the app's sourceDir at the temporary zip, so startGame reads these entries as its
		// package.
		RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk.getPath();
		startGame();
		assertEquals("7", SDKConstants.CHANNEL_ID);
		assertEquals("lbd", SDKConstants.platform);
		// The gift and news urls arrive over the network, so the test waits for dynamicUrl before
		// checking both.
		waitUntil(() -> SDKConstants.dynamicUrl != null);
		assertEquals(server().baseUrl() + "gift", SDKConstants.giftUrl);
		assertEquals(server().baseUrl() + "news", SDKConstants.dynamicUrl);
	}

	@Test
	public void alipayWalletTurnsTheAnswerIntoAPayCode() throws Exception {
		MTAndroidProj game = startGame();
		GlobalVariables.uin = register(game, newName("alipay"), "secret1");
		final List<Integer> codes = new ArrayList<Integer>();
		AppGlobalData.getInstance().setPayListener(result -> codes.add(result.getCode()));
		OrderShop order = new OrderShop();
		order.setMoney_sum("6");
		order.setExtra_param("game-order-1");
		new AlibabaPay(game, order).aliPay();
		waitUntil(() -> codes.size() == 1);
		// The unpaid answer gives -103. With PayTask.setPaid(true), the same order gives 0.
		assertEquals(-103, (int) codes.get(0));
		PayTask.setPaid(true);
		try {
			new AlibabaPay(game, order).aliPay();
			waitUntil(() -> codes.size() == 2);
		} finally {
			// This runs in finally, so a paid PayTask cannot carry into later tests even when the
			// wait times out.
			PayTask.setPaid(false);
		}
		assertEquals(0, (int) codes.get(1));
	}
}
