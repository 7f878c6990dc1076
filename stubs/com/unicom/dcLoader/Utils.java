package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Wostore (Unicom) billing SDK. No billing service can be had here: every
 * payment answers unpaid (code 2).
 */
public class Utils {
	private static final String TAG = "Unipay";
	private static Utils instance;

	public interface UnipayPayResultListener {
		void PayResult(String flag, int code, int cash, String desc);
	}

	public static synchronized Utils getInstances() {
		if (instance == null)
			instance = new Utils();
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		Log.d(TAG, "initSDK");
	}

	public void pay(Context context, String chargeCode, UnipayPayResultListener listener) {
		Log.d(TAG, "pay " + chargeCode);
		listener.PayResult(chargeCode, 2, 0, "unpaid");
	}
}
