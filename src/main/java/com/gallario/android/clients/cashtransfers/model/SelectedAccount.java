/*
 * Flat snapshot of an account's name, balance, IBAN, bank and internal flag, filled by Gson or
 * copied from a CashTransferAccount, CreditAccount or DebitAccount. The three copy constructors
 * read the same values in the same way, each also taking shortName from getName().
 */
package com.gallario.android.clients.cashtransfers.model;

import com.google.gson.annotations.SerializedName;

public class SelectedAccount {

	@SerializedName("bank")
	private String bank;

	@SerializedName("balance")
	private double balance;

	@SerializedName("iban")
	private String iban;

	@SerializedName("isInternal")
	private boolean isInternal;

	@SerializedName("name")
	private String name;

	@SerializedName("shortName")
	private String shortName;


	/**
	 * Leaves the strings null, balance 0.0 and isInternal false until setters or Gson fill them.
	 */
	public SelectedAccount() { }


	/**
	 * Values are read once here, so later changes to the source account do not show in this copy;
	 * the argument must be non-null.
	 */
	public SelectedAccount(CashTransferAccount cashTransferAccount) {
		this.name = cashTransferAccount.getName();
		// shortName receives the full name, so both fields start equal until setShortName changes
		// one of them.
		this.shortName = cashTransferAccount.getName();
		this.balance = cashTransferAccount.getBalance();
		this.iban = cashTransferAccount.getIban();
		this.bank = cashTransferAccount.getBankName();
		this.isInternal = cashTransferAccount.isInternal();
	}

	public SelectedAccount(CreditAccount creditAccount) {
		this.name = creditAccount.getName();
		this.shortName = creditAccount.getName();
		this.balance = creditAccount.getBalance();
		this.iban = creditAccount.getIban();
		this.bank = creditAccount.getBankName();
		this.isInternal = creditAccount.isInternal();
	}
	public SelectedAccount(DebitAccount debitAccount) {
		this.name = debitAccount.getName();
		this.shortName = debitAccount.getName();
		this.balance = debitAccount.getBalance();
		this.iban = debitAccount.getIban();
		this.bank = debitAccount.getBankName();
		this.isInternal = debitAccount.isInternal();
	}

	public double getBalance() {
		return balance;
	}

	public String getBank() {
		return bank;
	}

	public String getIban() {
		return iban;
	}


	public String getName() {
		return name;
	}

	public String getShortName() {
		return shortName;
	}

	public boolean isInternal() {
		return isInternal;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public void setIban(String iban) {
		this.iban = iban;
	}

	public void setInternal(boolean isInternal) {
		this.isInternal = isInternal;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	/**
	 * isInternal is left out of the text, and a null string prints inside quotes, for example
	 * name='null'.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("SelectedAccount{");
		sb.append("name='");
		sb.append(this.name).append('\'').append(", shortName='");
		sb.append(this.shortName).append('\'').append(", balance=");
		sb.append(this.balance);
		sb.append(", iban='");
		sb.append(this.iban).append('\'').append(", bank='");
		sb.append(this.bank).append('\'').append('}');
		return sb.toString();
	}
}
