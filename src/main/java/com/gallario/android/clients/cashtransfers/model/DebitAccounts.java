/*
 * Carries account data in public fields with no accessors or logic, so callers read and write them
 * directly. Some names match DebitAccount but with different types: contactIdOwner, cashIn and
 * cashOut are long here, not double, so they cannot hold fractions.
 */
package com.gallario.android.clients.cashtransfers.model;

import java.util.ArrayList;
import java.util.List;

public class DebitAccounts {

    public long            contactIdOwner;

    public String          typeCategory;

    public double          creditCardSales;

    /**
     * This is the only field with an initializer; every other reference field starts null.
     */
    public List<String>    attachedCreditCards = new ArrayList<>();

    public String          shortName;

    public boolean         minor;
    public long            orderIndex;
    public boolean         hasUnregularOperations;
    public boolean         hasPfm;
    public String          pfmAccountKey;
    public String          bankId;
    public boolean         professional;
    public boolean         isKADOR;
    public String          iban;

    public String          savingType;

    public String          rib;
    public String          currency;
    public String          role;

    public double          balance;
    public String          type;

    public String          subtype;
    public boolean         internal;
    public String          accountKey;
    public String          bic;

    public long            cashIn;
    public long            cashOut;
    public String          bankName;
    public double balanceAvailable;
    public double          balanceTheorical;

    public String          name;

    public String          accountNumber;

}
