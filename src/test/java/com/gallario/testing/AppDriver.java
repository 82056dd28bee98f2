package com.gallario.testing;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.service.notification.StatusBarNotification;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.stubserver.BankServer;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import org.robolectric.RuntimeEnvironment;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the app under Robolectric as Android would: starts activities from intents, runs the main looper until the
 * app is idle (background HTTP answers arrive) and follows every activity the app starts. Used by the start command
 * (LaunchApp) and the tests. It also gives what the phone gives and a person does on it: links from outside, push
 * messages and their notifications, the push token, the SMS code, the fingerprint sensor, the system file picker, the
 * toolbar menu, a day picked in a date picker, a finger drawn across a list, the keyboard's action key, leaving the app
 * and coming back, stored preferences.
 */
public class AppDriver {
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final java.util.Map<Activity, Object[]> callers = new java.util.HashMap<>();
    private final java.util.Set<Activity> stopped = new java.util.HashSet<>();
    /** The stand-in bank, whose SMS this phone receives. */
    public BankServer bank;
    /** The last screen of another app that the app opened (a picker, a browser...), shown over it. */
    public Intent outside;
    private static Application providersOf;
    /** The app's widgets put on the home screen. */
    public final List<Integer> widgets = new ArrayList<>();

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
        if (providersOf != app) { // a device creates the manifest's content providers (androidx.startup's starts the process lifecycle) before any screen
            providersOf = app;
            try {
                for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers)
                    Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class)).create(p);
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        open(intent);
        // The splash waits on background checks (network probe, settings, device-risk engine) before it moves on; if it
        // is still waiting, the network comes up again, as a device's system reports each change. A dialog (the bank's
        // init message) waits on the person.
        boolean changed = false;
        for (long start = System.currentTimeMillis(), now = start; now - start < 30000 && top().getClass().getSimpleName().equals("SplashActivity") && !dialogOnTop(); now = System.currentTimeMillis()) {
            settle();
            if (!changed && (changed = now - start > 6000)) app.sendStickyBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        }
        return this;
    }

    private boolean dialogOnTop() {
        return LaunchApp.dialog(top()) != null;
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

    /** Runs the main looper until the app is idle, following started activities; with none left (the splash finished
     * before its next activity started, as on a loaded machine), until one is there. */
    public void settle() throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end && (System.currentTimeMillis() - quietSince < 600 || stack.isEmpty())) {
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
            } else if (next != null) { // another app's screen (a picker, a browser...) opens over the app
                System.out.println("== outside the app: " + (outside = next));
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

    /** The HTML that a web view of the top screen was given (the bank's messages show in web views), once it shows. */
    public String html(String key) throws InterruptedException {
        return Shadows.shadowOf((android.webkit.WebView) await(key)).getLastLoadDataWithBaseURL().data;
    }

    /** Taps a visible view of the top screen, found by id name or text, and lets the app run. */
    public AppDriver tap(String key) throws InterruptedException {
        click(await(key));
        settle();
        return this;
    }

    /** Clicks a view as a finger does: the touch goes to the nearest clickable view under it; a greyed-out (disabled)
     * view takes no tap, and says so. */
    public static boolean click(View v) {
        v = LaunchApp.clickable(v);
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

    /** After a login: settles on the customer's home, past the offer to enable notifications ("Plus tard") and the bank's
     * ad shown over it once (closed). */
    public AppDriver home() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end && !top().getClass().getSimpleName().equals("CustomerActivity"); settle()) {
            View later = LaunchApp.find(LaunchApp.root(top()), "secondaryButton");
            if (later != null) later.performClick();
        }
        View ad = LaunchApp.find(LaunchApp.root(top()), "closeModalInterstitiel");
        if (ad != null) tap("closeModalInterstitiel");
        return this;
    }

    /** Opens a link from outside the app (a web page, an SMS, another app): the activity that the manifest's VIEW filter
     * names takes it, as Android resolves it. */
    public AppDriver link(String url) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        ResolveInfo to = app.getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        if (to == null) throw new AssertionError("no activity of the app opens " + url);
        return launch(view.setClassName(app, to.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Puts the app's widget on the home screen as a launcher does: the manifest's widget provider makes it, then its
     * configure screen opens for it. */
    public int addWidget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo provider = app.getPackageManager().queryBroadcastReceivers(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA).get(0);
        android.content.res.XmlResourceParser info = provider.activityInfo.loadXmlMetaData(app.getPackageManager(), AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        while (info.next() != android.content.res.XmlResourceParser.START_TAG) ; // its provider info names the layout it starts with
        int id = Shadows.shadowOf(AppWidgetManager.getInstance(app)).createWidget(Class.forName(provider.activityInfo.name).asSubclass(AppWidgetProvider.class),
                info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0));
        widgets.add(id);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(app.getPackageName());
        open(configure.setClassName(app, app.getPackageManager().resolveActivity(configure, 0).activityInfo.name).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        settle();
        return id;
    }

    /** A push message as Firebase hands it to the app's messaging service (the manifest's MESSAGING_EVENT one): its data. */
    public AppDriver push(Map<String, String> data) throws Exception {
        RemoteMessage.Builder message = new RemoteMessage.Builder("bank").setMessageId("m" + SystemClock.uptimeMillis());
        data.forEach(message::addData);
        messagingService().onMessageReceived(message.build());
        settle();
        return this;
    }

    private static FirebaseMessagingService messagingService() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo to = app.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        return (FirebaseMessagingService) Robolectric.buildService(Class.forName(to.serviceInfo.name).asSubclass(android.app.Service.class)).create().get();
    }

    /** Play services (which Robolectric has not) issues this phone a push token: firebase-messaging keeps it in its own
     * token store (the one its FirebaseApp, made once per run, reads), which answers the app's token requests, and hands
     * it to the app's messaging service as a new token. */
    public AppDriver pushToken(String token) throws Exception {
        com.google.firebase.FirebaseApp firebase = com.google.firebase.FirebaseApp.getInstance();
        android.content.Context app = firebase.getApplicationContext();
        java.lang.reflect.Method getStore = com.google.firebase.messaging.FirebaseMessaging.class.getDeclaredMethod("getStore", android.content.Context.class);
        getStore.setAccessible(true);
        Object store = getStore.invoke(null, app);
        java.lang.reflect.Method saveToken = store.getClass().getMethod("saveToken", String.class, String.class, String.class, String.class);
        saveToken.setAccessible(true);
        saveToken.invoke(store, "", firebase.getOptions().getGcmSenderId(), token, String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode));
        messagingService().onNewToken(token);
        settle();
        return this;
    }

    /** Taps the notification shown with this title: it goes away (auto-cancel) and its intent opens the app. */
    public AppDriver tapNotification(String title) throws InterruptedException {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (StatusBarNotification shown : manager.getActiveNotifications())
            if (title.equals(String.valueOf(shown.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                manager.cancel(shown.getTag(), shown.getId());
                return launch(Shadows.shadowOf(shown.getNotification().contentIntent).getSavedIntent());
            }
        throw new AssertionError("no notification " + title);
    }

    /** The code of the SMS that the stand-in bank sent to this phone's customer (the one logging in, else any waiting). */
    public String sms() {
        JsonObject customer = bank.data.customer(BaseApplication.getAuthentication().username);
        for (String id : bank.data.root.getAsJsonObject("customers").keySet())
            if (customer == null || !customer.has("lastSms")) customer = bank.data.customer(id);
        if (!customer.has("lastSms")) throw new AssertionError("no SMS code sent");
        return customer.get("lastSms").getAsString();
    }

    /** The person allows a permission (android.permission.NAME): in the phone's settings or, while the app asks for it, in
     * the system's dialog, whose answer goes back to the app. */
    public AppDriver grant(String permission) throws InterruptedException {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        if (outside != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(outside.getAction())) {
            String[] asked = outside.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            int[] answers = new int[asked.length];
            for (int i = 0; i < asked.length; i++) answers[i] = top().checkSelfPermission(asked[i]);
            Shadows.shadowOf(top()).receiveResult(outside, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", answers));
            outside = null;
        }
        settle();
        return this;
    }

    /** The phone has a fingerprint enrolled in its settings (and the app the biometric permission granted at install). */
    public static void enrolFinger() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.USE_BIOMETRIC);
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
    }

    /** A finger on the sensor while the system's fingerprint prompt shows: one that it recognises, or not. */
    public AppDriver touchFinger(boolean recognised) throws InterruptedException {
        if (ShadowBiometricPrompt.getCurrentPrompt() == null) throw new AssertionError("no fingerprint prompt shows");
        if (recognised) ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        else ShadowBiometricPrompt.failCurrentSessionOnce();
        settle();
        return this;
    }

    /** Chooses a file in the system picker that the app opened: a file of the host by its path, else a plain picture (a
     * one-page PDF if the name ends in .pdf) made under that name; the picker hands its content URI back. */
    public AppDriver pick(String name) throws Exception {
        if (outside == null) throw new AssertionError("no picker shows");
        File file = new File(name);
        byte[] bytes = file.isFile() ? Files.readAllBytes(file.toPath()) : name.endsWith(".pdf") ? BankServer.pdf() : picture(name);
        Uri uri = Uri.parse("content://picker/" + Uri.encode(file.getName()));
        ShadowContentResolver resolver = Shadows.shadowOf(top().getContentResolver());
        resolver.registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        RoboCursor columns = new RoboCursor();
        columns.setColumnNames(List.of(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE));
        columns.setResults(new Object[][] {{file.getName(), (long) bytes.length}});
        resolver.setCursor(uri, columns);
        Shadows.shadowOf(top()).receiveResult(outside, Activity.RESULT_OK, new Intent().setData(uri));
        outside = null;
        settle();
        return this;
    }

    private static byte[] picture(String name) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF8899AA);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(name.matches("(?i).*\\.jpe?g") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out);
        return out.toByteArray();
    }

    /** Chooses an item of a toolbar menu on the top screen (shown or in its overflow), by the item's id name or title. */
    public AppDriver menu(String key) throws InterruptedException {
        List<Menu> menus = new ArrayList<>();
        toolbars(LaunchApp.root(top()), menus);
        for (Menu menu : menus)
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.isVisible() && (key.equals(String.valueOf(item.getTitle())) || key.equals(LaunchApp.name(top().getResources(), item.getItemId())))) {
                    if (item.isEnabled()) ((androidx.appcompat.view.menu.MenuBuilder) menu).performItemAction(item, 0); // the item itself: items without an id share id 0
                    else System.out.println("disabled: menu item " + key + " takes no tap");
                    settle();
                    return this;
                }
            }
        throw new AssertionError("no menu item " + key + " on " + top());
    }

    private static void toolbars(View v, List<Menu> menus) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof androidx.appcompat.widget.Toolbar t) menus.add(t.getMenu());
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) toolbars(g.getChildAt(i), menus);
    }

    /** Picks a day (dd/MM/yyyy) in the date picker shown, as a person pages to its month and taps it; a day outside the
     * picker's range is greyed out and takes no tap. */
    public AppDriver date(String day) throws InterruptedException {
        android.widget.DatePicker picker = (android.widget.DatePicker) await("datePicker");
        java.time.LocalDate d = java.time.LocalDate.parse(day, java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        java.util.function.LongFunction<java.time.LocalDate> dayOf = ms -> java.time.Instant.ofEpochMilli(ms).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        if (d.isBefore(dayOf.apply(picker.getMinDate())) || d.isAfter(dayOf.apply(picker.getMaxDate()))) System.out.println("disabled: day " + day + " takes no tap");
        else picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        settle();
        return this;
    }

    /** A finger drawn across a view from one height to another (fractions of its height): up scrolls a list on, down
     * scrolls it back or, at its top, pulls it to refresh. The views' animations run to their end, and each view hears
     * of its last one's end as the phone's drawing tells it: the refresh spinner, once in its place, starts the refresh,
     * and goes away once the list is loaded. */
    public AppDriver drag(View view, float from, float to) throws Exception {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    view.getWidth() / 2f, view.getHeight() * (from + (to - from) * i / 10), 0));
        java.lang.reflect.Method onEnd = View.class.getDeclaredMethod("onAnimationEnd");
        onEnd.setAccessible(true);
        boolean ended;
        do {
            ended = endAnimations(LaunchApp.root(top()), onEnd);
            settle();
        } while (ended);
        return this;
    }

    /** Runs the last animation each view was given (since the last look) to its end and tells the view; true if one ended. */
    private static boolean endAnimations(View v, java.lang.reflect.Method onEnd) throws Exception {
        boolean ended = false;
        org.robolectric.shadows.ShadowView shadow = Shadow.extract(v);
        List<android.view.animation.Animation> given = shadow.getAnimations();
        if (!given.isEmpty()) {
            android.view.animation.Animation last = given.get(given.size() - 1);
            if (!last.hasEnded()) ShadowLooper.idleMainLooper(last.computeDurationHint() + 100, TimeUnit.MILLISECONDS);
            shadow.clearAnimations();
            if (ended = last.hasEnded()) onEnd.invoke(v);
        }
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) ended |= endAnimations(g.getChildAt(i), onEnd);
        return ended;
    }

    /** Presses the keyboard's action key on a field (search, go, done...: the one the field's IME options ask for). */
    public AppDriver enter(String key) throws InterruptedException {
        TextView field = (TextView) await(key);
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        settle();
        return this;
    }

    /** The person leaves the app (Home key): its screen stops and, after Android's delay, the app is in the background. */
    public AppDriver background() throws InterruptedException {
        if (stopped.add(top())) stack.get(stack.size() - 1).pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
        return this;
    }

    /** The person comes back to the app: its screen on top starts again (the app's foreground refresh runs). */
    public AppDriver foreground() throws InterruptedException {
        if (stopped.remove(top())) stack.get(stack.size() - 1).restart().resume();
        settle();
        return this;
    }

    /** Stores an app preference as an earlier use of the app on this phone leaves it (a PreferenceKey by name). */
    public static void pref(String key, String value) {
        if (value.equals("true") || value.equals("false")) PreferencesStore.putBoolean(PreferenceKey.valueOf(key), Boolean.parseBoolean(value));
        else PreferencesStore.putString(PreferenceKey.valueOf(key), value);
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
