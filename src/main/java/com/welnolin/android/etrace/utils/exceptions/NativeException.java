package com.welnolin.android.etrace.utils.exceptions;

/**
 * Checked exception declared by every native call in this code; it only carries a message.
 */
public class NativeException extends Exception {
	/**
     * Constructor for NativeException
     * 
     * @param message - Explication message associated with this exception
     */
	public NativeException(String message) {
		super(message);
	}	

	private static final long serialVersionUID = -9006124558452695822L;
}
