/*
 * Hosts a WebView that loads the URI passed in the launch intent and routes special links out of
 * it. PageWebViewClient intercepts PDF, file API, close-app, SMS, phone and mail links. The
 * download listener and FileChooserChromeClient handle downloads and file uploads, and
 * onActivityResult collects the results of the activities these start, matching them by request
 * code. The file chooser shares filePathCallback and photoPath with this activity: the chooser
 * sets them, and the request code 1 result consumes and clears the callback.
 */
package com.gallario.android.clients.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.ui.PdfViewerDialogFragment;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.model.NavigationInstance;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BrowserWebviewActivity extends BaseActivity {

    /**
     * Extra key under which newIntent stores the URI and onCreate reads it back.
     */
    private static final String uriExtra = "uri";

    ConstraintLayout mainView;
    WebView webView;
    Toolbar actionToolbar;
    BlobPdfSaver javascriptBridge;
    /**
     * While false, a URL ending in close-app finishes the activity with RESULT_OK; once true, such
     * URLs fall through to the remaining checks.
     */
    public Boolean appCloseRequested = false;
    Uri initialUri;
    View progressView;

    @Override
    public void openLinkedFeature(ActionLink actionLink, String sessionId) {
        // No feature id has its own case, so every action link goes to openActionLink.
        switch (actionLink.getFeatureId()) {
            default:
                break;
        }
        openActionLink(actionLink, sessionId);

    }

    public static int requestCode = 0x64;

    /**
     * Launch through this intent, since onCreate reads the start URI only from the uri extra.
     */
    public static Intent newIntent(Uri uri, Context context) {
        Intent intent = new Intent(context, BrowserWebviewActivity.class);
        intent.putExtra(uriExtra, uri);

        return intent;
    }

    public class PageWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressView.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Tests the page currently shown, not the requested URL, for sso/redirect; the result
            // is passed to the PDF viewer.
            boolean hasSso = view.getUrl().contains("sso/redirect");
            Intent intent;
            if (url != null && url.length() >0 && url.contains(".pdf")) {
                showPdfDialog(url, hasSso, null);
                return true;
            } else if (url != null && url.length() >0 && url.contains("api/files")) {

                Activity activity=BrowserWebviewActivity.this;
                BaseApplication.getSettings().getWwwUrl();
                // The file link is rebuilt into an external URL carrying the current access token
                // and opened outside the WebView; if no app can handle it, nothing opens, but the
                // load is still skipped.
                String web = SsoRedirect.buildExternalUrl(BaseApplication.getSettings().getWwwUrl(),
                        url,UserAgentApiConfig.INSTANCE.getClient().getAccessToken().toString(),"ext.www_authenticated");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(web.trim()));

                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                return true;
            } else if (url != null && url.endsWith("close-app")) {
                if (!appCloseRequested) {
                    setResult(RESULT_OK);

                    finish();
                    return true;
                }
            }

            if (url != null && (url.startsWith("sms:") ||
                    url.startsWith("smsto:") ||
                    url.startsWith("mms:") ||
                    url.startsWith("mmsto:"))) {

                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));

                // The message body is the URI this activity was started with.
                intent.putExtra("sms_body", initialUri.toString());

                try {
                    startActivity(intent);
                    // After handing the link to another app the page reloads; if no app can take
                    // it, false lets the WebView try the link itself.
                    view.reload();
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }


            if (url != null && url.startsWith("tel:")) {

                intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));

                try {
                    startActivity(intent);
                    view.reload();
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }

            if (url != null && url.startsWith("mailto:")) {

                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));

                try {
                    startActivity(intent);
                    view.reload();
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }

            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * A malformed URL only prints a stack trace, so no dialog appears; name may be null, as on the
     * link interception path.
     */
    private  void showPdfDialog(String url,boolean hasSso,String name) {
        try {
            DialogFragment fragment = PdfViewerDialogFragment.newInstance(new URL(url),hasSso,name);
            FragmentManager fm = getSupportFragmentManager();
            fragment.show(fm, PdfViewerDialogFragment.Companion.getLogTag());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    String photoPath;

    /**
     * Builds a JPEG file in the app's private files dir with a timestamped prefix. createTempFile
     * adds random characters before .jpg, so two calls in the same second still get distinct
     * files. IOException reaches the caller.
     */
    static File createImageFile(BrowserWebviewActivity activity,Context context) throws IOException{
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                context.getFilesDir()      /* directory */
        );

        return image;
    }
    /**
     * Set by FileChooserChromeClient while an upload is open; the request code 1 result delivers
     * to it once and clears it.
     */
    ValueCallback<Uri[]> filePathCallback;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_webview);

        // WebView remote debugging is turned on only when the app is debuggable.
        int debuggableFlag= getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE;
        if (debuggableFlag != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The launch intent must carry the uri extra, as newIntent provides.
        initialUri = getIntent().getExtras().getParcelable(uriExtra);
        mainView = findViewById(R.id.mainView);
        webView = findViewById(R.id.webView);
        actionToolbar=findViewById(R.id.actionToolbar);
        progressView = findViewById(R.id.loadingView);
        // Shown until onPageFinished hides it.
        progressView.setVisibility(View.VISIBLE);

        actionToolbar.setNavigationOnClickListener(new BrowserBackClickListener(this));

        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.requestFocus();
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // If Touch From User Stopped
                if (!view.hasFocus()) {
                    // Request Focus
                    view.requestFocus();
                }
            }
            // Returning false leaves the touch for the WebView to handle as well.
            return false;
        });

        // Downloads split three ways. blob: URLs are handed back to the page as a script from
        // BlobPdfSaver. application/pdf goes to the PDF dialog with a file name guessed from the
        // headers. Anything else is offered to an external viewer, and nothing happens if none
        // exists.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            // Download the File
            if (url.startsWith("blob:")) {
                webView.loadUrl(BlobPdfSaver.buildBlobScript(url));
            } else if("application/pdf".equals(mimeType)) {
                showPdfDialog(url,true,URLUtil.guessFileName(url, contentDisposition, mimeType));
            } else {
                Intent i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                }
            }
        });

        webView.setWebChromeClient(new FileChooserChromeClient(this));

        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        javascriptBridge = new BlobPdfSaver(this);
        // Exposed to page scripts under the name Android; the request code 0x65 result later
        // passes it a chosen URI through saveAndOpen.
        webView.addJavascriptInterface(javascriptBridge, "Android");
        // Pages are always fetched from the network rather than the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        CookieManager.setAcceptFileSchemeCookies(true);
        CookieManager webCookieManager = CookieManager.getInstance();
        webCookieManager.setAcceptCookie(true);
        webCookieManager.setAcceptThirdPartyCookies(webView, true);
        // All stored cookies are removed, with no completion callback, just before the first page
        // load.
        CookieManager.getInstance().removeAllCookies(null);

        webView.loadUrl(initialUri.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0x65 hands a returned URI to the bridge; 0x0A brings an action link back from a child
        // screen; 1 is the chooser started by FileChooserChromeClient; any other code goes to the
        // superclass.
        if (requestCode == 0x65) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    javascriptBridge.saveAndOpen(uri);
                }
            }
        } else if (requestCode == 0x0A && resultCode == RESULT_OK) {
            // When the child asks, the link is passed up by finishing this activity. Otherwise it
            // is turned into an SSO-treated URL and loaded here, and a missing link defers to the
            // superclass.
            boolean shouldPassActionLinkToParentActivity = data.getBooleanExtra("shouldPassActionLinkToParentActivity",false);
            ActionLink actionLinkToGet = data.getParcelableExtra("actionLinkToGet");
            String fromFeatureId = data.getStringExtra("fromFeatureId");
            if (shouldPassActionLinkToParentActivity) {
                finishWithActionLink(actionLinkToGet,fromFeatureId);
            } else {
                if (actionLinkToGet != null) {
                    Uri uri = NavigationInstance.getInstance().getSsoAndTreatedUrl(actionLinkToGet,fromFeatureId,true );
                    webView.loadUrl(uri.toString());
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            }
        } else if (requestCode == 1) {
            // Stays null unless the pick succeeded, so a cancelled chooser sends null to the
            // page's file input.
            Uri[] results = null;

            if (resultCode == RESULT_OK) {

                // If there is not data, then we may have taken a photo
                if (data == null) {
                    // photoPath is the file: URI that FileChooserChromeClient set for the camera
                    // output.
                    if (photoPath != null) {
                        results = new Uri[]{Uri.parse(photoPath)};
                    }
                } else {
                    String dataString = data.getDataString();

                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(results);
                // Cleared after one delivery so a later result cannot answer a request already
                // completed.
                filePathCallback = null;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    // Detect when the back button is pressed
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no WebView history to go back through, the key goes to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            // Let the webview go back instead of the application
            webView.goBack();

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.webView != null) {
            // The WebView is hidden while paused and shown again in onResume.
            this.webView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.webView != null) {
            this.webView.setVisibility(View.VISIBLE);
        }
    }
}
