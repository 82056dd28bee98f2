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
import com.gallario.stubserver.BankServer;
import com.gallario.testing.AppDriver;
import com.gallario.android.clients.R;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import org.junit.After;
import org.junit.Before;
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
    private BankServer server;
    private AppDriver driver;

    @Before
    public void logIn() throws Exception {
        server = new BankServer().start();
        driver = new AppDriver().launch().login();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String text(String id) throws InterruptedException {
        return ((TextView) driver.await(id)).getText().toString();
    }

    @Test
    public void dashboardListsTheCustomersAccountsWithBalances() throws Exception {
        driver.await("Compte de dépôt");
        driver.await("Livret A");
        driver.await("2 740,00 €");
        driver.await("445,10 €");
        assertEquals("3 185,10 €", text("headerAmountTextView"));
    }

    @Test
    public void accountShowsItsOperationsFirstPage() throws Exception {
        driver.tap("Compte de dépôt");
        assertEquals("FR76 3000 4000 0100 0000 0012 345", text("headerSynthesisIban"));
        driver.await("VIR SALAIRE MAI");
        driver.await("CARTE SUPERMARCHE DU PARC");
    }

    @Test
    public void operationShowsItsDetailsAndIsMarkedOnTheServer() throws Exception {
        driver.tap("Compte de dépôt").tap("VIR SALAIRE MAI");
        assertEquals("VIR SALAIRE MAI", text("editTextLabel"));
        assertEquals("2 350,00 €", text("amountTextView"));
        assertEquals("Salaire", text("subCategoryLabel"));
        driver.tap("switchCheck");
        JsonObject operation = account(0).getAsJsonArray("operations").get(1).getAsJsonObject();
        assertTrue(operation.get("checked").getAsBoolean());
    }

    @Test
    public void operationsPageThroughAndTheRenamedAccountShowsAfterARefresh() throws Exception {
        driver.tap("Compte de dépôt");
        for (String last : new String[] {"VIR SALAIRE AVRIL", "PRLV LOYER AVRIL"}) { // pages of 5 operations
            swipe(driver.await("operationsRecyclerView"), 0.9f, 0.1f);
            driver.await(last);
        }
        Toolbar toolbar = (Toolbar) driver.await("actionToolbar");
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(toolbar.getMenu().size() - 1).getItemId(), 0); // "rename"
        driver.settle();
        driver.type("editText", "Compte joint").tap("actionButton").tap("Comptes");
        swipe(driver.await("swipeRefreshAccounts"), 0.2f, 0.9f);
        driver.await("Compte joint");
        assertEquals("Compte joint", account(0).get("label").getAsString());
    }

    @Test
    public void operationLabelCategoryAndTagsAreChangedAndKept() throws Exception {
        driver.tap("Compte de dépôt").tap("VIR SALAIRE MAI");
        ((TextView) driver.type("editTextLabel", "Salaire de mai").await("editTextLabel")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        driver.settle();
        driver.tap("categorySplit").tap("Alimentation").tap("Restaurant");
        driver.tap("addTag").type("tagEditText", "prime").tap("actionButton");
        assertEquals("Restaurant", text("subCategoryLabel"));
        driver.await("prime");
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
        ShadowContentResolver resolver = Shadows.shadowOf(driver.top().getContentResolver());
        resolver.registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        RoboCursor name = new RoboCursor();
        name.setColumnNames(List.of(OpenableColumns.DISPLAY_NAME));
        name.setResults(new Object[][] {{"ticket.png"}});
        resolver.setCursor(picture, name);
        driver.tap("Compte de dépôt").tap("VIR SALAIRE MAI").tap("addDocument");
        driver.tap(driver.top().getString(R.string.operation_details_add_attachment_add_file_media_button));
        Shadows.shadowOf(driver.top()).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Activity.RESULT_OK, new Intent().setData(picture));
        driver.settle();
        assertEquals("ticket", text("attachmentEditText"));
        driver.tap("actionButton").tap("exitButton"); // sent, then back on the operations
        JsonArray documents = account(0).getAsJsonArray("operations").get(1).getAsJsonObject().getAsJsonArray("documents");
        assertEquals("ticket", documents.get(0).getAsJsonObject().get("label").getAsString());
        driver.tap("VIR SALAIRE MAI").tap("addDocument");
        driver.await("ticket");
        driver.tap("moreImageView").tap("Supprimer").tap("exitButton");
        assertEquals(0, documents.size());
    }

    private JsonObject account(int index) {
        return server.data.root.getAsJsonObject("bank").getAsJsonObject("12345678").getAsJsonArray("accounts").get(index).getAsJsonObject();
    }

    /** A finger drawn across the view from one height to another (fractions of its height): up scrolls a list on, down pulls it to refresh. */
    private void swipe(View view, float from, float to) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    view.getWidth() / 2f, view.getHeight() * (from + (to - from) * i / 10), 0));
        driver.settle();
    }
}
