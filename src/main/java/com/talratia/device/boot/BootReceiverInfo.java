package com.talratia.device.boot;

import android.content.pm.ResolveInfo;

/**
 * One receiver of the boot broadcast, as the native engine reads it: package and class.
 */
public final class BootReceiverInfo {
    public final String packageName;
    public final String className;

    BootReceiverInfo(ResolveInfo info) {
        packageName = info.activityInfo.packageName;
        className = info.activityInfo.name;
    }
}
