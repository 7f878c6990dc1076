/*
 * Keeps one shared statistics manager and a type string in static fields, written only through its
 * two setters.
 */
package com.gardalix.game.data;

/**
 * 统计管理器：保存当前的统计Manager和统计类型
 */
public class LuaEventMgrBase {
	private static LuaEventMgrBase mgr;
	private static String statisticType;

	public static void setMgr(LuaEventMgrBase manager) {
		mgr = manager;
	}

	public static void setStatisticType(String type) {
		statisticType = type;
	}
}
