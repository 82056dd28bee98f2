package com.gallario.android.clients.bankidentifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import com.gallario.testing.AppDriver;
import com.gallario.testing.JobRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** An account's bank identifier shows its IBAN, which is copied and shared; its RIB file opens in the PDF viewer; an
 * unknown account's shows the bank's message. */
@RunWith(RobolectricTestRunner.class)
public class BankIdentifierTest {
    @Rule public final JobRule job = JobRule.loggedIn();

    @Test
    public void bankIdentifierShowsTheIbanCopiesAndSharesIt() throws Exception {
        AppDriver driver = job.driver.tap("RIB").tap("Compte de dépôt");
        assertEquals("FR76 3000 4000 0100 0000 0012 345", driver.text("ibanValue"));
        driver.tap("IBAN"); // the label, in the cell a finger taps
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("FR76 3000 4000 0100 0000 0012 345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("IBAN", ShadowToast.getTextOfLatestToast());
        AppDriver.click(driver.await("Partager mon RIB")); // share: the system's chooser of apps
        Intent share = Shadows.shadowOf(driver.top()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Alex Martin\nIBAN FR76 3000 4000 0100 0000 0012 345\nBIC GALLFRPPXXX", share.getStringExtra(Intent.EXTRA_TEXT));
        ViewGroup pdf = (ViewGroup) driver.tap("Télécharger mon RIB").await("pdfView");
        assertEquals(1, ((ViewGroup) ((ViewGroup) pdf.getChildAt(0)).getChildAt(0)).getChildCount()); // the file's one page
        driver.link("https://clients.bank.example/feature-redirect?featureId=customer.account_identifier&accountKey=A999");
        assertTrue(driver.html("confirmDetails").contains("Compte inconnu")); // the bank's refusal of an unknown account
    }
}
