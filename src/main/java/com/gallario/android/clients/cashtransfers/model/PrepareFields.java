/*
 * Gson-bound container for the fields of a transfer preparation form, where each JSON key named in
 * a @SerializedName annotation fills the private field beside it. Most entries are generic Field
 * objects, while creditPhoneNumber, periodicity and schedulingType use their own types. Every
 * field stays null until deserialization or a setter fills it, so callers must check each getter's
 * result before use.
 */
package com.gallario.android.clients.cashtransfers.model;

import com.google.gson.annotations.SerializedName;

public class PrepareFields {

	@SerializedName("agency")
	private Field agency;

	@SerializedName("amount")
	private Field amount;

	/**
	 * Has a getter but no setter in this class, so code here gives it a value only through
	 * deserialization.
	 */
	@SerializedName("creditPhoneNumber")
	private CreditPhoneNumber creditPhoneNumber;

	@SerializedName("customLabel")
	private Field customLabel;

	@SerializedName("label")
	private Field label;

	@SerializedName("mailAddress")
	private Field mailAddress;

	@SerializedName("mailMessage")
	private Field mailMessage;

	@SerializedName("notice")
	private Field notice;

	@SerializedName("periodicEndDate")
	private Field periodicEndDate;

	@SerializedName("periodicStartDate")
	private Field periodicStartDate;

	@SerializedName("periodicity")
	private PeriodicityField periodicity;

	@SerializedName("reference")
	private Field reference;

	@SerializedName("scheduledDate")
	private Field scheduledDate;

	/**
	 * Typed as SchedulingType, which adds a disabled flag, a list of allowed integer values and
	 * message lookups on top of Field.
	 */
	@SerializedName("schedulingType")
	private SchedulingType schedulingType;

	@SerializedName("smsNumber")
	private Field smsNumber;

	@SerializedName("step")
	private Field step;

	/**
	 * Leaves every field null; Gson can create instances through this no-argument constructor and
	 * then fill the fields by reflection.
	 */
	public PrepareFields() { }


	/**
	 * Returns null whenever the JSON had no "agency" key, and the same holds for each getter
	 * below.
	 */
	public Field getAgency() {
		return agency;
	}

	public Field getAmount() {
		return amount;
	}

	public CreditPhoneNumber getCreditPhoneNumber() {
		return creditPhoneNumber;
	}

	public Field getCustomLabel() {
		return customLabel;
	}

	public Field getLabel() {
		return label;
	}


	public Field getMailAddress() {
		return mailAddress;
	}

	public Field getMailMessage() {
		return mailMessage;
	}

	public Field getNotice() {
		return notice;
	}

	public Field getPeriodicEndDate() {
		return periodicEndDate;
	}

	public Field getPeriodicStartDate() {
		return periodicStartDate;
	}

	public PeriodicityField getPeriodicity() {
		return periodicity;
	}

	public Field getReference() {
		return reference;
	}

	public Field getScheduledDate() {
		return scheduledDate;
	}


	public SchedulingType getSchedulingType() {
		return schedulingType;
	}

	public Field getSmsNumber() {
		return smsNumber;
	}

	public Field getStep() {
		return step;
	}


	/**
	 * Setters store the given Field reference as it is, with no copy and no null check.
	 */
	public void setAgency(Field agency) {
		this.agency = agency;
	}

	public void setAmount(Field amount) {
		this.amount = amount;
	}
	
	public void setCustomLabel(Field customLabel) {
		this.customLabel = customLabel;
	}

	public void setLabel(Field label) {
		this.label = label;
	}


	public void setMailAddress(Field mailAddress) {
		this.mailAddress = mailAddress;
	}

	public void setMailMessage(Field mailMessage) {
		this.mailMessage = mailMessage;
	}

	public void setNotice(Field notice) {
		this.notice = notice;
	}

	public void setPeriodicEndDate(Field periodicEndDate) {
		this.periodicEndDate = periodicEndDate;
	}

	public void setPeriodicStartDate(Field periodicStartDate) {
		this.periodicStartDate = periodicStartDate;
	}

	public void setPeriodicity(PeriodicityField periodicity) {
		this.periodicity = periodicity;
	}

	public void setReference(Field reference) {
		this.reference = reference;
	}

	public void setScheduledDate(Field scheduledDate) {
		this.scheduledDate = scheduledDate;
	}


	public void setSchedulingType(SchedulingType schedulingType) {
		this.schedulingType = schedulingType;
	}

	public void setSmsNumber(Field smsNumber) {
		this.smsNumber = smsNumber;
	}

	public void setStep(Field step) {
		this.step = step;
	}

}
