/*
 * Both logins reply via answer, which stores the Lua callback under the Xiaomi pay key, sends it
 * the built result on the GL thread, then releases it.
 */
package com.gardalix.game.mwmmx.common;

import android.provider.Settings;

import com.gardalix.game.mwmmx.basesystem.LoginManager;
import com.gardalix.game.mwmmx.basesystem.SnsEnterManager;
import com.gardalix.game.mwmmx.basesystem.SnsPayManager;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Stand-in for the channel's sign-in service, which can't be had here: an account login always
 * fails, and a guest signs in with the device's id.
 */
public class XiaomiLoginManager implements LoginManager {

	@Override
	public void login(int luaCallBack) {
		answer(luaCallBack, SnsEnterManager.SNS_XIAOMI, SnsEnterManager.LOGIN_FAILED, null);
	}

	@Override
	public boolean checkCanGuestLogin() {
		return true;
	}

	@Override
	public void loginGuest(int luaCallBack) {
		String deviceId = Settings.Secure.getString(SnsEnterManager.getInstance().getMainActivity()
				.getContentResolver(), Settings.Secure.ANDROID_ID);
		answer(luaCallBack, SnsEnterManager.SNS_NONE, SnsEnterManager.LOGIN_SUCCESS, deviceId);
	}

	@Override
	public boolean useNoBtnLogin() {
		return false;
	}

	@Override
	public boolean needRelogin() {
		return false;
	}

	private void answer(int luaCallBack, final int snsType, final int resultCode, final String snsId) {
		final SnsEnterManager manager = SnsEnterManager.getInstance();
		manager.setLoginLuaCallBack(SnsPayManager.XIAOMI_PAY, luaCallBack);
		manager.getMainActivity().runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(manager.getLoginLuaCallBack(SnsPayManager.XIAOMI_PAY),
						SnsEnterManager.genLoginResult(snsType, resultCode, snsId, null, null, null));
				manager.releaseLoginLuaCallBack(SnsPayManager.XIAOMI_PAY);
			}
		});
	}
}
