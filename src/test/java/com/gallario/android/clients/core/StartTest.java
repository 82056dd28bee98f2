package com.gallario.android.clients.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.ui.fragment.CreditCardFragment;
import com.gallario.android.clients.splash.SplashActivity;
import com.gallario.testing.AppDriver;
import com.gallario.testing.JobRule;
import com.gallario.testing.LaunchApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The app starts, loads its settings and messages from the server and, with no customer yet, shows the welcome
 * screen; an init message from the server shows its dialog first, and closing it goes on unless it blocks. Also the home-screen shortcuts it publishes. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule public final JobRule job = JobRule.server();

    /** The bank's init message for a device below its minimal Android version shows first; closing it (Back) goes on. */
    @Test
    public void startShowsWelcome() throws Exception {
        job.server.data.root.getAsJsonObject("settings").addProperty("minimalSdk", String.valueOf(Build.VERSION.SDK_INT + 1));
        WebView body = initMessage();
        assertTrue(Shadows.shadowOf(body).getLastLoadDataWithBaseURL().data.contains("ne sera bientôt plus prise en charge"));
        ShadowDialog.getLatestDialog().onBackPressed(); // Back goes on as its close button does
        AppDriver driver = job.driver;
        driver.settle();
        assertEquals(LoginActivity.class, driver.top().getClass());
        assertNotNull(LaunchApp.find(driver.top().getWindow().getDecorView(), "alreadyCustomerButton"));
    }

    private WebView initMessage() throws InterruptedException {
        return (WebView) job.driver.launch().await("messageTextView");
    }

    @Test
    public void aBlockingInitMessageFromTheServerHoldsTheStartOnItsDialog() throws Exception {
        JsonObject messages = job.server.data.root.getAsJsonObject("messages");
        messages.getAsJsonObject("all").add("m-init", JsonParser.parseString("{\"id\":\"m-init\",\"type\":\"info\",\"body\":\"Maintenance en cours\",\"flags\":[\"BLOCKING\"]}"));
        messages.getAsJsonObject("byFeature").add("ext.app_initialization", JsonParser.parseString("[\"m-init\"]"));
        AppDriver driver = job.driver;
        WebView body = initMessage();
        assertTrue(Shadows.shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Maintenance en cours"));
        // A blocking message offers no way on: no close, no OK, and the app stays on it.
        assertNull(LaunchApp.find(body.getRootView(), "actionButtonDefault"));
        assertNull(LaunchApp.find(body.getRootView(), "closeModalImageView"));
        ShadowDialog.getLatestDialog().onBackPressed(); // nor Back
        driver.settle();
        assertEquals(SplashActivity.class, driver.top().getClass());
    }

    @Test
    public void theStartPublishesShortcutsThatOpenTheirScreenThroughLogin() throws Exception {
        AppDriver driver = job.driver.launch();
        Map<String, Intent> shortcuts = new HashMap<>();
        for (ShortcutInfo shortcut : RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts())
            shortcuts.put(shortcut.getShortLabel().toString(), shortcut.getIntent());
        assertEquals(Set.of("RIB", "CB", "Virements"), shortcuts.keySet());
        driver.launch(shortcuts.get("CB")).login();
        Fragment shown = ((CustomerActivity) driver.top()).getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
        assertEquals(CreditCardFragment.class, shown.getClass());
    }
}
