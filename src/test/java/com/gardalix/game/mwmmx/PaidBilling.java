/*
 * Robolectric shadows for the three billing entry points GameInterface.doBilling, Utils.pay and
 * EgamePay.pay. Each checks the static paid flag. When it is set, the shadow calls the given
 * listener's success method at once. When it is clear, the shadow forwards through a reflector
 * interface to the real method, which still logs the call and answers as it does.
 */
package com.gardalix.game.mwmmx;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Context;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.unicom.dcLoader.Utils;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Test-only shadows of the billing stand-ins: while {@link #paid} is set, each answers paid;
 * otherwise the stand-in answers as it does.
 */
public class PaidBilling {
	/**
	 * Shared by all tests: GameTestBase.start clears it, and PayTest sets it for the second half
	 * of each payment.
	 */
	public static boolean paid;

	@Implements(GameInterface.class)
	public static class Migu {
		@Implementation
		protected static void doBilling(Context context, boolean isShowUI, boolean isRepeated,
				String billingIndex, String cpParam, GameInterface.IPayCallback callback) {
			// PayTest treats result code 1 with the same billing index as paid; the real method
			// answers 2.
			if (paid)
				callback.onResult(1, billingIndex, null);
			else
				reflector(MiguDirect.class).doBilling(context, isShowUI, isRepeated, billingIndex, cpParam, callback);
		}
	}

	@ForType(GameInterface.class)
	interface MiguDirect {
		@Static @Direct
		void doBilling(Context context, boolean isShowUI, boolean isRepeated, String billingIndex,
				String cpParam, GameInterface.IPayCallback callback);
	}

	@Implements(Utils.class)
	public static class Wostore {
		/**
		 * Robolectric injects the shadowed Utils here, since pay is an instance method and the
		 * direct call needs its receiver.
		 */
		@RealObject
		Utils utils;

		@Implementation
		protected void pay(Context context, String chargeCode, Utils.UnipayPayResultListener listener) {
			if (paid)
				listener.PayResult(chargeCode, 1, 0, "paid");
			else
				reflector(WostoreDirect.class, utils).pay(context, chargeCode, listener);
		}
	}

	@ForType(Utils.class)
	interface WostoreDirect {
		@Direct
		void pay(Context context, String chargeCode, Utils.UnipayPayResultListener listener);
	}

	@Implements(EgamePay.class)
	public static class Egame {
		@Implementation
		protected static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
			if (paid)
				listener.paySuccess(params);
			else
				reflector(EgameDirect.class).pay(activity, params, listener);
		}
	}

	@ForType(EgamePay.class)
	interface EgameDirect {
		@Static @Direct
		void pay(Activity activity, Map<String, String> params, EgamePayListener listener);
	}
}
