package com.welnolin.android.reiki.utils;

public class EdgeResult {
	/**
	 * The result status is always set, but the four corners are null when the two-argument
	 * constructor was used.
	 */
	private ResultEdgeEnum result;
	private String debugMessage;
	
	private Point topLeft;
	private Point topRight;
	private Point bottomLeft;
	private Point bottomRight;
	
	/**
	 * Constructor for EdgeResult<br>
	 * 
	 * Contains the result of edge detection<br>
	 * <ul>
	 *   <li>NO_RESULT</li>
	 *   <li>RESULT_WARNING</li>
	 *   <li>UNFOCUSED_IMAGE</li>
	 *   <li>RESULT_OK</li>
	 * </ul>
	 * Additionally, it also contains the 4 edge points.
	 * 
	 * @param result
	 * @param debugMessage
	 * @param topLeft
	 * @param topRight
	 * @param bottomLeft
	 * @param bottomRight
	 */
	public EdgeResult(ResultEdgeEnum result, String debugMessage, Point topLeft, Point topRight, Point bottomLeft, Point bottomRight) {
		this.result=result;
		this.debugMessage=debugMessage;
		this.topLeft = topLeft;
		this.topRight = topRight;
		this.bottomLeft = bottomLeft;
		this.bottomRight = bottomRight;
	}
	/**
	 * Constructor for EdgeResult<br>
	 * 
	 * Contains the result of edge detection and a debugMessage, without edge points.
	 * 
	 * @param result
	 * @param debugMessage
	 */
	public EdgeResult(ResultEdgeEnum result, String debugMessage)
	{
		// Used when no corners are available; callers must check for null points before using
		// them.
		this.result=result;
		this.debugMessage=debugMessage;
		this.topLeft = null;
		this.topRight = null;
		this.bottomLeft = null;
		this.bottomRight = null;
	}
	
	/**
     * @return Le coin inférieur gauche détecté
     */
	public Point getBottomLeft() {
		return bottomLeft;
	}
	
	/**
     * @return Le coin inférieur droit détecté
     */
	public Point getBottomRight() {
		return bottomRight;
	}
	
	/**
     * <p>Permet d'obtenir le message debug généré par le SDK</p>
     * 
     * @return String
     */
	public String getDebugMessage() {
		return debugMessage;
	}
	
	/**
     * <p>Retourne le statut du résultat issue de la détection</p>
     * 
     * @return Résultat de la détection des bords
     */
	public ResultEdgeEnum getResult() {
		return result;
	}
	
	/**
     * @return Le coin supérieur gauche détecté
     */
	public Point getTopLeft() {
		return topLeft;
	}
	
	/**
     * @return Le coin supérieur droit détecté
     */
	public Point getTopRight() {
		return topRight;
	}
	
}
