package com.gallario.android.clients.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gallario.testing.JobRule;
import com.gallario.testing.LaunchApp;
import com.gallario.android.clients.R;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 13, 14, 15 and 16: the dashboard lists the accounts with balances; an account opens on its operations, which are
 * pointed and renamed; an operation on its details, edited and split; its documents, added, opened and removed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountsJobsTest {
    @Rule public final JobRule job = JobRule.loggedIn();

    @Test
    public void dashboardListsTheCustomersAccountsWithBalances() throws Exception {
        job.driver.await("Compte de dépôt");
        job.driver.await("Livret A");
        job.driver.await("2 740,00 €");
        job.driver.await("445,10 €");
        assertEquals("3 185,10 €", job.driver.text("headerAmountTextView"));
    }

    @Test
    public void accountShowsItsOperationsFirstPage() throws Exception {
        job.driver.tap("Compte de dépôt");
        assertEquals("FR76 3000 4000 0100 0000 0012 345", job.driver.text("headerSynthesisIban"));
        ((androidx.recyclerview.widget.RecyclerView) job.driver.await("operationsRecyclerView")).scrollToPosition(0); // the list opens anchored at its end
        job.driver.await("VIR SALAIRE MAI");
        job.driver.await("CARTE SUPERMARCHE DU PARC");
        menu("Pointer les opérations"); // a tap now picks operations, the toolbar's "Valider" marks them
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
    }

    @Test
    public void operationsPageThroughAndTheRenamedAccountShowsAfterARefresh() throws Exception {
        job.driver.tap("Compte de dépôt");
        for (String last : new String[] {"VIR SALAIRE AVRIL", "PRLV LOYER AVRIL"}) { // pages of 5 operations
            swipe(job.driver.await("operationsRecyclerView"), 0.9f, 0.1f);
            job.driver.await(last);
        }
        menu("Renommer le compte");
        job.driver.type("editText", " ").tap("actionButton");
        WebView refusal = (WebView) job.driver.await("confirmDetails"); // the bank's refusal, in an error dialog
        assertTrue(Shadows.shadowOf(refusal).getLastLoadDataWithBaseURL().data.contains("Nom de compte vide"));
        job.driver.tap("Réessayer");
        menu("Renommer le compte");
        job.driver.type("editText", "Compte joint").tap("actionButton").tap("Comptes");
        swipe(job.driver.await("swipeRefreshAccounts"), 0.2f, 0.9f);
        job.driver.await("Compte joint");
        assertEquals("Compte joint", account(0).get("label").getAsString());
    }

    @Test
    public void operationLabelCategoryAndTagsAreChangedAndKept() throws Exception {
        job.driver.tap("Compte de dépôt").tap("VIR SALAIRE MAI");
        ((TextView) job.driver.type("editTextLabel", "Salaire de mai").await("editTextLabel")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        job.driver.settle();
        job.driver.tap("Salaire").tap("Alimentation").tap("Restaurant").tap("Pas mal"); // each row's words sit in the row a finger taps; the bank's rating prompt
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
        assertEquals("Prime", operations.get(operations.size() - 1).getAsJsonObject().get("label").getAsString());
    }

    @Test
    public void attachmentIsAddedFromTheGalleryAndRemoved() throws Exception {
        Uri picture = Uri.parse("content://gallery/pictures/7"); // the picture the gallery app gives back
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ShadowContentResolver resolver = Shadows.shadowOf(job.driver.top().getContentResolver());
        resolver.registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        RoboCursor name = new RoboCursor();
        name.setColumnNames(List.of(OpenableColumns.DISPLAY_NAME));
        name.setResults(new Object[][] {{"ticket.png"}});
        resolver.setCursor(picture, name);
        job.driver.tap("Compte de dépôt").tap("VIR SALAIRE MAI").tap("Justificatifs");
        job.driver.tap(job.driver.top().getString(R.string.operation_details_add_attachment_add_file_media_button));
        Shadows.shadowOf(job.driver.top()).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Activity.RESULT_OK, new Intent().setData(picture));
        job.driver.settle();
        assertEquals("ticket", job.driver.text("attachmentEditText"));
        job.driver.tap("actionButton").tap("exitButton"); // sent, then back on the operations
        JsonArray documents = account(0).getAsJsonArray("operations").get(1).getAsJsonObject().getAsJsonArray("documents");
        assertEquals("ticket", documents.get(0).getAsJsonObject().get("label").getAsString());
        job.driver.tap("VIR SALAIRE MAI").tap("Justificatifs").tap("2024-06-01T10:00:00"); // the document opens on its preview
        assertTrue(((ImageView) job.driver.await("attachmentPreviewImageView")).getDrawable() instanceof BitmapDrawable);
        job.driver.top().onBackPressed(); // back on the account's operations
        job.driver.tap("VIR SALAIRE MAI").tap("Justificatifs").tap("Ajouter").tap("Choisir un document existant").tap("Bulletins de salaire"); // from the safe box
        job.driver.tap("Bulletin de salaire mai").tap("Ajouter").tap("exitButton");
        assertEquals("SB1", documents.get(1).getAsJsonObject().get("id").getAsString()); // back on the operation's documents
        job.driver.tap("moreImageView").tap("Supprimer").tap("exitButton");
        assertEquals(1, documents.size());
    }

    /** Picks an entry of the top screen's toolbar menu by its title, as a finger does in the overflow menu. */
    private void menu(String title) throws InterruptedException {
        Menu menu = ((Toolbar) job.driver.await("actionToolbar")).getMenu();
        for (int i = 0; i < menu.size(); i++)
            if (title.contentEquals(menu.getItem(i).getTitle())) menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
        job.driver.settle();
    }

    private JsonObject account(int index) {
        return job.server.data.root.getAsJsonObject("bank").getAsJsonObject("12345678").getAsJsonArray("accounts").get(index).getAsJsonObject();
    }

    /** A finger drawn across the view from one height to another (fractions of its height): up scrolls a list on, down pulls it to refresh. */
    private void swipe(View view, float from, float to) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    view.getWidth() / 2f, view.getHeight() * (from + (to - from) * i / 10), 0));
        job.driver.settle();
    }
}
