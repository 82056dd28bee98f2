/*
 * Holds typed references to eight views of a promo item: an animation view, a card, two constraint
 * layouts, background and foreground images, an HTML text view and a title. It declares no
 * bindable variables. inflate builds it from R.layout.item_promo using the default binding
 * component and does not attach it to any parent.
 */
package com.gallario.android.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;

public abstract class PromoItemBinding extends ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final android.widget.ImageView backgroundImage;
    @NonNull
    public final android.widget.ImageView foregroundImage;
    @NonNull
    public final com.gallario.android.clients.core.HtmlTextView htmlTextView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Subclasses must pass the views in this order so that each public field refers to the
     * intended view.
     */
    protected PromoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.airbnb.lottie.LottieAnimationView animationView,
            androidx.cardview.widget.CardView cardView,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            androidx.constraintlayout.widget.ConstraintLayout headerLayout,
            android.widget.ImageView backgroundImage,
            android.widget.ImageView foregroundImage,
            com.gallario.android.clients.core.HtmlTextView htmlTextView,
            android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.backgroundImage = backgroundImage;
        this.foregroundImage = foregroundImage;
        this.htmlTextView = htmlTextView;
        this.titleView = titleView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
     * to a container; the cast relies on item_promo producing a binding of this type.
     */
    @NonNull
    public static PromoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return (PromoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_promo, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
