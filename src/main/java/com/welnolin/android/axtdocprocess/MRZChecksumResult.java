/*
 * Pairs a value with a boolean result, both fixed at construction and exposed by getters.
 */
package com.welnolin.android.axtdocprocess;

public class MRZChecksumResult {

	private String value;
	private boolean ok;

	public MRZChecksumResult(String value, boolean ok) {
		this.value = value;
		this.ok = ok;
	}

	public boolean getOk() {
		return ok;
	}

	public String getValue() {
		return value;
	}
}
