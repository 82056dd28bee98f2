/*
 * Declares the binding for one timeline notification: nine view fields, a bindable Notification in
 * mItem, and an abstract setItem for a subclass to implement. Callers create it through inflate,
 * which inflates R.layout.item_timeline_notification with the default binding component and casts
 * the result. After that, they hand the binding a notification through setItem.
 */
package com.gallario.android.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;

public abstract class NotificationItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.gallario.android.clients.notifications.data.Notification mItem;
    // views
    @NonNull
    public final com.gallario.android.clients.core.ui.BaseButton actionButton;
    @NonNull
    public final com.gallario.android.clients.core.ui.BaseTextView amountView;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.Button closeButton;
    @NonNull
    public final com.gallario.android.clients.core.ui.BaseTextView dateView;
    @NonNull
    public final com.gallario.android.clients.core.ui.BaseTextView descriptionView;
    @NonNull
    public final androidx.cardview.widget.CardView iconCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    @NonNull
    public final com.gallario.android.clients.core.ui.BaseTextView titleView;

    /**
     * The parameter order differs from the field order. cardView and iconCard are both CardView,
     * and four parameters are BaseTextView, so a swapped argument still compiles but binds the
     * wrong view.
     */
    protected NotificationItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout itemLayout
        , androidx.cardview.widget.CardView cardView
        , com.gallario.android.clients.core.ui.BaseButton actionButton
        , com.gallario.android.clients.core.ui.BaseTextView amountView
        , androidx.cardview.widget.CardView iconCard
        , com.gallario.android.clients.core.ui.BaseTextView dateView
        , com.gallario.android.clients.core.ui.BaseTextView descriptionView
        , com.gallario.android.clients.core.ui.BaseTextView titleView
        , android.widget.Button closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.amountView = amountView;
        this.cardView = cardView;
        this.closeButton = closeButton;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.iconCard = iconCard;
        this.itemLayout = itemLayout;
        this.titleView = titleView;
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds only when the layout's binding class extends NotificationItemBinding.
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return (NotificationItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_timeline_notification, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * This is the only way the shown code sets the notification. Because it is abstract, each
     * concrete binding decides how the value reaches the views.
     */
    public abstract void setItem(@Nullable com.gallario.android.clients.notifications.data.Notification Item);

}
