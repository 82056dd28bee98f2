package com.welnolin.android.etrace.utils.exceptions;

/**
 * Checked exception declared by the detection calls alongside NativeException; it only carries a
 * message.
 */
public class ExpirationException extends Exception {
	 
	/**
     * Constructor for ExpirationException
     * 
     * @param message - Explication message associated with this exception
     */
	public ExpirationException(String message) {
		super(message);
	}	
	
	/**
	 * Fixed serialVersionUID so serialized instances stay compatible while the class shape is
	 * unchanged.
	 */
	private static final long serialVersionUID = 5240773739290628939L;

}
