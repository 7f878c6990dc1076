/*
 * Checks start-up through GameTestBase.start. The app runs under MainApp, and StartActivity
 * becomes SnsEnterManager's main activity with a Cocos2dxGLSurfaceView as its first content child.
 * Each SDK receives exactly the init calls logged under its tag. A second test checks that pause
 * and resume clear and set MeiWeiMMX.isForeground.
 */
package com.gardalix.game.mwmmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.gardalix.game.mwmmx.basesystem.SnsEnterManager;
import com.gardalix.game.mwmmx.common.MainApp;
import com.gardalix.game.mwmmx.common.StartActivity;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends GameTestBase {

	@Test
	public void startsTheGameUnderMainApp() throws Exception {
		StartActivity activity = start("46000");

		assertTrue(RuntimeEnvironment.getApplication() instanceof MainApp);
		assertSame(activity, SnsEnterManager.getInstance().getMainActivity());
		// beforeOncreate set the flag before onCreate read it: the pure version sets up no push.
		assertTrue(activity.usePureVersion);
		assertTrue(log("JPushInterface").isEmpty());
		assertTrue(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// DataEye must get debug mode, then report mode 2, then initConfig with the app id and
		// channel, in that order.
		assertEquals("[DCAgent.setDebugMode true, DCAgent.setReportMode 2, DCAgent.initConfig YOUR_DATAEYE_APP_ID XIAOMI_CHANNEL]", log("DataEye").toString());
		assertEquals("[init]", log("MobClickCppHelper").toString());
		assertEquals("[init YOUR_TESTIN_APP_KEY adwo]", log("TestinAgent").toString());
		assertEquals("[initializeApp]", log("GameInterface").toString());
	}

	@Test
	public void pauseAndResumeFlipForeground() throws Exception {
		// Built directly instead of through start(), so singletons are not cleared first.
		ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
		controller.get().setGameVoiceFlag(false);

		controller.pause();
		assertFalse(MeiWeiMMX.isForeground);
		controller.resume();
		assertTrue(MeiWeiMMX.isForeground);
		// Pause and resume make no push calls either.
		assertTrue(log("JPushInterface").isEmpty());
	}
}
