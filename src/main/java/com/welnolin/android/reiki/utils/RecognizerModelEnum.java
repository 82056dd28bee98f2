package com.welnolin.android.reiki.utils;

/**
 * Identifieur d'identité<br>
 * 
 * Possibles values:<br>
 * <ul>
 *  <li>CIV_ID1_Identification</li>
 *  <li>CIV_ID1_V_Identification</li>
 *  <li>SEN_ID1_Identification</li>
 *  <li>SEN_ID1_V_Identification</li>
 * 	<li>GIN_ID1_Identification</li>
 * 	<li>GIN_ID1_V_Identification</li>
 * </ul>
 * 
 */

public enum RecognizerModelEnum {
	/**
	 * Passed to Recognizer to choose the models, and returned by recognize to name the match.
	 */
	CIV_ID1_Identification,
	CIV_ID1_V_Identification,
	SEN_ID1_Identification,
	SEN_ID1_V_Identification,
	GIN_ID1_Identification,
	GIN_ID1_V_Identification
}
