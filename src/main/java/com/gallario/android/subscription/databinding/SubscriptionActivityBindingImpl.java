/*
 * Binds the activity layout, which has no variables. The public constructor has mapBindings fill a
 * three-slot array by the ids in sViewsWithIds, the private one hands the action bar and the nav
 * host to the base class, and the flag methods only track whether an empty rebind is pending.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;

import com.gallario.android.subscription.R;

public class SubscriptionActivityBindingImpl extends SubscriptionActivityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The layout id is activityActionBar while the field is actionBar; lookup uses this id, so
        // renaming the id in the layout needs the same change here.
        sViewsWithIds.put(R.id.activityActionBar, 1);
        sViewsWithIds.put(R.id.subscriptionNavHost, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SubscriptionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the two views with ids at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubscriptionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gallario.android.subscription.bankaccount.ui.component.ActionBarView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        // The root is a ConstraintLayout; the cast fails at construction if the layout's root
        // changes type.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so invalidating just marks an empty rebind.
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
            // Nothing is bound, so a pass only clears the flags and ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
