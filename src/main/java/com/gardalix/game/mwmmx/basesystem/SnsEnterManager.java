/*
 * Connects Lua script callbacks to per-channel login managers, the main game Activity, and
 * game-exit handling, all held in one lazily created singleton. Lua calls the static entry points,
 * which look up maps keyed by channel id and forward to the registered LoginManager or
 * ChannelInfoManager. Lua function handles are kept as ints and released through
 * Cocos2dxLuaJavaBridge after use. setMainActivity must run before anything that reaches
 * getMainActivity, because thread dispatch, dialogs, resource strings and the guest-warning marker
 * file all go through it. exitGame tears down in a fixed order: pooled exiters, the Lua exit
 * callback, extra activities, then the main activity and the process.
 */
package com.gardalix.game.mwmmx.basesystem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.gardalix.game.mwmmx.MeiWeiMMX;
import com.gardalix.game.mwmmx.R;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Set;
import java.util.Stack;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * UE服务接入器
 *
 */
@SuppressLint("DefaultLocale")
public class SnsEnterManager {
	// 各个SNS平台定的标记位
	public static final int SNS_NONE = 0;
	public static final int SNS_QQ = 1;
	public static final int SNS_WECHAT = 2;
	public static final int SNS_XIAOMI = 3;
	public static final int SNS_BAIDU = 4;
	public static final int SNS_QIHU = 5;
	public static final int SNS_WDJ = 6;
	public static final int SNS_OPPO = 7;
	public static final int SNS_VIVO = 8;
	public static final int SNS_ANZHI = 9;
	public static final int SNS_ANWO = 10;

	// 登录结果回调参数，方便lua脚本
	public static final int LOGIN_SUCCESS                  	= 1;			// 登录成功
	public static final int LOGIN_FAILED                 	= 401;			// 登录失败
	public static final int LOGIN_NO_CONN                 	= 500;			// 未联网
	public static final int LOGIN_CANCEL                 	= 301;			// 取消登录
	public static final int LOGIN_AUTOFAILED				= -2;
	public static final int LOGIN_RELOGIN					= -1;			// 登录状态变更

	/**
	 * 获取单例对象
	 */
	public static synchronized SnsEnterManager getInstance() {
		// The static method is synchronized, so concurrent first calls from the GL and UI threads
		// still share one instance.
		if (instance == null) {
			instance = new SnsEnterManager();
		}
		return instance;
	}

	private static SnsEnterManager instance = null;

	/**
	 * Resolved under the app's internal files directory; only the file's existence is checked, so
	 * it records that the guest warning was accepted.
	 */
	private static String warning_file = "warning.txt";

	/**
	 * Set here or through setMainActivity; while null, hasMoreGame returns false, useDisclaimer
	 * returns true and getDisclaimer falls back to the common company name.
	 */
	private ChannelInfoManager channelInfoManager;

	private SnsEnterManager() {

	}

	private MeiWeiMMX mainActivity;// 主Activity

	/**
	 * 设置，渠道Manager、Activity
	 */
	public void setMainActivity(MeiWeiMMX main) {
		mainActivity = main;
		// Only overwrites when the activity implements the interface, so a manager set earlier
		// through setChannelInfoManager is kept otherwise.
		if (main instanceof ChannelInfoManager)
			channelInfoManager = (ChannelInfoManager) main;
	}

	public MeiWeiMMX getMainActivity() {
		return mainActivity;
	}

	/**
	 * This pool and the callback pools are created on first put, so every getter must check for
	 * null before looking up.
	 */
	private HashMap<Integer, LoginManager> loginManagerPool;// 当前已经生产的登录Manager

	private HashMap<Integer, Integer> loginLuaCallBackPool;// 当前已经集成的支付渠道的Lua登录回调

	@SuppressLint("UseSparseArrays")
	public void setLoginLuaCallBack(int channelId, int luaCallBack) {
		if (loginLuaCallBackPool == null)
			loginLuaCallBackPool = new HashMap<Integer, Integer>();
		loginLuaCallBackPool.put(channelId, luaCallBack);
	}

	public int getLoginLuaCallBack(int channelId) {
		if (loginLuaCallBackPool != null
				&& loginLuaCallBackPool.containsKey(channelId)) {
			// An unregistered channel yields 0, which the rest of this class treats as "no Lua
			// function".
			return loginLuaCallBackPool.get(channelId);
		} else {
			return 0;
		}
	}

	public void releaseLoginLuaCallBack(int channelId) {
		if (loginLuaCallBackPool != null
				&& loginLuaCallBackPool.containsKey(channelId)) {
			int luafunc = loginLuaCallBackPool.get(channelId);
			// The entry is removed before the handle is released, so a later get returns 0 instead
			// of a freed handle.
			loginLuaCallBackPool.remove(channelId);
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luafunc);
		}
	}

	@SuppressLint("UseSparseArrays")
	public void setLoginManager(int channelId, LoginManager manager) {
		if (loginManagerPool == null)
			loginManagerPool = new HashMap<Integer, LoginManager>();
		loginManagerPool.put(channelId, manager);
	}

	public LoginManager getLoginManager(int channelId) {
		if (loginManagerPool != null && loginManagerPool.containsKey(channelId))
			return loginManagerPool.get(channelId);
		else
			return null;
	}

	/**
	 * lua执行支付渠道登录
	 *
	 * @param channelId
	 *            支付渠道Id
	 * @param luaCallBack
	 *            lua回调函数
	 */
	public static void login(int channelId, int luaCallBack) {
		// An unknown channel is ignored silently: the Lua callback is neither called nor released.
		if (getInstance().getLoginManager(channelId) != null) {
			getInstance().getLoginManager(channelId).login(luaCallBack);
		}
	}

	public static boolean loginGuest(int channelId, int luaCallBack) {
		boolean canGuestLogin = false;
		LoginManager loginManager = getInstance().getLoginManager(channelId);
		// Returns false both when no manager exists and when the manager refuses guest login, so
		// the caller cannot tell these apart.
		if (loginManager != null && loginManager.checkCanGuestLogin()) {

			loginManager.loginGuest(luaCallBack);
			canGuestLogin = true;
		}

		return canGuestLogin;
	}

	/**
	 * 获取当前已经接入的登录渠道
	 */
	public static String getLoginChannels() {
		Set<Integer> channels = null;
		if (getInstance().loginManagerPool != null)
			channels = getInstance().loginManagerPool.keySet();
		String retChannels = "";
		if (channels != null && channels.size() > 0) {
			// Ids come out in HashMap iteration order with ";" only between them: channels {1, 2}
			// give "1;2", and an empty or missing pool gives "".
			Integer ids[] = channels.toArray(new Integer[channels.size()]);
			for (int index = 0; index < ids.length; index++) {
				retChannels = retChannels + ids[index];
				if (index != ids.length - 1) {
					retChannels = retChannels + ";";
				}
			}

		}
		return retChannels;
	}

	public static boolean getNoBtnLogin(int channelId) {
		LoginManager loginManager = getInstance()
				.getLoginManager(channelId);
		if (loginManager != null) {
			return loginManager.useNoBtnLogin();
		}
		return false;
	}

	/**
	 * 生成登录回调结果字符串
	 *
	 * @param snsType
	 *            sns平台Id
	 * @param resultCode
	 *            结果码
	 * @param snsId
	 *            用户Id
	 * @param snsToken
	 *            用户token
	 * @param accessTime
	 *            token有效时间
	 * @param refreshToken
	 *            刷新token
	 * @return 以";"分隔的结果字符串
	 */
	public static String genLoginResult(int snsType, int resultCode,
			String snsId, String snsToken, String accessTime, String refreshToken) {
		// The result code comes before the platform id: (SNS_QQ, LOGIN_SUCCESS, "u", "t", "7200",
		// "r") gives "1;1;u;t;7200;r", and a null string is printed as "null".
		return String.format("%d;%d;%s;%s;%s;%s",
				resultCode, snsType, snsId, snsToken, accessTime, refreshToken);
	}

	/**
	 * 重登录回调
	 */
	private HashMap<Integer, Integer> reLoginLuaCallBackPool;

	/**
	 * 设置重登录回调
	 */
	public void setReLoginLuaCallBack(int channelId, int luaCallBack) {
		if (reLoginLuaCallBackPool == null)
			reLoginLuaCallBackPool = new HashMap<Integer, Integer>();
		reLoginLuaCallBackPool.put(channelId, luaCallBack);
	}

	/**
	 * 获得重登录回调
	 */
	public int getReLoginLuaCallBack(int channelId) {
		if (reLoginLuaCallBackPool != null
				&& reLoginLuaCallBackPool.containsKey(channelId)) {
			return reLoginLuaCallBackPool.get(channelId);
		}
		return 0;
	}

	/**
	 * 调用重登录回调
	 */
	public void doReloginCallBack(final int channelId, final String info,
			final boolean release) {
		// The handle is looked up only when the runnable runs on the GL thread, so a callback
		// registered or released after posting is the one that counts.
		getMainActivity().runOnGLThread(new Runnable() {
			@Override
			public void run() {
				int luafunc = getReLoginLuaCallBack(channelId);
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luafunc, info);
				// With release false the handle stays registered for later status changes on the
				// same channel.
				if (release) {
					releaseReLoginLuaCallBack(channelId);
				}
			}
		});
	}

	/**
	 * 释放重登录回调
	 */
	public void releaseReLoginLuaCallBack(int channelId) {
		if (reLoginLuaCallBackPool != null
				&& reLoginLuaCallBackPool.containsKey(channelId)) {
			int luafunc = reLoginLuaCallBackPool.get(channelId);
			reLoginLuaCallBackPool.remove(channelId);
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luafunc);
		}
	}

	/**
	 * 显示玩家登录状态变更提示框
	 */
	public void showLoginStatusChangeDialog(
			final DialogInterface.OnClickListener useLocal,
			final DialogInterface.OnClickListener useNew) {
		getMainActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(getMainActivity());
				builder.setMessage(R.string.sns_login_status_change);
				builder.setPositiveButton(R.string.sns_login_use_current,
						useLocal);
				builder.setNegativeButton(R.string.sns_login_use_new, useNew);
				// Neither back nor outside touches close the dialog, so the user must pick one of
				// the two listeners: positive keeps the current account, negative switches.
				builder.setCancelable(false);
				AlertDialog dialog = builder.create();
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}
		});
	}

	/**
	 * 是否需要重登录
	 */
	public static boolean checkNeedRelogin(int channelId) {
		LoginManager mng = getInstance().getLoginManager(channelId);
		if (mng != null) {
			return mng.needRelogin();
		}
		return false;
	}

	/**
	 * 添加登录状态更改回调
	 */
	public static void addReLoginLuaCallBack(int channelId, int luaCallBack) {
		SnsEnterManager.getInstance().setReLoginLuaCallBack(channelId,
				luaCallBack);
	}

	/**
	 * 游戏退出接口
	 *
	 */
	public interface GameExiter {
		public void doExit();
	}

	/**
	 * When set, it replaces the default confirm dialog in showExitConfirm; it is separate from the
	 * gameExiters stack drained by exitGame.
	 */
	private GameExiter gameExiter;

	public void setGameExiter(GameExiter gameExiter) {
		this.gameExiter = gameExiter;
	}

	public GameExiter getGameExiter() {
		return gameExiter;
	}

	// 用来记录子Activity
	private Stack<Activity> otherActivities;

	/**
	 * 如果有活动的另外的activity，用这个进行注册
	 * 当游戏退出时，自动调用他们的finish方法
	 *
	 * @param activity
	 *            注册的activity
	 */
	public synchronized void addOtherActivity(Activity activity) {
		if (otherActivities == null) {
			otherActivities = new Stack<Activity>();
		}
		if (!otherActivities.contains(activity)) {
			otherActivities.push(activity);
		}
	}

	/**
	 * Unlike otherActivities, duplicates are allowed, so an exiter added twice has doExit run
	 * twice on exit.
	 */
	private Stack<GameExiter> gameExiters;

	public synchronized void addGameExiterPool(GameExiter exiter) {
		if (gameExiters == null) {
			gameExiters = new Stack<GameExiter>();
		}
		gameExiters.push(exiter);
	}

	/**
	 * 游戏退出
	 */
	public static void showExitConfirm() {
		if (getInstance().getGameExiter() != null) {
			// The custom exiter takes over entirely; exitGame is not called from this path.
			getInstance().getGameExiter().doExit();
		} else {
			getInstance().getMainActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {

					// The "确定" button runs exitGame on the UI thread, and "返回" just closes the
					// dialog.
					new AlertDialog.Builder(getInstance().getMainActivity())
							.setTitle("确认退出吗？")
							.setIcon(android.R.drawable.ic_dialog_info)
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											// 点击"确认"后的操作
											exitGame();
										}
									})
							.setNegativeButton("返回",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											// 点击"返回"后的操作,这里不设置没有任何操作
										}
									}).show();

				}
			});
		}
	}

	/**
	 * 退出游戏
	 */
	public static void exitGame() {
		if (getInstance().gameExiters != null) {
			Stack<GameExiter> exiters = getInstance().gameExiters;
			// Popping drains the stack, so exiters run newest first and each runs once per
			// exitGame.
			while (!exiters.empty()) {
				GameExiter exiter = exiters.pop();
				exiter.doExit();
			}
		}
		// The Lua callback runs on the calling thread with an empty string, then is released and
		// zeroed, so a repeated exitGame skips it.
		if (getInstance().luaOnExit > 0) {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
					getInstance().luaOnExit, "");
			getInstance().releaseLuaOnExit();
		}
		if (getInstance().otherActivities != null) {
			while (!getInstance().otherActivities.empty()) {
				Activity acv = getInstance().otherActivities.pop();
				acv.finish();
			}
		}
		getInstance().getMainActivity().finish();
		// Runs after finish so the process ends even if the activity would linger.
		System.exit(0);
	}

	/**
	 * Zero means no Lua exit callback; only positive handles are called or released.
	 */
	private int luaOnExit;

	public static void registerLuaOnExit(int callBack) {
		getInstance().luaOnExit = callBack;
	}

	public void releaseLuaOnExit() {
		if (luaOnExit > 0) {
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaOnExit);
			luaOnExit = 0;
		}
	}

	public void setChannelInfoManager(ChannelInfoManager entrance) {
		this.channelInfoManager = entrance;
	}

	public ChannelInfoManager getChannelInfoManager() {
		return this.channelInfoManager;
	}

	/**
	 * 判断更多游戏入口
	 */
	public static boolean hasMoreGame() {
		ChannelInfoManager mgr = getInstance().getChannelInfoManager();
		if (mgr != null)
			return mgr.hasMoreGame();
		else
			return false;
	}

	/**
	 * 调用更多游戏入口
	 */
	public static void callMoreGameEntrance() {
		ChannelInfoManager mgr = getInstance().getChannelInfoManager();
		if (mgr != null)
			mgr.callMoreGame();
	}

	/**
	 * 获取免责声明
	 */
	public static String getDisclaimer() {
		// The resource is used as a format pattern whose first argument is the channel company
		// name, or the common company string when no channel manager exists.
		String disclaimer = getInstance().getMainActivity().getString(
				R.string.disclaimer);
		ChannelInfoManager mgr = getInstance().getChannelInfoManager();
		if (mgr != null)
			return String.format(disclaimer, mgr.getChannelCompanyName());
		else
			return String.format(disclaimer,
					getInstance().getMainActivity().getString(
							R.string.common_disclaimer_company));
	}

	/**
	 * 判断是否使用统一的免责声明
	 */
	public static boolean useDisclaimer() {
		ChannelInfoManager mgr = getInstance().getChannelInfoManager();
		if (mgr != null)
			return mgr.useDisclaimer();
		else
			return true;
	}

	/**显示游客登陆警告，只执行一次，以后保存
	 * 
	 * @param context
	 *            用于创建提示框
	 * @param luaCallBack
	 *            lua回调函数，同意传"1"，拒绝传"0"
	 */
	public static void showGuestLoginWarning(final Context context,
			final int luaCallBack) {
		// The file is written only after agreeing, so later calls pass "1" straight away without
		// showing the dialog; after a refusal the dialog asks again.
		if (SnsEnterManager.checkWarining()) {
			// The handle is released right after its single call, so each callback handle is used
			// exactly once on every path.
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallBack, "1");
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);

		} else {
			getInstance().mainActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					DialogInterface.OnClickListener agree = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
									luaCallBack, "1");
							Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
							// The marker is written only on agreement; refusal leaves no file, so
							// the dialog shows again next time.
							SnsEnterManager.saveWarning();

						}
					};
					DialogInterface.OnClickListener disagree = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
									luaCallBack, "0");
							Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);

						}
					};
					// Built with the passed context, though posted to the main activity's UI
					// thread.
					AlertDialog.Builder builder = new AlertDialog.Builder(
							context);
					builder.setIcon(R.drawable.icon);
					builder.setTitle(R.string.guest_login_warning_title);

					builder.setMessage(R.string.guest_login_warning);


					// The agree listener is attached to the negative button (label
					// guest_login_dialog_btn_true) and disagree to the positive one.
					builder.setNegativeButton(R.string.guest_login_dialog_btn_true,
							agree);
					builder.setPositiveButton(
							R.string.guest_login_dialog_btn_false, disagree);
					builder.setCancelable(false);
					AlertDialog dialog = builder.create();
					dialog.setCanceledOnTouchOutside(false);

					dialog.show();

				}
			});

		}
	}

	private static boolean checkWarining() {
		String path = getInstance().getMainActivity().getFilesDir()
				.getPath();
		File markerFile = new File(path + "/" + warning_file);

		// Only existence is tested; the contents are never read.
		return markerFile != null && markerFile.exists();
	}

	private static void saveWarning() {

		String path = getInstance().getMainActivity().getFilesDir()
				.getPath();
		File markerFile = new File(path + "/" + warning_file);
		// Writes only when the marker is absent, so repeated agreement leaves an existing file
		// untouched.
		if (markerFile == null || !markerFile.exists()) {
			try {

				FileWriter fw = new FileWriter(path + "/" + warning_file);
				fw.write("warning = 1");
				FileOutputStream fos = new FileOutputStream(markerFile);
				DataOutputStream dos = new DataOutputStream(fos);
				dos.writeShort(2);
				dos.writeUTF("");
				fw.flush();
				fw.close();
				dos.close();
				fos.close();
			} catch (IOException e) {

				// An IOException is only printed; if the file was not created, checkWarining stays
				// false and the dialog returns later.
				e.printStackTrace();
			}
		}

	}
}
