package com.welnolin.android.reiki.utils;

import java.util.List;

/**
 * Result of MRZ detection: the box of each character, the MRZ frame, and a format-validity flag.
 */
public class MrzInfo {
	
	private final List<Quad> charCoord;
	private final Quad  mrzRect;
	private final boolean validMrzFormat;
	
	/**
	 * Constructor for MrzInfo<br>
	 * <ul>
	 *   <li>charCoord : coordonnée des carractères MRZ</li>
	 *   <li>mrzRect : position du cadre MRZ</li>
	 *   <li>validMrzFormat: format de la MRZ valide</li>
	 * </ul>
	 * 
	 * @param charCoord
	 * @param mrzRect
	 * @param validMrzFormat 
	 */
	public MrzInfo(final List<Quad> charCoord, final Quad mrzRect, boolean validMrzFormat) {
		// The list is stored as passed, so changes the caller makes to it afterwards show through
		// getCharCoord.
		this.charCoord = charCoord;
		this.mrzRect = mrzRect;
		this.validMrzFormat = validMrzFormat;
	}
	
	/**
	 * <p>Retourne les coordonnées des caractères de la MRZ</p>
	 *
	 * @return liste des contours des caractères
	 */
	public List<Quad> getCharCoord() {
		return charCoord;
	}
	
	/**
	 * <p>Retourne les coordonnées des 4 points du contour du cadre MRZ</p>
	 *
	 * @return contour du cadre MRZ
	 */
	public Quad getMrzRect() {
		return mrzRect;
	}
	
	/**
	 * <p>Indique si le format de la MRZ est valide</p>
	 *
	 * @return true si le format est valide
	 */
	public boolean isValidMrzFormat() {
		return validMrzFormat;
	}
}
