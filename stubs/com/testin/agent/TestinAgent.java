package com.testin.agent;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Testin crash-report SDK: its server can't be had here, so the call is only
 * logged.
 */
public class TestinAgent {
	public static void init(Context context, String appKey, String channel) {
		Log.d("TestinAgent", "init " + appKey + " " + channel);
	}
}
