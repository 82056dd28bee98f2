/*
 * Wires the document picker layout to DocumentPickerBinding without binding any data. The
 * constructor maps the views, clears the root tag and calls invalidateAll. executeBindings only
 * clears the dirty flag, so a binding pass changes no view.
 */
package com.gallario.android.subscription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.gallario.android.subscription.R;

public class DocumentPickerBindingImpl extends DocumentPickerBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.document_picker_title, 1);
        sViewsWithIds.put(R.id.document_picker_description, 2);
        sViewsWithIds.put(R.id.list_divider, 3);
        sViewsWithIds.put(R.id.document_picker_list, 4);
        sViewsWithIds.put(R.id.loader, 5);
        sViewsWithIds.put(R.id.bypass_identity_document_button, 6);
        sViewsWithIds.put(R.id.no_identity_document_button, 7);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public DocumentPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DocumentPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-field slots, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the single flag; hasPendingBindings reports true from construction until
                // the first executeBindings pass resets it to 0.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is declared, so neither variableId nor variable is read, and the method
        // returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flag, under the same lock that
        // hasPendingBindings takes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
