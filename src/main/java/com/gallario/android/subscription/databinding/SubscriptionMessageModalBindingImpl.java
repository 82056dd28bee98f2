/*
 * Binds the message modal layout, which has no variables. The public constructor has mapBindings
 * fill a ten-slot array whose indexes come from sViewsWithIds. The private constructor reorders
 * those indexes into the base class's alphabetical parameter order. The flag methods only track
 * whether an empty rebind is pending.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;

import com.gallario.android.subscription.R;

public class SubscriptionMessageModalBindingImpl extends SubscriptionMessageModalBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indexes follow the layout ids from mainLayout at 1 to actionButtonExitView at 9, with 0
        // left for the CoordinatorLayout root.
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.logoImageView, 2);
        sViewsWithIds.put(R.id.closeModalImageView, 3);
        sViewsWithIds.put(R.id.messageBody, 4);
        sViewsWithIds.put(R.id.messageTextView, 5);
        sViewsWithIds.put(R.id.mediaView, 6);
        sViewsWithIds.put(R.id.animationView, 7);
        sViewsWithIds.put(R.id.actionButton, 8);
        sViewsWithIds.put(R.id.actionButtonExitView, 9);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public SubscriptionMessageModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SubscriptionMessageModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the index registered for the matching id. For example,
        // closeModalImageView (index 3) is passed fourth, ahead of logoImageView (index 2),
        // because the parameters are alphabetical; mixing up the two ImageView indexes would still
        // compile.
        super(bindingComponent, root, 0
            , (com.gallario.android.clients.core.ui.BaseButton) bindings[8]
            , (com.gallario.android.clients.core.ui.BaseButtonExitAction) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ScrollView) bindings[4]
            , (com.gallario.android.clients.core.HtmlTextView) bindings[5]
            );
        // The root here is a CoordinatorLayout; the cast fails at construction if the layout's
        // root changes type.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so invalidating marks an empty rebind and schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // No id is checked, so every variable id is reported as accepted.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
