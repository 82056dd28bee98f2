package com.gallario.android.firstConnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.testing.AppDriver;
import com.gallario.testing.JobRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A customer without a secret code creates one on the keypad, confirms it and is logged in with it. */
@RunWith(RobolectricTestRunner.class)
public class FirstConnectionTest {
    @Rule public final JobRule job = JobRule.server();

    @Test
    public void createsTheSecretCodeAndLogsInWithIt() throws Exception {
        AppDriver driver = typeCode(open(), "12345670").tap("Continuer");
        typeCode(driver, "12345670").tap("Valider").tap("actionButton").home();
        assertEquals(CustomerActivity.class, driver.top().getClass());
        assertEquals("12345670", job.server.data.customer("87654321").get("secretCode").getAsString());
    }

    @Test
    public void aCodeBreakingARuleOrAMismatchedConfirmationCannotBeSubmitted() throws Exception {
        AppDriver driver = typeCode(open(), "11111111");
        assertTrue(((CheckBox) driver.await("8 chiffres")).isChecked());
        assertFalse(((CheckBox) driver.await("Pas 8 fois le même chiffre")).isChecked());
        assertFalse(driver.await("Continuer").isEnabled());
        driver.tap("Effacer").tap("Effacer").tap("0").tap("2");
        assertTrue(driver.await("Continuer").isEnabled());
        typeCode(driver.tap("Continuer"), "11111120");
        assertFalse(driver.await("Valider").isEnabled());
        assertTrue(job.server.data.customer("87654321").get("firstConnection").getAsBoolean());
    }

    private AppDriver open() throws InterruptedException {
        return job.driver.launch().tap("alreadyCustomerButton").type("loginEditText", "87654321").tap("nextButton");
    }

    private static AppDriver typeCode(AppDriver driver, String code) throws InterruptedException {
        for (char c : code.toCharArray()) driver.tap(String.valueOf(c));
        return driver;
    }
}
