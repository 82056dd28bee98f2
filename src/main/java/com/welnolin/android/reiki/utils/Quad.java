/*
 * Four corner points plus a bounding Rect, set only by the constructor and read through getters.
 * MrzInfo and FaceDetector.detectFace hand these out.
 */
package com.welnolin.android.reiki.utils;

public class Quad {
	
	private Point topLeft;
	private Point topRight;
	private Point bottomLeft;
	private Point bottomRight;
	private Rect boundingRect;
		
	/**
	 * Stores the references as given, with no null check and no check that boundingRect encloses
	 * the points.
	 */
	public Quad(final Point topLeft, final Point topRight, final Point bottomLeft, final Point bottomRight, final Rect boundingRect) {
		this.topLeft = topLeft;
		this.topRight = topRight;
		this.bottomLeft = bottomLeft;
		this.bottomRight = bottomRight;
		this.boundingRect = boundingRect;
	}
	
	public Point getBottomLeft() {
		return bottomLeft;
	}
	
	public Point getBottomRight() {
		return bottomRight;
	}
	
	public Rect getBoundingRect() {
		return boundingRect;
	}
	
	public Point getTopLeft() {
		return topLeft;
	}
	
	public Point getTopRight() {
		return topRight;
	}
}
