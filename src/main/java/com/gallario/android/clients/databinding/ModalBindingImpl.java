/*
 * Locates the views of a modal layout through mapBindings and passes twelve of them to
 * ExitDialogBinding. It observes nothing and binds no expressions, so executeBindings only clears
 * the dirty flag that invalidateAll sets.
 */
package com.gallario.android.clients.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallario.android.clients.R;

public class ModalBindingImpl extends ExitDialogBinding  {

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Eleven IDs map to slots 1 to 11. Slot 0 is the root ConstraintLayout, which needs no ID
        // entry.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.closeModalImageView, 1);
        VIEW_IDS.put(R.id.logoImageView, 2);
        VIEW_IDS.put(com.tooltip.R.id.title, 3);
        VIEW_IDS.put(R.id.content, 4);
        VIEW_IDS.put(R.id.layoutAmount, 5);
        VIEW_IDS.put(R.id.animationView, 6);
        VIEW_IDS.put(R.id.amount, 7);
        VIEW_IDS.put(R.id.amountCurrency, 8);
        VIEW_IDS.put(R.id.actions, 9);
        VIEW_IDS.put(R.id.firstActionButton, 10);
        VIEW_IDS.put(R.id.secondActionButton, 11);
    }

    public ModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }
    private ModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ExitDialogBinding's parameter order, not slot order. For example,
        // bindings[0] is the tenth argument, and the HtmlTextView slots 4 and 3 go fourth and
        // last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.gallario.android.clients.core.HtmlTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.gallario.android.clients.core.ui.BaseButtonAction) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.gallario.android.clients.core.ui.BaseButtonExitAction) bindings[11]
            , (com.gallario.android.clients.core.HtmlTextView) bindings[3]
            );
        // Clears the tag on footerLayout left from mapping; setRootTag then stores this binding on
        // the root view.
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses a single flag, 0x1: any nonzero value means a pass is pending.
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
        // The local field count is 0, so no observable ever reports here.
        return false;
    }


    @Override
    protected void executeBindings() {
        // With no bound expressions, nothing is pushed to the views. Clearing the flag makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
