package com.gallario.android.clients.cashtransfers.model;

/**
 * Class to store a recipient account, a header or the add-beneficiary entry of a list
 */
public class ItemRecipientAccount {
    /**
     * Only one of the three constructors runs. A header item keeps recipient null, while recipient
     * and add-beneficiary items keep idHeader -1 and headerTitle "none".
     */
    public boolean isAddBeneficiary=false;
    public boolean isHeader=false;
    public int idHeader=-1;
    public String headerTitle="none";
    public RecipientAccount recipient;


    /* here we can either pass in a recipient account or a header String to
     * create our Item Object which will be set in the appropriate variable
     * the other variable will be left with a null value
     */
    public ItemRecipientAccount(RecipientAccount theRecipient) {
        recipient = theRecipient;
    }

    public ItemRecipientAccount(boolean isHeader,int idHeader, String theHeader) {
        this.isHeader = isHeader;
        this.idHeader = idHeader;
        headerTitle = theHeader;
    }

    public ItemRecipientAccount(boolean addBeneficiary) {
        this.isAddBeneficiary = addBeneficiary;
    }
}
