/*
 * Decides whether this app holds a permission, choosing the check by the target SDK that
 * AndroidPackageInfo reports. For a target of 23 or higher, it calls Context's checkSelfPermission
 * by reflection. Below 23, it requires both a granted checkPermission for this process and an
 * allowed app operation, queried reflectively through AppOpsManager. The reflected method and
 * field names are taken from MessageKey texts.
 */
package com.talratia.otrf.device;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import com.talratia.otrf.strings.MessageKey;

import java.lang.reflect.InvocationTargetException;

public final class PermissionChecker extends ResultBase {


    /**
     * Maps the permission to its app-op name, obtains the app-ops service, and notes the op for
     * this package. A result of 0 counts as allowed.
     */
    private static boolean checkAppOp(Context context, String permission) {
        Integer result = 0;

        try {
            // Each step depends on the one before: op name, then service name, then manager, then
            // the note call.
            String op = (String) AppOpsManager.class.getMethod(MessageKey.permission_to_op.getText(), String.class).invoke((Object) null, permission);
            String appOpsService = (String) Context.class.getField(MessageKey.app_ops_service.getText()).get((Object) null);
            AppOpsManager appOpsManager = (AppOpsManager) Context.class.getMethod(MessageKey.get_system_service.getText(), String.class).invoke(context, appOpsService);
            result = (Integer) AppOpsManager.class.getMethod(MessageKey.note_proxy_opnothrow.getText(), String.class, String.class).invoke(appOpsManager, op, context.getPackageName());
        } catch (NoSuchFieldException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        }

        // If reflection throws, result stays 0 and the op counts as allowed.
        return result == 0;
    }

    /**
     * On a target of 23 or higher, the answer comes only from checkSelfPermission.
     */
    static boolean hasPermission(Context context, String permission) {
        boolean permissionGranted = true;
        // 23 is the target level from which the runtime check is used instead of the install-time
        // one.
        if (AndroidPackageInfo.getTargetSdkVersion(context) >= 23) {


            permissionGranted = checkSelfPermission(context, permission);


            return permissionGranted;
        } else {


            // 0 is the granted result of Context.checkPermission for this pid and uid.
            permissionGranted = context.checkPermission(permission, Process.myPid(), Process.myUid()) == 0;


            if (AndroidPackageInfo.getTargetSdkVersion(context) < 23) {
                if (!permissionGranted) {
                    return false;
                }

                // An install-time grant is not enough on this path: the matching app op must also
                // be allowed.
                return checkAppOp(context, permission);
            } else {
                return permissionGranted;
            }
        }
    }

    static boolean checkSelfPermission(Context context, String permission) {
        boolean result = true;

        try {
            // 0 from checkSelfPermission means granted. A reflection failure leaves result true.
            result = (Integer) Context.class.getMethod(MessageKey.check_self_permission.getText(), String.class).invoke(context, permission) == 0;
        } catch (NoSuchMethodException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }

        return result;
    }
}
