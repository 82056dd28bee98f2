package com.gallario.android.subscription.databinding;

import android.view.View;

import com.gallario.android.subscription.R;

public class SummaryLayoutBindingImpl extends SummaryLayoutBinding {
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.summaryTitle, 2);
        sViewsWithIds.put(R.id.summaryInfoListView, 3);
    }
    private long mDirtyFlags = -1L;

    public SummaryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SummaryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gallario.android.clients.core.ui.NextButtonView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.gallario.android.subscription.bankaccount.ui.component.SummaryDetailsView) bindings[3]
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    }
}
