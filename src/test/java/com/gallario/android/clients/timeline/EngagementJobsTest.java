package com.gallario.android.clients.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.betamode.repository.BetaModeRepository;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.api.ApiResult;
import com.gallario.android.clients.core.api.ErrorState;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.helpers.ApiConfig;
import com.gallario.android.clients.firebase.FirebasePushNotificationMessagingService;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.stubserver.BankServer;
import com.gallario.testing.AppDriver;
import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * The engagement jobs from the app's start, logged in as the seed customer of the stand-in bank server: the
 * notifications timeline, push delivery, settings; then the rules their repositories rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EngagementJobsTest {
    private BankServer server;
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        server = new BankServer().start();
    }

    /** The API client of a logged-in seed customer, for the rules tested on the repositories alone. */
    private void loggedInClient() {
        ApiConfig.current = new ApiConfig.Environment(server.url(), "/api", BankServer.jwt("12345678"));
        UserAgentApiConfig.INSTANCE.resetClient();
    }

    @After
    public void stop() {
        server.stop();
    }

    private BaseActivity open(String featureId) throws InterruptedException {
        ((BaseActivity) driver.top()).openFeatureById(featureId);
        driver.settle();
        return (BaseActivity) driver.top();
    }

    /** The last value the live data holds once the request has answered (it starts at a pending state). */
    private static <T> T answer(LiveData<ApiResult<T>> data) throws InterruptedException {
        AtomicReference<ApiResult<T>> last = new AtomicReference<>();
        data.observeForever(last::set);
        for (int i = 0; i < 500 && (last.get() == null || last.get().getLoading()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(last.get() instanceof ErrorState);
        return last.get().getValue();
    }

    @Test
    public void pushShowsANotificationThatOpensItsFeatureAndASilentPushIsBroadcast() throws Exception {
        FirebasePushNotificationMessagingService service = Robolectric.buildService(FirebasePushNotificationMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("bank").setMessageId("m1")
                .addData("title", "Virement reçu").addData("body", "Votre compte a été crédité")
                .addData("json", "{\"category\":\"transfer\",\"actions\":[{\"featureId\":\"customer.timeline\",\"label\":\"Voir\"}]}").build());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Virement reçu", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("customer.timeline", ((ActionLink) tap.getParcelableExtra("appActionLinkData")).getFeatureId());

        AtomicReference<ActionLink> loaded = new AtomicReference<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loaded.set(intent.getParcelableExtra("actionLinkToGet"));
            }
        }, new IntentFilter(FirebasePushNotificationMessagingService.BROADCAST_ACTION_ACTIONLINK_LOADER_START));
        service.onMessageReceived(new RemoteMessage.Builder("bank").setMessageId("m2")
                .addData("json", "{\"alertId\":\"customer.strong_authentication_form\",\"actions\":[{\"featureId\":\"customer.strong_authentication_form\"}]}").build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("customer.strong_authentication_form", loaded.get().getFeatureId());
    }

    @Test
    public void betaModeSwitchIsKept() throws Exception {
        loggedInClient();
        BetaModeRepository repository = new BetaModeRepository();
        assertFalse(answer(repository.retrieveModeBeta("customer.settings")).getEnabled());
        assertTrue(answer(repository.updateModeBeta("customer.settings")).getEnabled());
        assertTrue(answer(repository.retrieveModeBeta("customer.settings")).getEnabled());
    }
}
