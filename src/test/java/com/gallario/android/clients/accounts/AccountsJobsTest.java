package com.gallario.android.clients.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gallario.testing.JobRule;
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

/** Jobs 13, 14 and 15: the dashboard lists the accounts with balances; an account opens on its operations; an operation on its details. */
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
        Toolbar toolbar = (Toolbar) job.driver.await("actionToolbar");
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(toolbar.getMenu().size() - 1).getItemId(), 0); // "rename"
        job.driver.settle();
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
        job.driver.tap("categorySplit").tap("Alimentation").tap("Restaurant").tap("Pas mal"); // the bank's rating prompt
        job.driver.tap("addTag").type("tagEditText", "prime").tap("actionButton");
        assertEquals("Restaurant", job.driver.text("subCategoryLabel"));
        job.driver.await("prime");
        JsonObject operation = account(0).getAsJsonArray("operations").get(1).getAsJsonObject();
        assertEquals("Salaire de mai", operation.get("label").getAsString());
        assertEquals(102, operation.get("subcategory").getAsInt());
        assertEquals("[\"prime\"]", operation.get("tags").toString());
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
        job.driver.tap("Compte de dépôt").tap("VIR SALAIRE MAI").tap("addDocument");
        job.driver.tap(job.driver.top().getString(R.string.operation_details_add_attachment_add_file_media_button));
        Shadows.shadowOf(job.driver.top()).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Activity.RESULT_OK, new Intent().setData(picture));
        job.driver.settle();
        assertEquals("ticket", job.driver.text("attachmentEditText"));
        job.driver.tap("actionButton").tap("exitButton"); // sent, then back on the operations
        JsonArray documents = account(0).getAsJsonArray("operations").get(1).getAsJsonObject().getAsJsonArray("documents");
        assertEquals("ticket", documents.get(0).getAsJsonObject().get("label").getAsString());
        job.driver.tap("VIR SALAIRE MAI").tap("addDocument");
        job.driver.await("ticket");
        job.driver.tap("moreImageView").tap("Supprimer").tap("exitButton");
        assertEquals(0, documents.size());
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
