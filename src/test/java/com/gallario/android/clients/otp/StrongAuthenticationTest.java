package com.gallario.android.clients.otp;

import static org.junit.Assert.assertEquals;

import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.stubserver.BankServer;
import com.gallario.testing.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: the bank answers a call with an SMS challenge; the code received lets the call, here the login, through. */
@RunWith(RobolectricTestRunner.class)
public class StrongAuthenticationTest {
    @Test
    public void theSmsCodeLetsTheLoginThrough() throws Exception {
        BankServer server = new BankServer().start();
        try {
            AppDriver driver = new AppDriver().launch().enterCode("11223344", "135790").tap("Continuer").tap("Recevoir le code");
            String sms = server.data.customer("11223344").get("lastSms").getAsString();
            driver.type("otpCodeBaseEditText", sms).tap("Valider").home();
            assertEquals(CustomerActivity.class, driver.top().getClass());
        } finally {
            server.stop();
        }
    }
}
