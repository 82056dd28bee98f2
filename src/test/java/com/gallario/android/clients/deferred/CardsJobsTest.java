package com.gallario.android.clients.deferred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.gallario.testing.JobRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A card's deferred-debit operations by month and pending authorisations, the order button without a card; the card's PIN page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CardsJobsTest {
    @Rule public final JobRule job = JobRule.loggedIn();

    @Test
    public void cardShowsItsDeferredOperationsAndPendingAuthorisations() throws Exception {
        // the card's row in its account's upcoming operations opens the month's deferred-debit operations
        job.driver.tap("Compte de dépôt").tap("Visa Premier");
        job.driver.await("CARTE SUPERMARCHE DU PARC");
        assertEquals("Débit différé du 31 mai", job.driver.text("headerSynthesisLabel"));
        assertEquals("-250,85 €", job.driver.text("headerAmountTextView"));
        assertTrue(job.driver.await("avril 2024").getGlobalVisibleRect(new Rect())); // the other month's tab, on the screen
        job.driver.tap("avril 2024").await("CARTE BRASSERIE DU PORT");
        assertEquals("Débit différé du 30 avril", job.driver.text("headerSynthesisLabel"));
        job.driver.tap("Cartes");
        assertEquals("Compte de dépôt", job.driver.text("cardTitleTextView")); // the title under the card
        assertEquals(560, ((RecyclerView) job.driver.await("cardsRecyclerView")).getChildAt(0).getWidth()); // the card, 280 dp wide
        job.driver.tap("Autorisations en attente");
        job.driver.await("CARTE LIBRAIRIE DU CENTRE");
        assertEquals("-18,90 €", job.driver.text("headerAmountTextView"));
        job.server.data.root.getAsJsonObject("bank").getAsJsonObject("12345678").add("cards", new JsonArray()); // the card is gone
        job.driver.tap("Comptes").tap("Cartes");
        job.driver.await("Commander ma carte"); // the order button, named by the cards' menu
    }

    @Test
    public void cardPinPageShowsInTheWebView() throws Exception {
        WebView page = (WebView) job.driver.tap("Cartes").tap("Afficher mon code secret").await("webview");
        assertEquals(job.server.url() + "/pin/C100", Shadows.shadowOf(page).getLastLoadedUrl());
    }
}
