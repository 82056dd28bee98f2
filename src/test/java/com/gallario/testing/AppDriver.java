package com.gallario.testing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the app under Robolectric as Android would: starts activities from intents, runs the main looper until the
 * app is idle (background HTTP answers arrive) and follows every activity the app starts. Used by the start command
 * (LaunchApp) and the tests.
 */
public class AppDriver {
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Opens the launcher activity and lets the app run until it is idle. */
    public AppDriver launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The system keeps the network state as a sticky broadcast, delivered to each receiver as it registers.
        app.sendStickyBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        return this;
    }

    public void open(Intent intent) {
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
            if (next != null && next.getComponent() != null) {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) stack.clear();
                open(next);
                quietSince = System.currentTimeMillis();
            } else if (Shadows.shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(50);
            } else {
                quietSince = System.currentTimeMillis();
            }
            while (!stack.isEmpty() && top().isFinishing()) {
                stack.remove(stack.size() - 1);
                if (!stack.isEmpty()) System.out.println("== back to " + top().getClass().getName());
            }
        }
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }
}
