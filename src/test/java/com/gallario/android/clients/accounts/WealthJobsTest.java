package com.gallario.android.clients.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageButton;
import androidx.core.widget.NestedScrollView;

import com.gallario.testing.JobRule;
import com.gallario.testing.LaunchApp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Promotion cards and the video of the day; incoming operations; the trading account, positions, a position; an
 * account without positions; a fund account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WealthJobsTest {
    @Rule public final JobRule job = JobRule.server();

    @Test
    public void dashboardShowsThePromotionsOfProductsNotHeldAndTodaysVideo() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE).format(new Date());
        job.server.data.root.getAsJsonArray("parlonsCash").get(0).getAsJsonObject().getAsJsonObject("dates").addProperty("first", today + "T07:00:00");
        job.driver.launch().login();
        job.driver.await("ASSURANCE VIE");
        assertNull(LaunchApp.find(LaunchApp.root(job.driver.top()), "BOURSE")); // the customer holds a PEA
        assertEquals("Faut-il rembourser son crédit par anticipation ?", job.driver.text("text"));
    }

    @Test
    public void accountShowsItsIncomingOperations() throws Exception {
        job.driver.launch().login().tap("Compte de dépôt");
        assertEquals("-18,90 €", job.driver.text("upcomingAmountTextView"));
        job.driver.tap("Autres opérations à venir"); // the card's own incoming operations are shown apart
        job.driver.await("PRLV LOYER JUIN");
        assertNull(LaunchApp.find(LaunchApp.root(job.driver.top()), "CARTE LIBRAIRIE DU CENTRE"));
        assertEquals("-767,40 €", job.driver.text("headerAmountTextView"));
    }

    @Test
    public void tradingAccountShowsItsPositionsInBothViewsAndAPositionItsDetails() throws Exception {
        job.driver.launch().login().await("3 071,95 €");
        job.driver.tap("PEA");
        assertEquals("3 071,95 €", job.driver.text("headerAmountTextView"));
        assertTrue(job.driver.await("positionsHeaderLeft").getRight() <= job.driver.await("positionsHeaderRight").getLeft()); // "Valeur", "Montant" apart
        assertNotNull(((ImageButton) job.driver.await("switchPositionViewButton")).getDrawable()); // its placeholder icon
        job.driver.tap("switchPositionViewButton"); // accounting view: valued at the previous close
        assertEquals("3 066,45 €", job.driver.text("headerAmountTextView"));
        job.driver.menu("Rechercher").type("search_src_text", "lumen").enter("search_src_text");
        assertNull(LaunchApp.find(LaunchApp.root(job.driver.top()), "ORBITAL TELECOM"));
        job.driver.tap("LUMEN ENERGIE");
        assertEquals("FR0000000011", job.driver.text("headerSynthesisIsin"));
        job.driver.await("1 168,00 €");
        job.driver.await("+126,00 €");
        View last = job.driver.await("tradingMovement"); // the last row scrolls into the screen
        View scroll = last;
        while (!(scroll instanceof NestedScrollView)) scroll = (View) scroll.getParent();
        scroll.scrollTo(0, last.getBottom());
        job.driver.settle();
        Rect shown = new Rect();
        assertTrue(last.getGlobalVisibleRect(shown) && shown.height() == last.getHeight());
        job.driver.tap("Comptes").tap("PEA-PME");
        job.driver.await("Aucune position sur ce compte.");
    }

    @Test
    public void fundAccountShowsItsFundAndTheFundsComposition() throws Exception {
        job.driver.launch().login().tap("Épargne fonds");
        assertEquals("2 661,18 €", job.driver.text("headerAmountTextView")); // 25,5 units at 104,36 €
        assertEquals("GALLARIO PATRIMOINE EQUILIBRE", job.driver.text("fundProfile"));
        assertEquals("25,5000", job.driver.text("detailValueTextView2"));
        assertEquals("157,08 €", job.driver.text("detailValueTextView3"));
        job.driver.await("ACTIONS EUROPE");
    }
}
