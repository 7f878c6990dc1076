package com.gardalix.game.mwmmx.basesystem;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 设备信息：SIM卡运营商和网络状态
 */
public class MetaInfo {
	private static String phoneOperator;

	/**
	 * Reads the SIM's operator code (MCC+MNC, e.g. "46000").
	 */
	public static void init(Context context) {
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		phoneOperator = manager.getSimOperator();
	}

	public static String getPhoneOperator() {
		return phoneOperator;
	}

	/**
	 * Returns -1 when no network is connected, else the active network's type.
	 */
	public static int getNetworkInfo(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return -1;
		}
		return info.getType();
	}
}
