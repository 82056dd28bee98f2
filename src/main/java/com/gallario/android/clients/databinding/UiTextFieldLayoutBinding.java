/*
 * Binds a text field layout with a FrameLayout root, finding the TextInputLayout and
 * BaseTextInputEditText by id and passing them to TextFieldLayoutBinding. It takes no variables
 * and observes nothing, so each rebind only clears the dirty flag.
 */
package com.gallario.android.clients.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class UiTextFieldLayoutBinding extends TextFieldLayoutBinding  {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // These ids map to slots 1 and 2 of the bindings array; slot 0 is the root.
        VIEW_IDS.put(R.id.layoutEditText, 1);
        VIEW_IDS.put(R.id.inputEditText, 2);
    }
    // views
    private final FrameLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1;

    public UiTextFieldLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private UiTextFieldLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because the parent constructor takes the edit text before the layout.
        super(bindingComponent, root, 0
                , (BaseTextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a pending rebind; executeBindings clears it without reading it.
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
        // Returns true for any id, although nothing is stored.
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
