/*
 * Keeps the current search query and its result blocks in one shared instance. current() creates
 * that instance on first use, stores it through AppComponents with the remote config from
 * BaseApplication, and returns the stored one afterward.
 */
package com.gallario.android.clients.search;

import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.injection.AppComponents;
import com.gallario.android.clients.search.item.ResultBlock;
import com.gallario.android.clients.search.item.SearchParams;

import java.util.ArrayList;

public class SearchHolder {
    public SearchParams query;
    public ArrayList<ResultBlock> results;

    public static SearchHolder current() {
        if (AppComponents.getAnalyticsReporter(BaseApplication.getRemoteConfig()) == null) {
            AppComponents.setAnalyticsReporter(BaseApplication.getRemoteConfig(), new SearchHolder());
        }
        return AppComponents.getAnalyticsReporter(BaseApplication.getRemoteConfig());
    }
}
