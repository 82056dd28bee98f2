package com.gallario.android.clients.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gallario.testing.JobRule;
import com.gallario.testing.LaunchApp;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The menu's search finds features and operations by a word of their name, or says it found none; an
 * account's advanced search finds them by a word of their label and filters them by amount range, tag, category and dates. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchJobsTest {
    @Rule public final JobRule job = JobRule.loggedIn();

    @Test
    public void searchFindsOperationsByAWordOfTheirLabel() throws Exception {
        job.driver.tap("Menu (3)").tap("searchView");
        ((SearchView) job.driver.await("searchView")).setQuery("zzz", true);
        job.driver.await("Aucun résultat"); // under each block that found nothing
        ((SearchView) job.driver.await("searchView")).setQuery("virement", true);
        job.driver.await("Virement immédiat"); // the app's features whose name holds the word
        ((SearchView) job.driver.await("searchView")).setQuery("loyer", true);
        job.driver.await("PRLV LOYER AVRIL");
        assertNull(LaunchApp.find(LaunchApp.root(job.driver.top()), "VIR SALAIRE MAI"));
        job.driver.tap("PRLV LOYER MAI");
        assertEquals("-780,00 €", job.driver.text("amountTextView"));
    }

    @Test
    public void advancedSearchFiltersByAmountRange() throws Exception {
        job.driver.tap("Compte de dépôt");
        ((RecyclerView) job.driver.await("operationsRecyclerView")).scrollToPosition(0); // back up to the search row above the first operations
        job.driver.tap("searchEditText").type("searchEditText", "loyer").enter("searchEditText"); // the search field opens the advanced search
        job.driver.await("PRLV LOYER AVRIL");
        assertEquals(4, ((RecyclerView) job.driver.await("operationsRecyclerView")).getAdapter().getItemCount());
        job.driver.top().onBackPressed();
        ((RecyclerView) job.driver.await("operationsRecyclerView")).scrollToPosition(0);
        job.driver.tap("filterButton").tap("Montant");
        job.driver.type("minAmountEditText", "40").type("maxAmountEditText", "100").tap("filterApplyButton");
        job.driver.await("De 40,00 à 100,00");
        job.driver.tap("filterApplyButton");
        assertEquals("De 40,00 à 100,00", job.driver.text("tagTextView"));
        job.driver.await("CARTE RESTAURANT LE QUAI");
        assertEquals(8, ((RecyclerView) job.driver.await("operationsRecyclerView")).getAdapter().getItemCount()); // 4 operations of 40 to 100 €, each under its date
        job.driver.tap("filterButton").tap("Tags").tap("courses").tap("filterApplyButton"); // and the tag "courses"
        job.driver.tap("Catégorie").tap("Alimentation").tap("filterApplyButton"); // and a main category: its subcategories
        job.driver.await("CARTE SUPERMARCHE DU PARC");
        assertEquals(2, ((RecyclerView) job.driver.await("operationsRecyclerView")).getAdapter().getItemCount());
        job.driver.tap("filterButton").tap("endDate").date("27/05/2024").tap("OK").tap("filterApplyButton"); // and up to 27 May, picked in the calendar over the filters
        job.driver.await("Jusqu'au 27/05/24");
        job.driver.await("noOperations");
    }

    /** The tags' error dialog's "Réessayer" loads the tags again. */
    @Test
    public void advancedSearchTagsLoadAgainOnRetry() throws Exception {
        JsonObject savings = job.server.data.root.getAsJsonObject("bank").getAsJsonObject("12345678").getAsJsonArray("accounts")
            .get(1).getAsJsonObject().getAsJsonArray("operations").get(0).getAsJsonObject();
        JsonElement tags = savings.remove("tags"); // the bank fails to list the tags once
        job.driver.tap("Compte de dépôt");
        ((RecyclerView) job.driver.await("operationsRecyclerView")).scrollToPosition(0);
        job.driver.tap("filterButton").tap("Tags");
        savings.add("tags", tags);
        job.driver.tap("Réessayer").tap("courses").tap("filterApplyButton");
        job.driver.await("courses"); // the filter's status, back on the filters
    }

    /** A day at the turn of the year shows its own year (30 December 2024 falls in the first week of 2025). */
    @Test
    public void advancedSearchShowsTheYearOfTheDayPicked() throws Exception {
        job.driver.tap("Compte de dépôt");
        ((RecyclerView) job.driver.await("operationsRecyclerView")).scrollToPosition(0);
        job.driver.tap("filterButton").tap("endDate").date("30/12/2024").tap("OK").tap("filterApplyButton");
        job.driver.await("Jusqu'au 30/12/24");
    }
}
