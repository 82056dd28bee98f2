package com.gallario.android.clients.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.gallario.stubserver.BankServer;
import com.gallario.testing.AppDriver;
import com.gallario.testing.LaunchApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the app starts, loads its settings from the server and, with no customer yet, shows the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsWelcome() throws Exception {
        BankServer server = new BankServer().start();
        try {
            AppDriver driver = new AppDriver().launch();
            assertEquals(LoginActivity.class, driver.top().getClass());
            assertNotNull(LaunchApp.find(driver.top().getWindow().getDecorView(), "alreadyCustomerButton"));
        } finally {
            server.stop();
        }
    }
}
