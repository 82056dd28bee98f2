/*
 * Keeps the title TextView in step with the title of the ConfirmSuccessData held in the view
 * model's LiveData. Three dirty bits drive it: 0x1 when that LiveData changes, 0x2 when setModel
 * replaces the model, and 0x4 from invalidateAll. Each bit is set under the object lock and
 * followed by a rebind request. executeBindings takes and clears all bits at once, re-registers
 * the LiveData and writes the title. The other six views are only looked up and exposed, never
 * written here.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConfirmSuccessBindingImpl extends ConfirmSuccessBinding {

    @Nullable
    private static final android.util.SparseIntArray sparseViewIds;

    static {
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 (the root layout) and
        // slot 1 (titleView) have no entry, and they are the two views whose tags the constructor
        // clears.
        sparseViewIds = new android.util.SparseIntArray();
        sparseViewIds.put(com.gallario.android.subscription.R.id.circleHeader, 2);
        sparseViewIds.put(com.gallario.android.subscription.R.id.imageWaiting, 3);
        sparseViewIds.put(com.gallario.android.subscription.R.id.successDetails, 4);
        sparseViewIds.put(com.gallario.android.subscription.R.id.mainAction, 5);
        sparseViewIds.put(com.gallario.android.subscription.R.id.secondaryAction, 6);
        sparseViewIds.put(com.gallario.android.subscription.R.id.lastAction, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConfirmSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length, one slot for each index 0 through 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sparseViewIds));
    }

    private ConfirmSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single LiveData observed under local id 0. Each array index must agree
        // with sparseViewIds, or a cast throws or the wrong view is stored.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.gallario.android.clients.core.ui.BaseButtonExitAction) bindings[7]
                , (com.gallario.android.clients.core.ui.BaseButtonAction) bindings[5]
                , (com.gallario.android.clients.core.ui.BaseButtonSecondaryAction) bindings[6]
                , (com.gallario.android.clients.core.HtmlTextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones start value with 0x4 and
        // schedules the first pass.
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
        // Only this id is accepted; any other id changes nothing and returns false.
        if (8257542 == variableId) {
            setModel((com.gallario.android.subscription.viewmodel.ConfirmSuccessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gallario.android.subscription.viewmodel.ConfirmSuccessViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x2 alone passes the 0x7 test in executeBindings, so replacing the model, even
            // with null, rewrites the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257542);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelConfirmSuccessData((androidx.lifecycle.LiveData<com.gallario.android.subscription.bankaccount.data.ConfirmSuccessData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelConfirmSuccessData(androidx.lifecycle.LiveData<com.gallario.android.subscription.bankaccount.data.ConfirmSuccessData> ModelConfirmSuccessData, int fieldId) {
        // Any fieldId other than 0 returns false and schedules no rebind.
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
            // Reading and clearing in one locked step means a change during the pass sets a fresh
            // bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.gallario.android.subscription.bankaccount.data.ConfirmSuccessData> modelConfirmSuccessData = null;
        com.gallario.android.subscription.bankaccount.data.ConfirmSuccessData modelConfirmSuccessDataGet = null;
        com.gallario.android.subscription.viewmodel.ConfirmSuccessViewModel model = mModel;
        java.lang.String modelConfirmSuccessDataTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.confirmSuccessData
                    modelConfirmSuccessData = model.getConfirmSuccessData();
                }
                // Runs on every dirty pass, before the value is read and with null as well, so
                // local id 0 follows the current model's LiveData; its changes arrive in
                // onFieldChange case 0.
                updateLiveDataRegistration(0, modelConfirmSuccessData);


                if (modelConfirmSuccessData != null) {
                    // read model.confirmSuccessData.getValue()
                    modelConfirmSuccessDataGet = modelConfirmSuccessData.getValue();
                }

                // A null model, LiveData or value leaves the title null, for example before the
                // LiveData holds a value.
                if (modelConfirmSuccessDataGet != null) {
                    // read model.confirmSuccessData.getValue().title
                    modelConfirmSuccessDataTitle = modelConfirmSuccessDataGet.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelConfirmSuccessDataTitle);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
