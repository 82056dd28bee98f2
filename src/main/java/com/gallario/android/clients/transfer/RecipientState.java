/*
 * Shared state for the recipient screens: the current recipient, its details and account, the
 * category list, and add-recipient prepare data. Prepare data is also kept per string key in
 * preparesMap, next to a selected key and a pending-changes flag. getInstance takes it from
 * AppComponents under the remote config, storing a new instance when the lookup returns null.
 */
package com.gallario.android.clients.transfer;

import com.gallario.android.clients.cashtransfers.model.AddRecipientPrepare;
import com.gallario.android.clients.cashtransfers.model.Recipient;
import com.gallario.android.clients.cashtransfers.model.RecipientAccount;
import com.gallario.android.clients.cashtransfers.model.RecipientCategory;
import com.gallario.android.clients.cashtransfers.model.RecipientDetails;
import com.gallario.android.clients.injection.AppComponents;
import com.gallario.android.clients.core.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;

public class RecipientState {

    public Recipient recipient;
    public RecipientDetails recipientDetails;
    public RecipientAccount recipientAccount;
    public ArrayList<RecipientCategory> categories = new ArrayList<>();
    // Recipient add
    public AddRecipientPrepare prepareData;
    public final HashMap<String, AddRecipientPrepare> preparesMap = new HashMap<>();
    public String selectedKey = null;
    public boolean hasPendingChanges = false;

    public static RecipientState getInstance() {
        if (AppComponents.getTracker(BaseApplication.getRemoteConfig()) == null) {
            AppComponents.setTracker(BaseApplication.getRemoteConfig(), new RecipientState());
        }

        return AppComponents.getTracker(BaseApplication.getRemoteConfig());
    }

    /**
     * A linear search over every category's accounts that returns the first account whose key
     * equals accountKey. It returns null when nothing matches or the category list is empty.
     * Stored account keys must be non-null, since equals is called on them.
     */
    public RecipientAccount findAccount(String accountKey) {
        for (RecipientCategory category : categories) {
            for (RecipientAccount account : category.getRecipientAccounts()) {
                if (account.getAccountKey().equals(accountKey)) {
                    return account;
                }
            }
        }

        return null;
    }
}
