/*
 * Binds a layout whose only tracked view is its root ConstraintLayout; it exposes no views or
 * variables, so each rebind just clears the dirty flag.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ActivityNavigationActionLinkLoaderBinding extends ViewBindingBase {
    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so hasPendingBindings reports true before the first
     * executeBindings; after that, invalidateAll sets only bit 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityNavigationActionLinkLoaderBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one slot, and with no id table slot 0 is the root layout read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityNavigationActionLinkLoaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
