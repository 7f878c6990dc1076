/*
 * Base for one payment channel's handler, holding its channel id and a verify URL that subclasses
 * read from the protected field. Subclasses implement onPay and onPayRecord; PayTest shows that
 * calls reach only the listener whose id matches, so the id must be set before registering.
 */
package com.gardalix.game.mwmmx.basesystem;

/**
 * 支付监听器：每个支付渠道一个，以渠道Id注册到SnsPayManager
 */
public abstract class PayListener {
	private int channelId;

	protected String payVerifyUrl;

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public int getChannelId() {
		return channelId;
	}

	public void setPayVerifyUrl(String url) {
		payVerifyUrl = url;
	}

	public abstract void onPay(String orderId, String goodsId, int currentNumber, float currencyPrice, float commodityPrice, int moneyCount, String productName, String cpOrderId, String cpInfo, String appCode, String appuserId, int luaCallBack);

	public abstract void onPayRecord(String orderID, String ItemID, String ProductName, int isSucess, int ProductCount, int ProductPrice);
}
