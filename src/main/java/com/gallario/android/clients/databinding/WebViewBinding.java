/*
 * Holds typed references to a toolbar, a title text view and a WebView, passing the binding
 * component, root view and count of observed fields up to ViewDataBinding. It declares no bindable
 * variables.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.gallario.android.clients.core.ui.BaseTextView titleView;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * Subclasses must pass the views in this order so that each public field refers to the
     * intended view.
     */
    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.Toolbar toolbar,
            com.gallario.android.clients.core.ui.BaseTextView titleView,
            android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.webView = webView;
    }
}
