package com.gallario.android.clients.cashtransfers.model;

import h.e.e.d0.b;

/**
 * Form fields of a transfer being prepared, one member per field. The no-argument constructor
 * leaves every member null, so a field the data lacks reads back as null from its getter.
 */
public class PrepareFields {

	@b("agency")
	private Field agency;

	@b("amount")
	private Field amount;

	@b("creditPhoneNumber")
	private CreditPhoneNumber creditPhoneNumber;

	@b("customLabel")
	private Field customLabel;

	@b("label")
	private Field label;

	@b("mailAddress")
	private Field mailAddress;

	@b("mailMessage")
	private Field mailMessage;

	@b("notice")
	private Field notice;

	@b("periodicEndDate")
	private Field periodicEndDate;

	@b("periodicStartDate")
	private Field periodicStartDate;

	/**
	 * periodicity and schedulingType use their own types rather than plain Field.
	 */
	@b("periodicity")
	private PeriodicityField periodicity;

	@b("reference")
	private Field reference;

	@b("scheduledDate")
	private Field scheduledDate;

	@b("schedulingType")
	private SchedulingType schedulingType;

	@b("smsNumber")
	private Field smsNumber;

	@b("step")
	private Field step;

	public PrepareFields() { }


	public Field getAgency() {
		return agency;
	}

	public Field getAmount() {
		return amount;
	}

	/**
	 * creditPhoneNumber is the only member with a getter but no setter here.
	 */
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


	/**
	 * SchedulingType extends Field, so this value carries the common Field data plus possible
	 * values and a disabled flag.
	 */
	public SchedulingType getSchedulingType() {
		return schedulingType;
	}

	public Field getSmsNumber() {
		return smsNumber;
	}

	public Field getStep() {
		return step;
	}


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
