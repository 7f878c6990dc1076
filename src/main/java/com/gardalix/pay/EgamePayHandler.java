/*
 * Pay listener that sends a purchase to the Egame SDK and reports the outcome to a Lua callback,
 * following the same steps as the listener built in MainApp.initEgame but as a named class holding
 * a Net3App reference. onPay posts the SDK call to the main activity's UI thread and passes
 * appCode as the toolsAlias parameter. The SDK's three outcomes, success, failure and cancel, each
 * become a genCallBackResult string. Only success includes cpOrderId and EGAME_APP_ID.
 */
package com.gardalix.pay;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.gardalix.game.mwmmx.basesystem.PayListener;
import com.gardalix.game.mwmmx.basesystem.SnsEnterManager;
import com.gardalix.game.mwmmx.basesystem.SnsPayManager;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

class EgamePayHandler extends PayListener {
	final Net3App app;
	
	EgamePayHandler(Net3App app) {
		this.app = app;
	}
	
	@Override
	public void onPayRecord(String orderID, String ItemID,String ProductName,int isSucess,int ProductCount,int ProductPrice) {
	}
	
	@Override
	public void onPay(String orderId, String goodsId, int currentNumber, final float currencyPrice, float commodityPrice, int moneyCount, String productName, final String cpOrderId, final String cpInfo, final String appCode, final String appuserId, final int luaCallBack) {
		
		SnsEnterManager.getInstance().getMainActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("toolsAlias", appCode);
				EgamePay.pay(SnsEnterManager.getInstance().getMainActivity(), params,
						new EgamePayListener() {							
					@Override
					public void paySuccess(Map<String, String> arg0) {
						// Handles of zero or below are skipped. Otherwise the Lua function is
						// called once and then released, since it is not used again.
						if(luaCallBack >0)
						{
							String resultTable = SnsPayManager.genCallBackResult(SnsPayManager.PAY_SUCCESS, null, cpOrderId, Net3App.EGAME_APP_ID);
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallBack, resultTable);
							Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
						}
					}
					
					@Override
					public void payFailed(Map<String, String> arg0, int arg1) {
						if(luaCallBack >0)
						{
							String resultTable = SnsPayManager.genCallBackResult(SnsPayManager.PAY_ERROR, null, null, null);
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallBack, resultTable);
							Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
						}
					}
					
					@Override
					public void payCancel(Map<String, String> arg0) {
						if(luaCallBack >0)
						{
							String resultTable = SnsPayManager.genCallBackResult(SnsPayManager.PAY_CANCEL, null, null, null);
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallBack, resultTable);
							Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
						}
					}
				});
			}
		});
	}
}
