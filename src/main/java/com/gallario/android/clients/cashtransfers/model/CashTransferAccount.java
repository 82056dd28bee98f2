/*
 * Holds the data of one account as a mutable bean: identifiers and labels, several balances, bank
 * codes, owner and type strings, boolean flags, and a nested DetailsBean with extra flags and a
 * short name. Identity rests on accountKey alone, because equals and hashCode ignore every other
 * field, so two instances with the same key but different balances count as the same account in
 * lists and hash sets. The one-argument constructor builds a key-only instance suited to such
 * lookups. The accessors do no validation or conversion.
 */
package com.gallario.android.clients.cashtransfers.model;

public class CashTransferAccount
{
    /**
     * Fields left unset keep their Java defaults: null for strings and details, 0 for the numbers,
     * false for the flags.
     */
    private String accountKey;
    private String accountLabel;
    private String accountNumber;
    private String accountType;
    private boolean aggregated;
    /**
     * The three balances and cashtransferBalance are independent doubles; nothing here derives one
     * from another or keeps them consistent.
     */
    private double balance;
    private double balanceAvailable;
    private double balanceTheorical;
    private String bankId;
    private String bankName;
    private String bic;
    /**
     * cashIn and cashOut are plain ints with no range check.
     */
    private int cashIn;
    private int cashOut;
    private String cashtransferAccountType;
    private double cashtransferBalance;
    private String contactIdOwner;
    private double creditCardSales;
    private String currency;
    private String customId;
    /**
     * dateBalance is kept as raw text; this class does no date parsing.
     */
    private String dateBalance;
    /**
     * Null unless setDetails is called, so readers must check it before using the nested flags.
     */
    private DetailsBean details;
    private boolean hasPfm;
    private boolean hasUnregularOperations;
    /**
     * iban, rib, bic and bankId are stored as the given strings, with no format check or
     * normalization here.
     */
    private String iban;
    private boolean internal;
    private boolean minorRepresentedAccount;
    private String name;
    private boolean professional;
    private String rib;
    private String role;
    private String subtype;
    private String type;
    private String typeCategory;

    /**
     * Plain holder for four flags and a short name, which stay false or null until set; it has no
     * equals or hashCode of its own, so two instances compare by reference.
     */
    public static class DetailsBean
    {
        private boolean hasIncident;
        private boolean hasRejectedOperations;
        private boolean isJointAccount;
        private boolean opening;
        private String shortName;

        public DetailsBean()
        {
        }

        public String getShortName()
        {
            return this.shortName;
        }

        public boolean isHasIncident()
        {
            return this.hasIncident;
        }

        public boolean isHasRejectedOperations()
        {
            return this.hasRejectedOperations;
        }

        public boolean isIsJointAccount()
        {
            return this.isJointAccount;
        }

        public boolean isOpening()
        {
            return this.opening;
        }

        public void setHasIncident(boolean hasIncident)
        {
            this.hasIncident = hasIncident;
        }

        public void setHasRejectedOperations(boolean hasRejectedOperations)
        {
            this.hasRejectedOperations = hasRejectedOperations;
        }

        public void setIsJointAccount(boolean isJointAccount)
        {
            this.isJointAccount = isJointAccount;
        }

        public void setOpening(boolean opening)
        {
            this.opening = opening;
        }

        public void setShortName(String shortName)
        {
            this.shortName = shortName;
        }
    }

    /**
     * Leaves every field at its default, including a null accountKey, which makes the instance
     * unequal to any other instance except itself.
     */
    public CashTransferAccount()
    {
    }

    /**
     * Sets only the key, which is enough for lookups: list.indexOf(new CashTransferAccount("K1"))
     * finds the full entry whose key is "K1", because equals compares keys alone.
     */
    public CashTransferAccount(String accountKey)
    {
        this.accountKey = accountKey;
    }

    /**
     * Matches only the exact CashTransferAccount class, so a subclass instance never equals a base
     * instance even when the keys match. A null key on either side returns false, so two distinct
     * keyless accounts are never equal, though the same reference is still equal to itself through
     * the first check. For example, keys "A" and "A" give true whatever the balances, while "A"
     * and null give false.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj != null && CashTransferAccount.class == obj.getClass())
        {
            String key = this.accountKey;
            if (key == null)
            {
                return false;
            }
            String otherKey = ((CashTransferAccount) obj).accountKey;
            if (otherKey == null)
            {
                return false;
            }
            return key.equals(otherKey);
        }
        return false;
    }

    /**
     * Agrees with equals: equal keys give equal hashes, and a null key hashes to 0. Because the
     * key is mutable, changing it while the object sits in a HashSet or as a HashMap key leaves it
     * filed under the old hash, so later lookups miss it.
     */
    @Override
    public int hashCode()
    {
        return this.accountKey == null ? 0 : this.accountKey.hashCode();
    }

    public String getAccountKey()
    {
        return this.accountKey;
    }

    public String getAccountLabel()
    {
        return this.accountLabel;
    }

    public String getAccountNumber()
    {
        return this.accountNumber;
    }

    public String getAccountType()
    {
        return this.accountType;
    }

    public double getBalance()
    {
        return this.balance;
    }

    public double getBalanceAvailable()
    {
        return this.balanceAvailable;
    }

    public double getBalanceTheorical()
    {
        return this.balanceTheorical;
    }

    public String getBankId()
    {
        return this.bankId;
    }

    public String getBankName()
    {
        return this.bankName;
    }

    public String getBic()
    {
        return this.bic;
    }

    public int getCashIn()
    {
        return this.cashIn;
    }

    public int getCashOut()
    {
        return this.cashOut;
    }

    public String getCashtransferAccountType()
    {
        return this.cashtransferAccountType;
    }

    public double getCashtransferBalance()
    {
        return this.cashtransferBalance;
    }

    public String getContactIdOwner()
    {
        return this.contactIdOwner;
    }

    public double getCreditCardSales()
    {
        return this.creditCardSales;
    }

    public String getCurrency()
    {
        return this.currency;
    }

    public String getCustomId()
    {
        return this.customId;
    }

    public String getDateBalance()
    {
        return this.dateBalance;
    }

    /**
     * Returns the stored DetailsBean itself, so changes made through it show up in this account.
     */
    public DetailsBean getDetails()
    {
        return this.details;
    }

    public String getIban()
    {
        return this.iban;
    }

    public String getName()
    {
        return this.name;
    }

    public String getRib()
    {
        return this.rib;
    }

    public String getRole()
    {
        return this.role;
    }

    public String getSubtype()
    {
        return this.subtype;
    }

    public String getType()
    {
        return this.type;
    }

    public String getTypeCategory()
    {
        return this.typeCategory;
    }

    public boolean isAggregated()
    {
        return this.aggregated;
    }

    public boolean isHasPfm()
    {
        return this.hasPfm;
    }

    public boolean isHasUnregularOperations()
    {
        return this.hasUnregularOperations;
    }

    public boolean isInternal()
    {
        return this.internal;
    }

    public boolean isMinorRepresentedAccount()
    {
        return this.minorRepresentedAccount;
    }

    public boolean isProfessional()
    {
        return this.professional;
    }

    /**
     * Changing the key changes which objects this one equals and what its hash code is.
     */
    public void setAccountKey(String accountKey)
    {
        this.accountKey = accountKey;
    }

    public void setAccountLabel(String accountLabel)
    {
        this.accountLabel = accountLabel;
    }

    public void setAccountNumber(String accountNumber)
    {
        this.accountNumber = accountNumber;
    }

    public void setAccountType(String accountType)
    {
        this.accountType = accountType;
    }

    public void setAggregated(boolean aggregated)
    {
        this.aggregated = aggregated;
    }

    public void setBalance(double balance)
    {
        this.balance = balance;
    }

    public void setBalanceAvailable(double balanceAvailable)
    {
        this.balanceAvailable = balanceAvailable;
    }

    public void setBalanceTheorical(double balanceTheorical)
    {
        this.balanceTheorical = balanceTheorical;
    }

    public void setBankId(String bankId)
    {
        this.bankId = bankId;
    }

    public void setBankName(String bankName)
    {
        this.bankName = bankName;
    }

    public void setBic(String bic)
    {
        this.bic = bic;
    }

    public void setCashIn(int cashIn)
    {
        this.cashIn = cashIn;
    }

    public void setCashOut(int cashOut)
    {
        this.cashOut = cashOut;
    }

    public void setCashtransferAccountType(String cashtransferAccountType)
    {
        this.cashtransferAccountType = cashtransferAccountType;
    }

    public void setCashtransferBalance(double cashtransferBalance)
    {
        this.cashtransferBalance = cashtransferBalance;
    }

    public void setContactIdOwner(String contactIdOwner)
    {
        this.contactIdOwner = contactIdOwner;
    }

    public void setCreditCardSales(double creditCardSales)
    {
        this.creditCardSales = creditCardSales;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public void setCustomId(String customId)
    {
        this.customId = customId;
    }

    public void setDateBalance(String dateBalance)
    {
        this.dateBalance = dateBalance;
    }

    /**
     * Stores the given reference, which may be null; later edits to that bean are visible through
     * getDetails.
     */
    public void setDetails(DetailsBean detailsBean)
    {
        this.details = detailsBean;
    }

    public void setHasPfm(boolean hasPfm)
    {
        this.hasPfm = hasPfm;
    }

    public void setHasUnregularOperations(boolean hasUnregularOperations)
    {
        this.hasUnregularOperations = hasUnregularOperations;
    }

    public void setIban(String iban)
    {
        this.iban = iban;
    }

    public void setInternal(boolean internal)
    {
        this.internal = internal;
    }

    public void setMinorRepresentedAccount(boolean minorRepresentedAccount)
    {
        this.minorRepresentedAccount = minorRepresentedAccount;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setProfessional(boolean professional)
    {
        this.professional = professional;
    }

    public void setRib(String rib)
    {
        this.rib = rib;
    }

    public void setRole(String role)
    {
        this.role = role;
    }

    public void setSubtype(String subtype)
    {
        this.subtype = subtype;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setTypeCategory(String typeCategory)
    {
        this.typeCategory = typeCategory;
    }
}
