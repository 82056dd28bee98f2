package com.gallario.android.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.R;
import com.gallario.android.clients.core.HtmlTextView;

/**
 * View binding of item_promo, one promotion card of the accounts screen.
 */
public final class ItemPromoBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final HtmlTextView overlayHtmlTextView;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView dismissCardView;

    private ItemPromoBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.headerLayout = rootView.findViewById(R.id.headerLayout);
        this.imageView = rootView.findViewById(R.id.imageView);
        this.animationView = rootView.findViewById(R.id.animationView);
        this.overlayHtmlTextView = rootView.findViewById(R.id.overlayHtmlTextView);
        this.title = rootView.findViewById(R.id.title);
        this.dismissCardView = rootView.findViewById(R.id.dismissCardView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater) {
        return new ItemPromoBinding(inflater.inflate(R.layout.item_promo, null, false));
    }
}
