/*
 * Holds the current customer profile in one object that is stored through AppComponents for the
 * application's remote config; getInstance creates it on first request.
 */
package com.gallario.android.clients.profile.model;

import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.injection.AppComponents;

public class ProfileHolder {

    public final static ProfileHolder getInstance(){
        if(AppComponents.getResourceProvider(BaseApplication.getRemoteConfig()) == null){
            AppComponents.setResourceProvider(BaseApplication.getRemoteConfig(), new ProfileHolder());
        }
        return AppComponents.getResourceProvider(BaseApplication.getRemoteConfig());
    }

    public CustomerProfile profile;
}
