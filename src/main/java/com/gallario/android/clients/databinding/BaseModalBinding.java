package com.gallario.android.clients.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.HtmlTextView;

/**
 * Binding of fragment_more_info_modal: a close icon over an HTML title and body; nothing is bound.
 */
public class BaseModalBinding extends ViewDataBinding {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.closeImage, 1);
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(R.id.moreInfo, 3);
    }

    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final HtmlTextView title;
    @NonNull
    public final HtmlTextView moreInfo;

    public BaseModalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private BaseModalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeImage = (ImageView) bindings[1];
        this.title = (HtmlTextView) bindings[2];
        this.moreInfo = (HtmlTextView) bindings[3];
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
