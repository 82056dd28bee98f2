package com.gallario.android.clients.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.gallario.android.clients.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's resources (0x7f) and those of its feature packages (subscription 0x7e, firstConnection 0x7d) resolve side by side. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // resources only: any host application
public class FeatureResourcesTest {
    @Test
    public void baseAndFeatureResourcesResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0x7f, R.string.app_name >>> 24);
        assertEquals("Nordvale Finance", context.getString(R.string.app_name));
        assertEquals(0x7e, com.gallario.android.subscription.R.string.action_continue >>> 24);
        assertFalse(context.getString(com.gallario.android.subscription.R.string.action_continue).isEmpty());
        assertEquals(0x7d, com.gallario.android.firstConnection.R.string.app_name >>> 24);
        assertEquals("Nordvale Finance", context.getString(com.gallario.android.firstConnection.R.string.app_name));
    }
}
