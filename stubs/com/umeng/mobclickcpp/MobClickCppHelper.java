package com.umeng.mobclickcpp;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng statistics SDK: its server can't be had here, so the call is only logged.
 */
public class MobClickCppHelper {
	public static void init(Context context) {
		Log.d("MobClickCppHelper", "init");
	}
}
