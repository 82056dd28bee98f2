package com.welnolin.android.reiki.utils;

/**
 * An axis-aligned area of an image, in pixels, as the native engine reads or fills it.
 */
public class Rect {
	public int left;
	public int top;
	public int right;
	public int bottom;
}
