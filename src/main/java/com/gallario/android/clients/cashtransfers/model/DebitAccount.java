/*
 * Holds one debit-side account for cash transfers as a mutable bean. On top of the stored data it
 * adds lookups by key: an Action by id, and an AllowedDestination by account key. It also has
 * membership checks on the origin processes, the action flags and the destination keys. The two
 * destination lookups compare keys differently, one ignoring case and one not.
 */
package com.gallario.android.clients.cashtransfers.model;

import com.gallario.android.clients.accounts.model.Action;

import java.util.ArrayList;
import java.util.List;

public class DebitAccount {


    private String      accountKey;

    private double      balanceTheorical;

    private String      subtype;

    private String      type;

    private String      cashtransferAccountType;

    private double      cashtransferBalance;

    private String      rib;

    private String      bic;

    private String      bankName;

    private double      cashIn;

    private double      cashOut;

    private String      savingType;

    private boolean     hasPfm;

    private String      customId;

    private String      dateBalance;

    private boolean     professional;

    private boolean     minorRepresentedAccount;

    private String      role;

    private String      accountLabel;

    private double      balance;

    private String      bankId;

    private boolean     internal;

    private boolean     aggregated;

    private String      currency;

    private Details     details;

    /**
     * Unlike the lists below, this has no initializer, so it is null until setActions is called;
     * getActionWithId guards against that, but getActions returns the null.
     */
    private List<Action> actions;
    /**
     * Starts empty. getAllowedDestination loops over it without a null check, so storing null here
     * makes that call throw, while accountKeyIsDestination returns false.
     */
    private List<AllowedDestination> allowedDestinations     = new ArrayList<>();

    private List<String> attachedCreditCards     = new ArrayList<>();

    private List<String> allowedOriginProcesses     = new ArrayList<>();

    private List<String> allowedDestinationProcesses     = new ArrayList<>();

    /**
     * This and allowedActionsFlags have getters but no setters, so they change only through the
     * list returned by the getter or by code that sets the private field directly.
     */
    private List<String> allowedDestinationSources     = new ArrayList<>();

    private List<String> allowedActionsFlags     = new ArrayList<>();



    private String      accountNumber;

    private String      name;

    private String      accountType;

    private String      iban;

    private String      typeCategory;

    private double      creditCardSales;

    private double      contactIdOwner;

    private String      blockingMessage;

    public List<String> getAllowedDestinationSources() {
        return allowedDestinationSources;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public double getBalanceTheorical() {
        return balanceTheorical;
    }

    public void setBalanceTheorical(double balanceTheorical) {
        this.balanceTheorical = balanceTheorical;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCashtransferAccountType() {
        return cashtransferAccountType;
    }

    public void setCashtransferAccountType(String cashtransferAccountType) {
        this.cashtransferAccountType = cashtransferAccountType;
    }

    public double getCashtransferBalance() {
        return cashtransferBalance;
    }

    public void setCashtransferBalance(double cashtransferBalance) {
        this.cashtransferBalance = cashtransferBalance;
    }

    public String getRib() {
        return rib;
    }

    public void setRib(String rib) {
        this.rib = rib;
    }

    public String getBic() {
        return bic;
    }

    public void setBic(String bic) {
        this.bic = bic;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public double getCashIn() {
        return cashIn;
    }

    public void setCashIn(double cashIn) {
        this.cashIn = cashIn;
    }

    public double getCashOut() {
        return cashOut;
    }

    public void setCashOut(double cashOut) {
        this.cashOut = cashOut;
    }

    public String getSavingType() {
        return savingType;
    }

    public void setSavingType(String savingType) {
        this.savingType = savingType;
    }

    public boolean isHasPfm() {
        return hasPfm;
    }

    public void setHasPfm(boolean hasPfm) {
        this.hasPfm = hasPfm;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getDateBalance() {
        return dateBalance;
    }

    public void setDateBalance(String dateBalance) {
        this.dateBalance = dateBalance;
    }

    public boolean isProfessional() {
        return professional;
    }

    public void setProfessional(boolean professional) {
        this.professional = professional;
    }

    public boolean isMinorRepresentedAccount() {
        return minorRepresentedAccount;
    }

    public void setMinorRepresentedAccount(boolean minorRepresentedAccount) {
        this.minorRepresentedAccount = minorRepresentedAccount;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getAccountLabel() {
        return accountLabel;
    }

    public void setAccountLabel(String accountLabel) {
        this.accountLabel = accountLabel;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public boolean isInternal() {
        return internal;
    }

    public void setInternal(boolean internal) {
        this.internal = internal;
    }

    public boolean isAggregated() {
        return aggregated;
    }

    public void setAggregated(boolean aggregated) {
        this.aggregated = aggregated;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Details getDetails() {
        return details;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    public List<Action> getActions() {
        return actions;
    }

    /**
     * The parameter is named options, but it replaces actions.
     */
    public void setActions(List<Action> options) {
        this.actions = options;
    }

    /**
     * Returns the first action whose id equals the argument ignoring case. It returns null for a
     * null list, for no match, or for a null id. Stored actions must have non-null ids.
     */
    public Action getActionWithId(String id) {
        if(actions != null) {
            for (Action action :
                    actions) {
                if (action.getId().equalsIgnoreCase(id)) {
                    return action;
                }
            }
        }
        return null;
    }

    public List<AllowedDestination> getAllowedDestinations() {
        return allowedDestinations;
    }

    public void setAllowedDestinations(List<AllowedDestination> allowedDestinations) {
        this.allowedDestinations = allowedDestinations;
    }

    /**
     * Returns the first entry whose key matches ignoring case, e.g. "fr01" finds an entry keyed
     * "FR01". It returns null if none match. Each entry's getAccountKey() must be non-null.
     */
    public AllowedDestination getAllowedDestination(String accountKey) {
        for(AllowedDestination allowedDestination :
                allowedDestinations){
            if(allowedDestination.getAccountKey().equalsIgnoreCase(accountKey)){
                return allowedDestination;
            }
        }
        return null;
    }

    public List<String> getAttachedCreditCards() {
        return attachedCreditCards;
    }

    public void setAttachedCreditCards(List<String> attachedCreditCards) {
        this.attachedCreditCards = attachedCreditCards;
    }

    public List<String> getAllowedOriginProcesses() {
        return allowedOriginProcesses;
    }

    public void setAllowedOriginProcesses(List<String> allowedOriginProcesses) {
        this.allowedOriginProcesses = allowedOriginProcesses;
    }

    public List<String> getAllowedDestinationProcesses() {
        return allowedDestinationProcesses;
    }

    public void setAllowedDestinationProcesses(List<String> allowedDestinationProcesses) {
        this.allowedDestinationProcesses = allowedDestinationProcesses;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getTypeCategory() {
        return typeCategory;
    }

    public void setTypeCategory(String typeCategory) {
        this.typeCategory = typeCategory;
    }

    public double getCreditCardSales() {
        return creditCardSales;
    }

    public void setCreditCardSales(double creditCardSales) {
        this.creditCardSales = creditCardSales;
    }

    public double getContactIdOwner() {
        return contactIdOwner;
    }

    public void setContactIdOwner(double contactIdOwner) {
        this.contactIdOwner = contactIdOwner;
    }

    public String getBlockingMessage() {
        return blockingMessage;
    }

    public void setBlockingMessage(String blockingMessage) {
        this.blockingMessage = blockingMessage;
    }

    /**
     * There is only an origin version here; destination processes are kept but have no matching
     * check in this class.
     */
    public boolean isInstantPaymentAvaliableOnOrigin(){
        return allowedOriginProcesses.contains("instant_payment");
    }

    public List<String> getAllowedActionsFlags() {
        return allowedActionsFlags;
    }

    /**
     * Exact, case-sensitive List.contains, so it returns false for any flag when the list is
     * empty.
     */
    public boolean hasAllowedActionFlag(String flag){
        return allowedActionsFlags.contains(flag);
    }

    /**
     * Case-sensitive, unlike getAllowedDestination: for a stored key "FR01",
     * getAllowedDestination("fr01") finds the entry but this returns false. A null argument also
     * yields false, because equals(null) is false.
     */
    public boolean accountKeyIsDestination(String accountKey){
        if(allowedDestinations == null){
            return false;
        }
        for(AllowedDestination allowedDestination :
                allowedDestinations){
            if(allowedDestination.getAccountKey().equals(accountKey)){
                return true;
            }
        }
        return false;
    }
}
