/*
 * Application base that initialises MetaInfo and then picks at most one carrier init method from
 * the SIM operator, checking Migu, then Wostore, then Egame. Subclasses supply the three init
 * methods.
 */
package com.gardalix.pay;

import android.app.Application;

import com.gardalix.game.mwmmx.basesystem.MetaInfo;

public abstract class Net3App extends Application {
	public static final String WOSTORE_APP_ID = "YOUR_WOSTORE_APP_ID";
	public static final String EGAME_APP_ID = "YOUR_EGAME_APP_ID";
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		MetaInfo.init(this);
		if (MobilePayManager.getInstance().isMigu()) {
			initMigu();
		} else if (MobilePayManager.getInstance().isWostore()) {
			initWostore();
		} else if (MobilePayManager.getInstance().isEgame()) {
			initEgame();
		}
	}
	
	abstract public void initMigu();
	abstract public void initWostore();
	abstract public void initEgame();

}
