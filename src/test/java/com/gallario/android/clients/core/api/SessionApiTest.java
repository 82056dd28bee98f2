package com.gallario.android.clients.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallario.android.clients.actions.pending.PendingActionsRequest;
import com.gallario.android.clients.authentication.DisconnectedActivity;
import com.gallario.android.clients.authentication.events.DSP2StrongAuthConfirmEvent;
import com.gallario.android.clients.authentication.requests.StrongAuthRequests;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.stubserver.BankServer;
import com.gallario.testing.JobRule;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session of the app's two API clients against the stand-in bank, once the seed customer logged in. */
@RunWith(RobolectricTestRunner.class)
public class SessionApiTest {
    @Rule public final JobRule job = JobRule.loggedIn();
    private Boolean confirmFailed;

    @Subscribe
    public void onConfirm(DSP2StrongAuthConfirmEvent event) {
        confirmFailed = event.isFailed();
    }

    /** The state of the last of {@code times} calls sent at once. */
    private Object pendingActions(app.api.ApiClient client, int times) throws InterruptedException {
        Object[] state = new Object[1];
        for (int i = 0; i < times; i++)
            new PendingActionsRequest("customer.dashboard_home", client, s -> { if (!(s instanceof LoadingState)) state[0] = s; return Unit.INSTANCE; }).execute();
        job.driver.settle();
        return state[0];
    }

    /** The login answer's JWT signs the logged calls; the widget token the login asks for signs the unlogged ones, logged out too. */
    @Test
    public void loginHandsOnSessionAndUnloggedJwt() throws Exception {
        assertEquals(BankServer.Data.userHash("12345678"), UserAgentApiConfig.INSTANCE.getClient().getUserHash());
        ((BaseActivity) job.driver.top()).logout("");
        job.driver.settle();
        Object state = pendingActions(UnloggedApiRequest.INSTANCE.getClient(), 1);
        assertTrue(String.valueOf(state), state instanceof SuccessState);
    }

    /** A call the bank challenges (401 brs-otp) shows the challenge; a wrong code shows the bank's message; once the SMS code passes, the call is sent again. */
    @Test
    public void strongAuthenticationReplaysTheCall() throws Exception {
        EventBus.getDefault().register(this);
        StrongAuthRequests.confirmStrongAuth("customer.dashboard_home");
        job.driver.settle();
        job.driver.tap("Continuer").tap("Recevoir le code").type("otpCodeBaseEditText", "000000").tap("Valider");
        job.driver.await("Le code saisi est incorrect.");
        job.driver.tap("Réessayer").type("otpCodeBaseEditText", job.driver.sms()).tap("Valider");
        EventBus.getDefault().unregister(this);
        assertEquals(Boolean.FALSE, confirmFailed);
    }

    /** A session the bank ended (401 Www-Authenticate: api) takes the customer to the disconnected screen, one for
     * several calls refused at once. */
    @Test
    public void sessionExpiryLogsOut() throws Exception {
        job.server.sessions.computeIfAbsent("12345678", k -> new ConcurrentHashMap<>()).put("expired", true);
        Object state = pendingActions(UserAgentApiConfig.INSTANCE.getClient(), 3);
        assertEquals(401, ((ApiError<?>) state).getCode());
        assertEquals(DisconnectedActivity.class, job.driver.top().getClass());
        assertEquals(1, job.driver.stack.stream().filter(c -> c.get() instanceof DisconnectedActivity).count());
    }
}
