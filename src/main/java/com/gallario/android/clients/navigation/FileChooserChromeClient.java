/*
 * Answers a page's file input by opening a chooser that offers image pickers and, when a camera
 * app exists, a photo capture into a new private file. It stores the page's callback and photo
 * path on the activity. The activity's onActivityResult for request code 1 then delivers the
 * picked or captured URI.
 */
package com.gallario.android.clients.navigation;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.gallario.android.clients.tracking.CrashReporter;

import java.io.File;
import java.io.IOException;

class FileChooserChromeClient extends WebChromeClient {
    final BrowserWebviewActivity activity;
    public FileChooserChromeClient(BrowserWebviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Double check that we don't have any existing callbacks
        if (activity.filePathCallback != null) {
            // A request still open from earlier is answered with null first, since the activity
            // holds only one callback.
            activity.filePathCallback.onReceiveValue(null);
        }
        activity.filePathCallback = filePathCallback;

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {

            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = BrowserWebviewActivity.createImageFile(activity,activity.getApplicationContext());
                takePictureIntent.putExtra("PhotoPath", activity.photoPath);
            } catch (IOException ex) {
                CrashReporter.recordException(ex);
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The file: prefix lets Uri.parse read this back when the camera returns no data.
                activity.photoPath = "file:" + photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {
                // Without a file to write to, the camera option is dropped and only the image
                // picker is offered.
                takePictureIntent = null;
            }
        }

        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        Intent[] intentArray;
        if (takePictureIntent != null) {
            intentArray = new Intent[]{takePictureIntent};
        } else {
            intentArray = new Intent[0];
        }

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        // Request code 1 is the code onActivityResult treats as a file chooser result.
        activity.startActivityForResult(chooserIntent, 1);

        // Returning true tells the WebView that this client will invoke the callback.
        return true;
    }
}
