package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Egame billing SDK. No billing service can be had here: every payment answers
 * unpaid through payFailed.
 */
public class EgamePay {
	private static final String TAG = "EgamePay";

	public static void init(Activity activity) {
		Log.d(TAG, "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.d(TAG, "pay " + params);
		listener.payFailed(params, -1);
	}
}
