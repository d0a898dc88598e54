package com.talrarel.time.studio.EL;

import android.util.Log;

public class Debug {
	/**
	 * Write to Android's debug log, tagged with the class's simple name.
	 */
	public static void LogDebug(Class<?> iClass, String iMessage) {
		Log.d(iClass.getSimpleName(), iMessage);
	}
}
