/*
 * Checked exception, a subclass of MSSException, built only through its implicit no-argument
 * constructor.
 */
package com.welnolin.android.mss;

public class SDKNotActivated extends MSSException { 
	private static final long serialVersionUID = -3007960899865508076L;
}
