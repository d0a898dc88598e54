/*
 * Robolectric tests of MainActivity's visible behaviour. Launch gives each test a freshly set-up
 * activity and its RootLayout. The tests then call the Unity, banner, full-screen-ad and store
 * methods and check the views, window flags and started intents. They also check the messages sent
 * to Unity, read back from the log under the Unity tag. The tests idle the main looper before
 * counting children, so any posted view changes have run.
 */
package com.talrarel.time.studio.HolyArcherEN;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.WindowManager.LayoutParams.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> mController;
	private MainActivity mActivity;
	private RelativeLayout mRootLayout;

	@Before
	public void Launch() {
		mController = Robolectric.buildActivity(MainActivity.class).setup();
		mActivity = mController.get();
		mRootLayout = mActivity.findViewById(R.id.RootLayout);
	}

	/**
	 * Index 0 is Native.OnCreateActivity() from setup, so a test's own message sits at index 1. A
	 * missing index throws.
	 */
	private static String UnityMessage(int iIndex) {
		return ShadowLog.getLogsForTag("Unity").get(iIndex).msg;
	}

	private static void RunMainLooper() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void LaunchHostsUnityAndNotifiesIt() {
		View aUnityView = mActivity.GetUnityPlayer().getView();
		assertSame(mRootLayout, aUnityView.getParent());
		assertEquals(MATCH_PARENT, aUnityView.getLayoutParams().width);
		assertEquals(MATCH_PARENT, aUnityView.getLayoutParams().height);
		int aFlags = mActivity.getWindow().getAttributes().flags;
		// Masking ignores unrelated flags. The result equals FLAG_KEEP_SCREEN_ON only if
		// keep-screen-on is set and full-screen is clear.
		assertEquals(FLAG_KEEP_SCREEN_ON, aFlags & (FLAG_KEEP_SCREEN_ON | FLAG_FULLSCREEN));
		assertEquals("Native.OnCreateActivity()", UnityMessage(0));
	}

	@Test
	public void DestroyRemovesBannerAtOnceAndNotifiesUnity() {
		mActivity.InitializeAdView();
		RunMainLooper();
		mController.destroy();
		mActivity.InitializeAdView();
		RunMainLooper();
		// The banner is requested before and after destroy, yet only the Unity view remains, so no
		// banner survives or reappears after destroy.
		assertEquals(1, mRootLayout.getChildCount());
		assertEquals("Native.OnDestroyActivity()", UnityMessage(1));
	}

	@Test
	public void OneBannerAtTopCentreUntilTerminated() {
		mActivity.InitializeAdView();
		mActivity.InitializeAdView();
		RunMainLooper();
		// Two requests still give one banner, at child 1 after the Unity view.
		assertEquals(2, mRootLayout.getChildCount());
		View aBanner = mRootLayout.getChildAt(1);
		int[] aRules = ((RelativeLayout.LayoutParams) aBanner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, aRules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, aRules[RelativeLayout.CENTER_HORIZONTAL]);
		mActivity.TerminateAdView();
		// A second terminate with no banner present must not fail.
		mActivity.TerminateAdView();
		RunMainLooper();
		assertEquals(1, mRootLayout.getChildCount());
		mActivity.InitializeAdView();
		RunMainLooper();
		// A later request builds a new banner instead of re-adding the old one.
		assertNotSame(aBanner, mRootLayout.getChildAt(1));
	}

	@Test
	public void FullScreenAdsFinishInUnity() {
		mActivity.ShowFullScreenAds();
		// No looper run precedes this check, so the finish message must be logged synchronously.
		assertEquals("Native.OnFinishFullScreenAds()", UnityMessage(1));
	}

	@Test
	public void StorePageOfThisPackage() {
		assertEquals("http://play.google.com/store/apps/details?id=com.talrarel.time.studio.HolyArcherEN",
				mActivity.GetApplicationURL());
		mActivity.OpenReviews();
		Intent aIntent = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, aIntent.getAction());
		assertEquals("market://details?id=com.talrarel.time.studio.HolyArcherEN", aIntent.getDataString());
		// assertEquals on the whole flag set requires NEW_TASK to be the only flag.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, aIntent.getFlags());
	}
}
