/*
 * Calls DataEye's static reporting methods after start-up and compares the DataEye log line by
 * line. It checks both which SDK call each report makes and the values its event map carries.
 */
package com.gardalix.game.mwmmx;

import static org.junit.Assert.assertEquals;

import com.example.dataeyelib.R;
import com.gardalix.DataEyeLib.DataEye;
import com.gardalix.game.mwmmx.common.StartActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class StatisticsTest extends GameTestBase {

	@Test
	public void gameReportsReachDataEye() throws Exception {
		StartActivity activity = start("46002");
		ShadowLog.clear();
		DataEye.loginInGame("u1", "5", 4, 12, 300, 7);
		DataEye.startLevel("5");
		DataEye.endLevel("5", 2, 1, 3, 120);
		// Task type 1 logs as MAIN, the entry at index 1 of DCTaskType.
		DataEye.startTask("t1", 1);
		DataEye.failTask("t1");
		DataEye.usePet("pet", "cat", "5", "jump");
		DataEye.exitGame("5", 3);
		// Map text must match the map's own iteration order, which here differs from argument
		// order.
		assertEquals(Arrays.asList("DCAccount.login u1",
				"DCEvent.onEvent " + activity.getString(R.string.record_startgame) + " {star=12, jewel=7, levelId=5, energy=4, coin=300}",
				"DCLevels.begin 5", "DCLevels.complete 5",
				"DCEvent.onEvent " + activity.getString(R.string.record_fail_num_when_success) + " {5=2}",
				"DCEvent.onEvent " + activity.getString(R.string.record_first_finish) + " {5=1}",
				"DCEvent.onEvent " + activity.getString(R.string.record_star_analysis) + " {5=3}",
				"DCEvent.onEvent " + activity.getString(R.string.record_score_analysis) + " {5=120}",
				"DCTask.begin t1 MAIN", "DCTask.fail t1 failed",
				"DCEvent.onEvent pet {skillId=jump, petId=cat, levelId=5}",
				"DCEvent.onEvent " + activity.getString(R.string.record_exitgame) + " {levelId=5, energy=3}"), log("DataEye"));
	}

	@Test
	public void endLevelAndCoinBranches() throws Exception {
		StartActivity activity = start("46002");
		ShadowLog.clear();
		// A fail count of 0 and a first-finish value of 2 both drop their events; only star and
		// score remain.
		DataEye.endLevel("6", 0, 2, 1, 10);
		// A positive amount logs gainInLevel, a negative one lostInLevel with the sign dropped,
		// and 0 logs nothing.
		DataEye.updateCoin(5, "gold", 100, "reward", "6");
		DataEye.updateCoin(-5, "gold", 95, "shop", "6");
		DataEye.updateCoin(0, "gold", 95, "none", "6");
		assertEquals(Arrays.asList("DCLevels.complete 6",
				"DCEvent.onEvent " + activity.getString(R.string.record_star_analysis) + " {6=1}",
				"DCEvent.onEvent " + activity.getString(R.string.record_score_analysis) + " {6=10}",
				"DCCoin.gainInLevel reward gold 5 100 6", "DCCoin.lostInLevel shop gold 5 95 6"), log("DataEye"));
	}

	@Test
	public void beforeInitOnlyDirectCallsAreMade() throws Exception {
		start("46002");
		// With no context, endLevel and loginInGame make only their direct SDK call, exitGame logs
		// nothing, and no event map is sent.
		DataEye.mContext = null;
		ShadowLog.clear();
		DataEye.endLevel("5", 2, 1, 3, 120);
		DataEye.exitGame("5", 3);
		DataEye.loginInGame("u1", "5", 4, 12, 300, 7);
		assertEquals(Arrays.asList("DCLevels.complete 5", "DCAccount.login u1"), log("DataEye"));
	}
}
