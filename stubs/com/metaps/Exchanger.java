// Stand-in for the Metaps ad SDK: no ad service is reached, so no ad can be shown.
package com.metaps;

import android.app.Activity;

public class Exchanger {
	public static void start(Activity iActivity, String iAppCode, boolean iIsTest) {
	}

	public static void showFullScreen(Activity iActivity, ExchangerListener iListener, boolean iIsTest) {
		iListener.onShowNotPossible(iActivity, 0);
	}
}
