package androidx.core.content.util;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.basetooltip.BaseTooltip;
import com.gallario.android.clients.session.ApiRequest;
import com.gallario.android.clients.core.events.GlobalEvent;
import com.gallario.android.clients.tracking.ApiMetrics;
import com.gallario.android.clients.widgets.accountbalance.AccountWidgetInfos;
import com.gallario.android.clients.widgets.accountbalance.WidgetStatus;
import com.gallario.android.clients.widgets.ui.AccountAppWidget;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import app.api.ResponseHandler;
import kotlin.Pair;

/**
 * The app's shared static helpers: formatting, dates, keyboard, hashing, sharing, request metrics and
 * the home-screen widget views. Its twins DataUtils and ApiCallUtils call into it.
 */
public final class AppUtils {
    private static final Locale FR = Locale.FRANCE;

    private AppUtils() {
    }

    /** Amount with N decimals, e.g. 1234.5, 2 gives "1 234,50". */
    public static String formatValue(double value, int decimals) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(FR);
        symbols.setGroupingSeparator(' ');
        symbols.setDecimalSeparator(',');
        DecimalFormat format = new DecimalFormat(decimals > 0 ? "#,##0." + "0".repeat(decimals) : "#,##0", symbols);
        return format.format(value);
    }

    public static String formatWithDecimals(double value, int decimals) {
        return formatValue(value, decimals);
    }

    public static String formatValue(double value) {
        return formatValue(value, 2);
    }

    /** " €" for EUR, " " and the code's symbol (or the text itself, e.g. "%") otherwise. */
    public static String getFormattedUnit(String unit) {
        if (unit == null) return "";
        try {
            return " " + Currency.getInstance(unit).getSymbol(FR);
        } catch (IllegalArgumentException e) {
            return " " + unit;
        }
    }

    public static String getFormattedCurrencySymbol(String currency) {
        return getFormattedUnit(currency);
    }

    public static String formatValueWithCurrency(double value, String currency) {
        return formatValue(value) + getFormattedCurrencySymbol(currency);
    }

    /** IBAN in groups of four. */
    public static String formatIban(String iban) {
        if (iban == null) return "";
        return iban.replace(" ", "").replaceAll("(.{4})(?!$)", "$1 ");
    }

    public static String normalizeIban(String iban) {
        return iban == null ? "" : iban.replace(" ", "").toUpperCase(Locale.ROOT);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, FR).format(date);
    }

    public static Date parseDate(String value, String pattern) {
        if (value == null) return null;
        try {
            return new SimpleDateFormat(pattern, FR).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String reformatDate(String value, String inPattern, String outPattern) {
        Date date = parseDate(value, inPattern);
        return date == null ? value : formatDate(date, outPattern);
    }

    public static String formatDate(int year, int month, int day, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return formatDate(calendar.getTime(), pattern);
    }

    public static String getAsStringOrNull(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    public static boolean hasText(String value) {
        return isNotEmpty(value);
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Text without accents, for searching. */
    public static String removeAccents(String value) {
        return value == null ? "" : Normalizer.normalize(value, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    public static String ensureUrlScheme(String url) {
        if (url == null) return "";
        return url.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*") ? url : "https://" + url.replaceFirst("^/+", "");
    }

    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) return;
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context) {
        if (!(context instanceof Activity)) return;
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    public static HashMap<String, String> bundleToMap(Bundle bundle) {
        HashMap<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) map.put(key, String.valueOf(bundle.get(key)));
        return map;
    }

    /** The tabs' titles in the app's font. */
    public static void setTabsFont(Context context, TabLayout tabLayout) {
        ViewGroup tabs = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; tabs != null && i < tabs.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            for (int j = 0; j < tab.getChildCount(); j++) {
                if (tab.getChildAt(j) instanceof TextView) {
                    ((TextView) tab.getChildAt(j)).setTypeface(ResourcesCompat.getFont(context, R.font.proximanova_semibold));
                }
            }
        }
    }

    public static BaseTooltip createTooltip(Context context, View anchor, String text) {
        return new BaseTooltip(context, anchor, text);
    }

    public static void shareText(Context context, String title, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(intent, title));
    }

    /** Mail composer for the given address (or none), with subject and body. */
    public static void composeEmail(Fragment fragment, String to, String subject, String body, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (to == null ? "" : to)))
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Starts the app again from its launcher screen. */
    public static void restartApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static NavController findNavController(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }

    public static NavController findNavController(View view) {
        return Navigation.findNavController(view);
    }

    public static String sha256(String value) {
        return digest("SHA-256", value);
    }

    public static String sha1(String value) {
        return digest("SHA-1", value);
    }

    public static String md5(String value) {
        return digest("MD5", value);
    }

    private static String digest(String algorithm, String value) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(String.valueOf(value).getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> toBoxedType(Class<T> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return (Class<T>) Integer.class;
        if (type == long.class) return (Class<T>) Long.class;
        if (type == double.class) return (Class<T>) Double.class;
        if (type == float.class) return (Class<T>) Float.class;
        if (type == boolean.class) return (Class<T>) Boolean.class;
        if (type == char.class) return (Class<T>) Character.class;
        if (type == byte.class) return (Class<T>) Byte.class;
        if (type == short.class) return (Class<T>) Short.class;
        return (Class<T>) Void.class;
    }

    /** Query of a deep link as JSON: params[k]=v go into "params", other keys stay at the top. */
    public static JSONObject queryToJson(Uri uri) {
        JSONObject json = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                if (name.startsWith("params[") && name.endsWith("]")) {
                    params.put(name.substring(7, name.length() - 1), uri.getQueryParameter(name));
                } else {
                    json.put(name, uri.getQueryParameter(name));
                }
            }
            if (params.length() > 0) json.put("params", params);
        } catch (JSONException e) {
            Log.d("json", e.getLocalizedMessage());
        }
        return json;
    }

    /** Adds the members of extra (if any) to params. */
    public static void mergeJson(JSONObject params, JSONObject extra) {
        if (extra == null) return;
        try {
            for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.put(key, extra.get(key));
            }
        } catch (JSONException e) {
            Log.d("json", e.getLocalizedMessage());
        }
    }

    /** Hands a failed request to the app-wide handling: OTP challenge, logout or other. */
    public static void handleError(com.androidnetworking.error.ANError error, ResponseHandler.FailureKind kind, ApiRequest request) {
        EventBus.getDefault().post(new GlobalEvent(error, kind, request));
    }

    public static void logResponseTime(String tag, String url, long duration) {
        ApiMetrics.trackApiResponseTime(tag, url, duration);
    }

    public static void logFailure(String tag, String url, int errorCode) {
        ApiMetrics.trackApiError(tag, url, errorCode);
    }

    public static void logDebug(Context context, String message) {
        Log.d(context.getPackageName(), message);
    }

    public static void logWarning(Context context, String message) {
        Log.w(context.getPackageName(), message);
    }

    public static void logValue(String tag, Object value) {
        Log.d(tag, String.valueOf(value));
    }

    public static void logDebugValue(String tag, Object value) {
        Log.d(tag, String.valueOf(value));
    }

    /** Shows the account's balance on every home-screen widget. */
    public static void showWidgetBalance(Context context, AccountWidgetInfos data, WidgetStatus status) {
        updateWidgetBalance(context, data, status);
    }

    /** The balance line the widgets show last: each update lays the layout anew, so it carries both lines. */
    private static String widgetBalance;

    public static void updateWidgetBalance(Context context, AccountWidgetInfos data, WidgetStatus status) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int statusText = status == WidgetStatus.LOADING ? R.string.widget_status_loading
                : status == WidgetStatus.SERVICE_ERROR ? R.string.widget_status_error : R.string.widget_status_app_not_started;
        widgetBalance = data != null ? (data.getLabel() == null ? "" : data.getLabel() + " ") + data.getBalance() : context.getString(statusText);
        for (int appWidgetId : manager.getAppWidgetIds(new ComponentName(context, AccountAppWidget.class))) {
            updateWidgetTitle(context, manager, appWidgetId);
        }
    }

    /** Shows the title stored for this widget by its configure screen, else the default title, above the last balance. */
    public static void updateWidgetTitle(Context context, AppWidgetManager manager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_account_app);
        String title = context.getSharedPreferences(AccountAppWidget.class.getName(), 0).getString("accountAppWidget_" + appWidgetId, null);
        views.setTextViewText(R.id.appwidget_title, isNotEmpty(title) ? title : context.getString(R.string.appwidget_title));
        if (widgetBalance != null) views.setTextViewText(R.id.appwidget_balance, widgetBalance);
        manager.updateAppWidget(appWidgetId, views);
    }
}
