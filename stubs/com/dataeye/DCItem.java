package com.dataeye;

import android.util.Log;

/**
 * Stand-in for the DataEye statistics SDK: its server can't be had here, so each call writes its
 * event name and values to the log under the tag "DataEye".
 */
public class DCItem {
	public static void buyInLevel(String itemName, String itemType, int itemCount, int itemTotalPrice,
			String currencyType, String keyId, String levelId) {
		Log.d("DataEye", "DCItem.buyInLevel " + itemName + " " + itemType + " " + itemCount + " "
				+ itemTotalPrice + " " + currencyType + " " + keyId + " " + levelId);
	}

	public static void getInLevel(String itemName, String itemType, int itemCount, String keyId,
			String levelId) {
		Log.d("DataEye", "DCItem.getInLevel " + itemName + " " + itemType + " " + itemCount + " "
				+ keyId + " " + levelId);
	}

	public static void consumeInLevel(String itemName, String itemType, int itemCount, String reason,
			String levelId) {
		Log.d("DataEye", "DCItem.consumeInLevel " + itemName + " " + itemType + " " + itemCount + " "
				+ reason + " " + levelId);
	}
}
