/*
 * Routes purchase requests from Lua to a PayListener registered per channel id, and reports
 * results to Lua as ";"-separated strings. The singleton is created lazily, and its listener map
 * is created in the constructor, so it is never null. pay checks connectivity before consulting
 * any listener. Default messages come from SnsEnterManager's main activity, which must already be
 * set. One Lua pay-status handle is held at a time and released when replaced or cleared.
 */
package com.gardalix.game.mwmmx.basesystem;

import android.annotation.SuppressLint;

import com.gardalix.game.mwmmx.R;

import java.util.HashMap;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * UE支付接口
 *
 */
public class SnsPayManager {

	/**
	 * 支付结果
	 */
	public static final int PAY_SUCCESS                        	= 0;		// 支付成功
	public static final int PAY_ERROR                         	= 1;		// 支付失败
	public static final int PAY_CANCEL    						= 2;		// 用户取消
	public static final int PAY_DEBUG							= 3;		// 调试结果
	public static final int PAY_NEED_RELOGIN					= 4;		// 需要重登录


	/**
	 * 支付渠道
	 */
	public static final int UNKNOWN                             = -1;		// 未知渠道
	public static final int APPLE_IAP							= 1;		// 苹果IAP
	public static final int ALI_PAY                              = 2;		// 支付宝
	public static final int WX_PAY								= 3;		// 微信支付
	public static final int XIAOMI_PAY                          = 4;		// 小米支付
	public static final int ADWO_PAY					        = 5;		// 阿沃支付
	public static final int WOSTORE_PAY	                        = 6;		// 沃商店
	public static final int EGAME_PAY                           = 7;		// 翼支付
	public static final int MIGU_PAY	                        = 8;		// 咪咕支付
	public static final int WOSTORE_STAND_ALONE_PAY	            = 9;		// 沃商店单机支付
	public static final int EGAME_STAND_ALONE_PAY               = 10;		// 电信单机支付
	public static final int MIGU_STAND_ALONE_PAY	          	= 11;		// 咪咕单机支付
	public static final int QIHU_ONLINE_PAY						= 12;		// 奇虎360支付
	public static final int BAIDU_SINGLE_PAY					= 13;		// 百度单机支付
	public static final int WANDOUJIA_PAY						= 14;		// 豌豆荚支付
	public static final int MIDASI_PAY							= 15;		// 米大师支付
	public static final int OPPO_PAY							= 16;		// OPPO游载支付
	public static final int VIVO_PAY							= 17;		// vivo支付
	public static final int ANZHI_SINGLE_PAY					= 18;		// 安智单机支付

	/**
	 * 获取单例对象
	 */
	public static synchronized SnsPayManager getInstance() {
		if (instance == null) {
			instance = new SnsPayManager();
		}
		return instance;
	}

	private SnsPayManager() {
		// Created eagerly, so the lookups below need no null checks, unlike the lazily created
		// pools in SnsEnterManager.
		payListenerPool = new HashMap<Integer, PayListener>();
	}

	private static SnsPayManager instance = null;

	@SuppressLint("UseSparseArrays")
	private HashMap<Integer, PayListener> payListenerPool;

	/**
	 * 添加支付监听器
	 */
	public void addPayListener(PayListener listener) {
		// Keyed by the listener's own channel id; a second listener reporting the same id replaces
		// the first.
		payListenerPool.put(listener.getChannelId(), listener);
	}

	/**
	 * 根据渠道Id获取支付监听器
	 */
	public PayListener getPayListenerByChannerId(int channelId) {
		// Returns null for an unregistered channel; every static caller checks for this and then
		// does nothing.
		return payListenerPool.get(channelId);
	}

	/**
	 * 获取所有支付渠道
	 */
	public int[] getPayChannel() {
		Set<Integer> channels = payListenerPool.keySet();
		int ids[] = new int[channels.size()];
		// Ids follow HashMap iteration order, and an empty pool gives an empty array.
		Integer channelArr[] = channels.toArray(new Integer[channels.size()]);
		for (int i = 0; i < channels.size(); i++) {
			ids[i] = channelArr[i];
		}
		return ids;
	}

	private int payStatusListener;

	/**
	 * 添加支付更新回调监听器
	 */
	public void addPayStatusListener(int luaListener) {
		// The old handle is released before being replaced, so only one stays live; values of 0 or
		// less count as none.
		if (payStatusListener > 0) {
			Cocos2dxLuaJavaBridge.releaseLuaFunction(payStatusListener);
		}
		payStatusListener = luaListener;
	}

	public int getPayStatusListener() {
		return payStatusListener;
	}

	/**
	 * 清空lua监听器回调
	 */
	public void releasePayStatusListener() {
		if (payStatusListener > 0) {
			Cocos2dxLuaJavaBridge.releaseLuaFunction(payStatusListener);
			payStatusListener = 0;
		}
	}

	/**
	 * 生成支付回调结果字符串
	 */
	@SuppressLint("DefaultLocale")
	public static String genCallBackResult(int errorCode, String msg,
			String orderID, String appId) {
		String resultInfo = "";
		// Success gives "0;msg;order;app"; error or cancel give "1;msg" or "2;msg"; relogin gives
		// "4;msg". A null msg becomes a localized default, so PAY_CANCEL with null yields "2;"
		// plus the pay_cancel string.
		if (errorCode == PAY_SUCCESS) {
			if (msg == null) {
				msg = SnsEnterManager.getInstance()
						.getMainActivity().getString(R.string.pay_success);
			}

			resultInfo = String.format("%d;%s;%s;%s", errorCode, msg, orderID,
					appId);
		} else if (errorCode == PAY_ERROR || errorCode == PAY_CANCEL) {
			if (msg == null) {
				int resid = R.string.pay_cancel;
				if (errorCode == PAY_ERROR)
					resid = R.string.pay_failed;

				msg = SnsEnterManager.getInstance()
						.getMainActivity().getString(resid);
			}
			resultInfo = String.format("%d;%s", errorCode, msg);
		} else if (errorCode == PAY_NEED_RELOGIN) {
			if (msg == null)
				msg = SnsEnterManager.getInstance()
						.getMainActivity().getString(R.string.pay_needRelogin);
			resultInfo = String.format("%d;%s", errorCode, msg);
		} else if (errorCode == PAY_DEBUG) {
			// Debug ignores msg and ids and yields just "3"; any code not handled above yields "".
			resultInfo = Integer.toString(errorCode);
		}
		return resultInfo;
	}

	/**
	 * 发起支付
	 *
	 * @param channelId
	 *            支付渠道Id
	 * @param orderId
	 *            订单Id
	 * @param goodsId
	 *            商品ID
	 * @param currentNumber
	 *            购买数量
	 * @param currentPrice
	 *            现价
	 * @param originalPrice
	 *            原价
	 * @param buyNumber
	 *            购买数量
	 * @param goodsDescription
	 *            商品说明
	 * @param cpOrder
	 *            透传CP信息字段
	 * @param cpInfo
	 *            透传CP信息字段
	 * @param costCode
	 *            计费码
	 * @param businessCode
	 *            业务码
	 * @param luaCallBack
	 *            lua函数回调
	 */
	public static void pay(int channelId, String orderId, String goodsId,
			int currentNumber, float currentPrice, float originalPrice, int buyNumber,
			String goodsDescription, String cpOrder, String cpInfo,
			String costCode, String businessCode, int luaCallBack) {

		PayListener payListener = getInstance().getPayListenerByChannerId(
				channelId);
		// A network value of -1 is treated as offline; the listener is then never asked, and with
		// no positive handle nothing is reported.
		if (MetaInfo.getNetworkInfo(SnsEnterManager.getInstance().getMainActivity()) == -1) {
			if (luaCallBack > 0) {
				String errmsg = SnsEnterManager.getInstance()
						.getMainActivity()
						.getString(R.string.pay_needNetwork);
				// The result reads "1;" followed by the network message.
				String msg = genCallBackResult(PAY_ERROR, errmsg, null,
						null);
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallBack,
						msg);
				Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
			}

		} else {
			// For an unknown channel the Lua callback is neither called nor released.
			if (payListener != null) {
				payListener.onPay(orderId, goodsId, currentNumber, currentPrice,
						originalPrice, buyNumber, goodsDescription, cpOrder,
						cpInfo, costCode, businessCode, luaCallBack);
			}
		}
	}

	public static void payRecord(int channelId, String orderID,
			String itemID, String productName, int remainCount,
			int count, int uPrice) {
		PayListener payListener = getInstance().getPayListenerByChannerId(
				channelId);
		if (payListener != null) {
			payListener.onPayRecord(orderID, itemID, productName,
					remainCount, count, uPrice);
		}
	}

	/**
	 * lua支付渠道查询
	 */
	public static String getPayChannel_Lua() {
		int channels[] = SnsPayManager.getInstance().getPayChannel();
		String names = "";
		for (int i = 0; i < channels.length; i++) {
			// Every id is followed by ";", including the last one: channels {2, 3} give "2;3;",
			// and no channels give "".
			names = names + (String.format("%d;", channels[i]));
		}

		return names;
	}

	/**
	 * lua支付更新回调监听器
	 */
	public static void addPayStatusListener_Lua(int luaListener) {
		SnsPayManager.getInstance().addPayStatusListener(luaListener);
	}

	/**
	 * 设置支付验证地址
	 */
	public static void setPayVerifyUrl(int channelId, String url) {
		PayListener payListener = getInstance().getPayListenerByChannerId(
				channelId);
		// A URL for an unregistered channel is dropped.
		if (payListener != null) {
			payListener.setPayVerifyUrl(url);
		}
	}
}
