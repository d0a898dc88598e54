// Stand-in for the Unity engine's player: an empty view; messages to Unity go to the log.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	public UnityPlayer(Context iContext) {
		super(iContext);
	}

	public static void UnitySendMessage(String iObject, String iFunction, String iParameter) {
		Log.i("Unity", iObject + "." + iFunction + "(" + iParameter + ")");
	}

	public View getView() {
		return this;
	}

	public void pause() {
	}

	public void resume() {
	}

	public void quit() {
	}
}
