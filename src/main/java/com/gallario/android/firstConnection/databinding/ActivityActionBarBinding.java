/*
 * Binds a layout whose root is a ConstraintLayout holding one toolbar, and passes the toolbar to
 * ToolbarBinding. There are no data expressions or observed fields, so the binding keeps only a
 * pending-rebind flag. The constructor resolves both views through the id table, tags the root
 * with this binding and schedules one pass. executeBindings then just clears the flag that
 * hasPendingBindings reports.
 */
package com.gallario.android.firstConnection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.firstConnection.R;

public class ActivityActionBarBinding extends ToolbarBinding {


    /**
     * Maps the toolbar's view id to slot 1 of the array that mapBindings fills; slot 0 is the root
     * layout.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.activityActionBar, 1);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityActionBarBinding(DataBindingComponent bindingComponent, View root) {
        // The array has two slots, one for the root and one for the toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdToIndex));
    }

    private ActivityActionBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Toolbar) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 0 marks a full rebind as pending until executeBindings resets it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
