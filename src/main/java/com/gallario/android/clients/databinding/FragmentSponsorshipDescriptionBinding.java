/*
 * Binds the sponsorship description layout: a CoordinatorLayout root holding one RecyclerView,
 * which reaches callers through the descriptionRecycler field of the parent class. No data flows
 * through the binding; rebinding only clears the dirty flag.
 */
package com.gallario.android.clients.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.sponsorship.viewmodel.DescriptionViewModel;

public class FragmentSponsorshipDescriptionBinding extends DescriptionRecyclerBinding  {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 1 of the bindings array receives the view with id descriptionRecycler; slot 0 is
        // the root.
        VIEW_IDS.put(R.id.descriptionRecycler, 1);
    }
    // views
    private final CoordinatorLayout rootView;
    // dirty flag
    private long mDirtyFlags = -1;

    public FragmentSponsorshipDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private FragmentSponsorshipDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 only marks a pending rebind; executeBindings reads no bits.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 13 is accepted and the value is cast to DescriptionViewModel, which throws
        // ClassCastException for another type; the result is not stored.
        if (13 == variableId) {
            DescriptionViewModel viewModel = (DescriptionViewModel) variable;
        } else {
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
