package com.gallario.android.subscription.databinding;

import android.view.View;

import com.gallario.android.subscription.R;

public class SavingLayoutBindingImpl extends SavingLayoutBinding {
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.yourSavingTitle, 2);
        sViewsWithIds.put(R.id.savingCapacitiesMultiChoice, 3);
        sViewsWithIds.put(R.id.savingMultiChoice, 4);
    }
    private long mDirtyFlags = -1L;

    public SavingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SavingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.gallario.android.clients.core.ui.NextButtonView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.gallario.android.clients.core.ui.MultipleChoiceGridView) bindings[3]
            , (com.gallario.android.clients.core.ui.MultipleChoiceGridView) bindings[4]
        );
        ((View) bindings[0]).setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x4L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (8257541 != variableId) return false;
        setViewModel((com.gallario.android.subscription.viewmodel.YourSavingViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(com.gallario.android.subscription.viewmodel.YourSavingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(8257541);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        if ((dirtyFlags & 0x7L) == 0) return;
        androidx.lifecycle.LiveData<com.gallario.android.subscription.bankaccount.data.StatusEnum> status = mViewModel != null ? mViewModel.getStatus() : null;
        updateLiveDataRegistration(0, status);
        this.nextButton.setStatus(status != null && status.getValue() != null ? status.getValue().ordinal() : 0);
    }
}
