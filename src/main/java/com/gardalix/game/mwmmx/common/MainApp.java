/*
 * Registers one carrier-billing pay listener with the shared SnsPayManager. Net3App.onCreate
 * chooses which init method runs, and there is one init method per carrier. Each listener's onPay
 * hands the purchase to that carrier's SDK. When the SDK reports back, the listener turns the
 * outcome into a string from SnsPayManager.genCallBackResult and passes it to the Lua function
 * whose handle arrived as luaCallBack. That handle is released right after the call, so each SDK
 * result reaches Lua once. onPayRecord is left empty in all three listeners.
 */
package com.gardalix.game.mwmmx.common;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.gardalix.game.mwmmx.basesystem.PayListener;
import com.gardalix.game.mwmmx.basesystem.SnsEnterManager;
import com.gardalix.game.mwmmx.basesystem.SnsPayManager;
import com.gardalix.pay.Net3App;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class MainApp extends Net3App {

	/**
	 * 移动初始化和支付
	 */
	@Override
	public void initMigu() {
		// Loaded before the listener is registered, so the library is in place by the time onPay
		// can be called.
		System.loadLibrary("megjb");
		
		PayListener payListener = new PayListener() {
			@Override
			public void onPayRecord(String orderID, String ItemID,String ProductName,int isSucess,int ProductCount,int ProductPrice) {
			}
			
			@Override
			public void onPay(String orderId, String goodsId, int currentNumber, float currencyPrice, float commodityPrice, int moneyCount, String productName, String cpOrderId, final String cpInfo, final String moguOrderId, String LyInfo, final int luaCallBack) {
				// Starts billing on the main activity with moguOrderId and cpOrderId. The outcome
				// arrives later in onResult, not as a return value.
				GameInterface.doBilling(SnsEnterManager.getInstance().getMainActivity(), true, true, moguOrderId, cpOrderId, new GameInterface.IPayCallback() {
					
					@Override
					public void onResult(int resultCode, String billingIndex, Object arg2) {
						// 回调结果码：0 成功，1 失败，2 取消
						switch (resultCode) {
							// Code 1 is the only value reported as PAY_SUCCESS, carrying cpInfo
							// and moguOrderId into the result. Code 2 gives PAY_ERROR, code 3
							// gives PAY_CANCEL, and any other code, 0 included, falls to default
							// and is reported as PAY_ERROR.
							case 1:
								// Handles of zero or below are skipped: no Lua function is called
								// or released.
								if(luaCallBack >0)
								{
									String resultTable = SnsPayManager.genCallBackResult(SnsPayManager.PAY_SUCCESS, null, cpInfo, moguOrderId);
									Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallBack, resultTable);
									// Release comes after the call so the handle is still valid
									// when the result is delivered. The handle is not used again
									// afterwards.
									Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
								}
								break;
							case 2:
								if(luaCallBack >0)
								{
									String resultTable = SnsPayManager.genCallBackResult(SnsPayManager.PAY_ERROR, null, null, null);
									Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallBack, resultTable);
									Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
								}
								break;
							case 3:
								if(luaCallBack >0)
								{
									String resultTable = SnsPayManager.genCallBackResult(SnsPayManager.PAY_CANCEL, null, null, null);
									Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallBack, resultTable);
									Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
								}
								break;
							default:
								if(luaCallBack >0)
								{
									String resultTable = SnsPayManager.genCallBackResult(SnsPayManager.PAY_ERROR, null, null, null);
									Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallBack, resultTable);
									Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
								}
								break;
						}
					}
				});
			}
		};
		// Tags the listener with the Migu channel constant before it is handed to the shared
		// SnsPayManager.
		payListener.setChannelId(SnsPayManager.MIGU_PAY);
		SnsPayManager.getInstance().addPayListener(payListener);
	}
	
	/**
	 * 联通初始化和支付
	 */
	@Override
	public void initWostore() {
		// Initialises the Wostore SDK with the application as context. Its result callback is
		// empty, so the init outcome is not acted on.
		Utils.getInstances().initSDK(this,new Utils.UnipayPayResultListener(){
			@Override
			public void PayResult(String arg0, int arg1, int arg2, String arg3) {}	
		});
		
		PayListener payListener = new PayListener() {
			@Override
			public void onPayRecord(String orderID, String ItemID,String ProductName,int isSucess,int ProductCount,int ProductPrice) {
			}
			
			@Override
			public void onPay(String orderId, String goodsId, int currentNumber, final float currencyPrice, float commodityPrice, int moneyCount, String productName, final String cpOrderId, final String cpInfo, final String appCode, final String appuserId, final int luaCallBack) {
				// 计费代码取末三位
				final String chargeCode = appCode.substring(appCode.length() - 3);
				
				// The SDK pay call is posted to the main activity's UI thread, so onPay returns at
				// once whatever thread called it.
				SnsEnterManager.getInstance().getMainActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Utils.getInstances().pay(SnsEnterManager.getInstance().getMainActivity(), chargeCode,
								new Utils.UnipayPayResultListener() {							
							@Override
							public void PayResult(String flag, int code, int cash, String desc) {
								System.out.println();
								// 回调结果码：0 成功，1 失败，2 取消
								switch (code) {
									// Same mapping as the Migu listener: 1 is PAY_SUCCESS, here
									// carrying cpOrderId and WOSTORE_APP_ID. Code 3 is PAY_CANCEL,
									// and 2 or any unlisted code is PAY_ERROR.
									case 1:
										if(luaCallBack >0)
										{
											String resultTable = SnsPayManager.genCallBackResult(SnsPayManager.PAY_SUCCESS, null, cpOrderId, WOSTORE_APP_ID);
											Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallBack, resultTable);
											Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
										}
										break;
									case 2:
										if(luaCallBack >0)
										{
											String resultTable = SnsPayManager.genCallBackResult(SnsPayManager.PAY_ERROR, null, null, null);
											Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallBack, resultTable);
											Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
										}
										break;
									case 3:
										if(luaCallBack >0)
										{
											String resultTable = SnsPayManager.genCallBackResult(SnsPayManager.PAY_CANCEL, null, null, null);
											Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallBack, resultTable);
											Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
										}
										break;
									default:
										if(luaCallBack >0)
										{
											String resultTable = SnsPayManager.genCallBackResult(SnsPayManager.PAY_ERROR, null, null, null);
											Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallBack, resultTable);
											Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
										}
										break;
								}	 
							}
						});
					}
				});
			}
		};
		payListener.setChannelId(SnsPayManager.WOSTORE_STAND_ALONE_PAY);
		SnsPayManager.getInstance().addPayListener(payListener);
	}

	/**
	 * 电信初始化和支付
	 */
	@Override
	public void initEgame() {
		PayListener payListener = new PayListener() {
			@Override
			public void onPayRecord(String orderID, String ItemID,String ProductName,int isSucess,int ProductCount,int ProductPrice) {
			}
			
			@Override
			public void onPay(String orderId, String goodsId, int currentNumber, final float currencyPrice, float commodityPrice, int moneyCount, String productName, final String cpOrderId, final String cpInfo, final String appCode, final String appuserId, final int luaCallBack) {
				
				SnsEnterManager.getInstance().getMainActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The Egame SDK gets a single parameter, toolsAlias, taken from appCode.
						// Price, count and order ids are not passed to it.
						HashMap<String, String> params = new HashMap<String, String>();
						params.put("toolsAlias", appCode);
						EgamePay.pay(SnsEnterManager.getInstance().getMainActivity(), params,
								new EgamePayListener() {							
							// Egame reports through three separate callbacks instead of a result
							// code, so no switch is needed. Only success carries cpOrderId and
							// EGAME_APP_ID into the result.
							@Override
							public void paySuccess(Map<String, String> arg0) {
								if(luaCallBack >0)
								{
									String resultTable = SnsPayManager.genCallBackResult(SnsPayManager.PAY_SUCCESS, null, cpOrderId, EGAME_APP_ID);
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
		};		
		// Registered under the Egame stand-alone channel constant, so this listener is tagged when
		// SnsPayManager receives it.
		payListener.setChannelId(SnsPayManager.EGAME_STAND_ALONE_PAY);	
		SnsPayManager.getInstance().addPayListener(payListener);
	}

}
