/*
 * Field subtype for the scheduling choice, adding a disabled flag, the allowed integer values and
 * lookups over the inherited messages. Each lookup keeps messages whose id matches
 * case-insensitively and whose type equals a given kind; messages without a type are skipped, but
 * each message needs a non-null id and getMessages() must not return null.
 */
package com.gallario.android.clients.cashtransfers.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchedulingType extends Field {

	@SerializedName("disabled")
	private boolean disabled;

	@SerializedName("possibleValues")
	private List<Integer> possibleValues;

	public SchedulingType() { }

	public String getDescription(String id) {
		for (FieldMessage message : getMessages()) {
			if(message.getId().equalsIgnoreCase(id)){
				if(message.getType() != null && message.getType().equalsIgnoreCase("description")){
					return message.getMessage();
				}
			}

		}
		return null;
	}

	/**
	 * Joins all matching errors with a blank line between them, so errors "A" and "B" give
	 * "A\n\nB". Returns an empty string, never null, when none match.
	 */
	public String getMessageError(String id) {
		StringBuilder messageErrorSb = new StringBuilder();
		boolean isFirst = true;
		for (FieldMessage message : getMessages()) {
			if(message.getId().equalsIgnoreCase(id)){
				if(message.getType() != null && message.getType().equalsIgnoreCase("error")){
					if(!isFirst)
						messageErrorSb.append("\n\n");
					messageErrorSb.append(message.getMessage());
					isFirst = false;
				}
			}
		}
		return messageErrorSb.toString();
	}

	public List<Integer> getPossibleValues() {
		return possibleValues;
	}

	public String getTitleError(String id) {

		for (FieldMessage message : getMessages()) {
			if(message.getId().equalsIgnoreCase(id)){
				if(message.getType() != null && message.getType().equalsIgnoreCase("errorTitle")){
					return message.getMessage();
				}
			}
		}
		return null;
	}

	public boolean isDisabled() {
		return disabled;
	}


}
