/*
 * Holds shared in-memory accounts data: the section, category, bank and account tree, card and
 * operation lists, and the operation, position and detail objects in use. getInstance creates an
 * empty instance when AppComponents holds none for the current remote config, and returns the
 * stored one. The query methods walk the section tree. findAccountByKey stops at the first match,
 * two list builders collect accounts by flag, and getSection chooses the professional or personal
 * section. setSections replaces the tree and copies the opportunities of a section with id
 * "opportunities" into OpportunityCache.
 */
package com.gallario.android.clients.accountstate;

import com.gallario.android.clients.accounts.model.Account;
import com.gallario.android.clients.accounts.model.AccountDetails;
import com.gallario.android.clients.accounts.model.AccountSplit;
import com.gallario.android.clients.accounts.model.AccountsSection;
import com.gallario.android.clients.accounts.model.Bank;
import com.gallario.android.clients.accounts.model.Category;
import com.gallario.android.clients.accounts.model.CategoryAccount;
import com.gallario.android.clients.accounts.model.Creditcard;
import com.gallario.android.clients.accounts.model.Operation;
import com.gallario.android.clients.accounts.model.OperationDetailsMode;
import com.gallario.android.clients.accounts.model.SuggestedProviderResponse;
import com.gallario.android.clients.accounts.model.TradingAccountPosition;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.injection.AppComponents;
import com.gallario.android.clients.opportunity.OpportunityCache;

import java.util.ArrayList;
import java.util.List;

public class AccountsState {
    public List<AccountsSection> sections = new ArrayList<>();
    public List<Creditcard> creditCards = new ArrayList<>();
    public List<Operation> operations = new ArrayList<>();
    public Operation selectedOperation;
    public Operation pendingOperation;
    public TradingAccountPosition tradingPosition;
    public int currentIndex = 0;
    public List<Operation> filteredOperations = new ArrayList<>();
    public List<Operation> operationsSnapshot = new ArrayList<>();
    public List<String> keys = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public boolean loaded;
    public String profileType;
    public AccountDetails accountDetails;
    public OperationDetailsMode operationDetailsMode;
    public SuggestedProviderResponse suggestedProviders;
    public AccountSplit accountSplit;

    public AccountsState() {
    }


    /**
     * The key is matched ignoring case, in section, category, bank order, and null is returned
     * when nothing matches. Null sections and null category lists are skipped, but each category's
     * banks and each bank's accounts must be non-null.
     */
    public Account findAccountByKey(String accountKey) {
        for (AccountsSection sec : sections) {
            if (sec != null) {
                if (sec.getCategories() != null) {
                    for (CategoryAccount category : sec.getCategories()) {
                        if (!category.getBanks().isEmpty()) {
                            for (Bank bank : category.getBanks()) {
                                if (!bank.getAccounts().isEmpty()) {
                                    for (Account item : bank.getAccounts()) {
                                        if (item.getAccountKey().equalsIgnoreCase(accountKey)) {
                                            return item;
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }

        }

        return null;
    }


    /**
     * Walks a copy of sections, so changes to the shared list during the walk do not reach this
     * loop.
     */
    public List<Account> getTransferDebitAccounts() {
        List<Account> finalTransferDebitAccounts = new ArrayList<>();
        if (sections != null) {
            List<AccountsSection> localSections = new ArrayList<>(sections);
            if (!localSections.isEmpty()) {
                for (AccountsSection sepratedSection : localSections) {
                    if (sepratedSection != null) {
                        if (sepratedSection.getCategories() != null) {
                            for (CategoryAccount categoryAccount : sepratedSection.getCategories()) {
                                if (!categoryAccount.getBanks().isEmpty()) {
                                    for (Bank bank : categoryAccount.getBanks()) {
                                        if (!bank.getAccounts().isEmpty()) {
                                            for (Account account : bank.getAccounts()) {
                                                // This is an exact element match, unlike
                                                // getBankIdentifierAccounts, which matches a
                                                // substring of each flag.
                                                if (account.getFlags().contains("TRANSFER_DEBIT_ACCOUNT")) {
                                                    finalTransferDebitAccounts.add(account);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return finalTransferDebitAccounts;
    }

    /**
     * Ids are compared ignoring case with "professional" or "personal". If none matches, the first
     * section is returned, so with sections [personal], getSection(true) returns the personal
     * section.
     */
    public AccountsSection getSection(Boolean professional) {

        AccountsSection theSection = null;

        if (this.sections != null) {

            List<AccountsSection> localSections = new ArrayList<>(this.sections);
            for (AccountsSection section : localSections) {
                if (professional) {
                    if (section.getId().equalsIgnoreCase("professional")) {
                        return section;
                    }
                } else {
                    if (section.getId().equalsIgnoreCase("personal")) {
                        return section;
                    }
                }
            }

            // if no key match then overtake and return the first
            if (!localSections.isEmpty()) {
                if (localSections.size() > 0) {
                    theSection = localSections.get(0);
                }
            }
        }
        return theSection;
    }

    /**
     * Returns true if the professional section holds at least one account
     */
    public boolean hasProfessionalAccounts() {
        AccountsSection section = this.getSection(true);
        boolean atLeastOne = false;
        // The loop keeps going after a hit, and the result is true once any bank in any category
        // holds an account.
        if (section != null && section.getCategories() != null && !section.getCategories().isEmpty() && !section.getCategories().isEmpty()) {
            for (CategoryAccount categoryAccount : section.getCategories()) {
                if (!categoryAccount.getBanks().isEmpty()) {
                    for (Bank bank : categoryAccount.getBanks()) {
                        if (!bank.getAccounts().isEmpty()) {
                            atLeastOne = true;
                        }
                    }
                }


            }
        }
        return atLeastOne;
    }


    // only true when professional accounts exist as well
    public boolean hasPersonalAccounts() {
        if (hasProfessionalAccounts()) {

            // Same scan as hasProfessionalAccounts, applied to the section getSection(false)
            // returns.
            AccountsSection section = this.getSection(false);
            boolean atLeastOne = false;
            if (section != null && section.getCategories() != null && !section.getCategories().isEmpty() && !section.getCategories().isEmpty()) {
                for (CategoryAccount categoryAccount : section.getCategories()) {
                    if (!categoryAccount.getBanks().isEmpty()) {
                        for (Bank bank : categoryAccount.getBanks()) {
                            if (!bank.getAccounts().isEmpty()) {
                                atLeastOne = true;
                            }
                        }
                    }


                }
            }
            return atLeastOne;
        } else {
            return false;
        }
    }


    /**
     * A null profileType counts as not professional.
     */
    public boolean isProfessional() {
        if (profileType != null)
            return profileType.equalsIgnoreCase("professional");
        return false;
    }


    /**
     * The session is looked up by BaseApplication.getRemoteConfig() each time, and a fresh empty
     * state is stored only when none is held.
     */
    public static AccountsState getInstance() {

        if (AppComponents.getSession(BaseApplication.getRemoteConfig()) == null) {
            AppComponents.setSession(BaseApplication.getRemoteConfig(), new AccountsState());
        }

        return AppComponents.getSession(BaseApplication.getRemoteConfig());
    }


    /**
     * Copies into the existing list instead of keeping the caller's list, and the argument must be
     * non-null. The cache is written only for an "opportunities" section with a non-empty list,
     * otherwise it keeps its old value. When several sections qualify, the last one written wins.
     */
    public void setSections(List<AccountsSection> sections) {
        this.sections.clear();
        this.sections.addAll(sections);

        if (sections.size() > 0) {
            for (AccountsSection accountsSection : sections) {

                if (accountsSection.getId().equalsIgnoreCase("opportunities")) {

                    if (accountsSection.getOpportunities() != null && accountsSection.getOpportunities().size() > 0) {

                        OpportunityCache.getInstance().opportunities = accountsSection.getOpportunities();


                    }


                }
            }
        }
    }

    /**
     * Static, so it works on the given sections rather than this instance's. An account is added
     * once for each flag containing the marker, so an account with two such flags appears twice in
     * the result.
     */
    public static List<Account> getBankIdentifierAccounts(List<AccountsSection> sections) {
        List<Account> bankAccounts = new ArrayList<>();
        if (sections != null) {


            List<AccountsSection> localSections = new ArrayList<>(sections);
            if (!localSections.isEmpty()) {
                for (AccountsSection sepratedSection : localSections) {
                    if (sepratedSection != null) {
                        if (sepratedSection.getCategories() != null) {
                            for (CategoryAccount categoryAccount : sepratedSection.getCategories()) {

                                for (Bank bank : categoryAccount.getBanks()) {

                                    for (Account account : bank.getAccounts()) {

                                        for (String flag : account.getFlags()) {
                                            // This is a substring test, so a flag such as
                                            // "X_BANK_IDENTIFIER_ACCOUNT" also matches.
                                            if (flag.contains("BANK_IDENTIFIER_ACCOUNT")) {

                                                bankAccounts.add(account);
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return bankAccounts;
    }


}
