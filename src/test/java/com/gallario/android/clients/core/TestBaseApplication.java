package com.gallario.android.clients.core;

import android.content.ComponentName;
import android.content.Intent;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.privacy.PrivacyInstance;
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
        new com.squareup.picasso.PicassoProvider().attachInfo(this, null); // a device creates the libraries' providers first
        try { // each test is a new process to the app: its consent SDK is started afresh, its preferences read anew,
              // its event bus new
            java.lang.reflect.Field started = PrivacyInstance.class.getDeclaredField("sdkInitialized");
            started.setAccessible(true);
            started.set(null, false);
            java.lang.reflect.Field stores = PreferencesStore.class.getDeclaredField("cache");
            stores.setAccessible(true);
            ((java.util.Map<?, ?>) stores.get(null)).clear();
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
