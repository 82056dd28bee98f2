/*
 * Holds typed references to eleven views of a modal layout: a top bar with a close image and a
 * title, and two groups of illustration, title and body views. No bindable variable exists, so
 * callers fill the views directly. The constructor stores the views after passing the binding
 * component, root and observed-field count to ViewDataBinding.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ModalBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView bodyTextView1;
    @NonNull
    public final android.widget.TextView bodyTextView2;
    @NonNull
    public final android.widget.ImageView closeModalImageView;
    @NonNull
    public final android.widget.ImageView illustrationImageView1;
    @NonNull
    public final android.widget.ImageView illustrationImageView2;
    @NonNull
    public final android.widget.LinearLayout mainLayout;
    /**
     * The subclass casts its looked-up view to ImageView, so the layout element with this id must
     * be an ImageView or construction throws ClassCastException.
     */
    @NonNull
    public final android.widget.ImageView space;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView titleTextView1;
    @NonNull
    public final android.widget.TextView titleTextView2;
    @NonNull
    public final android.widget.LinearLayout topBar;

    protected ModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           android.widget.TextView bodyTextView1,
                           android.widget.TextView bodyTextView2,
                           android.widget.ImageView closeModalImageView,
                           android.widget.ImageView illustrationImageView1,
                           android.widget.ImageView illustrationImageView2,
                           android.widget.LinearLayout mainLayout,
                           android.widget.ImageView space,
                           android.widget.TextView title,
                           android.widget.TextView titleTextView1,
                           android.widget.TextView titleTextView2,
                           android.widget.LinearLayout topBar
    ) {
        // The subclass passes 0 observed fields, as nothing here tracks observable data.
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyTextView1 = bodyTextView1;
        this.bodyTextView2 = bodyTextView2;
        this.closeModalImageView = closeModalImageView;
        this.illustrationImageView1 = illustrationImageView1;
        this.illustrationImageView2 = illustrationImageView2;
        this.mainLayout = mainLayout;
        this.space = space;
        this.title = title;
        this.titleTextView1 = titleTextView1;
        this.titleTextView2 = titleTextView2;
        this.topBar = topBar;
    }

}
