package com.gallario.android.clients.core;

import android.content.ComponentName;
import android.content.Intent;
import com.gallario.testing.AndroidKeyStoreStandIn;
import com.google.firebase.sessions.SessionLifecycleService;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * Robolectric creates this in place of the manifest's BaseApplication, to give the host what a device has first:
 * the key store, and a bound Firebase sessions service (Robolectric binds services to nothing by default).
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        AndroidKeyStoreStandIn.install();
        Intent sessions = new Intent(this, SessionLifecycleService.class);
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, SessionLifecycleService.class),
                Robolectric.buildService(SessionLifecycleService.class, sessions).create().get().onBind(sessions));
        super.onCreate();
    }
}
