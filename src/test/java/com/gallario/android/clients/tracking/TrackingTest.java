package com.gallario.android.clients.tracking;

import static org.junit.Assert.assertTrue;

import com.gallario.testing.JobRule;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app tracks its screens and taps in the background, naming the customer by the bank's tracking id once logged in;
 * the ad service's interstitial shows over the dashboard after login. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    @Rule public final JobRule job = JobRule.loggedIn();

    @Test
    public void screensAndTapsAreTrackedUnderTheTrackingIdOfTheLoggedInCustomer() throws Exception {
        List<String> hits = ShadowLog.getLogsForTag("ATInternet").stream().map(log -> log.msg).collect(Collectors.toList());
        String visitor = "user=v100" + Integer.toHexString("12345678".hashCode());
        assertTrue(hits.toString(), hits.stream().anyMatch(hit -> hit.startsWith("view site=514749 level2=8 ") && hit.endsWith(" application::customer.login_first_connection_status")));
        assertTrue(hits.toString(), hits.stream().anyMatch(hit -> hit.startsWith("touch ") && !hit.contains(visitor) && hit.endsWith(" application::customer.welcome_page::click_to_login")));
        assertTrue(hits.toString(), hits.stream().anyMatch(hit -> hit.contains(visitor + " application::customer.dashboard_home")));
        // the ad service's interstitial, shown over the dashboard after login, closed
        assertTrue(hits.toString(), hits.stream().anyMatch(hit -> hit.startsWith("touch ") && hit.endsWith(visitor + " application::customer.dashboard_home::click_interstitial_close_button")));
    }
}
