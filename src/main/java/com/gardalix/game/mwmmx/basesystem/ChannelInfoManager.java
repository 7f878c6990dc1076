/*
 * Contract for a channel's more-games entry, company name and disclaimer switch.
 */
package com.gardalix.game.mwmmx.basesystem;

/**
 * 渠道信息：更多游戏入口和免责声明
 */
public interface ChannelInfoManager {
	public boolean hasMoreGame();

	public void callMoreGame();

	public String getChannelCompanyName();

	public boolean useDisclaimer();
}
