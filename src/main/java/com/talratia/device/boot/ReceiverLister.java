/*
 * Lists the broadcast receivers that the package manager resolves for an intent whose action is
 * the given string, wrapping each result in a BootReceiverInfo in the order returned.
 */
package com.talratia.device.boot;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public final class ReceiverLister {
    public static ArrayList<BootReceiverInfo> listReceivers(Context context, String permission) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(permission);
        List<ResolveInfo> infoList = packageManager.queryBroadcastReceivers(intent, 96);
        int reciverCount = infoList.size();
        // Sized to the result count; an empty query yields an empty list.
        ArrayList<BootReceiverInfo> receiverList = new ArrayList<BootReceiverInfo>(reciverCount);
        for (int i = 0; i < reciverCount; i++) {
            BootReceiverInfo receiverInfo = new BootReceiverInfo(infoList.get(i));
            receiverList.add(receiverInfo);
        }
        return receiverList;
    }
}
