/*
 * Models one account operation mapped by Gson from the JSON keys named in @SerializedName, and
 * answers questions about it from three lists. Permission checks scan the actions list for a
 * feature id, state checks look for marker strings in the flags list, and typed lookups pick the
 * first date or label whose type matches a fixed string. getCurrency also reads the shared
 * AccountsState singleton, so its result depends on which account details are loaded at call time.
 * List getters other than getAdditionalLabels return the stored list itself, so changes made by a
 * caller alter this operation.
 */
package com.gallario.android.clients.accounts.model;

import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.core.model.common.AdditionalInformation;
import com.gallario.android.clients.navigation.model.ActionLink;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Operation {

    /**
     * Flag values are compared with exact, case-sensitive List.contains against the flags list,
     * unlike feature ids and types, which are matched ignoring case.
     */
    static String FLAG_IS_CHECKED = "CHECKED";
    static String FLAG_HAS_ATTACHMENTS = "HAS_ATTACHMENTS";
    static String FLAG_SUGGESTED_PROVIDER = "HAS_SUGGESTED_PROVIDER";
    static String FLAG_SUGGESTED_SUPPLIER = "HAS_SUGGESTED_SUPPLIER";
    static String FLAG_IS_SPLIT_MOTHER = "SPLIT_MOTHER";
    static String FLAG_IS_SPLIT_CHILD = "SPLIT_CHILD";
    static String FLAG_COUNTER_VALUE = "COUNTER_VALUE";
    static String FLAG_IS_PREAUTHORIZATION = "IS_PREAUTHORIZATION";
    static String FLAG_DELETABLE = "DELETABLE";
    static String FLAG_UNSPLITTABLE = "UNSPLITTABLE";
    static String FLAG_READ_ONLY = "READ_ONLY";

    @SerializedName("id")
    private String id;

    @SerializedName("amount")
    private double amount;

    @SerializedName("accountKey")
    private String accountKey;

    @SerializedName("cardOwnerName")
    private String cardOwnerName;

    @SerializedName("city")
    private String city;

    @SerializedName("currency")
    private String currency;

    @SerializedName("tags")
    private List<String> tags;

    @SerializedName("natureId")
    private String natureId;

    @SerializedName("flags")
    private List<String> flags;

    @SerializedName("category")
    private Category category;

    /**
     * Typed dates; the lookups below pick by type string, so duplicate types resolve to the
     * earliest entry.
     */
    @SerializedName("dates")
    private List<OperationDate> dates;

    /**
     * Labels of several types share this list and are told apart only by their type string.
     */
    @SerializedName("labels")
    private List<OperationLabel> labels;

    /**
     * Holds the status whose id drives isAuthorization and isPreAuthorization, and through them
     * canBeEdit.
     */
    @SerializedName("status")
    private OperationStatus status;

    @SerializedName("actions")
    private List<ActionLink> actions;

    @SerializedName("attachmentsLabels")
    private List<String> attachmentsLabels;

    @SerializedName("additionalInformations")
    private List<AdditionalInformation> additionalInformations;

    @SerializedName("comments")
    private List<String> comments;

    @SerializedName("relatedOperations")
    private List<RelatedOperation> relatedOperations;

    /**
     * Scans the whole list without stopping at a match, so the result is true if any action's
     * feature id equals the argument ignoring case. A null actions list gives false, and each
     * action's feature id must be non-null since it is dereferenced.
     */
    private boolean hasDesignatedFeatureIdAction(String featureId) {
        boolean foundFeatureId = false;
        if (actions != null) {
            for (ActionLink action : actions) {
                if (action.getFeatureId().equalsIgnoreCase(featureId)) {
                    foundFeatureId = true;
                }
            }
        }
        return foundFeatureId;
    }

    /**
     * Each can* method below is a single feature-id lookup; the only one with extra conditions is
     * canBeEdit.
     */
    public boolean canBeCategorize() {
        return hasDesignatedFeatureIdAction("customer.pfm_budget_operation_categorize");
    }

    public boolean canBeTag() {
        return hasDesignatedFeatureIdAction("customer.pfm_budget_operation_tag");
    }

    public boolean canBeDelete() {
        return hasDesignatedFeatureIdAction("customer.pfm_budget_operation_delete");
    }

    public boolean canBeSplit() {
        return hasDesignatedFeatureIdAction("customer.pfm_budget_operation_split");
    }

    public boolean canBeContested() {
        return hasDesignatedFeatureIdAction("customer.accounts_bank_litigation_full_online");
    }

    public boolean canHasSuggestion() {
        return hasDesignatedFeatureIdAction("customer.pfm_budget_operation_suggestions");
    }

    public boolean canSeeAdditionalDetails() {
        return hasDesignatedFeatureIdAction("customer.accounts_bank_movements_additional_info");
    }

    public boolean canFeesBeRefounded() {
        return hasDesignatedFeatureIdAction("customer.accounts_credit_card_inactivity_fees_refund");
    }

    /**
     * Editing also needs a status that is neither authorization nor preauthorization; for example,
     * status id preauthorization with the edit action present gives false.
     */
    public boolean canBeEdit() {
        return !isAuthorization() &&
                !isPreAuthorization() &&
                hasDesignatedFeatureIdAction("customer.pfm_budget_operation_edit");
    }

    public boolean canBeMark() {
        return hasDesignatedFeatureIdAction("customer.accounts_bank_movements_mark");
    }

    public boolean canAddAttachment() {
        return hasDesignatedFeatureIdAction("customer.pfm_budget_operation_documentlist");
    }

    /**
     * The status id is compared with case-sensitive equals, so AUTHORIZATION would not match; a
     * null status or null id gives false.
     */
    public boolean isAuthorization() {
        return getStatus() != null && getStatus().getId() != null && getStatus().getId().equals("authorization");
    }

    public boolean isPreAuthorization() {
        return getStatus() != null && getStatus().getId() != null && getStatus().getId().equals("preauthorization");
    }

    /**
     * A null flags list means no flags are set, so every flag check then returns false.
     */
    public boolean isChecked() {
        return flags == null ? false : flags.contains(FLAG_IS_CHECKED);
    }

    public boolean isReadOnly() {
        return flags == null ? false : flags.contains(FLAG_READ_ONLY);
    }

    public boolean hasAttachments() {
        return flags == null ? false : flags.contains(FLAG_HAS_ATTACHMENTS);
    }

    /**
     * True if either SPLIT_CHILD or SPLIT_MOTHER is present.
     */
    public boolean isSplited() {
        return flags == null ? false
                : (flags.contains(FLAG_IS_SPLIT_CHILD) || flags.contains(FLAG_IS_SPLIT_MOTHER));
    }

    public boolean isDeletable() {
        return flags == null ? false : flags.contains(FLAG_DELETABLE);
    }

    public boolean hasCounterValue() {
        return flags == null ? false : flags.contains(FLAG_COUNTER_VALUE);
    }

    /**
     * Either of two flag spellings, provider or supplier, counts as a suggestion.
     */
    public boolean hasSuggestedProvider() {
        return flags == null ? false
                : (flags.contains(FLAG_SUGGESTED_PROVIDER) || flags.contains(FLAG_SUGGESTED_SUPPLIER));
    }

    public String getAccountKey() {
        return accountKey;
    }

    /**
     * Returns the first action whose feature id matches ignoring case, or null when actions is
     * null or nothing matches.
     */
    public ActionLink getActionWithFeatureId(String featureId) {
        if (actions != null) {
            for (ActionLink actionLink : actions) {
                if (actionLink.getFeatureId().equalsIgnoreCase(featureId)) {
                    return actionLink;
                }
            }
        }
        return null;
    }

    public List<ActionLink> getActions() {
        return actions;
    }

    /**
     * Returns the body of the first label typed additional_description, or null; later labels of
     * that type are ignored.
     */
    public String getAdditionalDescription() {
        if (labels != null) {
            for (OperationLabel label : labels) {
                if (label.getType().equalsIgnoreCase("additional_description")) {
                    return label.getBody();
                }
            }
        }
        return null;
    }

    public List<AdditionalInformation> getAdditionalInformations() {
        return additionalInformations;
    }

    /**
     * Never returns null: builds a fresh list that is empty when labels is null or no label is
     * typed additional_label, so changes to it do not touch this operation.
     */
    public ArrayList<OperationLabel> getAdditionalLabels() {
        ArrayList<OperationLabel> additionalLabels = new ArrayList<>();
        if (labels != null) {
            for (OperationLabel label : labels) {
                if (label.getType().equalsIgnoreCase("additional_label")) {
                    additionalLabels.add(label);
                }
            }
        }
        return additionalLabels;
    }

    public double getAmount() {
        return amount;
    }

    public List<String> getAttachments() {
        return attachmentsLabels;
    }

    public String getCardOwnerName() {
        return cardOwnerName;
    }

    public Category getCategory() {
        return category;
    }

    public String getCity() {
        return city;
    }

    public List<String> getComments() {
        return comments;
    }

    /**
     * Returns the first date typed operation_cb_date, ignoring case, or null; each date's type
     * must be non-null.
     */
    public OperationDate getCreditCardOperationDate() {
        if (dates != null && dates.size() > 0) {
            for (OperationDate date : dates) {
                if (date.getType().equalsIgnoreCase("operation_cb_date")) {
                    return date;
                }
            }
        }
        return null;
    }

    // The currency of the current account wins over the operation's own one when they differ
    public String getCurrency() {
        // Worked cases: account currency EUR and operation usd returns EUR. Account EUR and
        // operation eur match ignoring case, so the operation's own eur is returned. With no
        // account details loaded, the operation's currency is returned, possibly null.
        String accountCurrency = null;
        // Both the details and their account are checked for null before the currency is read.
        if (AccountsState.getInstance().accountDetails != null && AccountsState.getInstance().accountDetails.getAccount() != null) {
            accountCurrency = AccountsState.getInstance().accountDetails.getAccount().getCurrency();
        }
        if (accountCurrency != null && !accountCurrency.equalsIgnoreCase(currency)) {
            return accountCurrency;
        } else {
            return currency;
        }
    }

    public List<OperationDate> getDates() {
        return dates;
    }

    /**
     * Same first-match lookup as the card date, for type debit_date.
     */
    public OperationDate getDebitDate() {
        if (dates != null && dates.size() > 0) {
            for (OperationDate date : dates) {
                if (date.getType().equalsIgnoreCase("debit_date")) {
                    return date;
                }
            }
        }
        return null;
    }

    public List<String> getFlags() {
        return flags;
    }

    public String getId() {
        return id;
    }

    public List<OperationLabel> getLabels() {
        return labels;
    }

    public String getNatureId() {
        return natureId;
    }

    /**
     * Same lookup, for type operation_date.
     */
    public OperationDate getOperationDate() {
        if (dates != null && dates.size() > 0) {
            for (OperationDate date : dates) {
                if (date.getType().equalsIgnoreCase("operation_date")) {
                    return date;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first label typed operation_label, or null; as in the other label lookups, label
     * types must be non-null.
     */
    public OperationLabel getOperationLabel() {
        if (labels != null) {
            for (OperationLabel label : labels) {
                if (label.getType().equalsIgnoreCase("operation_label")) {
                    return label;
                }
            }
        }
        return null;
    }

    public List<RelatedOperation> getRelatedOperations() {
        return relatedOperations;
    }

    public OperationStatus getStatus() {
        return status;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Same lookup, for type third_party_label.
     */
    public OperationLabel getThirdPartyLabel() {
        if (labels != null) {
            for (OperationLabel label : labels) {
                if (label.getType().equalsIgnoreCase("third_party_label")) {
                    return label;
                }
            }
        }
        return null;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public void setActions(List<ActionLink> actions) {
        this.actions = actions;
    }

    public void setAdditionalInformations(List<AdditionalInformation> additionalInformations) {
        this.additionalInformations = additionalInformations;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Copies the argument into a new ArrayList, so later changes to the caller's list do not show
     * here; a null argument throws NullPointerException from the ArrayList constructor.
     */
    public void setAttachements(List<String> attachements) {
        this.attachmentsLabels = new ArrayList<>(attachements);
    }

    public void setCardOwnerName(String cardOwnerName) {
        this.cardOwnerName = cardOwnerName;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComments(List<String> comments) {
        this.comments = comments;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDates(List<OperationDate> dates) {
        this.dates = dates;
    }

    public void setFlags(List<String> flags) {
        this.flags = flags;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * setLabel and setLabels assign the same field; either one replaces the whole labels list.
     */
    public void setLabel(List<OperationLabel> labels) {
        this.labels = labels;
    }

    public void setLabels(List<OperationLabel> labels) {
        this.labels = labels;
    }

    public void setNatureId(String natureId) {
        this.natureId = natureId;
    }

    public void setRelatedOperations(List<RelatedOperation> relatedOperations) {
        this.relatedOperations = relatedOperations;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
