package com.gallario.android.googlepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.gallario.testing.AppDriver;
import com.gallario.testing.JobRule;
import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Adding a card to Google Pay from the app's start, with the device's wallet stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GooglePayTest {
    @Rule public final JobRule job = JobRule.loggedIn();

    @Test
    public void cardPushedToTheWalletWithTheBankEnrollmentIsThenShownAdded() throws Exception {
        AppDriver driver = job.driver.tap("Cartes").tap("Ajouter à Google Pay");
        driver.top().onBackPressed(); // left without adding it: the card is still to add
        driver.settle();
        driver.tap("Ajouter à Google Pay");
        assertEquals("Ajoutez cette carte à Google Pay pour payer avec votre téléphone.", driver.text("googlePayDetails"));
        assertEquals("VISA", driver.text("typeLabel")); // the card's type over its picture, not its expiry again
        driver.tap("googlePayButton");
        List<PushTokenizeRequest> tokens = ((TapAndPay.Device) TapAndPay.TapAndPay).tokens;
        PushTokenizeRequest pushed = tokens.get(tokens.size() - 1);
        // the opaque card is the bank's prepare-enrollment answer, not the placeholder byte held before it
        assertNotEquals(1, pushed.opaquePaymentCard.length);
        assertEquals("1234 Visa Premier Alex Martin", pushed.lastDigits + " " + pushed.displayName + " " + pushed.userAddress.name);
        // the wallet's RESULT_OK (request 10008) makes the app read the wallet again and verify the contract
        assertEquals("Cette carte est déjà ajoutée à Google Pay.", driver.text("googlePayDetails"));
    }
}
