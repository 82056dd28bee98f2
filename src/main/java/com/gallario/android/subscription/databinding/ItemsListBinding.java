/*
 * Abstract base for a list screen with a top bar, a close image, a title, a RecyclerView and a
 * validate button; it only holds final references to these views, set once by the constructor. It
 * declares no bindable variables, so no data is bound into these views.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.core.ui.BaseButton;

public abstract class ItemsListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImageView;
    /**
     * Only the view is exposed here; its adapter and layout manager are not set by this class.
     */
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView spaceView;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout topBar;
    @NonNull
    public final BaseButton validateButton;

    protected ItemsListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeImageView, RecyclerView itemsList, LinearLayout rootLayout, ImageView spaceView, TextView title, LinearLayout topBar, BaseButton validateButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImageView = closeImageView;
        this.itemsList = itemsList;
        this.rootLayout = rootLayout;
        this.spaceView = spaceView;
        this.title = title;
        this.topBar = topBar;
        this.validateButton = validateButton;
    }

}
