/*
 * Resolves an app bar, a toolbar and a fragment container by id into slots 1 to 3, and uses the
 * root view at slot 0 directly as rootLayout. The binding declares no variables and observes no
 * fields, so its dirty flags only record a pending pass. executeBindings clears them without
 * writing to any view.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;

public class SponsorshipToolbarBindingImpl extends SponsorshipToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps ids to slots: appBarLayout3 to 1, sponsorshipToolbar to 2 and fragmentFrameLayout
        // to 3.
        sViewsWithIds.put(R.id.appBarLayout3, 1);
        sViewsWithIds.put(R.id.sponsorshipToolbar, 2);
        sViewsWithIds.put(R.id.fragmentFrameLayout, 3);
    }
    /**
     * Starts with every bit set and is narrowed to 0x1 by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SponsorshipToolbarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SponsorshipToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root itself, becomes rootLayout, so no separate root field is kept;
        // fragmentContainer takes slot 3 and toolbar slot 2.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        // Only the root's tag is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
