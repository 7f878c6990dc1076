/*
 * Drives SnsPayManager's static Lua-facing calls on a freshly started app and reads the results
 * from the Lua bridge log and the SDK logs. Each SDK test pays once with the paid flag clear,
 * expecting the SDK call and a failed result. It then pays again with PaidBilling.paid set,
 * expecting a success line. Every result is followed by a release of Lua callback id 7.
 */
package com.gardalix.game.mwmmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.gardalix.game.mwmmx.basesystem.PayListener;
import com.gardalix.game.mwmmx.basesystem.SnsPayManager;
import com.gardalix.game.mwmmx.common.StartActivity;
import com.gardalix.pay.Net3App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class PayTest extends GameTestBase {

	private static void pay(int channel, String costCode) {
		SnsPayManager.pay(channel, "order1", "goods1", 1, 6f, 8f, 1, "gems", "cpOrder", "cpInfo", costCode, "business", 7);
	}

	/**
	 * Success line: code 0, the success text, an order id and an app id. Which pay argument fills
	 * each id slot differs by channel, as the tests below show.
	 */
	private static String paid(StartActivity activity, String orderId, String appId) {
		return "call 7 0;" + activity.getString(R.string.pay_success) + ";" + orderId + ";" + appId;
	}

	/** Pays unpaid through the stand-in, which logs the SDK's call, then paid through the test's shadow. */
	private static void assertPays(StartActivity activity, int channel, String costCode, String sdk, String sdkCall, String paidResult) {
		// Clearing before each half keeps the first payment's lines out of the second comparison.
		ShadowLog.clear();
		pay(channel, costCode);
		assertEquals(Arrays.asList(sdkCall), log(sdk));
		assertEquals(Arrays.asList("call 7 1;" + activity.getString(R.string.pay_failed), "release 7"), lua());
		ShadowLog.clear();
		PaidBilling.paid = true;
		pay(channel, costCode);
		assertEquals(Arrays.asList(paidResult, "release 7"), lua());
	}

	@Test
	public void simOperatorPicksTheCarrier() throws Exception {
		// Pairs of SIM operator code and expected channel list; "460002" still yields channel 8,
		// while "46002" yields no channel.
		String[][] picks = {{"46000", "8;"}, {"460002", "8;"}, {"46001", "9;"}, {"46003", "10;"}, {"46002", ""}};
		for (String[] pick : picks) {
			start(pick[0]);
			assertEquals(pick[0], pick[1], SnsPayManager.getPayChannel_Lua());
		}
	}

	@Test
	public void miguBillsTheCostCode() throws Exception {
		StartActivity activity = start("46000");
		assertPays(activity, 8, "30000812", "GameInterface", "doBilling 30000812 cpOrder", paid(activity, "cpInfo", "30000812"));
	}

	@Test
	public void wostoreChargesTheLastThreeOfTheAppCode() throws Exception {
		StartActivity activity = start("46001");
		assertPays(activity, 9, "9004123", "Unipay", "pay 123", paid(activity, "cpOrder", Net3App.WOSTORE_APP_ID));
	}

	@Test
	public void egamePaysWithTheAppCodeAsToolsAlias() throws Exception {
		StartActivity activity = start("46003");
		assertPays(activity, 10, "TOOL5", "EgamePay", "pay {toolsAlias=TOOL5}", paid(activity, "cpOrder", Net3App.EGAME_APP_ID));
	}

	@Test
	public void offlinePayAsksForNetworkAndSkipsTheSdk() throws Exception {
		StartActivity activity = start("46000");
		// With no active network, pay answers needNetwork and the GameInterface log keeps only the
		// start-up initializeApp, so doBilling was never called.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		pay(8, "30000812");
		assertEquals(Arrays.asList("call 7 1;" + activity.getString(R.string.pay_needNetwork), "release 7"), lua());
		assertEquals(Arrays.asList("initializeApp"), log("GameInterface"));
	}

	/**
	 * Records each callback as text so the test can see that only its own channel's calls arrive;
	 * verifyUrl exposes the protected field.
	 */
	static class RecordingListener extends PayListener {
		final List<String> calls = new ArrayList<String>();

		String verifyUrl() {
			return payVerifyUrl;
		}

		@Override
		public void onPay(String orderId, String goodsId, int currentNumber, float currencyPrice, float commodityPrice, int moneyCount, String productName, String cpOrderId, String cpInfo, String appCode, String appuserId, int luaCallBack) {
			calls.add("pay " + orderId);
		}

		@Override
		public void onPayRecord(String orderID, String ItemID, String ProductName, int isSucess, int ProductCount, int ProductPrice) {
			calls.add("record " + orderID + " " + ItemID + " " + ProductName + " " + isSucess + " " + ProductCount + " " + ProductPrice);
		}
	}

	@Test
	public void paySurfaceReachesTheChannelsListener() throws Exception {
		start("46002");
		RecordingListener listener = new RecordingListener();
		listener.setChannelId(SnsPayManager.ALI_PAY);
		SnsPayManager.getInstance().addPayListener(listener);
		// On this SIM the list was empty (see the "46002" row), so "2;" comes from the listener
		// just added.
		assertEquals("2;", SnsPayManager.getPayChannel_Lua());

		// The WX_PAY calls find no listener, so only the ALI_PAY record and URL show below.
		SnsPayManager.payRecord(SnsPayManager.ALI_PAY, "order1", "item1", "gems", 1, 2, 600);
		SnsPayManager.payRecord(SnsPayManager.WX_PAY, "order2", "item1", "gems", 1, 2, 600);
		SnsPayManager.setPayVerifyUrl(SnsPayManager.ALI_PAY, "http://localhost/verify");
		SnsPayManager.setPayVerifyUrl(SnsPayManager.WX_PAY, "http://localhost/other");
		assertEquals(Arrays.asList("record order1 item1 gems 1 2 600"), listener.calls);
		assertEquals("http://localhost/verify", listener.verifyUrl());

		// One status listener at a time: a new one releases the old, and release empties it once.
		SnsPayManager.addPayStatusListener_Lua(5);
		SnsPayManager.addPayStatusListener_Lua(6);
		SnsPayManager.getInstance().releasePayStatusListener();
		SnsPayManager.getInstance().releasePayStatusListener();
		assertEquals(Arrays.asList("release 5", "release 6"), lua());
		assertEquals(0, SnsPayManager.getInstance().getPayStatusListener());
	}

	@Test
	public void callBackResultsByCode() throws Exception {
		StartActivity activity = start("46002");
		// A null message on code 0 takes the success text; a given message replaces it, and null
		// ids print as "null".
		assertEquals("0;" + activity.getString(R.string.pay_success) + ";o1;a1", SnsPayManager.genCallBackResult(0, null, "o1", "a1"));
		assertEquals("0;ok;null;null", SnsPayManager.genCallBackResult(0, "ok", null, null));
		// Codes 1, 2 and 4 drop the ids and use their own texts; code 3 returns just the code, and
		// an unknown code like 9 returns an empty string.
		assertEquals("1;" + activity.getString(R.string.pay_failed), SnsPayManager.genCallBackResult(1, null, "o1", "a1"));
		assertEquals("2;" + activity.getString(R.string.pay_cancel), SnsPayManager.genCallBackResult(2, null, null, null));
		assertEquals("4;" + activity.getString(R.string.pay_needRelogin), SnsPayManager.genCallBackResult(4, null, null, null));
		assertEquals("3", SnsPayManager.genCallBackResult(3, "debug", null, null));
		assertEquals("", SnsPayManager.genCallBackResult(9, null, null, null));
	}
}
