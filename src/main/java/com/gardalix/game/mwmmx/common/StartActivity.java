/*
 * Game activity that turns on the pure version before creation. After creation it sets up DataEye
 * statistics, the Lua event manager, the Xiaomi login manager and the carrier SDK that matches the
 * SIM operator. It answers ChannelInfoManager with fixed values: no more-games entry, a null
 * company name and no disclaimer.
 */
package com.gardalix.game.mwmmx.common;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.gardalix.DataEyeLib.DataEye;
import com.gardalix.DataEyeLib.LuaEventManager;
import com.gardalix.game.data.LuaEventMgrBase;
import com.gardalix.game.mwmmx.MeiWeiMMX;
import com.gardalix.game.mwmmx.basesystem.ChannelInfoManager;
import com.gardalix.game.mwmmx.basesystem.SnsEnterManager;
import com.gardalix.game.mwmmx.basesystem.SnsPayManager;
import com.gardalix.pay.MobilePayManager;

public class StartActivity extends MeiWeiMMX implements ChannelInfoManager{

	@Override
	public void beforeOncreate() {
		usePureVersion = true;
	}

	@Override
	public void afterOncreate()
	{
		DataEye.init(this, "XIAOMI_CHANNEL");
		LuaEventMgrBase.setMgr(new LuaEventManager());
		LuaEventMgrBase.setStatisticType("DataEye");
		SnsEnterManager.getInstance().setLoginManager(SnsPayManager.XIAOMI_PAY, new XiaomiLoginManager());
		
		// Only Migu and Egame are initialised here. A Wostore SIM gets no call in this activity,
		// because MainApp.initWostore starts that SDK itself.
		if (MobilePayManager.getInstance().isMigu())
		{
			GameInterface.initializeApp(this);
		} else if (MobilePayManager.getInstance().isEgame())
		{
			EgamePay.init(this);
		}
	}

	@Override
	public boolean hasMoreGame() {
		return false;
	}

	@Override
	public void callMoreGame() {
	}

	@Override
	public String getChannelCompanyName() {
		return null;
	}

	@Override
	public boolean useDisclaimer() {
		return false;
	}
	
}
