/*
 * Shows a ProductData item by copying its info into titleText and its name into subtitleText.
 * setProduct stores the product, sets bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the bits under the lock and, if either is set, reads both
 * strings again. The product is read directly, with no observer registered. Changes inside the
 * same object therefore show only after another setProduct or invalidateAll.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProductItemBindingImpl extends ProductDetailsBindingBase {

    @Nullable
    private static final android.util.SparseIntArray sparseViewIds;

    static {
        // Only the image view at slot 3 is found by id. Slots 0 to 2 are the root and the two text
        // views, whose tags the constructor clears.
        sparseViewIds = new android.util.SparseIntArray();
        sparseViewIds.put(com.gallario.android.subscription.R.id.cbImageView, 3);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sparseViewIds));
    }

    private ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, since the product is a plain object and no observer is registered.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x2 so the first pass fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (8257540 == variableId) {
            setProduct((com.gallario.android.subscription.bankaccount.data.ProductData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.gallario.android.subscription.bankaccount.data.ProductData Product) {
        this.mProduct = Product;
        synchronized (this) {
            // Passing null also sets the bit, and the next pass then sets both texts to null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257540);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productInfo = null;
        java.lang.String productName = null;
        com.gallario.android.subscription.bankaccount.data.ProductData product = this.mProduct;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product both strings stay null and both views are cleared.
                if (product != null) {
                    // read product.info
                    productInfo = product.getInfo();
                    // read product.name
                    productName = product.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, productName);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
