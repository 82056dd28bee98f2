package com.gallario.testing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import com.gallario.stubserver.BankServer;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the app under Robolectric as Android would: starts activities from intents, runs the main looper until the
 * app is idle (background HTTP answers arrive) and follows every activity the app starts. Used by the start command
 * (LaunchApp) and the tests.
 */
public class AppDriver {
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final java.util.Map<Activity, Object[]> callers = new java.util.HashMap<>();
    private final java.util.Set<Activity> stopped = new java.util.HashSet<>();

    /** Opens the launcher activity and lets the app run until it is idle. */
    public AppDriver launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Opens the app from an intent (a link, a notification tap) and lets it run until it is idle. */
    public AppDriver launch(Intent intent) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The system keeps the network state as a sticky broadcast, delivered to each receiver as it registers.
        app.sendStickyBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        open(intent);
        // The splash waits on background checks (network probe, settings, device-risk engine) before it moves on; if it
        // is still waiting, the network comes up again, as a device's system reports each change.
        boolean changed = false;
        for (long start = System.currentTimeMillis(), now = start; now - start < 30000 && top().getClass().getSimpleName().equals("SplashActivity"); now = System.currentTimeMillis()) {
            settle();
            if (!changed && (changed = now - start > 6000)) app.sendStickyBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        }
        return this;
    }

    public void open(Intent intent) {
        // The screen underneath stops, as Android stops an activity that another one covers.
        if (!stack.isEmpty() && !top().isFinishing() && stopped.add(top())) stack.get(stack.size() - 1).pause().stop();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(intent), intent).setup();
        stack.add(c);
        System.out.println("== " + c.get().getClass().getName() + (intent.getData() != null ? " " + intent.getData() : ""));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the app is idle, following started activities. */
    public void settle() throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 600) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && !stack.isEmpty()) next = Shadows.shadowOf(top()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && takenByTop(next)) {
                stack.get(stack.size() - 1).newIntent(next);
                quietSince = System.currentTimeMillis();
            } else if (next != null && next.getComponent() != null) {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) stack.forEach(a -> a.get().finish());
                ShadowActivity.IntentForResult forResult = stack.isEmpty() ? null : Shadows.shadowOf(top()).getNextStartedActivityForResult();
                Activity caller = stack.isEmpty() ? null : top();
                open(next);
                if (forResult != null && forResult.intent.filterEquals(next)) callers.put(top(), new Object[] {caller, forResult.intent});
                quietSince = System.currentTimeMillis();
            } else if (BankServer.inFlight.get() > 0) {
                quietSince = System.currentTimeMillis();
                Thread.sleep(20);
            } else if (Shadows.shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince = Math.max(quietSince, BankServer.lastServed);
                Thread.sleep(50);
            } else {
                quietSince = System.currentTimeMillis();
            }
            reap();
        }
    }

    /** A singleTop activity on top takes a new intent for itself instead of starting again, as its launch mode gives. */
    private boolean takenByTop(Intent next) {
        try {
            return !stack.isEmpty() && !top().isFinishing() && top().getClass().getName().equals(next.getComponent().getClassName())
                    && RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Lets the app run until a view, found by id name or text, shows on the top screen (background work may be slow). */
    public View await(String key) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        for (View v; System.currentTimeMillis() < end; settle())
            if ((v = LaunchApp.find(LaunchApp.root(top()), key)) != null) return v;
        throw new AssertionError("no view " + key + " on " + top());
    }

    /** The text a view of the top screen shows, once it shows. */
    public String text(String key) throws InterruptedException {
        return ((android.widget.TextView) await(key)).getText().toString();
    }

    /** Taps a visible view of the top screen, found by id name or text, and lets the app run. */
    public AppDriver tap(String key) throws InterruptedException {
        click(await(key));
        settle();
        return this;
    }

    /** Clicks a view as a finger does: a greyed-out (disabled) view takes no tap, and says so. */
    public static boolean click(View v) {
        if (v.isEnabled()) return v.performClick();
        System.out.println("disabled: " + v + " takes no tap");
        return false;
    }

    public AppDriver type(String key, String text) throws InterruptedException {
        ((EditText) await(key)).setText(text);
        return this;
    }

    /** From the welcome screen: customer id, secret code on the scrambled keypad (keys found by their digit). */
    public AppDriver enterCode(String id, String code) throws InterruptedException {
        tap("alreadyCustomerButton").type("loginEditText", id).tap("nextButton");
        for (char c : code.toCharArray()) tap(String.valueOf(c));
        return tap("loginButton");
    }

    /** Logs the seed customer in and settles on the customer's home, past the offer to enable notifications. */
    public AppDriver login() throws InterruptedException {
        return enterCode("12345678", "246810").home();
    }

    /** After a login: settles on the customer's home, past the offer to enable notifications ("Plus tard"). */
    public AppDriver home() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end && !top().getClass().getSimpleName().equals("CustomerActivity"); settle()) {
            View later = LaunchApp.find(LaunchApp.root(top()), "secondaryButton");
            if (later != null) later.performClick();
        }
        return this;
    }

    /** Ends finished activities as Android does: they stop and are destroyed, a result goes back to the activity
     * that asked for it, and the activity beneath comes back to the front. */
    private void reap() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            Activity done = c.get();
            if (!done.isFinishing()) continue;
            stack.remove(i);
            if (!stopped.remove(done)) c.pause().stop();
            c.destroy();
            Object[] caller = callers.remove(done);
            if (caller != null) Shadows.shadowOf((Activity) caller[0]).receiveResult((Intent) caller[1], Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
            if (i == stack.size() && !stack.isEmpty() && stopped.remove(top())) {
                stack.get(i - 1).restart().resume();
                System.out.println("== back to " + top().getClass().getName());
            }
        }
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }
}
