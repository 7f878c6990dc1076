package com.dataeye;

import android.util.Log;

/**
 * Stand-in for the DataEye statistics SDK: its server can't be had here, so each call writes its
 * event name and values to the log under the tag "DataEye".
 */
public class DCCoin {
	public static void gainInLevel(String reason, String coinType, int gain, int left,
			String levelId) {
		Log.d("DataEye", "DCCoin.gainInLevel " + reason + " " + coinType + " " + gain + " " + left
				+ " " + levelId);
	}

	public static void lostInLevel(String reason, String coinType, int lost, int left,
			String levelId) {
		Log.d("DataEye", "DCCoin.lostInLevel " + reason + " " + coinType + " " + lost + " " + left
				+ " " + levelId);
	}
}
