package com.dataeye.plugin;

import android.util.Log;

/**
 * Stand-in for the DataEye statistics SDK: its server can't be had here, so each call writes its
 * event name and values to the log under the tag "DataEye".
 */
public class DCLevels {
	public static void begin(String levelId) {
		Log.d("DataEye", "DCLevels.begin " + levelId);
	}

	public static void complete(String levelId) {
		Log.d("DataEye", "DCLevels.complete " + levelId);
	}

	public static void fail(String levelId, String reason) {
		Log.d("DataEye", "DCLevels.fail " + levelId + " " + reason);
	}
}
