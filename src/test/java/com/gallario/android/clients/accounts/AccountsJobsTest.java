package com.gallario.android.clients.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Bundle;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gallario.testing.JobRule;
import com.gallario.testing.LaunchApp;
import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.navigation.model.ActionLink;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The dashboard lists the accounts with balances; an account opens on its operations, which are
 * pointed and renamed; an operation on its details, edited, split (a part deleted), its provider's bill refused, a card
 * debit's operations; its documents, added, opened and removed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountsJobsTest {
    @Rule public final JobRule job = JobRule.loggedIn();

    @Test
    public void dashboardListsTheCustomersAccountsWithBalances() throws Exception {
        job.driver.await("Compte de dépôt");
        job.driver.await("Livret A");
        job.driver.await("2 603,05 €");
        job.driver.await("445,10 €");
        assertEquals("3 048,15 €", job.driver.text("headerAmountTextView"));
    }

    @Test
    public void accountShowsItsOperationsFirstPage() throws Exception {
        job.driver.tap("Compte de dépôt");
        assertEquals("FR76 3000 4000 0100 0000 0012 345", job.driver.text("headerSynthesisIban"));
        for (String header : new String[] {"headerAmountTextView", "headerSynthesisLabel", "headerSynthesisIban"}) { // on the screen, where the header's shifts leave them
            Rect shown = new Rect();
            assertTrue(header, job.driver.await(header).getGlobalVisibleRect(shown) && shown.height() == job.driver.await(header).getHeight());
        }
        job.driver.await("VIR SALAIRE MAI"); // the list opens at its top
        job.driver.await("CARTE SUPERMARCHE DU PARC");
        job.driver.menu("Pointer les opérations"); // a tap now picks operations, the toolbar's "Valider" marks them
        job.driver.tap("VIR SALAIRE MAI").tap("Valider");
        assertTrue(account(0).getAsJsonArray("operations").get(1).getAsJsonObject().get("checked").getAsBoolean());
    }

    @Test
    public void operationShowsItsDetailsAndIsMarkedOnTheServer() throws Exception {
        job.driver.tap("Compte de dépôt").tap("VIR SALAIRE MAI");
        assertEquals("VIR SALAIRE MAI", job.driver.text("editTextLabel"));
        assertEquals("2 350,00 €", job.driver.text("amountTextView"));
        assertEquals("Salaire", job.driver.text("subCategoryLabel"));
        job.driver.tap("switchCheck");
        JsonObject operation = account(0).getAsJsonArray("operations").get(1).getAsJsonObject();
        assertTrue(operation.get("checked").getAsBoolean());
        job.driver.top().onBackPressed();
        job.driver.tap("PRLV ENERGIE PLUS").tap("Justificatif de votre fournisseur").tap("Ce n'est pas mon fournisseur"); // its bill's provider, refused
        assertFalse(account(0).getAsJsonArray("operations").get(3).getAsJsonObject().has("providers"));
    }

    /** An operation opened with its details link (as a card authorisation is) shows what the bank sends for it. */
    @Test
    public void operationOpenedByItsLinkShowsItsDetails() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("resourceId", "O102");
        bundle.putParcelable("operationActionLink", new Gson().fromJson("{\"featureId\":\"customer.accounts_bank_movements_details\",\"api\":"
                + "{\"method\":\"GET\",\"href\":\"/_user_/_{userHash}_/bank/account/operation/{resourceId}\",\"params\":{\"resourceId\":\"O102\"}}}", ActionLink.class));
        ((BaseActivity) job.driver.top()).openFeatureWithBundle("customer.accounts_bank_movements_details", bundle);
        job.driver.settle();
        assertEquals("VIR SALAIRE MAI", job.driver.text("editTextLabel"));
        assertEquals("2 350,00 €", job.driver.text("amountTextView"));
    }

    /** An operation the bank has not categorised comes with a category that has no colour: it takes the default one. */
    @Test
    public void uncategorisedPointedOperationShowsItsDetails() throws Exception {
        JsonObject salary = account(0).getAsJsonArray("operations").get(1).getAsJsonObject();
        salary.remove("subcategory");
        salary.addProperty("checked", true);
        job.driver.tap("Compte de dépôt").tap("VIR SALAIRE MAI");
        assertEquals("Catégoriser", job.driver.text("categoryLabel"));
        assertTrue(((CompoundButton) job.driver.await("switchCheck")).isChecked());
    }

    /** A card payment's header is 30 dp taller for its place, once, however often the screen comes back. */
    @Test
    public void cardOperationHeaderIsTallerOnceForItsPlace() throws Exception {
        job.driver.tap("Compte de dépôt").tap("CARTE SUPERMARCHE DU PARC"); // refreshed on resume, then when the bank answers
        assertEquals("à PARIS 11", job.driver.text("cityTextView"));
        assertEquals(172, job.driver.await("mainCollapsing").getHeight()); // 56 dp + 30 dp, at 2 px a dp
        job.driver.tap("Ajouter une note").top().onBackPressed(); // back from the note: refreshed again
        job.driver.settle();
        assertEquals(172, job.driver.await("mainCollapsing").getHeight());
    }

    @Test
    public void operationsPageThroughAndTheRenamedAccountShowsAfterARefresh() throws Exception {
        job.driver.tap("Compte de dépôt");
        for (String last : new String[] {"RELEVE DIFFERE VISA PREMIER", "PRLV LOYER AVRIL"}) // pages of 5 operations, each loaded at the list's end
            for (int drags = 0; LaunchApp.find(LaunchApp.root(job.driver.top()), last) == null; drags++) { // scrolled on until it shows
                assertTrue("no view " + last, drags < 10);
                job.driver.drag(job.driver.await("operationsRecyclerView"), 0.9f, 0.1f);
            }
        job.driver.tap("RELEVE DIFFERE VISA PREMIER"); // a deferred card's debit: the card operations it settled
        assertEquals("CARTE BRASSERIE DU PORT", job.driver.text("operationLabelTextView"));
        job.driver.top().onBackPressed();
        job.driver.menu("Renommer le compte");
        job.driver.type("editText", " ").tap("actionButton");
        assertTrue(job.driver.html("confirmDetails").contains("Nom de compte vide")); // the bank's refusal, in an error dialog
        job.driver.tap("Réessayer");
        job.driver.menu("Renommer le compte");
        job.driver.type("editText", "Compte joint").tap("actionButton").tap("Comptes");
        job.driver.drag(job.driver.await("swipeRefreshAccounts"), 0.2f, 0.9f);
        job.driver.await("Compte joint");
        assertEquals("Compte joint", account(0).get("label").getAsString());
    }

    @Test
    public void operationsNextPageShowsTheDateOfItsFirstOperation() throws Exception {
        job.driver.tap("Compte de dépôt");
        RecyclerView list = (RecyclerView) job.driver.await("operationsRecyclerView");
        for (int drags = 0; LaunchApp.find(list, "RELEVE DIFFERE VISA PREMIER") == null; drags++) { // the second page of 5, loaded at the list's end
            assertTrue("no view RELEVE DIFFERE VISA PREMIER", drags < 10);
            job.driver.drag(list, 0.9f, 0.1f);
        }
        boolean shown = false; // the list read row by row: the second page opens on its first operation's date
        for (int row = 0; !shown && row < list.getAdapter().getItemCount(); row++) {
            list.scrollToPosition(row);
            job.driver.settle();
            shown = LaunchApp.find(list, "samedi 18 mai 2024") != null;
        }
        assertTrue(shown);
    }

    @Test
    public void operationLabelCategoryAndTagsAreChangedAndKept() throws Exception {
        job.driver.tap("Compte de dépôt").tap("VIR SALAIRE MAI");
        job.driver.type("editTextLabel", "Salaire de mai").enter("editTextLabel");
        job.driver.tap("Salaire").tap("Alimentation").top().onBackPressed(); // back first leaves the sub-categories for the categories
        job.driver.settle();
        job.driver.tap("Alimentation").tap("Restaurant").tap("Pas mal"); // each row's words sit in the row a finger taps; the bank's rating prompt
        job.driver.tap("Ajouter un tag").type("tagEditText", "prime").tap("actionButton");
        assertEquals("Restaurant", job.driver.text("subCategoryLabel"));
        job.driver.await("prime");
        JsonObject operation = account(0).getAsJsonArray("operations").get(1).getAsJsonObject();
        assertEquals("Salaire de mai", operation.get("label").getAsString());
        assertEquals(102, operation.get("subcategory").getAsInt());
        assertEquals("[\"prime\"]", operation.get("tags").toString());
        job.driver.tap("Ventiler l'opération").type("labelInputEditText", "Prime").type("amountEditText", "350").tap("Valider");
        job.driver.await("operationsRecyclerView"); // the split is kept and the screens close on the account's operations
        assertNull(LaunchApp.find(LaunchApp.root(job.driver.top()), "amountEditText"));
        assertEquals(2000, operation.get("amount").getAsDouble(), 0.001);
        JsonArray operations = account(0).getAsJsonArray("operations");
        assertEquals("Prime", operations.get(2).getAsJsonObject().get("label").getAsString()); // at its date, under its operation
        int count = operations.size();
        job.driver.tap("Prime").tap("Supprimer l'opération").tap("Valider"); // a split part is deleted, its amount back on its operation
        assertEquals(count - 1, operations.size());
        assertEquals(2350, operation.get("amount").getAsDouble(), 0.001);
        RecyclerView list = (RecyclerView) job.driver.await("operationsRecyclerView");
        list.scrollToPosition(0);
        job.driver.settle(); // back at its top (the list stays where the deleted part was)
        job.driver.drag(list, 0.2f, 0.9f); // pulled at its top to refresh, the list shows the operation's amount back
        assertEquals("2 350,00 €", ((TextView) job.driver.await("Salaire de mai").findViewById(R.id.operationAmountTextView)).getText().toString()); // its row
    }

    @Test
    public void splitPartTakesASubCategoryFoundBySearch() throws Exception {
        job.driver.tap("Compte de dépôt").tap("VIR SALAIRE MAI");
        job.driver.tap("Ventiler l'opération").type("labelInputEditText", "Prime").type("amountEditText", "350");
        job.driver.tap("categorySplit").menu("action_search").type("search_src_text", "Restau").tap("Restaurant"); // found without opening its category
        assertEquals("Restaurant", job.driver.text("subCategoryLabel"));
        job.driver.tap("Valider").await("operationsRecyclerView");
        JsonObject part = account(0).getAsJsonArray("operations").get(2).getAsJsonObject();
        assertEquals("Prime", part.get("label").getAsString());
        assertEquals(102, part.get("subcategory").getAsInt());
    }

    @Test
    public void splitPartWithoutLabelsIsDeletedOnceConfirmed() throws Exception {
        job.driver.tap("Compte de dépôt").tap("VIR SALAIRE MAI");
        job.driver.tap("Ventiler l'opération").type("labelInputEditText", "Prime").type("amountEditText", "350").tap("Valider");
        job.driver.tap("Prime");
        AccountsState.getInstance().selectedOperation.getLabels().clear(); // a part the bank sends with no label
        int count = account(0).getAsJsonArray("operations").size();
        job.driver.tap("Supprimer l'opération").tap("Valider");
        assertEquals(count - 1, account(0).getAsJsonArray("operations").size());
    }

    @Test
    public void attachmentIsAddedFromTheGalleryAndRemoved() throws Exception {
        job.driver.tap("Compte de dépôt").tap("VIR SALAIRE MAI").tap("Justificatifs");
        job.driver.tap(job.driver.top().getString(R.string.operation_details_add_attachment_add_file_media_button));
        job.driver.pick("ticket.png"); // in the gallery
        assertEquals("ticket", job.driver.text("attachmentEditText"));
        job.driver.tap("actionButton").tap("exitButton"); // sent, then back on the operations
        JsonArray documents = account(0).getAsJsonArray("operations").get(1).getAsJsonObject().getAsJsonArray("documents");
        assertEquals("ticket", documents.get(0).getAsJsonObject().get("label").getAsString());
        job.driver.tap("VIR SALAIRE MAI").tap("Justificatifs").tap("attachmentDateTextView"); // the document opens on its preview
        assertTrue(((ImageView) job.driver.await("attachmentPreviewImageView")).getDrawable() instanceof BitmapDrawable);
        job.driver.top().onBackPressed(); // back on the operations: the preview is taken away
        job.driver.settle();
        assertEquals(1, ((ViewGroup) job.driver.await("fragmentFrameLayout")).getChildCount());
        job.driver.tap("VIR SALAIRE MAI").tap("Justificatifs").tap("attachmentDateTextView").menu("Renommer"); // the toolbar's items have no id
        job.driver.type("attachmentEditText", "ticket juin").tap("actionButton").tap("exitButton"); // back on the operations
        assertEquals("ticket juin", documents.get(0).getAsJsonObject().get("label").getAsString());
        job.driver.tap("VIR SALAIRE MAI").tap("Justificatifs").tap("attachmentDateTextView");
        job.driver.menu("Retirer de l'opération").tap("exitButton"); // no screen left from the renaming resumes over the removed document
        assertEquals(0, documents.size());
        job.driver.tap("VIR SALAIRE MAI").tap("Justificatifs").tap("Choisir un document existant").tap("Bulletins de salaire"); // from the safe box
        job.driver.tap("Bulletin de salaire mai").tap("Ajouter").tap("exitButton");
        assertEquals("SB1", documents.get(0).getAsJsonObject().get("id").getAsString()); // back on the operations
        job.driver.tap("VIR SALAIRE MAI").tap("Justificatifs").tap("moreImageView").tap("Supprimer").tap("exitButton");
        assertEquals(0, documents.size());
        job.driver.top().onBackPressed(); // the dashboard, no attachment screen left over it
        job.driver.settle();
        job.driver.await("Livret A");
        assertEquals(1, ((ViewGroup) job.driver.await("fragmentFrameLayout")).getChildCount());
    }

    @Test
    public void attachmentWhosePreviewFailsShowsItHasNone() throws Exception {
        JsonArray documents = new JsonArray();
        documents.add(job.server.data.root.getAsJsonObject("bank").getAsJsonObject("12345678").getAsJsonArray("safeBox").remove(1)); // a picture
        account(0).getAsJsonArray("operations").get(1).getAsJsonObject().add("documents", documents);
        job.driver.tap("Compte de dépôt").tap("VIR SALAIRE MAI").tap("Justificatifs");
        documents.remove(0); // removed on the bank's site meanwhile: its preview is refused
        job.driver.tap("attachmentDateTextView");
        job.driver.await("Aucun aperçu pour ce document");
        assertNull(LaunchApp.find(LaunchApp.root(job.driver.top()), "lottie_loading")); // no loader left turning
    }

    private JsonObject account(int index) {
        return job.server.data.root.getAsJsonObject("bank").getAsJsonObject("12345678").getAsJsonArray("accounts").get(index).getAsJsonObject();
    }
}
