package com.welnolin.android.reiki.utils;

/**
 * ResultEdgeEnum contains result of edge detection<br>
 * Possible values:<br>
 * <ul>
 *   <li>NO_RESULT</li>
 *   <li>RESULT_WARNING</li>
 *   <li>UNFOCUSED_IMAGE</li>
 *   <li>RESULT_OK</li>
 * </ul>
 * 
 */
public enum ResultEdgeEnum {
	/**
	 * Status values carried by EdgeResult.getResult.
	 */
	NO_RESULT, RESULT_WARNING, UNFOCUSED_IMAGE, RESULT_OK;

}
