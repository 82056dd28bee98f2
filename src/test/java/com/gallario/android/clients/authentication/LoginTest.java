package com.gallario.android.clients.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.testing.AppDriver;
import com.gallario.testing.JobRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in with the customer id and the secret code typed on the scrambled keypad; first login from the
 * subscription's SMS link; test-environment login; log out. */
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
        AppDriver driver = link("customer.login&token=welcome-87654321");
        assertEquals("87654321", driver.text("loginEditText"));
        assertFalse(job.server.data.root.getAsJsonObject("firstLoginTokens").has("welcome-87654321")); // single use
        // used again, the link shows the bank's message over the id screen
        assertTrue(link("customer.login&token=welcome-87654321").html("confirmDetails").contains("Ce lien de première connexion n'est plus valable."));
        driver.tap("OK");
        assertEquals("", driver.text("loginEditText"));
    }

    /** In a test environment, the customer's id and the environment's account log in without the keypad. */
    @Test
    public void testEnvironmentLoginOpensTheCustomerHome() throws Exception {
        AppDriver driver = link("customer.login.pcc");
        driver.type("loginEditText", "12345678").type("loginPccEditText", "recette").type("passwordPccEditText", "Recette-2026");
        driver.tap("Se connecter").home();
        assertEquals(CustomerActivity.class, driver.top().getClass());
    }

    private AppDriver link(String featureAndParams) throws InterruptedException {
        return job.driver.link("https://clients.bank.example/feature-redirect?featureId=" + featureAndParams);
    }
}
