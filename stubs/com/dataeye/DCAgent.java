package com.dataeye;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the DataEye statistics SDK: its server can't be had here, so each call writes its
 * event name and values to the log under the tag "DataEye".
 */
public class DCAgent {
	public static void setDebugMode(boolean debug) {
		Log.d("DataEye", "DCAgent.setDebugMode " + debug);
	}

	public static void setReportMode(int mode) {
		Log.d("DataEye", "DCAgent.setReportMode " + mode);
	}

	public static void initConfig(Context context, String appId, String channelId) {
		Log.d("DataEye", "DCAgent.initConfig " + appId + " " + channelId);
	}
}
