package com.gallario.android.clients.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.gallario.android.clients.R;
import com.gallario.android.clients.messages.ui.MessagesDialogFragment;
import com.gallario.android.clients.navigation.BrowserWebviewActivity;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.model.NavigationInstance;
import com.gallario.android.clients.splash.SplashActivity;
import com.gallario.android.clients.welcome.WelcomeFragment;
import com.gallario.stubserver.BankServer;
import com.gallario.testing.AppDriver;
import com.google.gson.JsonParser;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start, its routing and its shell, against the stand-in bank server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BankServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void start() throws Exception {
        server = new BankServer().start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loggedOutStartEndsOnTheWelcomeScreen() throws Exception {
        app.launch();
        assertEquals(LoginActivity.class, app.top().getClass());
        assertTrue(((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout) instanceof WelcomeFragment);
    }

    @Test
    public void initMessageFromTheServerShowsItsDialogAndHoldsTheStart() throws Exception {
        server.data.root.getAsJsonObject("messages").getAsJsonObject("all").add("m-init", JsonParser.parseString(
                "{\"id\":\"m-init\",\"type\":\"info\",\"targets\":[\"ext.app_initialization\"],\"body\":\"Maintenance en cours\",\"flags\":[],\"actions\":[]}"));
        server.data.root.getAsJsonObject("messages").getAsJsonObject("byFeature").add("ext.app_initialization", JsonParser.parseString("[\"m-init\"]"));
        app.launch();
        assertEquals(SplashActivity.class, app.top().getClass());
        MessagesDialogFragment dialog = (MessagesDialogFragment) ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentByTag(MessagesDialogFragment.TAG);
        assertNotNull(dialog);
        assertEquals("Maintenance en cours", dialog.getMessage().getBody());
    }

    @Test
    public void featureWithoutNativeScreenOpensTheWebPageInTheApp() throws Exception {
        app.launch();
        ActionLink link = new ActionLink();
        link.setFeatureId("customer.accounts_bank_overdraft");
        link.setWeb(BaseApplication.getSettings().getCustomerUrl() + "/decouvert");
        ((BaseActivity) app.top()).openActionLink(link, "customer.login");
        app.settle();
        assertEquals(BrowserWebviewActivity.class, app.top().getClass());
        assertTrue(app.top().getIntent().toUri(0).contains("decouvert"));
    }

    @Test
    public void menuTabShowsTheServersMenu() throws Exception {
        app.launch();
        BaseApplication.getAuthentication().connected = true;
        NavigationInstance.getInstance().setData(server.data.root.get("navigation").toString());
        app.open(new Intent(ApplicationProvider.getApplicationContext(), CustomerActivity.class));
        app.settle();
        View menuTab = com.gallario.testing.LaunchApp.find(app.top().getWindow().getDecorView(), "Menu");
        menuTab.performClick();
        app.settle();
        View root = app.top().getWindow().getDecorView();
        assertNotNull(com.gallario.testing.LaunchApp.find(root, "Paramètres"));
        assertNotNull(com.gallario.testing.LaunchApp.find(root, "Notifications"));
    }
}
