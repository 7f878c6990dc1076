/*
 * Wraps the DataEye SDK in static calls so that game code can report accounts, levels, tasks,
 * items, coins, payments and custom events. init stores the Context in the shared mContext field.
 * endLevel, exitGame and loginInGame use that context to look up their event names in string
 * resources, and they skip those custom events when init has not run. Composite events put their
 * values into String maps and send them through eventMapOf, which forwards to DCEvent.onEvent.
 */
package com.gardalix.DataEyeLib;

import android.content.Context;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCCoin;
import com.dataeye.DCEvent;
import com.dataeye.DCItem;
import com.dataeye.DCTask;
import com.dataeye.DCTaskType;
import com.dataeye.DCVirtualCurrency;
import com.dataeye.plugin.DCLevels;
import com.example.dataeyelib.R;

import java.util.HashMap;
import java.util.Map;

public class DataEye {
	/**
	 * Shared by all static methods and set by init; it stays null until init runs, and
	 * resource-named events are then dropped.
	 */
	public static Context mContext;

    public static void init(Context context,String id) {
    	mContext = context;
    	// Debug and report mode are configured before initConfig receives the context, the app id
    	// and the caller's id.
    	DCAgent.setDebugMode(true);
    	DCAgent.setReportMode(2);
    	DCAgent.initConfig(context, "YOUR_DATAEYE_APP_ID", id);
    }
    
    public static void login(String userid) {
        DCAccount.login(userid);
    }
    
    public static void startLevel(String level) {
        DCLevels.begin(level);
    }
    
    public static void endLevel(String level,
                                int fail,
                                int byorder,
                                int star,
                                int score
                                ) {
        // Completion is reported before the context check, so it is sent even when the follow-up
        // events below are skipped.
        DCLevels.complete(level);

        // Every detail event needs mContext to resolve its name from string resources.
        if (mContext != null) {
	        // The fail-count event is recorded only when there were failures; for example fail=3
	        // on level "5" sends the map {"5":"3"}.
	        if (fail > 0) {
	        	HashMap<String,String> sKeyValues = new HashMap<String,String>();
	        	String message = mContext.getString(R.string.record_fail_num_when_success);
	        	sKeyValues.put(level, Integer.toString(fail));
	        	eventMapOf(message, sKeyValues);
	        }
	        
	        // The condition accepts 0 and negative values as well as 1, and the value is stored as
	        // text under the level key.
	        if (byorder <= 1) {
	        	HashMap<String,String> sKeyValues = new HashMap<String,String>();
	        	String message = mContext.getString(R.string.record_first_finish);
	        	sKeyValues.put(level, Integer.toString(byorder));
	        	eventMapOf(message, sKeyValues);
	        }
	        
	        // Star and score events are sent on every completion once a context exists. Each map
	        // is keyed by the level name, so a single event name collects values across levels.
	        HashMap<String,String> sKeyValues = new HashMap<String,String>();
	    	String message = mContext.getString(R.string.record_star_analysis);
	    	sKeyValues.put(level, Integer.toString(star));
	    	eventMapOf(message, sKeyValues);
	    	
	    	sKeyValues = new HashMap<String,String>();
	    	message = mContext.getString(R.string.record_score_analysis);
	    	sKeyValues.put(level, Integer.toString(score));
	    	eventMapOf(message, sKeyValues);
        }
    }
    
    public static void failLevel(String level, String reason) {
        DCLevels.fail(level, reason);
    }
    
    public static void addTag(String certainId, String tag) {
        DCAccount.addTag(certainId, tag);
    }
    
    public static void removeTag(String certainId, String tag) {
        DCAccount.removeTag(certainId, tag);
    }
    
    public static void startTask(String taskId, int tasktype) {
        // The integer task type goes through DCTaskType.typeId2Type, so callers pass the numeric
        // id, not the enum.
        DCTask.begin(taskId, DCTaskType.typeId2Type(tasktype));
    }
    
    public static void endTask(String taskId) {
        DCTask.complete(taskId);
    }
    
    public static void failTask(String taskId) {
        // The failure reason is fixed, so callers cannot send a specific cause.
        DCTask.fail(taskId, "failed");
    }
    
    public static void buyItem(String itemName, String itemType,
                          int itemCount, int itemTotalPrice, 
                          String currencyType, String keyId,String levelId) {
        DCItem.buyInLevel(itemName, itemType, itemCount,
        		itemTotalPrice,currencyType, keyId,levelId);
    }
    
    public static void getItem(String itemName, String itemType,
    		int itemCount, String keyId,
    		String levelId) {
    	DCItem.getInLevel(itemName, itemType, itemCount, keyId,
    			levelId);
    }
    
    public static void consumeItem(String itemName, String itemType,
                                  int itemCount, String reason,
                                  String levelId) {
        DCItem.consumeInLevel(itemName, itemType, itemCount, reason,
        		levelId);
    }
  
    public static void updateCoin(int coinType, 
                             String keyId, int balance, 
                             String remainCoin, String levelId) {
        // The sign of coinType chooses gain or loss, and its magnitude is the amount. coinType=-20
        // calls lostInLevel with 20, and coinType=0 sends nothing.
        if (coinType > 0) {
        	DCCoin.gainInLevel(remainCoin, keyId, coinType, 
        			balance, levelId);
        }
        
        if (coinType < 0) {
        	DCCoin.lostInLevel(remainCoin, keyId, -coinType, 
        			balance, levelId);
        }
    }
   
    public static void pay(String orderid, String pkgId, 
    		int price, String currency, String paymentType,
    		String levelId) {
    	DCVirtualCurrency.paymentSuccessInLevel(orderid, pkgId, 
    			price, currency, paymentType,
    			levelId);
    }

    public static void event(String event) {
        DCEvent.onEvent(event);
    }

    public static void eventLabelOf(String event, String label) {
        DCEvent.onEvent(event, label);
    }

    /**
     * The raw Map is passed through unchanged; callers in this class always supply
     * String-to-String maps.
     */
    public static void eventMapOf(String event, Map values) {
        DCEvent.onEvent(event, values);
    }
    
    public static void eventCount(String event, int val) {
        DCEvent.onEventCount(event, val);
    }
    
    public static void eventDuration(String event, int val) {
        DCEvent.onEventDuration(event, val);
    }
    
    public static void eventBegin(String event) {
        DCEvent.onEventBegin(event);
    }
    
    public static void eventEnd(String event) {
        DCEvent.onEventEnd(event);
    }
    
    public static void exitGame(String levelId, int leftActivity) {
    	// The map is built before the context check, so without init the work is discarded and no
    	// event is sent.
    	HashMap<String,String> sKeyValues = new HashMap<String,String>();
    	sKeyValues.put("levelId", levelId);
    	// The leftActivity argument is reported under the "energy" key.
    	sKeyValues.put("energy", Integer.toString(leftActivity));
    	if (mContext != null) {
	    	String message = mContext.getString(R.string.record_exitgame);
	    	eventMapOf(message, sKeyValues);
    	}
    }

    public static void loginInGame(String userid, String level, int leftActivity 
    		, int stars, int coins, int jewels) {
    	// Login is reported even when mContext is null; only the start-game event depends on init.
    	login(userid);
    	HashMap<String,String> sKeyValues = new HashMap<String,String>();
    	sKeyValues.put("levelId", level);
    	sKeyValues.put("energy", Integer.toString(leftActivity));
    	sKeyValues.put("star", Integer.toString(stars));
    	sKeyValues.put("coin", Integer.toString(coins));
    	sKeyValues.put("jewel", Integer.toString(jewels));
    	if (mContext != null) {
	    	String message = mContext.getString(R.string.record_startgame);
	    	eventMapOf(message, sKeyValues);
    	}
    }
        
    /**
     * The caller supplies the event name and no resource lookup is needed, so this event is sent
     * even before init.
     */
    public static void usePet(String event, String petName,
    		String levelId, String keyWord) {
    	HashMap<String,String> sKeyValues = new HashMap<String,String>();
    	sKeyValues.put("levelId", levelId);
    	sKeyValues.put("petId", petName);
    	sKeyValues.put("skillId", keyWord);
    	eventMapOf(event, sKeyValues);
	}
}
