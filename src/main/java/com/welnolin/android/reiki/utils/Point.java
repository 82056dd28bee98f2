package com.welnolin.android.reiki.utils;

/**
 * A corner of a detected shape, in image pixels, as the native engine fills it.
 */
public class Point {
	public int x;
	public int y;
}
