package com.gallario.android.clients.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.gallario.android.clients.betamode.repository.BetaModeRepository;
import com.gallario.android.clients.betamode.request.BetaModeState;
import com.gallario.android.clients.core.api.ApiResult;
import com.gallario.android.clients.core.api.ErrorState;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.helpers.ApiConfig;
import com.gallario.android.clients.notifications.data.Notification;
import com.gallario.android.clients.notifications.data.NotificationRepository;
import com.gallario.stubserver.BankServer;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Unit;

/**
 * The engagement jobs through the app's own repositories, logged in as a customer of the stand-in bank server:
 * the timeline lists the server's events and acknowledging them clears the unread count; the beta mode switch is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EngagementJobsTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = new BankServer().start();
        ApiConfig.current = new ApiConfig.Environment(server.url(), "/api", BankServer.jwt("12345678"));
        UserAgentApiConfig.INSTANCE.resetClient();
    }

    @After
    public void stop() {
        server.stop();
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

    private static String unread(NotificationRepository repository) throws InterruptedException {
        AtomicReference<ApiResult<String>> state = new AtomicReference<>();
        repository.getUnreadNotifications("customer.timeline", result -> {
            if (!result.getLoading()) state.set(result);
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 500 && state.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return state.get().getValue();
    }

    @Test
    public void timelineListsTheServerEventsAndReadingThemClearsTheUnreadCount() throws Exception {
        NotificationRepository repository = new NotificationRepository();
        List<Notification> events = answer(repository.getNotifications("customer.timeline", 1L));
        assertEquals(3, events.size());
        assertEquals("Votre salaire de mai a été crédité sur votre compte de dépôt.", events.get(0).getMessage());
        assertTrue(unread(repository).contains("3"));
        repository.readNotifications("customer.timeline");
        Thread.sleep(300);
        assertTrue(unread(repository).contains("0"));
    }

    @Test
    public void betaModeSwitchIsKept() throws Exception {
        BetaModeRepository repository = new BetaModeRepository();
        assertFalse(answer(repository.retrieveModeBeta("customer.settings")).getEnabled());
        assertTrue(answer(repository.updateModeBeta("customer.settings")).getEnabled());
        assertTrue(answer(repository.retrieveModeBeta("customer.settings")).getEnabled());
    }
}
