package com.dataeye;

import android.util.Log;

/**
 * Stand-in for the DataEye statistics SDK: its server can't be had here, so each call writes its
 * event name and values to the log under the tag "DataEye".
 */
public class DCAccount {
	public static void login(String accountId) {
		Log.d("DataEye", "DCAccount.login " + accountId);
	}

	public static void addTag(String certainId, String tag) {
		Log.d("DataEye", "DCAccount.addTag " + certainId + " " + tag);
	}

	public static void removeTag(String certainId, String tag) {
		Log.d("DataEye", "DCAccount.removeTag " + certainId + " " + tag);
	}
}
