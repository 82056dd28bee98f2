/*
 * Shared holder for a list of opportunities; getInstance creates it lazily and keeps it in
 * AppComponents under the key from BaseApplication.getRemoteConfig().
 */
package com.gallario.android.clients.opportunity;

import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.injection.AppComponents;
import com.gallario.android.clients.opportunities.model.Opportunity;

import java.util.List;

public class OpportunityCache {

    /**
     * Null until some caller assigns a list.
     */
    public List<Opportunity> opportunities;

    public static OpportunityCache getInstance() {

        if (AppComponents.getNotifier(BaseApplication.getRemoteConfig()) == null) {
            AppComponents.setNotifier(BaseApplication.getRemoteConfig(), new OpportunityCache());
        }

        return AppComponents.getNotifier(BaseApplication.getRemoteConfig());
    }

}
