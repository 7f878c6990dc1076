/*
 * Decides which carrier billing applies by comparing the operator code from
 * MetaInfo.getPhoneOperator with fixed codes, reading it afresh on every check. A lazily created,
 * synchronized singleton serves the checks. An operator code that matches none of them, or a null
 * one, makes all three checks return false.
 */
package com.gardalix.pay;

import com.gardalix.game.mwmmx.basesystem.MetaInfo;

/**
 * 手机话费支付
 */
public class MobilePayManager {
	private static final String MIGU_PHONE = "46000";	// 中国移动
	/**
	 * A second, six-digit code that also counts as Migu. Matching is exact, so any other code that
	 * merely starts with 46000 does not match.
	 */
	private static final String MIGU_PHONE2 = "460002";	// 中国移动
	private static final String WOSTORE_PHONE = "46001";	// 中国联通
	private static final String EGAME_PHONE = "46003";	// 中国电信

	private MobilePayManager() {
		
	}
	
	private static MobilePayManager instance = null;
	public static synchronized MobilePayManager getInstance(){
		if (instance == null)
			instance = new MobilePayManager();
		return instance;
	}
	
	public boolean isMigu() {
		String phoneOper = MetaInfo.getPhoneOperator();
		if (MIGU_PHONE.equals(phoneOper) || 
			MIGU_PHONE2.equals(phoneOper)) {
			return true;
		}
		return false;
	}
	
	public boolean isWostore() {
		String phoneOper = MetaInfo.getPhoneOperator();
		if (WOSTORE_PHONE.equals(phoneOper)) {
			return true;
		}
		return false;
	}
	
	public boolean isEgame() {
		String phoneOper = MetaInfo.getPhoneOperator();
		if (EGAME_PHONE.equals(phoneOper)) {
			return true;
		}
		
		return false;
	}
}
