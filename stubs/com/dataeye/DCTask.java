package com.dataeye;

import android.util.Log;

/**
 * Stand-in for the DataEye statistics SDK: its server can't be had here, so each call writes its
 * event name and values to the log under the tag "DataEye".
 */
public class DCTask {
	public static void begin(String taskId, DCTaskType taskType) {
		Log.d("DataEye", "DCTask.begin " + taskId + " " + taskType);
	}

	public static void complete(String taskId) {
		Log.d("DataEye", "DCTask.complete " + taskId);
	}

	public static void fail(String taskId, String reason) {
		Log.d("DataEye", "DCTask.fail " + taskId + " " + reason);
	}
}
