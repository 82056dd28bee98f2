/*
 * Wires the QR-code modal layout to the ten view fields of FragmentSponsorshipQrCodeBinding and
 * keeps the root CoordinatorLayout privately. The constructor has mapBindings collect eleven slots
 * and passes ten of them to the parent. It then tags the root with this binding and marks it dirty
 * with bit 0x1. executeBindings only clears that bit and writes no view.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;

public class QrCodeModalBinding extends com.gallario.android.clients.databinding.FragmentSponsorshipQrCodeBinding  {

    /**
     * Some ids differ from the field that receives them. R.id.logoImageView in slot 2 ends up in
     * logoImage, R.id.closeModalImageView in slot 3 in closeModalImage, and R.id.messageBody in
     * slot 7 in messageScrollView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.logoImageView, 2);
        sViewsWithIds.put(R.id.closeModalImageView, 3);
        sViewsWithIds.put(R.id.qrCodeTitle, 4);
        sViewsWithIds.put(R.id.qrCodeWrapper, 5);
        sViewsWithIds.put(R.id.qrCodeImage, 6);
        sViewsWithIds.put(R.id.messageBody, 7);
        sViewsWithIds.put(R.id.messageTextView, 8);
        sViewsWithIds.put(R.id.actionButton, 9);
        sViewsWithIds.put(R.id.actionButtonExitView, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public QrCodeModalBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indices 0 to 10. Slot 0 has no entry in sViewsWithIds, so the root is
        // found through its tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private QrCodeModalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in FragmentSponsorshipQrCodeBinding's alphabetical parameter order, so the slot numbers in
        // this list are out of sequence.
        super(bindingComponent, root,
            0
            , (com.gallario.android.clients.core.ui.BaseButton) bindings[9]
            , (com.gallario.android.clients.core.ui.BaseButtonExitAction) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ScrollView) bindings[7]
            , (com.gallario.android.clients.core.HtmlTextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root is held only here; the parent's fields receive slots 1 to 10.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses bit 0x1 in this binding. Any nonzero value keeps
                // hasPendingBindings true until the next pass.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
