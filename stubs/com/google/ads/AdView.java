// Stand-in for AdMob's banner: a grey block of the banner's size; loads no ad.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private final AdSize mSize;

	public AdView(Activity iActivity, AdSize iSize, String iPublisherId) {
		super(iActivity);
		mSize = iSize;
		setBackgroundColor(Color.GRAY);
	}

	@Override
	protected void onMeasure(int iWidthSpec, int iHeightSpec) {
		float aDensity = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (mSize.mWidth * aDensity), (int) (mSize.mHeight * aDensity));
	}

	public void loadAd(AdRequest iRequest) {
	}

	public void destroy() {
	}
}
