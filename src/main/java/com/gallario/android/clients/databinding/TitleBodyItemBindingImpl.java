/*
 * Locates four views with mapBindings, keeps the ConstraintLayout root in rootLayout and passes a
 * LinearLayout and two TextViews to TitleBodyItemBinding. It observes nothing: invalidateAll sets
 * flag 0x2 and schedules a rebind, and executeBindings only clears it.
 */
package com.gallario.android.clients.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallario.android.clients.R;
import com.gallario.android.clients.titlevalue.TitleValueItem;

public class TitleBodyItemBindingImpl extends TitleBodyItemBinding  {

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Three IDs map to slots 1 to 3. Slot 0 is the root, so mapBindings is sized 4.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.itemWrapper, 1);
        VIEW_IDS.put(R.id.label, 2);
        VIEW_IDS.put(R.id.value, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TitleBodyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }
    private TitleBodyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (ID itemWrapper) becomes the superclass's root field, while the actual root in
        // slot 0 goes to rootLayout, so the two names refer to different views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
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
        // Any id other than 10 returns false. A non-null value that is not a TitleValueItem fails
        // the cast.
        if (10 == variableId) {
            // the layout binds nothing from the item; only its type is checked
            TitleValueItem viewModel = (TitleValueItem) variable;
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
        // No expressions are bound, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
