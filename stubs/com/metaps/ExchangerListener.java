// Stand-in for the Metaps ad SDK's listener.
package com.metaps;

import android.app.Activity;

public interface ExchangerListener {
	void onDismiss(Activity iActivity, int iReason);

	void onShowNotPossible(Activity iActivity, int iReason);

	void onStartWaiting(Activity iActivity);

	void onShow(Activity iActivity);
}
