// Stand-in for AdMob's banner size.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	final int mWidth, mHeight;

	private AdSize(int iWidth, int iHeight) {
		mWidth = iWidth;
		mHeight = iHeight;
	}
}
