package com.gallario.android.clients.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import com.gallario.android.clients.R;
import com.gallario.android.clients.bankidentifier.ui.BankIdentifierFragment;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.splash.SplashActivity;
import com.gallario.testing.AppDriver;
import com.gallario.testing.JobRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Links routed through login, or to a page of the website, the Menu tab and the in-app web pages,
 * logged out too. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    @Rule public final JobRule job = JobRule.server();

    @Test
    public void aLinkOpenedLoggedOutLeadsThroughLoginToItsScreen() throws Exception {
        AppDriver driver = job.driver.link("https://clients.bank.example/feature-redirect?featureId=customer.accounts_identifier").login();
        driver.await("bankIdentifierRecycler");
        driver.await("Compte de dépôt"); // the accounts that have a bank identifier
        Fragment shown = ((CustomerActivity) driver.top()).getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
        assertEquals(BankIdentifierFragment.class, shown.getClass());
        // a link to a page of the website opens it in the app (the bank resolves it once)
        driver.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/assurance-vie")).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertTrue(ssoUrl(driver).endsWith("&url=" + Uri.encode("http://127.0.0.1/assurance-vie")));
    }

    @Test
    public void menuTabShowsTheServersEntriesAndOpensAWebPageWithSso() throws Exception {
        // logged out, a page of the website opens too (with the app's JWT)
        AppDriver driver = job.driver.launch().tap("alreadyCustomerButton").tap("Identifiant oublié ?");
        assertTrue(ssoUrl(driver).endsWith("&featureId=customer.login_credentials_retrieve_id"));
        driver.launch().login().tap("Menu (3)");
        driver.await("Réglages");
        driver.await("Notifications");
        driver.tap("Alex Martin").tap("Mes coordonnées"); // the customer's name in the header opens the profile
        assertTrue(ssoUrl(driver).endsWith("&featureId=customer.profile_contact_details"));
    }

    /** The page the in-app browser loads: the bank's SSO redirect. */
    private String ssoUrl(AppDriver driver) throws InterruptedException {
        assertEquals(BrowserWebviewActivity.class, driver.top().getClass());
        String url = Shadows.shadowOf((WebView) driver.await("webView")).getLastLoadedUrl();
        assertTrue(url, url.startsWith(job.server.url() + "/services/sso/redirect.phtml?token="));
        return url;
    }
}
