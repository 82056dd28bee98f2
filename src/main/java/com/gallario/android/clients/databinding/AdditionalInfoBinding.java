/*
 * Binds a toolbar, a text view and a recycler view from a layout and tracks whether a rebind is
 * pending, but writes no data into those views. The constructor maps the layout's views into a
 * four-slot array and hands them to ToolbarRecyclerBinding. It then marks the binding dirty and
 * asks for a rebind, and executeBindings later only clears the dirty bits. setVariable accepts an
 * OperationViewModel under id 13 but keeps nothing, so bit 0x1 is never raised in this class.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.ui.viewmodel.operation.OperationViewModel;

public class AdditionalInfoBinding extends ToolbarRecyclerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.baseTextView, 2);
        sViewsWithIds.put(R.id.additionalInformationRecyclerView, 3);
    }

    public AdditionalInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdditionalInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the base constructor's parameter order: the recycler view (slot
        // 3) comes first and the root layout (slot 0) third. The 0 before them means no observable
        // fields are tracked, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clears the root's layout tag; setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * @return is the view being updated/laid out as the data changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because the field starts
            // with every bit set and invalidateAll then sets bit 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidate all the flags with a value of 'true' so this binding knows those values have changed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, so bit 0x2 alone marks a full refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell the variable does not belong to this
        // layout. A value of another type under id 13 makes the cast throw ClassCastException.
        if (13 == variableId) {
            // only checks the type, the value is not bound
            OperationViewModel viewModel = (OperationViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int __field_index, Object __field_object, int __field_id) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under the same lock as invalidateAll, so a change made
            // after this point sets a fresh bit and is seen by hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
