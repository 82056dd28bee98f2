package com.gallario.testing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.gallario.stubserver.BankServer;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the stand-in bank server on loopback, creates the Application from the
 * manifest and the launcher activity, follows each activity that the app starts as Android would, prints each
 * screen's view tree and saves a PNG of it, and takes a person's input (-Dinput, or one step a line on standard
 * input with -Dinput=-): {@code tap:ID_OR_TEXT}, {@code type:ID=TEXT}, {@code back}, {@code wait:MS}, {@code show},
 * and what the phone gives (README: every step, with an example). {@code pref:} steps at the start are played before
 * the app starts. Not a test (its name is not matched by Surefire's patterns).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    private final AppDriver driver = new AppDriver();
    private int shot;

    @Test
    public void launch() throws Exception {
        BankServer server = new BankServer().start();
        driver.bank = server;
        try {
            String input = System.getProperty("input", "");
            Stream<String> steps = "-".equals(input) ? new BufferedReader(new InputStreamReader(System.in)).lines() : Arrays.stream(input.split(";"));
            boolean started = false;
            for (String s : (Iterable<String>) steps.map(String::stripLeading).filter(s -> !s.isBlank())::iterator) {
                if (!started && !s.startsWith("pref:")) { // stored preferences come first, as an earlier use left them
                    driver.launch();
                    show();
                    started = true;
                }
                try {
                    step(s);
                } catch (Exception | AssertionError e) {
                    System.out.println("step failed: " + e);
                }
            }
            if (!started) {
                driver.launch();
                show();
            }
        } finally {
            server.stop();
        }
    }

    private void step(String s) throws Exception {
        System.out.println("> " + s);
        String arg = s.substring(s.indexOf(':') + 1);
        if (s.startsWith("pref:")) {
            String[] kv = arg.split("=", 2);
            AppDriver.pref(kv[0], kv.length > 1 ? kv[1] : "");
            return;
        }
        Activity a = top();
        if (s.startsWith("tap:")) {
            View v = find(root(a), s.substring(4));
            System.out.println(v == null ? "no view " + s.substring(4) : "tap " + describe(a, v) + " -> " + AppDriver.click(v));
        } else if (s.startsWith("type:")) {
            String[] kv = s.substring(5).split("=", 2);
            View v = find(root(a), kv[0]);
            if (v instanceof EditText) ((EditText) v).setText(kv.length > 1 ? kv[1] : "");
            else System.out.println("no field " + kv[0]);
        } else if (s.startsWith("swipe:")) {
            androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) find(root(a), s.substring(6));
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else if (s.startsWith("grant:")) {
            driver.grant("android.permission." + s.substring(6));
        } else if (s.startsWith("link:")) {
            driver.link(arg);
        } else if (s.startsWith("push:")) {
            Map<String, String> data = new LinkedHashMap<>();
            JsonParser.parseString(arg).getAsJsonObject().entrySet().forEach(e -> data.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            driver.push(data);
        } else if (s.startsWith("notification:")) {
            driver.tapNotification(arg);
        } else if (s.startsWith("sms:")) {
            driver.type(arg, driver.sms());
        } else if (s.startsWith("pushtoken:")) {
            driver.pushToken(arg);
        } else if (s.equals("finger:enrolled")) {
            AppDriver.enrolFinger();
        } else if (s.startsWith("finger:")) {
            driver.touchFinger(arg.equals("ok"));
        } else if (s.startsWith("pick:")) {
            driver.pick(arg);
        } else if (s.startsWith("menu:")) {
            driver.menu(arg);
        } else if (s.startsWith("scroll:") || s.startsWith("pull:")) {
            driver.drag(driver.await(arg), s.startsWith("scroll:") ? 0.9f : 0.2f, s.startsWith("scroll:") ? 0.1f : 0.9f);
        } else if (s.startsWith("date:")) {
            driver.date(arg);
        } else if (s.startsWith("enter:")) {
            driver.enter(arg);
        } else if (s.equals("widget")) {
            driver.addWidget();
        } else if (s.equals("background")) {
            driver.background();
            System.out.println("(the app is in the background)");
            return;
        } else if (s.equals("foreground")) {
            driver.foreground();
        } else if (s.equals("back")) {
            android.app.Dialog d = dialog(a);
            if (d != null) d.onBackPressed(); else a.onBackPressed();
        } else if (s.startsWith("wait:")) {
            long end = System.currentTimeMillis() + Long.parseLong(s.substring(5));
            while (System.currentTimeMillis() < end) settle();
        } else if (!s.equals("show")) {
            System.out.println("unknown step: " + s);
            return;
        }
        settle();
        show();
    }

    private void settle() throws InterruptedException {
        driver.settle();
    }

    private Activity top() {
        return driver.top();
    }

    private void show() throws Exception {
        if (driver.stack.isEmpty()) {
            System.out.println("(no activity left)");
            return;
        }
        Activity a = top();
        View root = root(a);
        dump(a, root, "");
        File out = new File(System.getProperty("screens", "target/screens"), String.format("%02d-%s.png", ++shot, a.getClass().getSimpleName()));
        out.getParentFile().mkdirs();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bm = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bm));
            try (OutputStream o = new FileOutputStream(out)) {
                bm.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            System.out.println("screen: " + out.getAbsolutePath());
        }
        for (android.service.notification.StatusBarNotification n : a.getSystemService(android.app.NotificationManager.class).getActiveNotifications())
            System.out.println("notification: " + n.getNotification().extras.getCharSequence("android.title") + " | " + n.getNotification().extras.getCharSequence("android.text"));
        for (int id : driver.widgets) {
            View w = org.robolectric.Shadows.shadowOf(android.appwidget.AppWidgetManager.getInstance(a)).getViewFor(id);
            StringBuilder lines = new StringBuilder(); // each of its lines
            for (int i = 0; w instanceof ViewGroup g && i < g.getChildCount(); i++)
                if (g.getChildAt(i) instanceof TextView t) lines.append(" \"").append(t.getText()).append("\"");
            System.out.println("widget on the home screen:" + lines);
        }
        if (org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt() != null)
            System.out.println("fingerprint prompt: " + org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt().getTitle());
    }

    /** The window a person sees on top: the dialog showing, else the activity's. */
    public static View root(Activity a) {
        android.app.Dialog d = dialog(a);
        return (d != null ? d.getWindow() : a.getWindow()).getDecorView();
    }

    /** The dialog showing on top of an activity: the latest one shown over it that still shows (a dialog opened over
     * another closes first; another activity's dialog stays with it). */
    static android.app.Dialog dialog(Activity a) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.content.Context c = shown.get(i).getContext();
            while (c instanceof android.content.ContextWrapper && c != a) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (shown.get(i).isShowing() && c == a) return shown.get(i);
        }
        return null;
    }

    /** A visible view by id name or by its text; KEY#N is the N-th of the views that KEY finds (two switches with one id). */
    public static View find(View v, String key) {
        String[] n = key.split("#(?=\\d+$)");
        return find(v, n[0], new int[] {n.length > 1 ? Integer.parseInt(n[1]) : 1});
    }

    private static View find(View v, String key, int[] left) {
        if (v.getVisibility() != View.VISIBLE) return null;
        boolean byId = v.getId() > 0 && key.equals(name(v)), byWord = !(v instanceof TextView) && key.equals(String.valueOf(v.getContentDescription())); // an image button by its word
        if ((byId || byWord || v instanceof TextView && key.contentEquals(((TextView) v).getText())) && --left[0] == 0) return byId ? v : clickable(v);
        if (v instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), key, left);
                if (f != null) return f;
            }
        return null;
    }

    static View clickable(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
            if (p.isClickable()) return p;
        View under = clickableUnder(v, v.getWidth() / 2, v.getHeight() / 2); // a plain frame passes the touch to what lies under the finger
        return under != null ? under : v;
    }

    private static View clickableUnder(View v, int x, int y) {
        if (v instanceof ViewGroup g)
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i), f;
                if (c.getVisibility() == View.VISIBLE && x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()
                        && (f = clickableUnder(c, x - c.getLeft(), y - c.getTop())) != null) return f;
            }
        return v.isClickable() ? v : null;
    }

    public static void dump(Activity a, View v, String indent) {
        System.out.println(indent + describe(a, v) + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof androidx.appcompat.widget.Toolbar t && v.getVisibility() == View.VISIBLE)
            for (int i = 0; i < t.getMenu().size(); i++) { // the menu's items, shown or in its overflow
                String id = name(v.getResources(), t.getMenu().getItem(i).getItemId());
                if (t.getMenu().getItem(i).isVisible()) System.out.println(indent + "  menu item" + (id != null ? " #" + id : "") + " \"" + t.getMenu().getItem(i).getTitle() + "\"");
            }
        if (v instanceof ViewGroup g && v.getVisibility() == View.VISIBLE)
            for (int i = 0; i < g.getChildCount(); i++) dump(a, g.getChildAt(i), indent + "  ");
    }

    private static String describe(Activity a, View v) {
        String id = v.getId() > 0 && name(v) != null ? " #" + name(v) : "";
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (text.isEmpty() && v.getContentDescription() != null) text = " described \"" + v.getContentDescription() + "\""; // an image button's word
        if (v instanceof android.webkit.WebView w) {
            org.robolectric.shadows.ShadowWebView web = org.robolectric.Shadows.shadowOf(w);
            if (web.getLastLoadDataWithBaseURL() != null) // the HTML a web view shows, as text
                text = " \"" + web.getLastLoadDataWithBaseURL().data.replaceAll("(?s)<style.*?</style>|<[^>]*>", " ").replaceAll("\\s+", " ").trim() + "\"";
            else if (web.getLastLoadedUrl() != null) // the page a web view loads
                text = " " + web.getLastLoadedUrl();
        }
        return v.getClass().getSimpleName() + id + text + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]";
    }

    private static String name(View v) {
        return name(v.getResources(), v.getId());
    }

    static String name(android.content.res.Resources r, int id) {
        if (id >>> 24 == 0) return null; // not a resource id (a menu item's own number)
        try {
            return r.getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void main(String[] args) {
        System.exit(org.junit.runner.JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }
}
