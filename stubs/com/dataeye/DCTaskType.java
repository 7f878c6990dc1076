package com.dataeye;

/**
 * Stand-in for the DataEye statistics SDK's task types. An id outside the list is OTHER.
 */
public enum DCTaskType {
	GUIDE, MAIN, BRANCH, DAILY, ACTIVITY, OTHER;

	public static DCTaskType typeId2Type(int id) {
		return id >= 0 && id < values().length ? values()[id] : OTHER;
	}
}
