/*
 * Provides an abstract Cocos2d-x activity base for the game. Subclasses set the flag fields in
 * beforeOncreate; onCreate then passes those flags to native code, starts analytics and metadata,
 * optionally sets up push, registers with SnsEnterManager and finally calls afterOncreate. The
 * static isForeground flag follows onResume and onPause. The native setters are available only
 * after the static block has loaded the "beva" library.
 */
package com.gardalix.game.mwmmx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.gardalix.game.mwmmx.basesystem.MetaInfo;
import com.gardalix.game.mwmmx.basesystem.SnsEnterManager;
import com.testin.agent.TestinAgent;
import com.umeng.mobclickcpp.MobClickCppHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public abstract class MeiWeiMMX extends Cocos2dxActivity {
	public boolean useLogo = true;
	public boolean usePureVersion = false;
	public boolean useJPush = false;
	public boolean useDebug = false;
	
	public abstract void beforeOncreate();
	public abstract void afterOncreate();
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// This must run first, because the flags it sets are read by setUseLogo and the branches
		// below.
		beforeOncreate();
		// The logo flag is passed to native code before super.onCreate starts the engine.
		this.setUseLogo(useLogo);
		super.onCreate(savedInstanceState);
		

		MobClickCppHelper.init(this);
		MetaInfo.init(this);
		
		// A pure build skips all push setup and marks the native side with setPureVersionFlag.
		if(!usePureVersion)
		{
			if (useJPush) {
				JPushInterface.init(this);
				JPushInterface.setDebugMode(true);
				
				// The receiver is created only on this path, which is why onDestroy checks it for
				// null before unregistering.
				mMessageReceiver = new MessageReceiver();
				IntentFilter filter = new IntentFilter();
				filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		        filter.addAction(MESSAGE_RECEIVED_ACTION);
		        registerReceiver(mMessageReceiver, filter);
		        
		        try{
		    		// Push is initialised a second time with the application context, and any
		    		// exception is logged and ignored.
		    		JPushInterface.init(getApplicationContext());
		    	}
		    	catch (Exception e) {
		        	Log.d("aa","aaaaaa");
				}
			}
		}
		else
		{
			this.setPureVersionFlag();
		}
		
		if (useDebug) {
			this.setDebugMode();
		}
        TestinAgent.init(this,"YOUR_TESTIN_APP_KEY","adwo");
        
        // The activity is registered with the singleton before afterOncreate, so subclass code
        // runs after registration.
        SnsEnterManager.getInstance().setMainActivity(this);
        afterOncreate();
	}
	
	@Override  
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
	    super.onActivityResult(requestCode, resultCode, data);  
	}
	  
	@Override  
	public Cocos2dxGLSurfaceView onCreateView() {  
	    Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this); 
	    // RGB565 color, no alpha, 16-bit depth, 8-bit stencil
	    glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8); 
	    return glSurfaceView;  
	}

	@Override
	protected void onResume() {
	    // The flag is set before super.onResume so that it is already true while resumption
	    // continues.
	    isForeground = true;
		super.onResume();
		if(!usePureVersion)
		{
			JPushInterface.onResume(this);
		}
	}

	@Override
	protected void onPause() {
	    isForeground = false;
		super.onPause();
		if(!usePureVersion)
		{
			JPushInterface.onPause(this);
		}
	}
	
	@Override
	protected void onDestroy() {
		if (mMessageReceiver != null) {
			unregisterReceiver(mMessageReceiver);
		}
		super.onDestroy();
	}
	
	/**
	 * This is the public entry point to the private native voice setter.
	 */
	public void setGameVoiceFlag(boolean voiceFlag)
	{
		setVoiceFlag(voiceFlag);
	}
	
	// 高级推送
			
	private MessageReceiver mMessageReceiver;
	public static final String MESSAGE_RECEIVED_ACTION = "com.tencent.tmgp.adwo.MESSAGE_RECEIVED_ACTION";
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";
	
	/**
	 * The value is true until the first onPause.
	 */
	public static boolean isForeground = true;
			
	/**
	 *	@brief 	自定义高级推送动作
	 */
	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts with any other action are ignored.
			if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
				String messge = intent.getStringExtra(KEY_MESSAGE);
				intent.getStringExtra(KEY_EXTRAS);
				StringBuilder showMsg = new StringBuilder();
				showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
			}
		}
	}
	
	// 高级推送 -- End
	
	private static native void setVoiceFlag(boolean voiceFlag);
	private static native void setUseLogo(boolean useLogo);
	private static native void setPureVersionFlag();
	private static native void setDebugMode();
	
	// 引入beva库
	static {
    	// The library is loaded when the class initialises, so the native methods above can be
    	// called from onCreate.
    	System.loadLibrary("beva");
    }
}
