package com.gallario.android.clients.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.splash.SplashActivity;
import com.gallario.stubserver.BankServer;
import com.gallario.testing.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: log in with the customer id and the secret code typed on the scrambled keypad; job 8: first login from the
 * subscription's SMS link; job 45: log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void rightCodeOpensTheCustomerHome() throws Exception {
        BankServer server = new BankServer().start();
        try {
            AppDriver driver = new AppDriver().launch().login();
            assertEquals(CustomerActivity.class, driver.top().getClass());
        } finally {
            server.stop();
        }
    }

    @Test
    public void logoutFromTheMenuEndsTheSession() throws Exception {
        BankServer server = new BankServer().start();
        try {
            AppDriver driver = new AppDriver().launch().login().tap("Menu (3)").tap("Se déconnecter").tap("Oui");
            assertEquals(DisconnectedActivity.class, driver.top().getClass());
        } finally {
            server.stop();
        }
    }

    @Test
    public void wrongCodeShowsTheBanksErrorAndARetry() throws Exception {
        BankServer server = new BankServer().start();
        try {
            AppDriver driver = new AppDriver().launch().enterCode("12345678", "135790");
            assertEquals(AuthenticationActivity.class, driver.top().getClass());
            TextView error = (TextView) driver.await("errorText");
            assertEquals("Identifiant ou code secret incorrect.", error.getText().toString());
            driver.await("Je réessaye");
        } finally {
            server.stop();
        }
    }

    @Test
    public void subscriptionSmsLinkOpensTheIdScreenWithTheNewCustomersLogin() throws Exception {
        BankServer server = new BankServer().start();
        try {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://clients.bank.example/feature-redirect?featureId=customer.login&token=welcome-87654321"))
                    .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
            AppDriver driver = new AppDriver().launch(link);
            assertEquals("87654321", ((TextView) driver.await("loginEditText")).getText().toString());
            assertFalse(server.data.root.getAsJsonObject("firstLoginTokens").has("welcome-87654321")); // single use
        } finally {
            server.stop();
        }
    }
}
