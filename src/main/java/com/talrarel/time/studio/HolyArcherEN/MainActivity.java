/*
 * Hosts the Unity player view inside an Android activity and adds banner and full-screen ads plus
 * Google Play links around it. onCreate stores the activity in sInstance, fills the root layout
 * with the Unity view, starts the Exchanger SDK and tells Unity the activity exists; onDestroy
 * reports back, removes the banner and clears sInstance. Banner creation and removal are runnables
 * that run at once or are posted to a main-thread handler, and both do nothing once sInstance is
 * null.
 */
package com.talrarel.time.studio.HolyArcherEN;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.metaps.Exchanger;
import com.metaps.ExchangerListener;
import com.talrarel.time.studio.EL.Debug;
import com.talrarel.time.studio.EL.Unity.UnityPurchaseActivity;
import com.unity3d.player.UnityPlayer;

/**
 * Manage Activity Process except switching Scene of Unity.
 *
 */
public class MainActivity extends UnityPurchaseActivity {
	/**
	 * Set in onCreate and cleared in onDestroy; the ad runnables treat null as "activity gone",
	 * and the banner is built with it as its context.
	 */
	public static MainActivity sInstance = null;
	private static final String METAPS_APP_CODE = "YOUR_METAPS_APP_CODE";
	private static final String ADMOB_PUBLISHER_ID = "YOUR_ADMOB_PUBLISHER_ID";
	private static final String APPLICATION_URL = "http://play.google.com/store/apps/details?id=";
	private static final String MARKET_URL = "market://details?id=";
	private static final String UNITY_NATIVE_OBJECT_NAME = "Native";

	/**
	 * Sends an empty parameter, for messages that carry no data.
	 */
	public static void UnitySendMessage(String iFunction) {
		UnitySendMessage(iFunction, "");
	}

	/**
	 * Every message goes to the Unity object named by UNITY_NATIVE_OBJECT_NAME, so a scene needs
	 * an object with that name to receive them.
	 */
	public static void UnitySendMessage(String iFunction, String iParameter) {
		UnityPlayer.UnitySendMessage(UNITY_NATIVE_OBJECT_NAME, iFunction, iParameter);
	}

	public MainActivity() {
		super(
				false,
				true,
				true,
				"YOUR_LICENSE_PUBLIC_KEY");
	}

	/**
	 * Bound to the looper of the thread that constructs the activity, the Android main thread, so
	 * posted runnables may touch views.
	 */
	private Handler mMainThreadHandler = new Handler();
	/**
	 * Null while no banner is shown; only the ad runnables change it.
	 */
	private AdView mAdView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before any posted ad runnable runs, since those return early while it is
		// null.
		sInstance = this;

		// Please call at beginning.
		SetupActivity();

		setContentView(R.layout.main);

		// Add Unity player view.
		RelativeLayout aRootLayout = findViewById(R.id.RootLayout);
		RelativeLayout.LayoutParams aLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// The Unity view fills the root layout; a banner added later is a later child and draws
		// above it.
		aRootLayout.addView(GetUnityPlayer().getView(), aLayoutParams);

		Exchanger.start(this, METAPS_APP_CODE, false);

		// Notify to Unity object.
		UnitySendMessage("OnCreateActivity");
	}

	@Override
	public void onDestroy() {
		// Notify to Unity object.
		UnitySendMessage("OnDestroyActivity");
		// Runs at once instead of posting, because a posted runnable would run after sInstance is
		// cleared below and leave the banner undestroyed.
		TerminateAdView(true);
		sInstance = null;
		super.onDestroy();
	}

	/**
	 * Get Package name of application.
	 */
	private String GetApplicationPackage() {
		// Drops the last dotted part of this class's name to get its package, e.g.
		// "com.talrarel.time.studio.HolyArcherEN.MainActivity" gives
		// "com.talrarel.time.studio.HolyArcherEN". Store links follow whatever package this class is
		// in.
		String[] aPackageParts = MainActivity.class.getName().split("\\.");
		String aPackageName = "";
		for (int aIndex = 0; aIndex < aPackageParts.length - 1; aIndex++) {
			aPackageName += aPackageParts[aIndex];
			if (aIndex != aPackageParts.length - 2) {
				aPackageName += ".";
			}
		}
		return aPackageName;
	}

	/**
	 * Get URL of application.
	 */
	public String GetApplicationURL() {
		return APPLICATION_URL + GetApplicationPackage();
	}

	/**
	 * Open Google Play.
	 */
	public void OpenReviews() {
		Uri aUri = Uri.parse(MARKET_URL + GetApplicationPackage());
		Intent aMarketIntent = new Intent(Intent.ACTION_VIEW, aUri);
		// NEW_TASK opens the store app in its own task rather than on top of the game's.
		aMarketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(aMarketIntent);
	}

	public void InitializeAdView() {
		InitializeAdView(false);
	}

	/**
	 * True runs on the calling thread, which must then be the main thread; false posts to the
	 * handler. While a banner exists a call does nothing, so repeated calls do not stack banners.
	 */
	private void InitializeAdView(boolean iIsImmediate) {
		Debug.LogDebug(getClass(), "InitializeAdView() called.");

		Runnable aRunnable = new Runnable() {
			@Override
			public void run() {
				if (sInstance == null)
					return;

				if (mAdView == null) {
					RelativeLayout aRootLayout = findViewById(R.id.RootLayout);
					RelativeLayout.LayoutParams aLayoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					aLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					aLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					mAdView = new AdView(sInstance, AdSize.BANNER, ADMOB_PUBLISHER_ID);
					aRootLayout.addView(mAdView, aLayoutParams);
					mAdView.loadAd(new AdRequest());
				}
			}
		};

		Debug.LogDebug(getClass(), "InitializeAdView() execute.");
		if (iIsImmediate)
			aRunnable.run();
		else
			mMainThreadHandler.post(aRunnable);
	}

	public void TerminateAdView() {
		TerminateAdView(false);
	}

	/**
	 * Mirrors InitializeAdView: immediate or posted, and a no-op when no banner exists.
	 */
	private void TerminateAdView(boolean iIsImmediate) {
		Debug.LogDebug(getClass(), "DestroyAdView() called.");

		Runnable aRunnable = new Runnable() {
			@Override
			public void run() {
				if (sInstance == null)
					return;

				if (mAdView != null) {
					RelativeLayout aRootLayout = findViewById(R.id.RootLayout);

					aRootLayout.removeView(mAdView);
					mAdView.destroy();
					// Clearing the field lets a later InitializeAdView build a fresh banner.
					mAdView = null;
				}
			}
		};

		Debug.LogDebug(getClass(), "DestroyAdView() execute.");
		if (iIsImmediate)
			aRunnable.run();
		else
			mMainThreadHandler.post(aRunnable);
	}

	/**
	 * Unity hears OnFinishFullScreenAds both when the ad is dismissed and when it cannot be shown,
	 * so the game gets one finish signal either way; wait and show events are ignored.
	 */
	public void ShowFullScreenAds() {
		ExchangerListener aListener = new ExchangerListener() {
			@Override
			public void onDismiss(Activity activity, int reason) {
				Finish();
			}

			@Override
			public void onShowNotPossible(Activity activity, int reason) {
				Finish();
			}

			@Override
			public void onStartWaiting(Activity activity) {
			}

			@Override
			public void onShow(Activity activity) {
			}

			private void Finish() {
				UnitySendMessage("OnFinishFullScreenAds");
			}
		};
		Exchanger.showFullScreen(this, aListener, false);
	}
}
