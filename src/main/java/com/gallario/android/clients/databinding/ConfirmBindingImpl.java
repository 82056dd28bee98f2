/*
 * Binds the confirm layout by locating its views through mapBindings and handing them to
 * ConfirmBinding. No expression reads the view model, so a rebind only clears the dirty flags. The
 * constructor ends with invalidateAll, which sets the invalidate bit and schedules the first pass.
 * setVariable accepts a single variable id.
 */
package com.gallario.android.clients.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallario.android.clients.R;
import com.gallario.android.clients.transaction3dsecure.viewmodel.Transaction3DSecureViewModel;

public class ConfirmBindingImpl extends ConfirmBinding  {

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 has no entry here; it
        // receives the root view.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.confirmTitle, 1);
        VIEW_IDS.put(R.id.detailsTransactionRecycler, 2);
        VIEW_IDS.put(R.id.positiveAction, 3);
        VIEW_IDS.put(R.id.negativeAction, 4);
    }

    public ConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }
    private ConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slots are reordered to the
        // superclass parameter order: for example, bindings[4] (negativeAction) becomes
        // secondaryAction and bindings[3] (positiveAction) becomes primaryAction.
        super(bindingComponent, root, 0
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.gallario.android.clients.core.ui.BaseButtonSecondaryAction) bindings[4]
            , (com.gallario.android.clients.core.ui.BaseButtonAction) bindings[3]
            );
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is ever set here, and executeBindings clears it. Any nonzero value
                // makes hasPendingBindings report pending work.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            // the layout binds nothing from the view model; only its type is checked
            Transaction3DSecureViewModel viewModel = (Transaction3DSecureViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
