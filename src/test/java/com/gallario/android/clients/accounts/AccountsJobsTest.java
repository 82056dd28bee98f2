package com.gallario.android.clients.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.google.gson.JsonObject;
import com.gallario.stubserver.BankServer;
import com.gallario.testing.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        JsonObject operation = server.data.root.getAsJsonObject("bank").getAsJsonObject("12345678").getAsJsonArray("accounts")
                .get(0).getAsJsonObject().getAsJsonArray("operations").get(1).getAsJsonObject();
        assertTrue(operation.get("checked").getAsBoolean());
    }
}
