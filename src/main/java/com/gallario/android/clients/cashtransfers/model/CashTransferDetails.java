/*
 * Describes one cash transfer: amount and currency, the debit and credit sides both as strings and
 * as nested DetailsDebitAccount and DetailsCreditAccount objects, labels, scheduling and
 * periodicity strings, mail and SMS fields, state, actions and messages. All state lives in
 * mutable fields that the accessors read and write with no checks or conversions. The two boolean
 * fields isCancelable and isEditable each have two getter/setter pairs, and amount has both an int
 * setter and a double setter, so callers may use either form.
 */
package com.gallario.android.clients.cashtransfers.model;

import com.gallario.android.clients.messages.model.Message;
import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.ArrayList;
import java.util.List;

public class CashTransferDetails
{
    private String accountKey;
    private List<ActionLink> actions;
    private String agency;
    /**
     * amount is a double written by two setAmount overloads, one taking an int and one taking a
     * double.
     */
    private double amount;
    private boolean billing;
    private boolean canSkipBill;
    /**
     * The credit and debit strings are kept apart from creditAccount and debitAccount, and nothing
     * here keeps them in sync.
     */
    private String credit;
    private DetailsCreditAccount creditAccount;
    private String currency;
    private String customLabel;
    private String dataId;
    /**
     * All the dates here, such as date, scheduledDate and the periodic start and end dates, are
     * raw strings with no parsing.
     */
    private String date;
    private String debit;
    private DetailsDebitAccount debitAccount;
    /**
     * internalCashTransfer, billing, canSkipBill and sepa default to false until set.
     */
    private boolean internalCashTransfer;
    /**
     * isCancelable and isEditable each back two getters and two setters below.
     */
    private boolean isCancelable;
    private boolean isEditable;
    private String label;
    /**
     * lastExecutionDate is typed Object, so its runtime type depends on whatever was stored, and
     * readers must check it with instanceof before casting.
     */
    private Object lastExecutionDate;
    /**
     * mailAddress, mailMessage and smsNumber are stored as given, with no format check here.
     */
    private String mailAddress;
    private String mailMessage;
    /**
     * Declared as ArrayList rather than List, and getMessages returns this concrete type.
     */
    private ArrayList<Message> messages;
    private String nextScheduledExecutionDate;
    private String notice;
    private String periodicEndDate;
    private String periodicStartDate;
    /**
     * periodicity and periodicityInfo are free strings, and no link to the periodic dates is
     * enforced.
     */
    private String periodicity;
    private String periodicityInfo;
    private String recipientName;
    private String reference;
    private String scheduledDate;
    /**
     * schedulingType is a plain int that defaults to 0 until set, and no values are checked here.
     */
    private int schedulingType;
    private boolean sepa;
    private String smsNumber;
    private String sourceName;
    private String state;
    private String statusDetails;
    /**
     * transactionId, reference and dataId are separate strings, and nothing here ties one to
     * another.
     */
    private String transactionId;

    /**
     * Credit-side details; unlike DetailsDebitAccount, its balance is a String kept as the given
     * text, and it also carries phoneNumber.
     */
    public static class DetailsCreditAccount
    {
        private String balance;
        private String bank;
        private String bic;
        private String iban;
        private String name;
        private String phoneNumber;
        private String shortName;

        public DetailsCreditAccount()
        {
        }

        /**
         * Returns the credit balance text as given, with no numeric conversion.
         */
        public String getBalance()
        {
            return this.balance;
        }

        public String getBank()
        {
            return this.bank;
        }

        public String getBic()
        {
            return this.bic;
        }

        public String getIban()
        {
            return this.iban;
        }

        public String getName()
        {
            return this.name;
        }

        public String getPhoneNumber()
        {
            return this.phoneNumber;
        }

        public String getShortName()
        {
            return this.shortName;
        }

        public void setBalance(String balance)
        {
            this.balance = balance;
        }

        public void setBank(String bank)
        {
            this.bank = bank;
        }

        public void setBic(String bic)
        {
            this.bic = bic;
        }

        public void setIban(String iban)
        {
            this.iban = iban;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public void setShortName(String shortName)
        {
            this.shortName = shortName;
        }
    }

    /**
     * Debit-side details; the balance here is a double, so it defaults to 0.0 rather than null
     * when unset.
     */
    public static class DetailsDebitAccount
    {
        private double balance;
        private String bank;
        private String bic;
        private String iban;
        private String name;
        private String shortName;

        public DetailsDebitAccount()
        {
        }

        /**
         * Returns 0.0 when no balance was set.
         */
        public double getBalance()
        {
            return this.balance;
        }

        public String getBank()
        {
            return this.bank;
        }

        public String getBic()
        {
            return this.bic;
        }

        public String getIban()
        {
            return this.iban;
        }

        public String getName()
        {
            return this.name;
        }

        public String getShortName()
        {
            return this.shortName;
        }

        public void setBalance(double balance)
        {
            this.balance = balance;
        }

        public void setBank(String bank)
        {
            this.bank = bank;
        }

        public void setBic(String bic)
        {
            this.bic = bic;
        }

        public void setIban(String iban)
        {
            this.iban = iban;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public void setShortName(String shortName)
        {
            this.shortName = shortName;
        }
    }

    /**
     * Only messages gets an empty list here; actions and the nested accounts stay null until set,
     * so check those before use.
     */
    public CashTransferDetails()
    {
        this.messages = new ArrayList<>();
    }

    public String getAccountKey()
    {
        return this.accountKey;
    }

    public List<ActionLink> getActions()
    {
        return this.actions;
    }

    public String getAgency()
    {
        return this.agency;
    }

    public double getAmount()
    {
        return this.amount;
    }

    public String getCredit()
    {
        return this.credit;
    }

    public DetailsCreditAccount getCreditAccount()
    {
        return this.creditAccount;
    }

    public String getCurrency()
    {
        return this.currency;
    }

    public String getCustomLabel()
    {
        return this.customLabel;
    }

    public String getDataId()
    {
        return this.dataId;
    }

    public String getDate()
    {
        return this.date;
    }

    public String getDebit()
    {
        return this.debit;
    }

    public DetailsDebitAccount getDebitAccount()
    {
        return this.debitAccount;
    }

    public String getLabel()
    {
        return this.label;
    }

    public Object getLastExecutionDate()
    {
        return this.lastExecutionDate;
    }

    public String getMailAddress()
    {
        return this.mailAddress;
    }

    public String getMailMessage()
    {
        return this.mailMessage;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public ArrayList<Message> getMessages()
    {
        return this.messages;
    }

    public String getNextScheduledExecutionDate()
    {
        return this.nextScheduledExecutionDate;
    }

    public String getNotice()
    {
        return this.notice;
    }

    public String getPeriodicEndDate()
    {
        return this.periodicEndDate;
    }

    public String getPeriodicStartDate()
    {
        return this.periodicStartDate;
    }

    public String getPeriodicity()
    {
        return this.periodicity;
    }

    public String getPeriodicityInfo()
    {
        return this.periodicityInfo;
    }

    public String getRecipientName()
    {
        return this.recipientName;
    }

    public String getReference()
    {
        return this.reference;
    }

    public String getScheduledDate()
    {
        return this.scheduledDate;
    }

    public int getSchedulingType()
    {
        return this.schedulingType;
    }

    public String getSmsNumber()
    {
        return this.smsNumber;
    }

    public String getSourceName()
    {
        return this.sourceName;
    }

    public String getState()
    {
        return this.state;
    }

    public String getStatusDetails()
    {
        return this.statusDetails;
    }

    public String getTransactionId()
    {
        return this.transactionId;
    }

    public boolean isBilling()
    {
        return this.billing;
    }

    public boolean isCanSkipBill()
    {
        return this.canSkipBill;
    }

    /**
     * isCancelable() and isIsCancelable() read the same field, and setCancelable and
     * setIsCancelable both write it; for example, after setIsCancelable(true), isCancelable()
     * returns true.
     */
    public boolean isCancelable()
    {
        return this.isCancelable;
    }

    /**
     * Editable works the same way: isEditable() and isIsEditable() read one field, which
     * setEditable and setIsEditable both write.
     */
    public boolean isEditable()
    {
        return this.isEditable;
    }

    public boolean isInternalCashTransfer()
    {
        return this.internalCashTransfer;
    }

    public boolean isIsCancelable()
    {
        return this.isCancelable;
    }

    public boolean isIsEditable()
    {
        return this.isEditable;
    }

    public boolean isSepa()
    {
        return this.sepa;
    }

    public void setAccountKey(String accountKey)
    {
        this.accountKey = accountKey;
    }

    /**
     * Stores the given list reference, which may be null; no copy is made.
     */
    public void setActions(List<ActionLink> actions)
    {
        this.actions = actions;
    }

    public void setAgency(String agency)
    {
        this.agency = agency;
    }

    /**
     * Takes an int and widens it to double, so setAmount(12) stores 12.0. Overload resolution
     * picks this version for int, short and byte arguments, while a call with 12.5 goes to
     * setAmount(double).
     */
    public void setAmount(int amount)
    {
        this.amount = amount;
    }

    public void setBilling(boolean billing)
    {
        this.billing = billing;
    }

    public void setCanSkipBill(boolean canSkipBill)
    {
        this.canSkipBill = canSkipBill;
    }

    public void setCancelable(boolean isCancelable)
    {
        this.isCancelable = isCancelable;
    }

    public void setCredit(String credit)
    {
        this.credit = credit;
    }

    /**
     * Stores the given nested object itself, so later edits to it show through getCreditAccount.
     */
    public void setCreditAccount(DetailsCreditAccount detailsCreditAccount)
    {
        this.creditAccount = detailsCreditAccount;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public void setCustomLabel(String customLabel)
    {
        this.customLabel = customLabel;
    }

    public void setDataId(String dataId)
    {
        this.dataId = dataId;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setDebit(String debit)
    {
        this.debit = debit;
    }

    /**
     * Stores the given object itself, so later edits to it show through getDebitAccount.
     */
    public void setDebitAccount(DetailsDebitAccount detailsDebitAccount)
    {
        this.debitAccount = detailsDebitAccount;
    }

    public void setEditable(boolean isEditable)
    {
        this.isEditable = isEditable;
    }

    public void setInternalCashTransfer(boolean internalCashTransfer)
    {
        this.internalCashTransfer = internalCashTransfer;
    }

    public void setIsCancelable(boolean isCancelable)
    {
        this.isCancelable = isCancelable;
    }

    public void setIsEditable(boolean isEditable)
    {
        this.isEditable = isEditable;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setLastExecutionDate(Object lastExecutionDate)
    {
        this.lastExecutionDate = lastExecutionDate;
    }

    public void setMailAddress(String mailAddress)
    {
        this.mailAddress = mailAddress;
    }

    public void setMailMessage(String mailMessage)
    {
        this.mailMessage = mailMessage;
    }

    public void setNextScheduledExecutionDate(String nextScheduledExecutionDate)
    {
        this.nextScheduledExecutionDate = nextScheduledExecutionDate;
    }

    public void setNotice(String notice)
    {
        this.notice = notice;
    }

    public void setPeriodicEndDate(String periodicEndDate)
    {
        this.periodicEndDate = periodicEndDate;
    }

    public void setPeriodicStartDate(String periodicStartDate)
    {
        this.periodicStartDate = periodicStartDate;
    }

    public void setPeriodicity(String periodicity)
    {
        this.periodicity = periodicity;
    }

    public void setPeriodicityInfo(String periodicityInfo)
    {
        this.periodicityInfo = periodicityInfo;
    }

    public void setRecipientName(String recipientName)
    {
        this.recipientName = recipientName;
    }

    public void setReference(String reference)
    {
        this.reference = reference;
    }

    public void setScheduledDate(String scheduledDate)
    {
        this.scheduledDate = scheduledDate;
    }

    public void setSchedulingType(int schedulingType)
    {
        this.schedulingType = schedulingType;
    }

    public void setSepa(boolean sepa)
    {
        this.sepa = sepa;
    }

    public void setSmsNumber(String smsNumber)
    {
        this.smsNumber = smsNumber;
    }

    public void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
    }

    /**
     * state is a free string, and this class applies no transition rules when it changes.
     */
    public void setState(String state)
    {
        this.state = state;
    }

    public void setStatusDetails(String statusDetails)
    {
        this.statusDetails = statusDetails;
    }

    public void setTransactionId(String transactionId)
    {
        this.transactionId = transactionId;
    }

    /**
     * The double overload, chosen for double arguments and for long or float arguments, which
     * widen to double; it stores the value unchanged.
     */
    public void setAmount(double amount)
    {
        this.amount = amount;
    }
}
