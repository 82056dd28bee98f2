package com.gallario.testing;

import com.gallario.stubserver.BankServer;
import org.junit.rules.ExternalResource;

/** Runs each test of a job with the stand-in bank server up; {@link #loggedIn()} also opens the app and logs the seed customer in. */
public class JobRule extends ExternalResource {
    public BankServer server;
    public AppDriver driver;
    private final boolean login;

    private JobRule(boolean login) {
        this.login = login;
    }

    public static JobRule server() {
        return new JobRule(false);
    }

    public static JobRule loggedIn() {
        return new JobRule(true);
    }

    @Override
    protected void before() throws Throwable {
        server = new BankServer().start();
        driver = new AppDriver();
        driver.bank = server;
        try {
            if (login) driver.launch().login();
        } catch (Throwable t) {
            server.stop();
            throw t;
        }
    }

    @Override
    protected void after() {
        server.stop();
    }
}
