/*
 * Exercises SnsEnterManager: channel info from StartActivity, the exit flow, the guest-login
 * warning, channel login and relogin callbacks. Dialogs are driven through Robolectric's
 * latest-dialog shadow. Results are read from the Lua bridge log as "call id payload", followed by
 * "release id" when the callback id is freed.
 */
package com.gardalix.game.mwmmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;

import com.gardalix.game.mwmmx.basesystem.SnsEnterManager;
import com.gardalix.game.mwmmx.common.StartActivity;

import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class SnsEnterTest extends GameTestBase {

	/**
	 * Idling the main looper after the click lets posted handlers run before the caller asserts.
	 */
	private static AlertDialog click(int button) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void channelInfoComesFromStartActivity() throws Exception {
		StartActivity activity = start("46002");
		// StartActivity itself serves as the ChannelInfoManager and, on this SIM, offers neither
		// disclaimer nor more games.
		assertSame(activity, SnsEnterManager.getInstance().getChannelInfoManager());
		assertFalse(SnsEnterManager.useDisclaimer());
		assertFalse(SnsEnterManager.hasMoreGame());
		SnsEnterManager.callMoreGameEntrance();
		assertEquals(String.format(activity.getString(R.string.disclaimer), (Object) null), SnsEnterManager.getDisclaimer());
	}

	@Test
	public void exitConfirmThenExitInOrder() throws Exception {
		StartActivity activity = start("46002");
		SnsEnterManager manager = SnsEnterManager.getInstance();
		final List<String> exits = new ArrayList<String>();
		// With a game exiter set, showExitConfirm calls it and shows no dialog.
		manager.setGameExiter(() -> exits.add("exiter"));
		SnsEnterManager.showExitConfirm();
		assertEquals(Arrays.asList("exiter"), exits);
		assertEquals(null, ShadowAlertDialog.getLatestDialog());

		// With the exiter cleared, showExitConfirm opens a confirmation dialog instead.
		manager.setGameExiter(null);
		manager.addGameExiterPool(() -> exits.add("first"));
		manager.addGameExiterPool(() -> exits.add("second"));
		Activity other = Robolectric.buildActivity(Activity.class).create().get();
		manager.addOtherActivity(other);
		SnsEnterManager.registerLuaOnExit(3);

		SnsEnterManager.showExitConfirm();
		// The negative button, labelled "返回", only closes the dialog: nothing from the pool runs
		// and the activity stays open.
		assertEquals("返回", click(DialogInterface.BUTTON_NEGATIVE).getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		assertEquals(Arrays.asList("exiter"), exits);
		assertFalse(activity.isFinishing());

		SnsEnterManager.showExitConfirm();
		// A security manager turns System.exit into a SecurityException carrying the status, so
		// the test JVM survives; checkPermission allows everything else.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			click(DialogInterface.BUTTON_POSITIVE);
			fail("the process did not end");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// The pool runs in reverse order of adding, after the earlier exiter entry, and exit
		// callback 3 gets an empty payload.
		assertEquals(Arrays.asList("exiter", "second", "first"), exits);
		assertEquals(Arrays.asList("call 3 ", "release 3"), lua());
		// The positive button also finishes the extra activity and the main one, and exits with
		// status 0.
		assertTrue(other.isFinishing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void guestWarningAsksOnceThenPasses() throws Exception {
		StartActivity activity = start("46002");
		SnsEnterManager.showGuestLoginWarning(activity, 11);
		ShadowAlertDialog shown = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
		assertEquals(activity.getString(R.string.guest_login_warning_title), shown.getTitle());
		assertEquals(activity.getString(R.string.guest_login_warning), shown.getMessage());
		ImageView icon = ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.icon);
		assertEquals(R.drawable.icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// The negative button answers 1 to callback 11.
		AlertDialog dialog = click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(activity.getString(R.string.guest_login_dialog_btn_true), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		assertEquals(Arrays.asList("call 11 1", "release 11"), lua());

		ShadowLog.clear();
		// Once answered, a new warning shows no new dialog and answers 1 at once.
		SnsEnterManager.showGuestLoginWarning(activity, 12);
		assertSame(dialog, ShadowAlertDialog.getLatestDialog());
		assertEquals(Arrays.asList("call 12 1", "release 12"), lua());

		// Deleting warning.txt from the files dir brings the dialog back, so the answer is kept in
		// that file.
		assertTrue(new File(activity.getFilesDir(), "warning.txt").delete());
		ShadowLog.clear();
		SnsEnterManager.showGuestLoginWarning(activity, 13);
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("call 13 0", "release 13"), lua());
		ShadowLog.clear();
		// After a positive answer, the next warning sends nothing to Lua right away.
		SnsEnterManager.showGuestLoginWarning(activity, 14);
		assertEquals(Collections.emptyList(), lua());
	}

	@Test
	public void loginRunsThroughTheChannelsLoginManager() throws Exception {
		StartActivity activity = start("46002");
		// Guest login returns this ANDROID_ID as the user id in its result.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		assertEquals("4", SnsEnterManager.getLoginChannels());
		assertFalse(SnsEnterManager.getNoBtnLogin(4));
		assertFalse(SnsEnterManager.checkNeedRelogin(4));

		// Channel 4 login answers 401 with 3 and four nulls; channel 5 sends nothing to Lua, and
		// its guest login returns false.
		SnsEnterManager.login(4, 21);
		assertTrue(SnsEnterManager.loginGuest(4, 22));
		SnsEnterManager.login(5, 23);
		assertFalse(SnsEnterManager.loginGuest(5, 24));
		assertEquals(Arrays.asList("call 21 401;3;null;null;null;null", "release 21",
				"call 22 1;0;a1b2c3;null;null;null", "release 22"), lua());
		// Neither login leaves a callback stored for channel 4.
		assertEquals(0, SnsEnterManager.getInstance().getLoginLuaCallBack(4));
		assertEquals("1;2;u;t;7200;r", SnsEnterManager.genLoginResult(SnsEnterManager.SNS_WECHAT, SnsEnterManager.LOGIN_SUCCESS, "u", "t", "7200", "r"));
	}

	@Test
	public void reloginCallBackAndStatusChangeDialog() throws Exception {
		start("46002");
		SnsEnterManager manager = SnsEnterManager.getInstance();
		// A false flag keeps relogin callback 31, true releases it after the call, and later
		// results go to id 0.
		SnsEnterManager.addReLoginLuaCallBack(4, 31);
		manager.doReloginCallBack(4, "-1;changed", false);
		manager.doReloginCallBack(4, "again", true);
		manager.doReloginCallBack(4, "gone", false);
		assertEquals(Arrays.asList("call 31 -1;changed", "call 31 again", "release 31", "call 0 gone"), lua());

		final List<String> chosen = new ArrayList<String>();
		// The positive button runs the first listener, and the dialog cannot be cancelled, so a
		// choice is forced.
		manager.showLoginStatusChangeDialog((dialog, which) -> chosen.add("current"), (dialog, which) -> chosen.add("new"));
		AlertDialog dialog = click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(manager.getMainActivity().getString(R.string.sns_login_use_current), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals(Collections.singletonList("current"), chosen);
	}
}
