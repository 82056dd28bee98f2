package com.welnolin.android.mss;

/**
 * Base checked exception for the MSS calls; SDKNotActivated extends it.
 */
public class MSSException extends Exception{
	
	/**
	 * Fixed serialVersionUID keeps serialized forms compatible across builds of this class.
	 */
	private static final long serialVersionUID = 4023707515731192089L;
	
	/**
     * Constructor for MSSException
     * 
     * @param message - Explication message associated with this exception
     */
	public MSSException(String message) { super(message); }
	/**
     * Constructor for MSSException
     * 
     */
	public MSSException() { super(); }

}
