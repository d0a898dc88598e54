/*
 * Drives MainActivity from the command line under Robolectric. The test sets the activity up,
 * calls each public no-argument method named in the comma-separated calls property in the order
 * given, and prints what each call returns or starts. It then destroys the activity.
 */
package com.talrarel.time.studio.HolyArcherEN;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches MainActivity, then makes the game's calls named in -Dcalls.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void Run() throws Exception {
		// Sends android.util.Log output, including messages to Unity, to stdout so it interleaves
		// with the printed results.
		ShadowLog.stream = System.out;
		ActivityController<MainActivity> aController = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity aActivity = aController.get();
		// Empty entries, from an unset property or doubled commas, are skipped. getMethod finds
		// only public no-argument methods, so any other name throws and fails the run.
		for (String aCall : System.getProperty("calls", "").split(",")) {
			if (aCall.isEmpty())
				continue;
			Method aMethod = MainActivity.class.getMethod(aCall);
			Object aResult = aMethod.invoke(aActivity);
			// Runs the work a call posted to the main thread, so its effects are in place before
			// the output below.
			shadowOf(Looper.getMainLooper()).idle();
			if (aMethod.getReturnType() != void.class)
				System.out.println(aCall + "() returned " + aResult);
			// Takes one started intent off the queue, so any further intents print under a later
			// call.
			Intent aStarted = shadowOf(aActivity).getNextStartedActivity();
			if (aStarted != null)
				System.out.println(aCall + "() started " + aStarted.getDataString());
		}
		aController.destroy();
	}
}
