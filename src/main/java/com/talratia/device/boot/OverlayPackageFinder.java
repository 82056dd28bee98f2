package com.talratia.device.boot;

import android.content.Context;

/**
 * The package whose windows the overlay check guards: this app's own; "" when the context has none.
 */
final class OverlayPackageFinder {
    static String findPackage(Context context) {
        String packageName = context.getPackageName();
        return packageName == null ? "" : packageName;
    }
}
