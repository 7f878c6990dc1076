package com.dataeye;

import android.util.Log;

/**
 * Stand-in for the DataEye statistics SDK: its server can't be had here, so each call writes its
 * event name and values to the log under the tag "DataEye".
 */
public class DCVirtualCurrency {
	public static void paymentSuccessInLevel(String orderId, String pkgId, int price,
			String currencyType, String paymentType, String levelId) {
		Log.d("DataEye", "DCVirtualCurrency.paymentSuccessInLevel " + orderId + " " + pkgId + " "
				+ price + " " + currencyType + " " + paymentType + " " + levelId);
	}
}
