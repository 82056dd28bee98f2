/*
 * Downloads a file through the system DownloadManager with the shared client's access token sent
 * as a Bearer Authorization header. The file is saved under the public Downloads folder with the
 * given title as its name. When the write-storage permission is missing, it asks the fragment or
 * activity for it and stops. The url and title stay in fields, so retryDownload can repeat the
 * same download after the permission result arrives. The work runs on AsyncTask's background
 * executor, and the fields are shared between the caller and that thread.
 */
package com.gallario.android.clients.core.helpers;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.gallario.android.clients.core.api.UserAgentApiConfig;

public class DocumentDownloader {
    /**
     * Permission results come back to the activity's or fragment's permission callback with this
     * request code, which is how the grant is matched to this downloader.
     */
    public final static Integer REQUEST_CODE_WRITE_STORAGE = 9785;

    private String fileUrl, fileTitle;
    private Activity activity;
    private Fragment fragment;

    /**
     * An activity is used before a fragment; if both are null nothing is requested. Any exception
     * is printed and swallowed.
     */
    private void requestStoragePermission(Activity activity, Fragment fragment) {
        try {
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_STORAGE);
            } else if (fragment != null) {
                fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Above Android 9 (API 28) the permission counts as granted without a check; on older versions
     * the runtime grant is checked.
     */
    public boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P ||
                context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Sets fragment mode and clears any stored activity. The argument checks run inside the
     * background task, so their exceptions are raised on that thread and do not reach this
     * method's caller.
     */
    public void download(Fragment fragment, String url, String title) throws IllegalArgumentException {
        this.fragment = fragment;
        activity = null;
        AsyncTask.execute(() -> {
            Context context = this.fragment != null ? this.fragment.getContext() : activity != null ? activity : null;
            // The url and title are stored before validation and the permission check, so a retry
            // after the grant has them.
            fileUrl = url;
            fileTitle = title;
            if (url == null) {
                throw new IllegalArgumentException("Download url can not be null. Pass a valid url.");
            }
            if (context == null) {
                throw new IllegalArgumentException("Bad Activity or fragment. Context can not be null.");
            }

            // Without permission the download is dropped; calling retryDownload after the grant
            // starts it again.
            if (!hasStoragePermission(context)) {
                requestStoragePermission(activity, this.fragment);
                return;
            }

            // Takes the current access token from the shared client at download time.
            String bearerToken = "Bearer " + UserAgentApiConfig.INSTANCE.getClient().getAccessToken().toString();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDescription("Example Bank");
            request.setTitle(title);

            request.addRequestHeader("Authorization", bearerToken);


            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The title is used as the file name under Downloads.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);

            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
        });
    }

    /**
     * Asks the fragment for the permission without starting a download.
     */
    public void requestFragmentPermission(Fragment fragment) {
        requestStoragePermission(null, fragment);
    }

    /**
     * Repeats the last download with the stored url and title. A fragment takes precedence and
     * goes through download; with neither a fragment nor an activity stored, nothing happens.
     */
    public void retryDownload() {
        if (fragment != null) {
            download(fragment, fileUrl, fileTitle);
        } else if (activity != null) {
            final String url = fileUrl;
            final String title = fileTitle;
            final Activity retryActivity = activity;

            // The fields are cleared and only the activity is restored, so the task below gets its
            // context from the activity, with the fragment left null.
            cleanFields();
            activity = retryActivity;

            AsyncTask.execute(() -> {
                Context context = fragment != null ? fragment.getContext() : activity != null ? activity : null;
                fileUrl = url;
                fileTitle = title;
                if (url == null) {
                    throw new IllegalArgumentException("Download url can not be null. Pass a valid url.");
                }
                if (context == null) {
                    throw new IllegalArgumentException("Bad Activity or fragment. Context can not be null.");
                }

                if (!hasStoragePermission(context)) {
                    requestStoragePermission(activity, fragment);
                    return;
                }

                String bearerToken = "Bearer " + UserAgentApiConfig.INSTANCE.getClient().getAccessToken().toString();
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setDescription("Example Bank");
                request.setTitle(title);

                request.addRequestHeader("Authorization", bearerToken);


                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);

                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.enqueue(request);
            });
        }

    }

    private void cleanFields() {
        fragment = null;
        activity = null;
    }
}
