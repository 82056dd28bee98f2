/*
 * Keeps the loaded avatar info in one shared instance.
 */
package com.gallario.android.clients.avatar.model;

import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.injection.AppComponents;

public class AvatarHolder {
    public AvatarInfo avatar;

    /**
     * Creates an AvatarHolder on the first call, stores it through AppComponents with the remote
     * config, and returns the stored one.
     */
    public static final AvatarHolder getInstance() {
        if (AppComponents.getCacheManager(BaseApplication.getRemoteConfig()) == null) {
            AppComponents.setCacheManager(BaseApplication.getRemoteConfig(), new AvatarHolder());
        }
        return AppComponents.getCacheManager(BaseApplication.getRemoteConfig());
    }
}
