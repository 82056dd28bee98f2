/*
 * Reports whether this app's own manifest requests a given permission, by scanning the package's
 * requested-permission list. It does not check whether the permission was granted.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ManifestPermissions extends ResultBase {


    public static boolean hasRequestedPermission(Context context, String permission) {
        boolean result = false;

        try {
            String[] requestedPermissions = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            String[] declaredPermissions = requestedPermissions;
            // A null array means the manifest requests no permissions.
            int count = requestedPermissions == null ? 0 : requestedPermissions.length;

            for (int index = 0; index < count; ++index) {
                String declaredPermission = declaredPermissions[index];
                // Exact, case-sensitive comparison. The first hit ends the scan.
                if (declaredPermission.equals(permission)) {
                    result = true;
                    break;
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
        }
        // Also false when the package info lookup throws NameNotFoundException.
        return result;
    }
}
