/*
 * Hosts a UnityPlayer inside an Activity. The constructor folds the full-screen and keep-screen-on
 * choices into one window-flag mask, SetupActivity applies that mask and the no-title request and
 * creates the player, and the lifecycle overrides pass resume, pause and quit on to the player.
 * SetupActivity must run before onResume, because the overrides use the player without a null
 * check.
 */
package com.talrarel.time.studio.EL.Unity;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.unity3d.player.UnityPlayer;

/**
 * Activity that hosts the Unity player and forwards its lifecycle to it.
 */
public class UnityPurchaseActivity extends Activity {
	private final int mWindowFlags;
	private final boolean mIsNoTitle;
	private UnityPlayer mUnityPlayer = null;

	public UnityPurchaseActivity(boolean iIsFullScreen, boolean iIsNoTitle, boolean iIsKeepScreenOn,
			String iLicensePublicKey) {
		// Example: full screen and keep-screen-on both true give FLAG_FULLSCREEN |
		// FLAG_KEEP_SCREEN_ON, and both false give 0, which addFlags leaves without effect.
		mWindowFlags = (iIsFullScreen ? LayoutParams.FLAG_FULLSCREEN : 0)
				| (iIsKeepScreenOn ? LayoutParams.FLAG_KEEP_SCREEN_ON : 0);
		mIsNoTitle = iIsNoTitle;
	}

	/**
	 * Apply the window options and create the Unity player, before setContentView.
	 */
	protected void SetupActivity() {
		if (mIsNoTitle)
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(mWindowFlags);
		mUnityPlayer = new UnityPlayer(this);
	}

	public UnityPlayer GetUnityPlayer() {
		return mUnityPlayer;
	}

	@Override
	protected void onResume() {
		super.onResume();
		mUnityPlayer.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mUnityPlayer.pause();
	}

	@Override
	protected void onDestroy() {
		// Unity is told to quit while the activity is still intact, before the superclass tears it
		// down.
		mUnityPlayer.quit();
		super.onDestroy();
	}
}
