/*
 * Answers whether the app holds a permission, choosing the check by the app's target SDK. From 23
 * upward it calls a Context method found by reflection. Below 23 the manifest check must pass, and
 * then the matching app-op must be allowed. Both reflective paths give a granted answer when a
 * lookup fails, and every method declared here is static.
 */
package com.talratia.device;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import java.lang.reflect.InvocationTargetException;

public final class PermissionChecker extends DeviceBase {

  /**
   * Runs four reflective steps: map the permission to an op name, read a service name from a
   * Context field, fetch the manager, then invoke a manager method with the op and the package
   * name. A mode such as MODE_IGNORED gives false.
   */
  private static boolean isOpAllowed(Context context, String permission) {
    // the app-op is looked up by reflection; if the lookup fails the op counts as allowed
    int mode = AppOpsManager.MODE_ALLOWED;
    try {
      String op = (String) (AppOpsManager.class.
              getMethod(StringResources.StringTable.method_permission_to_op.get(), String.class)).
              invoke(null, permission);
      String serviceName = (String) (Context.class.getField(StringResources.StringTable.app_ops_service.get())).
              get(null);
      AppOpsManager appOpsManager = (AppOpsManager) (Context.class.getMethod(StringResources.StringTable.get_system_service.get(), String.class)).
              invoke(context, serviceName);
      mode = (Integer) (AppOpsManager.class.getMethod(StringResources.StringTable.note_proxy_opnothrow.get(), String.class, String.class)).
              invoke(appOpsManager, op, context.getPackageName());
    } catch (NoSuchMethodException ex) {
    } catch (IllegalAccessException ex) {
    } catch (InvocationTargetException ex) {
    } catch (NoSuchFieldException ex) {
    }
    return mode == AppOpsManager.MODE_ALLOWED;
  }

  /**
   * Example: with target SDK 22 and the manifest grant present, the result is isOpAllowed's
   * answer. Without the grant it returns false and no reflection runs.
   */
  public static boolean hasPermission(Context context, String permission) {
    boolean checkGranted = false;
    if (getTargetSdk(context) >= 23) {
      return hasSelfPermission(context, permission);
    }
    checkGranted = context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    if (getTargetSdk(context) < 23) {
      if (checkGranted) {
        return isOpAllowed(context, permission);
      } else {
        return false;
      }
    } else {
      return checkGranted;
    }
  }

  private static int getTargetSdk(Context context) {
    // A missing package leaves version at 0, which hasPermission treats as below 23.
    int version = 0;
    try {
      PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      ApplicationInfo ai = pi.applicationInfo;
      version = ai.targetSdkVersion;
    } catch (PackageManager.NameNotFoundException e) {
      return version;
    }
    return version;
  }

  private static boolean hasSelfPermission(Context context, String permission) {
    // check starts as granted, so any caught reflection failure yields true.
    boolean result = true;
    int check = PackageManager.PERMISSION_GRANTED;
    try {
      check = (Integer) (Context.class.
              getMethod(StringResources.StringTable.check_self_permission.get(), String.class)).
              invoke(context, permission);
    } catch (NoSuchMethodException ex) {
    } catch (IllegalArgumentException ex) {
    } catch (IllegalAccessException ex) {
    } catch (InvocationTargetException ex) {
    }
    result = check == PackageManager.PERMISSION_GRANTED;
    return result;
  }

}
