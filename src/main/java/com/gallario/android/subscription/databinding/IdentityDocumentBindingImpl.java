/*
 * Concrete binding for the identity document layout: a top bar with a title, plus three rows for
 * passport, ID card and residence permit, each made of a wrapper, an image and a title. The
 * constructor maps fifteen views by id and the root by its tag, then hands them to
 * FiveRowsBinding. Nothing is observed or bound, so executeBindings only clears the pending flag.
 */
package com.gallario.android.subscription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallario.android.subscription.R;

public class IdentityDocumentBindingImpl extends FiveRowsBinding  {

    /**
     * Indices 1 to 15 come from ids; index 0 is the root, found by its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.closeModalImageView, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.identityDocumentTitle, 6);
        sViewsWithIds.put(R.id.passportWrapper, 7);
        sViewsWithIds.put(R.id.passport, 8);
        sViewsWithIds.put(R.id.passportTitle, 9);
        sViewsWithIds.put(R.id.idCardWrapper, 10);
        sViewsWithIds.put(R.id.idCard, 11);
        sViewsWithIds.put(R.id.idCardTitle, 12);
        sViewsWithIds.put(R.id.residencePermitWrapper, 13);
        sViewsWithIds.put(R.id.residencePermit, 14);
        sViewsWithIds.put(R.id.residencePermitTitle, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IdentityDocumentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the fifteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private IdentityDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so the cast at each index must match both the view type in the
        // layout and the parent parameter in that place. For example, index 5 (space) is cast to
        // ImageView and index 4 (title) to TextView, so changing either view's type in the layout
        // fails at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sole flag; any nonzero value keeps hasPendingBindings true until executeBindings
                // runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no bound expressions, a pass only resets the flags.
     */
    @Override
    protected void executeBindings() {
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
