package com.dataeye;

import android.util.Log;

/**
 * Stand-in for the DataEye statistics SDK: its server can't be had here, so each call writes its
 * event name and values to the log under the tag "DataEye".
 */
public class DCItem {
	public static void buyInLevel(String itemId, String itemType, int itemCount, int virtualCurrency,
			String currencyType, String consumePoint, String levelId) {
		Log.d("DataEye", "DCItem.buyInLevel " + itemId + " " + itemType + " " + itemCount + " "
				+ virtualCurrency + " " + currencyType + " " + consumePoint + " " + levelId);
	}

	public static void getInLevel(String itemId, String itemType, int itemCount, String reason,
			String levelId) {
		Log.d("DataEye", "DCItem.getInLevel " + itemId + " " + itemType + " " + itemCount + " "
				+ reason + " " + levelId);
	}

	public static void consumeInLevel(String itemId, String itemType, int itemCount, String reason,
			String levelId) {
		Log.d("DataEye", "DCItem.consumeInLevel " + itemId + " " + itemType + " " + itemCount + " "
				+ reason + " " + levelId);
	}
}
