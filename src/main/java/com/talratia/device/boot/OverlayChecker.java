/*
 * Gathers the current time, a process timestamp and the package name for an overlay check, then
 * either passes them to the native check or saves them encrypted for later. startOverlayCheck uses
 * a pooled thread when the security library reports it is initialized and a plain thread
 * otherwise. The task calls runOverlayCheck, which reaches performCheck, which calls the native k
 * or falls back to saveOverlayRecord. One static lock guards each read, write and delete of the
 * stored record, and awaitAndResetExecutor can drain the pool and replace it.
 */
package com.talratia.device.boot;

import android.content.Context;
import android.util.Log;

import com.talratia.taz.r.StringTable;
import com.talratia.security.atasImpl;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class OverlayChecker {

    private static final String TAG = StringTable.tag_taz.get();

    private static final String OVERLAY_PKG_KEY = StringTable.overlay_pkg.get();
    private static final String OVERLAY_TIME_KEY = StringTable.overlay_time.get();
    private static final String PROCESS_TIME_KEY = StringTable.process_creation_time.get();

    /**
     * Reentrant because saveOverlayRecord holds it while calling loadOverlayRecord, which locks
     * again on the same thread.
     */
    private static final Lock lock = new ReentrantLock();

    private static ThreadPoolExecutor executor;
    static {
        executor = (ThreadPoolExecutor)Executors.newCachedThreadPool();
    }

    private static void clearOverlayRecord(Context context) {
        lock.lock();

        SecureFileStore.deleteFile(context, StringTable.overlay.get());

        lock.unlock();
    }

    private native static int k(String appPath, long curTime, long procTime);

    private static String loadOverlayRecord(Context context) {
        lock.lock();

        SecureFileStore.StoreResult readResult = SecureFileStore.readDecrypted(context, StringTable.overlay.get());
        String unencryptedData = "";
        // Any failure, including a missing file or a missing key, leaves the empty string, which
        // the JSON parse in saveOverlayRecord then rejects.
        if (readResult.getCode() == SecureFileStore.OK) {
            unencryptedData = readResult.getValue();
        }

        lock.unlock();

        return unencryptedData;
    }

    private static void saveOverlayRecord(Context context, String pkgName, long currentTime, long processTime) {
        lock.lock();

        String logMsg = String.format(StringTable.overlayDetectionData_StrIntInt.get(),
                                      pkgName, currentTime, processTime);
        JSONObject root;
        // A record that is absent or not valid JSON is replaced by an empty object, so earlier
        // entries are dropped only in that case.
        try {
            String data = loadOverlayRecord(context);
            root = new JSONObject(data);
        } catch (JSONException jsonException) {
            root = new JSONObject();
        }
        try {
            JSONObject overlay = new JSONObject();
            overlay.put(OVERLAY_PKG_KEY, pkgName);
            overlay.put(OVERLAY_TIME_KEY, currentTime);
            overlay.put(PROCESS_TIME_KEY, processTime);
            // Entries are keyed by package name, so a repeated package overwrites its previous
            // entry while entries for other packages are kept.
            root.put(pkgName, overlay);
            String data = root.toString();
            SecureFileStore.writeEncrypted(context, StringTable.overlay.get(), data);
        } catch (JSONException jsonException) {
            Log.e(TAG, jsonException.getMessage());
        } finally {
            lock.unlock();
        }
    }

    private static void runOverlayCheck(Context context, boolean initialized) {
        long currentTime = System.currentTimeMillis();
        int pid = android.os.Process.myPid();
        String path = StringTable.proc_path.get() + pid;
        File f = new File(path);
        // The timestamp is the last-modified time of the file named by the table path plus the
        // pid; File.lastModified gives 0 when it cannot be read.
        long processTime = f.lastModified();

        String appPkg = OverlayPackageFinder.findPackage(context);
        // An empty package name skips the check, and nothing is stored.
        if (!appPkg.equals("")) {
            performCheck(context, appPkg, currentTime, processTime, initialized);
        }
        else {
            StringTable.overlayPackageEmpty.get();
        }
    }

    // Uses the native check when available, otherwise stores the data for later; -7 means not checked
    private static int performCheck(Context context, String appPkg, long currentTime, long processTime, boolean initialized) {
        try {
            int retVal = -7;
            if (initialized) {
                retVal = k(appPkg, currentTime, processTime);
            } else {
                String logMsg = StringTable.overlayCouldnotCheck.get();
                saveOverlayRecord(context, appPkg, currentTime, processTime);
           }
           return retVal;
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            saveOverlayRecord(context, appPkg, currentTime, processTime);
            String logMsg = StringTable.overlayCouldnotCheck.get();
        }
        return -7;
    }

    private static final class OverlayCheckTask implements Runnable {
        /**
         * Doubles as the initialized flag passed to runOverlayCheck, so clearing it makes the task
         * save the record instead of calling native code.
         */
        public boolean usePool;
        private Context context;

        OverlayCheckTask(boolean usePool, Context ctx) {
            this.usePool = usePool;
            this.context = ctx;
        }

        @Override
        public final void run() {
            runOverlayCheck(context, usePool);
        }
    }

    public static void startOverlayCheck(Context context) {
        String constant = StringTable.overlayCheckCalled.get();
        boolean initialized = atasImpl.isInitialized();
        OverlayCheckTask overlayCheck = new OverlayCheckTask(initialized, context);
        if (!initialized) {
            Thread checkThread = new Thread(overlayCheck);
            checkThread.start();
        }
        else {
            try {
                executor.execute(overlayCheck);
            } catch (RejectedExecutionException e) {
                String statConst = StringTable.overlayHandleFailed.get();
                overlayCheck.usePool = false;
                Thread checkThread = new Thread(overlayCheck);
                checkThread.start();
            }
        }
    }

    private static void awaitAndResetExecutor(int maxWaitSeconds) {
        String constant = StringTable.overlayWaiting.get();
        // shutdown lets queued and running checks finish but refuses new ones until the fresh pool
        // below replaces it.
        executor.shutdown();
        try {
            // Waits at most maxWaitSeconds; on timeout or interrupt the old pool is dropped with
            // tasks possibly still running.
            executor.awaitTermination(maxWaitSeconds, TimeUnit.SECONDS);
        } catch (InterruptedException interruptedException) {
            Log.e(TAG, interruptedException.getMessage());
        }
        executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        String context = StringTable.overlayWaitingDone.get();
    }
}
