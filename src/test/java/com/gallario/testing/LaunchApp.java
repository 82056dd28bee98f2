package com.gallario.testing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.gallario.stubserver.BankServer;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the stand-in bank server on loopback, creates the Application from the
 * manifest and the launcher activity, follows each activity that the app starts as Android would, prints each
 * screen's view tree and saves a PNG of it, and takes a person's input (-Dinput, or one step a line on standard
 * input with -Dinput=-): {@code tap:ID_OR_TEXT}, {@code type:ID=TEXT}, {@code grant:PERMISSION}, {@code swipe:PAGER_ID} (next page),
 * {@code back}, {@code wait:MS}, {@code show}.
 * Not a test (its name is not matched by Surefire's patterns).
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
        try {
            driver.launch();
            show();
            String input = System.getProperty("input", "");
            if ("-".equals(input)) {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                for (String line; (line = in.readLine()) != null; ) step(line.trim());
            } else {
                for (String s : input.split(";")) if (!s.isBlank()) step(s.trim());
            }
        } finally {
            server.stop();
        }
    }

    private void step(String s) throws Exception {
        System.out.println("> " + s);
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
            org.robolectric.Shadows.shadowOf(a.getApplication()).grantPermissions("android.permission." + s.substring(6));
        } else if (s.equals("back")) {
            if (dialog() != null) dialog().onBackPressed(); else a.onBackPressed();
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
    }

    /** The window a person sees on top: the dialog showing, else the activity's. */
    public static View root(Activity a) {
        return (dialog() != null ? dialog().getWindow() : a.getWindow()).getDecorView();
    }

    private static android.app.Dialog dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** A visible view by id name or by its text. */
    public static View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() > 0 && key.equals(name(v))) return v;
        if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) return clickable(v);
        if (v instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), key);
                if (f != null) return f;
            }
        return null;
    }

    private static View clickable(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
            if (p.isClickable()) return p;
        return v;
    }

    public static void dump(Activity a, View v, String indent) {
        System.out.println(indent + describe(a, v) + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof ViewGroup g && v.getVisibility() == View.VISIBLE)
            for (int i = 0; i < g.getChildCount(); i++) dump(a, g.getChildAt(i), indent + "  ");
    }

    private static String describe(Activity a, View v) {
        String id = v.getId() > 0 && name(v) != null ? " #" + name(v) : "";
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        return v.getClass().getSimpleName() + id + text + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]";
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void main(String[] args) {
        System.exit(org.junit.runner.JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }
}
