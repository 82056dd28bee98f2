/*
 * Locates nine views through mapBindings, keeps the root ConstraintLayout in rootLayout and passes
 * the other eight to PispInitializationFragmentBinding. setVariable checks a PispTransferViewModel
 * under id 14. executeBindings only clears the flag set by invalidateAll.
 */
package com.gallario.android.clients.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallario.android.clients.R;
import com.gallario.android.clients.pisp.transfer.viewmodel.PispTransferViewModel;

public class PispDetailBindingImpl extends PispInitializationFragmentBinding  {

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // IDs map to slots 1 to 8. The root in slot 0 is kept in rootLayout instead of being
        // handed to the superclass.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.textViewTitle, 1);
        VIEW_IDS.put(R.id.pispDetailRecycler, 2);
        VIEW_IDS.put(R.id.alertBody, 3);
        VIEW_IDS.put(R.id.accountSelector, 4);
        VIEW_IDS.put(R.id.sinceTextView, 5);
        VIEW_IDS.put(R.id.accountSpinner, 6);
        VIEW_IDS.put(R.id.primaryAction, 7);
        VIEW_IDS.put(R.id.secondaryAction, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PispDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }
    private PispDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: for example, slot 4 (accountSelector)
        // goes first and slot 1 (textViewTitle) last. Slots 5 and 1 are both BaseTextView and sit
        // side by side, so swapping them would still compile.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.gallario.android.clients.core.ui.BaseButtonSecondaryAction) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.gallario.android.clients.core.ui.BaseButtonAction) bindings[7]
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[5]
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[1]
            );
        // Slot 0 is stored here rather than passed up. Its tag is cleared after mapping, and
        // setRootTag then stores this binding on the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than 14 returns false, so the caller can tell the variable is not part of
        // this layout. A non-null value of another type throws ClassCastException at the cast.
        if (14 == variableId) {
            // the layout binds nothing from the view model; only its type is checked
            PispTransferViewModel viewModel = (PispTransferViewModel) variable;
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
