/*
 * Shows a TitleValueItem's label and value in two text views, and rebuilds them whenever the item
 * is replaced or the whole binding is invalidated. setViewModel stores the item, sets flag 0x1 and
 * schedules a rebind, while invalidateAll sets 0x2. executeBindings snapshots and clears the flags
 * under a lock and reads the label and value only when one of those bits is set. It then pushes
 * both strings into the views through TextViewBindingAdapter. setVariable routes id 10 to
 * setViewModel.
 */
package com.gallario.android.clients.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;
import com.gallario.android.clients.titlevalue.TitleValueItem;

public class DetailItemBinding extends ItemTitleValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.detailWrapper, 3);
    }

    public DetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor order is root, wrapper, label view, value view.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find the root and the two text views.
        this.root.setTag(null);
        this.label.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable TitleValueItem viewModel) {
        // The field is written before the flag is raised so the next executeBindings already sees
        // the new item.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 10, the same id setVariable accepts, then schedules
        // the rebind that updates the views.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * @return is the view being updated/laid out as the data changes.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidate all the flags with a value of 'true' so this binding knows those values have changed.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, the full-refresh bit; the 0x3 mask in executeBindings still catches
            // it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((TitleValueItem) variable);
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
        long mDirtyFlags_inLocalBlock = 0;
        synchronized (this) {
            mDirtyFlags_inLocalBlock = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleValueItem viewModel = mViewModel;
        java.lang.String viewModelLabel = null;
        java.lang.String viewModelValue = null;
        // Mask 0x3 covers both a new item (0x1) and a full refresh (0x2). Example: after
        // setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so the label and value are read. With
        // a null item both strings stay null.
        if (((mDirtyFlags_inLocalBlock & 0x3L) != 0) && (viewModel != null)) {
            // read viewModel.label
            viewModelLabel = viewModel.getLabel();
            // read viewModel.value
            viewModelValue = viewModel.getValue();
        }
        // Runs even when the item is null, so the views receive null instead of keeping the
        // previous strings.
        if ((mDirtyFlags_inLocalBlock & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, viewModelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
