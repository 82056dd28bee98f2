package com.gallario.android.googlepay;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.gallario.stubserver.BankServer;
import com.gallario.testing.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Adding a card to Google Pay (job 20) from the app's start, with the device's wallet stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GooglePayTest {
    private BankServer server;

    @Before
    public void start() throws Exception {
        server = new BankServer().start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void cardLinkOpensGooglePayWithTheCardEligibleForThisDevice() throws Exception {
        AppDriver driver = new AppDriver().launch().login().tap("Cartes").tap("Ajouter à Google Pay");
        assertEquals("Ajoutez cette carte à Google Pay pour payer avec votre téléphone.",
                ((TextView) driver.await("googlePayDetails")).getText().toString());
        assertEquals(View.VISIBLE, driver.await("googlePayButton").getVisibility());
    }
}
