/*
 * Resolves five views by id into slots 1 to 5 under a ConstraintLayout root at slot 0. It accepts
 * a PdfViewerViewModel under variable id 13 but binds no expression, and observes no fields. The
 * dirty flags only record a pending pass, which executeBindings clears without writing to any
 * view. The casts decide which id each public field refers to, following the slot table below.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.viewmodel.PdfViewerViewModel;

public class PdfViewerBindingImpl extends PdfViewerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots: topBar 1, closeModalImageView 2, pdfDownloadButton 3, animationLoader 4
     * and pdfView 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.closeModalImageView, 2);
        sViewsWithIds.put(R.id.pdfDownloadButton, 3);
        sViewsWithIds.put(R.id.animationLoader, 4);
        sViewsWithIds.put(R.id.pdfView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set and is narrowed to 0x2 by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PdfViewerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PdfViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the table, animationView gets animationLoader, toolbar gets
        // closeModalImageView, imageView gets pdfDownloadButton, pdfView gets pdfView and
        // rootLayout gets topBar, not the root at slot 0.
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.github.barteksc.pdfviewer.PDFView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh; no other bit is used here.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 is accepted and reported as set; any other id returns false.
        if (13 == variableId) {
            // the view model is accepted but not bound to any view
            PdfViewerViewModel viewModel = (PdfViewerViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
