package com.gallario.android.clients.bankidentifier;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import com.gallario.testing.AppDriver;
import com.gallario.testing.JobRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Job 22: an account's bank identifier shows its IBAN, which is copied and shared. */
@RunWith(RobolectricTestRunner.class)
public class BankIdentifierTest {
    @Rule public final JobRule job = JobRule.loggedIn();

    @Test
    public void bankIdentifierShowsTheIbanCopiesAndSharesIt() throws Exception {
        AppDriver driver = job.driver.tap("RIB").tap("Compte de dépôt");
        assertEquals("FR76 3000 4000 0100 0000 0012 345", driver.text("ibanValue"));
        driver.tap("cellIban");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("FR76 3000 4000 0100 0000 0012 345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        driver.await("actionButton").performClick(); // share: the system's chooser of apps
        Intent share = Shadows.shadowOf(driver.top()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Alex Martin\nIBAN FR76 3000 4000 0100 0000 0012 345\nBIC GALLFRPPXXX", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
