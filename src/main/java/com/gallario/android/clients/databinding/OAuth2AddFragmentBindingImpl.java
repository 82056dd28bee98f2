/*
 * Shows the view model's waiting message in waitingText. setViewModel stores the model and sets
 * dirty bit 0x2. executeBindings reads viewModel.getPrepareResult(), registers that LiveData in
 * observed slot 0, and writes the waiting message of its current OAuth2ClientInfo into the text.
 * When the LiveData emits, onFieldChange sets bit 0x1, and the next pass repeats the same read.
 * invalidateAll sets bit 0x4, and any of the three bits triggers this same full update.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.gallario.android.clients.R;
import com.gallario.android.clients.oauth.viewmodel.OAuth2ViewModel;

public class OAuth2AddFragmentBindingImpl extends OAuth2AddFragmentBinding {

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the loader is located by id, into slot 2. waitingText, in slot 1, is found through
        // its binding tag.
        sViewsWithIds.put(R.id.loader_view, 2);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public OAuth2AddFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private OAuth2AddFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, the one used for the prepareResult LiveData.
        super(bindingComponent, root, 1
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.waitingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 stands for "rebind everything". It is distinct from the model bit 0x2 and
            // the LiveData bit 0x1.
            mDirtyFlags = 4L;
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
        // Variable id 14 is the same id that setViewModel passes to notifyPropertyChanged. Any
        // other id returns false.
        if (14 == variableId) {
            setViewModel((OAuth2ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OAuth2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the slot that executeBindings gives to updateLiveDataRegistration. No other
        // slot exists, so any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPrepareResult((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPrepareResult(LiveData ViewModelPrepareResult, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true, which makes a rebind happen.
        // Other ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPrepareResultGetWaitingMessage = null;
        com.gallario.android.clients.oauth.viewmodel.OAuth2ViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.gallario.android.clients.oauth.repository.OAuth2ClientInfo> viewModelPrepareResult = null;
        com.gallario.android.clients.oauth.repository.OAuth2ClientInfo viewModelPrepareResultValue = null;

        // 0x7 covers the LiveData, model and invalidate bits, so any of the three reruns the whole
        // read chain.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.prepareResult
                viewModelPrepareResult = viewModel.getPrepareResult();
            }
            // Runs even when there is no model, passing null. This replaces whatever LiveData was
            // previously held in slot 0.
            updateLiveDataRegistration(0, viewModelPrepareResult);


            if (viewModelPrepareResult != null) {
                // read viewModel.prepareResult.getValue()
                viewModelPrepareResultValue = viewModelPrepareResult.getValue();
            }


            // If the model, the LiveData or its value is null, the message stays null and the text
            // is set to null rather than left unchanged.
            if (viewModelPrepareResultValue != null) {
                // read viewModel.prepareResult.getValue().waitingMessage
                viewModelPrepareResultGetWaitingMessage = viewModelPrepareResultValue.getWaitingMessage();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waitingText, viewModelPrepareResultGetWaitingMessage);
        }
    }
}
