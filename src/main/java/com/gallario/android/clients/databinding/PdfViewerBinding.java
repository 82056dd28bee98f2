/*
 * Holds typed references to an animation view, a toolbar, an image view, a PDF view and a
 * constraint layout, passing the binding component, root view and count of observed fields up to
 * ViewDataBinding. It declares no bindable variable fields.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PdfViewerBinding extends ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.github.barteksc.pdfviewer.PDFView pdfView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Subclasses must pass the views in this parameter order, which decides which view each public
     * field refers to.
     */
    protected PdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.airbnb.lottie.LottieAnimationView animationView,
            androidx.appcompat.widget.Toolbar toolbar,
            android.widget.ImageView imageView,
            com.github.barteksc.pdfviewer.PDFView pdfView,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.pdfView = pdfView;
        this.rootLayout = rootLayout;
    }
}
