package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Migu billing SDK. No billing service can be had here: every payment answers
 * unpaid (result code 2).
 */
public class GameInterface {
	private static final String TAG = "GameInterface";

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object arg);
	}

	public static void initializeApp(Activity activity) {
		Log.d(TAG, "initializeApp");
	}

	public static void doBilling(Context context, boolean isShowUI, boolean isRepeated,
			String billingIndex, String cpParam, IPayCallback callback) {
		Log.d(TAG, "doBilling " + billingIndex + " " + cpParam);
		callback.onResult(2, billingIndex, null);
	}
}
