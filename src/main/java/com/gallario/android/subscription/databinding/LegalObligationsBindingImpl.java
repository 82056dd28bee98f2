/*
 * Feeds the ordinal of the view model's status value into the next button's setStatus; the other
 * views are only lookups. Three dirty bits are used: 0x1 when the status LiveData changes, 0x2
 * when the model is replaced, and 0x4 from invalidateAll. Each is set under the object lock and
 * followed by a rebind request. executeBindings swaps all bits out together, re-registers the
 * status LiveData under local id 0 and pushes the ordinal. Any of the three bits triggers the full
 * recompute, because the 0x7 mask covers them all.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LegalObligationsBindingImpl extends LegalObligationsBinding {

    @Nullable
    private static final android.util.SparseIntArray sparseViewIds;

    static {
        // Slots 2 to 8 are filled by id. Slot 0 (root) and slot 1 (nextButton) have no entry, and
        // they are the views whose tags the constructor clears. Size 9 is passed to mapBindings
        // below.
        sparseViewIds = new android.util.SparseIntArray();
        sparseViewIds.put(com.gallario.android.subscription.R.id.legalObligationsTitle, 2);
        sparseViewIds.put(com.gallario.android.subscription.R.id.legalObligationsInfo, 3);
        sparseViewIds.put(com.gallario.android.subscription.R.id.legalObligationsMessage, 4);
        sparseViewIds.put(com.gallario.android.subscription.R.id.primary_action_button, 5);
        sparseViewIds.put(com.gallario.android.subscription.R.id.legalObligationsChoices, 6);
        sparseViewIds.put(com.gallario.android.subscription.R.id.termOfUseSwitch, 7);
        sparseViewIds.put(com.gallario.android.subscription.R.id.biometryTermOfUseChoice, 8);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public LegalObligationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sparseViewIds));
    }

    private LegalObligationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts follows the base constructor's parameters, not the slot
        // numbers; swapping two would store a view in the wrong field or fail the cast.
        super(bindingComponent, root, 1
                , (com.gallario.android.clients.core.ui.MultipleChoiceGridView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (com.gallario.android.clients.core.ui.NextButtonView) bindings[1]
                , (com.gallario.android.clients.core.ui.BaseButton) bindings[5]
                , (com.gallario.android.subscription.bankaccount.ui.component.SwitchWithHtmlView) bindings[7]
        );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8257541 is the only id this binding accepts; anything else returns false and changes
        // nothing.
        if (8257541 == variableId) {
            setLegalModel((com.gallario.android.subscription.viewmodel.LegalObligationsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLegalModel(@Nullable com.gallario.android.subscription.viewmodel.LegalObligationsViewModel LegalModel) {
        this.mLegalModel = LegalModel;
        synchronized (this) {
            // Setting null still sets 0x2, so the next pass sends ordinal 0 to the button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257541);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast is to androidx.lifecycle.MutableLiveData as it stands, while executeBindings
                // registers a LiveData of StatusEnum under the same id.
                return onChangeLegalModelStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLegalModelStatus(androidx.lifecycle.MutableLiveData LegalModelStatus, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true; other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a status change during the pass
            // sets a new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.gallario.android.subscription.bankaccount.data.StatusEnum> legalModelStatus = null;
        com.gallario.android.subscription.viewmodel.LegalObligationsViewModel legalModel = mLegalModel;
        com.gallario.android.subscription.bankaccount.data.StatusEnum legalModelStatusGet = null;
        // The default 0 stands whenever the model, the LiveData or its value is null. With a
        // value, the ordinal is its position in StatusEnum's declaration, so the third constant
        // gives 2.
        int legalModelStatusOrdinal = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (legalModel != null) {
                    // read legalModel.status
                    legalModelStatus = legalModel.getStatus();
                }
                // Done on every dirty pass, before the value is read, so changes from the current
                // model's LiveData reach onFieldChange under local id 0.
                updateLiveDataRegistration(0, legalModelStatus);


                if (legalModelStatus != null) {
                    // read legalModel.status.getValue()
                    legalModelStatusGet = legalModelStatus.getValue();
                }

                if (legalModelStatusGet != null) {
                    // read legalModel.status.getValue().ordinal()
                    legalModelStatusOrdinal = legalModelStatusGet.ordinal();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.nextButton.setStatus(legalModelStatusOrdinal);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
