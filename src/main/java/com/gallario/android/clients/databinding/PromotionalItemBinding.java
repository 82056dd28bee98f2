/*
 * Binds the promotional item layout and tracks whether a rebind is pending. The constructor
 * collects the image, icon and label views by id, passes them to the superclass, and marks the
 * binding dirty. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.gallario.android.clients.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;

public class PromotionalItemBinding extends ImageDetailBinding  {

    /**
     * Slot 0 of the mapped array is the root layout; these ids fill slots 1 to 3, matching the
     * count of 4 passed to mapBindings.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.imageView12, 1);
        viewIndexes.put(R.id.iconPromotional, 2);
        viewIndexes.put(R.id.label, 3);
    }

    private final RelativeLayout rootLayout;

    /**
     * -1 is nonzero, so a rebind counts as pending from construction.
     */
    private long dirtyFlags = -1;

    public PromotionalItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private PromotionalItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1], (BaseTextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Reports every variable id as set, whatever its value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields are tracked, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
