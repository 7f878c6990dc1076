package com.gardalix.DataEyeLib;

import com.gardalix.game.data.LuaEventMgrBase;

/**
 * DataEye统计管理器
 */
public class LuaEventManager extends LuaEventMgrBase {
}
