package com.gallario.android.clients.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.Uri;

import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.splash.SplashActivity;
import com.gallario.testing.AppDriver;
import com.gallario.testing.JobRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: log in with the customer id and the secret code typed on the scrambled keypad; job 8: first login from the
 * subscription's SMS link; job 45: log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule public final JobRule job = JobRule.server();

    @Test
    public void rightCodeOpensTheCustomerHome() throws Exception {
        AppDriver driver = job.driver.launch().login();
        assertEquals(CustomerActivity.class, driver.top().getClass());
    }

    @Test
    public void logoutFromTheMenuEndsTheSession() throws Exception {
        AppDriver driver = job.driver.launch().login().tap("Menu (3)").tap("Se déconnecter").tap("Oui");
        assertEquals(DisconnectedActivity.class, driver.top().getClass());
    }

    @Test
    public void wrongCodeShowsTheBanksErrorAndARetry() throws Exception {
        AppDriver driver = job.driver.launch().enterCode("12345678", "135790");
        assertEquals(AuthenticationActivity.class, driver.top().getClass());
        assertEquals("Identifiant ou code secret incorrect.", driver.text("errorText"));
        driver.await("Je réessaye");
    }

    @Test
    public void subscriptionSmsLinkOpensTheIdScreenWithTheNewCustomersLogin() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://clients.bank.example/feature-redirect?featureId=customer.login&token=welcome-87654321"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        AppDriver driver = job.driver.launch(link);
        assertEquals("87654321", driver.text("loginEditText"));
        assertFalse(job.server.data.root.getAsJsonObject("firstLoginTokens").has("welcome-87654321")); // single use
    }
}
