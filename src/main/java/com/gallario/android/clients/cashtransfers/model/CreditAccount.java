/*
 * Holds one credit-side account for cash transfers as a mutable bean, with plain getters and
 * setters over its fields. Two kinds of logic sit on top of the stored data: a lookup of an Action
 * by id, and two checks for the "instant_payment" marker in the origin and destination process
 * lists. A nested DetailsBeanX carries the extra account details. List fields start empty but can
 * be replaced with any list, including null, through their setters.
 */
package com.gallario.android.clients.cashtransfers.model;

import com.gallario.android.clients.accounts.model.Action;

import java.util.ArrayList;
import java.util.List;

public class CreditAccount {

    /**
     * Held as a double, so a whole-number identifier such as 42 reads back as 42.0; DebitAccounts
     * stores a field of the same name as long.
     */
    private double             contactIdOwner;

    private String             typeCategory;

    private double             creditCardSales;

    /**
     * The lists start empty rather than null, so on a fresh instance the instant-payment checks
     * below return false instead of throwing.
     */
    private List<String>       attachedCreditCards       = new ArrayList<>();

    private List<String>       allowedOriginProcesses    = new ArrayList<>();

    private List<String>       allowedDestinationProcesses = new ArrayList<>();

    private boolean            hasPfm;
    private String             bankId;
    private boolean            minorRepresentedAccount;
    private boolean            professional;
    private String             iban;

    private String             savingType;

    private String             rib;
    private String             currency;
    private String             role;

    private double             balance;
    private String             type;

    private String             subtype;

    private boolean            internal;
    private String             accountKey;
    private String             bic;

    private String             blockingMessage;

    /**
     * Starts empty; setActions may still store null, which getActionWithId tolerates but
     * getActions passes straight to the caller.
     */
    private List<Action>       actions = new ArrayList<>();
    private String             dateBalance;

    private String             bankName;

    private double             cashIn;

    private double             cashOut;
    private boolean            aggregated;


    private String             cashtransferAccountType;

    private double             cashtransferBalance;

    private String             accountLabel;

    private String             customId;
    private String             name;
    private String             phoneNumber;
    private String             accountType;
    private String             accountNumber;
    private double             balanceTheorical;

    /**
     * Typed as the nested DetailsBeanX, not the top-level Details that DebitAccount uses; the two
     * have the same fields but nothing here converts one into the other.
     */
    private DetailsBeanX       details;
    /**
     * Public and without accessors, so it is read and written directly; it is independent of
     * bankName and bankId.
     */
    public String bank;

    public double getContactIdOwner() {
        return contactIdOwner;
    }

    public void setContactIdOwner(double contactIdOwner) {
        this.contactIdOwner = contactIdOwner;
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

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * account; the other list getters here behave the same way.
     */
    public List<String> getAttachedCreditCards() {
        return attachedCreditCards;
    }

    public void setAttachedCreditCards(List<String> attachedCreditCards) {
        this.attachedCreditCards = attachedCreditCards;
    }

    public List<String> getAllowedOriginProcesses() {
        return allowedOriginProcesses;
    }

    /**
     * Stores the reference as given; if it is null, isInstantPaymentAvaliableOnOrigin throws
     * NullPointerException because that check has no null guard.
     */
    public void setAllowedOriginProcesses(List<String> allowedOriginProcesses) {
        this.allowedOriginProcesses = allowedOriginProcesses;
    }

    public List<String> getAllowedDestinationProcesses() {
        return allowedDestinationProcesses;
    }

    public void setAllowedDestinationProcesses(List<String> allowedDestinationProcesses) {
        this.allowedDestinationProcesses = allowedDestinationProcesses;
    }

    public boolean isHasPfm() {
        return hasPfm;
    }

    public void setHasPfm(boolean hasPfm) {
        this.hasPfm = hasPfm;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public boolean isMinorRepresentedAccount() {
        return minorRepresentedAccount;
    }

    public void setMinorRepresentedAccount(boolean minorRepresentedAccount) {
        this.minorRepresentedAccount = minorRepresentedAccount;
    }

    public boolean isProfessional() {
        return professional;
    }

    public void setProfessional(boolean professional) {
        this.professional = professional;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getSavingType() {
        return savingType;
    }

    public void setSavingType(String savingType) {
        this.savingType = savingType;
    }

    public String getRib() {
        return rib;
    }

    public void setRib(String rib) {
        this.rib = rib;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public boolean isInternal() {
        return internal;
    }

    public void setInternal(boolean internal) {
        this.internal = internal;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public String getBic() {
        return bic;
    }

    public void setBic(String bic) {
        this.bic = bic;
    }

    public String getBlockingMessage() {
        return blockingMessage;
    }

    public void setBlockingMessage(String blockingMessage) {
        this.blockingMessage = blockingMessage;
    }

    public List<Action> getActions() {
        return actions;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    /**
     * Scans actions in order and returns the first whose id matches ignoring case, e.g. id
     * "TRANSFER" finds an action stored as "transfer". It returns null when the list is null,
     * empty or has no match, and also for a null id, since equalsIgnoreCase(null) is false. Every
     * stored Action needs a non-null id, because getId() is dereferenced.
     */
    public Action getActionWithId(String id){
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

    public String getDateBalance() {
        return dateBalance;
    }

    public void setDateBalance(String dateBalance) {
        this.dateBalance = dateBalance;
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

    public boolean isAggregated() {
        return aggregated;
    }

    public void setAggregated(boolean aggregated) {
        this.aggregated = aggregated;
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

    public String getAccountLabel() {
        return accountLabel;
    }

    public void setAccountLabel(String accountLabel) {
        this.accountLabel = accountLabel;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public double getBalanceTheorical() {
        return balanceTheorical;
    }

    public void setBalanceTheorical(double balanceTheorical) {
        this.balanceTheorical = balanceTheorical;
    }

    public DetailsBeanX getDetails() {
        return details;
    }

    public void setDetails(DetailsBeanX details) {
        this.details = details;
    }

    /**
     * Uses List.contains, so the match is exact and case-sensitive: "Instant_Payment" does not
     * count. It requires allowedOriginProcesses to be non-null.
     */
    public boolean isInstantPaymentAvaliableOnOrigin(){
        return allowedOriginProcesses.contains("instant_payment");
    }

    /**
     * Same check against the destination list. DebitAccount has only the origin version of this
     * check.
     */
    public boolean isInstantPaymentAvaliableOnDestination(){
        return allowedDestinationProcesses.contains("instant_payment");
    }

    /**
     * Static nested, so an instance holds no reference to an enclosing CreditAccount and can be
     * created and shared on its own.
     */
    public static class DetailsBeanX {

        /**
         * Typed as Object, so any value can be stored here without a type check and readers must
         * cast it themselves.
         */
        private Object associatedLombardAccount;
        private String shortName;
        private boolean hasIncident;
        private boolean hasRejectedOperations;
        private boolean isJointAccount;
        private boolean opening;

        public Object getAssociatedLombardAccount() {
            return associatedLombardAccount;
        }

        public void setAssociatedLombardAccount(Object associatedLombardAccount) {
            this.associatedLombardAccount = associatedLombardAccount;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public boolean isHasIncident() {
            return hasIncident;
        }

        public void setHasIncident(boolean hasIncident) {
            this.hasIncident = hasIncident;
        }

        public boolean isHasRejectedOperations() {
            return hasRejectedOperations;
        }

        public void setHasRejectedOperations(boolean hasRejectedOperations) {
            this.hasRejectedOperations = hasRejectedOperations;
        }

        /**
         * The getter puts the bean "is" prefix in front of a field already named isJointAccount,
         * which is why the word is doubled.
         */
        public boolean isIsJointAccount() {
            return isJointAccount;
        }

        public void setIsJointAccount(boolean isJointAccount) {
            this.isJointAccount = isJointAccount;
        }

        public boolean isOpening() {
            return opening;
        }

        public void setOpening(boolean opening) {
            this.opening = opening;
        }
    }
}
