package com.dataeye;

import android.util.Log;

/**
 * Stand-in for the DataEye statistics SDK: its server can't be had here, so each call writes its
 * event name and values to the log under the tag "DataEye".
 */
public class DCCoin {
	public static void gainInLevel(String remainCoin, String keyId, int coinType, int balance,
			String levelId) {
		Log.d("DataEye", "DCCoin.gainInLevel " + remainCoin + " " + keyId + " " + coinType + " " + balance
				+ " " + levelId);
	}

	public static void lostInLevel(String remainCoin, String keyId, int coinType, int balance,
			String levelId) {
		Log.d("DataEye", "DCCoin.lostInLevel " + remainCoin + " " + keyId + " " + coinType + " " + balance
				+ " " + levelId);
	}
}
