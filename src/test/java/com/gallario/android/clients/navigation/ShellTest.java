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

/** Links routed through login (job 2), the Menu tab (job 34) and the in-app web page of a feature with no native screen (job 43). */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    @Rule public final JobRule job = JobRule.server();

    @Test
    public void aLinkOpenedLoggedOutLeadsThroughLoginToItsScreen() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://clients.bank.example/feature-redirect?featureId=customer.accounts_identifier"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        AppDriver driver = job.driver.launch(link).login();
        driver.await("bankIdentifierRecycler");
        driver.await("Compte de dépôt"); // the accounts that have a bank identifier
        Fragment shown = ((CustomerActivity) driver.top()).getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
        assertEquals(BankIdentifierFragment.class, shown.getClass());
    }

    @Test
    public void menuTabShowsTheServersEntriesAndOpensAWebPageWithSso() throws Exception {
        AppDriver driver = job.driver.launch().login().tap("Menu (3)");
        driver.await("Réglages");
        driver.await("Notifications");
        driver.tap("Profil").tap("Mes coordonnées");
        assertEquals(BrowserWebviewActivity.class, driver.top().getClass());
        String url = Shadows.shadowOf((WebView) driver.await("webView")).getLastLoadedUrl();
        assertTrue(url, url.startsWith(job.server.url() + "/services/sso/redirect.phtml?token=") && url.endsWith("&featureId=customer.profile_contact_details"));
    }
}
