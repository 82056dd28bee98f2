/*
 * Level values that FaceDetector.detectFace takes as its level argument.
 */
package com.welnolin.android.reiki.utils;

public enum FaceDetectorLevelEnum {
	STRICT,
	MODERATE,
	PERMESSIVE;
	
}
