/*
 * Contract for a channel's login and guest login, each taking an int Lua callback id, plus flags
 * for buttonless login and relogin.
 */
package com.gardalix.game.mwmmx.basesystem;

/**
 * 渠道登录：以渠道Id注册到SnsEnterManager
 */
public interface LoginManager {
	public void login(int luaCallBack);

	public boolean checkCanGuestLogin();

	public void loginGuest(int luaCallBack);

	public boolean useNoBtnLogin();

	public boolean needRelogin();
}
