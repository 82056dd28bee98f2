package com.welnolin.android.reiki.utils;

/**
 * ImageStatus contains the result of image verification<br>
 * Possible values:<br>
 * <ul>
 *   <li>IMAGE_OK</li>
 *   <li>IMAGE_NOT_VERIFIED</li>
 *   <li>IMAGE_BLUR</li>
 *   <li>IMAGE_GLARE</li>
 * </ul>
 * 
 */
public enum ImageStatus {
	/**
	 * Order of the values as returned by verifyImage.
	 */
	IMAGE_OK, 
	IMAGE_NOT_VERIFIED,
	IMAGE_BLUR,
	IMAGE_GLARE
}
