package com.dataeye;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the DataEye statistics SDK: its server can't be had here, so each call writes its
 * event name and values to the log under the tag "DataEye".
 */
public class DCEvent {
	public static void onEvent(String eventId) {
		Log.d("DataEye", "DCEvent.onEvent " + eventId);
	}

	public static void onEvent(String eventId, String label) {
		Log.d("DataEye", "DCEvent.onEvent " + eventId + " " + label);
	}

	public static void onEvent(String eventId, Map values) {
		Log.d("DataEye", "DCEvent.onEvent " + eventId + " " + values);
	}

	public static void onEventCount(String eventId, int count) {
		Log.d("DataEye", "DCEvent.onEventCount " + eventId + " " + count);
	}

	public static void onEventDuration(String eventId, int duration) {
		Log.d("DataEye", "DCEvent.onEventDuration " + eventId + " " + duration);
	}

	public static void onEventBegin(String eventId) {
		Log.d("DataEye", "DCEvent.onEventBegin " + eventId);
	}

	public static void onEventEnd(String eventId) {
		Log.d("DataEye", "DCEvent.onEventEnd " + eventId);
	}
}
