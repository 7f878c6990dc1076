package com.gardalix.game.mwmmx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.gardalix.game.mwmmx.basesystem.SnsEnterManager;
import com.gardalix.game.mwmmx.basesystem.SnsPayManager;
import com.gardalix.game.mwmmx.common.StartActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does, on a SIM of the given operator, with the singletons of an
 * earlier test cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	protected static StartActivity start(String simOperator) throws Exception {
		for (Class<?> singleton : new Class<?>[] {SnsPayManager.class, SnsEnterManager.class}) {
			java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		PaidBilling.paid = false;
		Application app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(simOperator);
		// MainApp starts again, now on this SIM.
		app.onCreate();
		return Robolectric.buildActivity(StartActivity.class).setup().get();
	}

	/** What the Lua engine stand-in received, in order. */
	protected static List<String> lua() {
		return log("Cocos2dxLuaJavaBridge");
	}

	/** What was logged under the tag, in order. */
	protected static List<String> log(String tag) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}
}
