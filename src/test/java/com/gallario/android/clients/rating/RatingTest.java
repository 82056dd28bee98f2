package com.gallario.android.clients.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.gallario.testing.AppDriver;
import com.gallario.testing.JobRule;
import com.gallario.testing.LaunchApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** App rating: the love funnel after a category change, as the bank's rating setup allows it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
public class RatingTest {
    @Rule public final JobRule job = JobRule.server();

    /** With the bank's rating feature on (the seed's settings), the seed customer logs in and changes an operation's category. */
    private AppDriver changeCategory() throws InterruptedException {
        return job.driver.launch().login().tap("Compte de dépôt").tap("VIR SALAIRE MAI").tap("categorySplit").tap("Alimentation").tap("Restaurant");
    }

    @Test
    public void loverIsSentToTheStoreToRateTheApp() throws Exception {
        AppDriver driver = changeCategory();
        assertEquals("Que pensez-vous de l'application ?", driver.text("title"));
        driver.tap("J'adore");
        // the in-app review of the device's store is asked; the device has no store app to show it, so the store's page of the app opens
        AppDriver.click(driver.await("Noter l'application"));
        ShadowLooper.idleMainLooper(); // the review's answer comes back on the main thread
        Intent store = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + RuntimeEnvironment.getApplication().getPackageName(), store.getDataString());
    }

    @Test
    public void disappointedCustomerIsAskedForCommentsAndTheFunnelWaitsBeforeShowingAgain() throws Exception {
        AppDriver driver = changeCategory().tap("Je suis déçu").tap("Donner mon avis").tap("OK");
        // shown today: the bank's setup holds the next suggestion back for its set days
        driver.tap("categorySplit").tap("Alimentation").tap("Supermarché");
        assertNull(LaunchApp.find(LaunchApp.root(driver.top()), "Que pensez-vous de l'application ?"));
        assertEquals("Supermarché", driver.text("subCategoryLabel"));
    }
}
