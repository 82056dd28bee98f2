/*
 * Binds a product card to a ProductDetailsData and a Boolean selection state. setProductDetails
 * and setIsSelected store their value, set dirty bit 0x1 or 0x2 and request a rebind, while
 * invalidateAll sets 0x4. executeBindings recomputes only the groups whose bits are set: the
 * product strings go to three text views, and the selection decides which of two images is
 * visible. No LiveData is observed, so onFieldChange always returns false.
 */
package com.gallario.android.subscription.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.subscription.R;

@SuppressWarnings("unchecked")
public class ProductDetailsBindingImpl extends ProductDetailsBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Ids fill slots 6 to 10. Slots 0 to 5 are the root and the five views that receive bound
		// values; mapBindings finds them by layout tag, and the constructor clears those tags
		// below.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.mainLayout, 6);
		sViewsWithIds.put(R.id.topbar, 7);
		sViewsWithIds.put(R.id.closeModalImageView, 8);
		sViewsWithIds.put(R.id.space, 9);
		sViewsWithIds.put(com.gallario.android.subscription.R.id.itemsList, 10);
	}

	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public ProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 11 slots: the root, the five bound views and the five ids in the table.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	private ProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[8]
			, (android.widget.ImageView) bindings[9]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.TextView) bindings[5]
			, (androidx.recyclerview.widget.RecyclerView) bindings[10]
			, (android.widget.LinearLayout) bindings[6]
			, (android.widget.TextView) bindings[4]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.TextView) bindings[1]
			, (android.widget.LinearLayout) bindings[7]
		);
		this.iconImage.setTag(null);
		this.logoImage.setTag(null);
		this.titleText.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.subtitleText.setTag(null);
		this.priceText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x4 falls under both masks 0x5 and 0x6, so the first pass fills the texts and
			// the visibility even when no variable is set. Unset values give null texts and the
			// not-selected image state.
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
		// Two variable ids are accepted; any other id returns false and changes nothing.
		if (8257536 == variableId) {
			setProductDetails((com.gallario.android.subscription.bankaccount.data.ProductDetailsData) variable);
		} else if (8257539 == variableId) {
			setIsSelected((java.lang.Boolean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setProductDetails(@Nullable com.gallario.android.subscription.bankaccount.data.ProductDetailsData ProductDetails) {
		this.productDetails = ProductDetails;
		synchronized (this) {
			// Bit 0x1 triggers only the text group in executeBindings; the image visibility is
			// left alone.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(8257536);
		super.requestRebind();
	}

	@Override
	public void setIsSelected(@Nullable Boolean Selected) {
		this.isSelected = Selected;
		synchronized (this) {
			// Null is allowed: executeBindings unboxes it with safeUnbox, which turns null into
			// false.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(8257539);
		super.requestRebind();
	}

	@Override
	@SuppressLint("RestrictedApi")
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	@SuppressLint("RestrictedApi")
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// The flags are copied and cleared under the lock, so a setter call that arrives
			// during the pass sets new bits and causes another pass.
			mDirtyFlags = 0;
		}
		// variable values
		com.gallario.android.subscription.bankaccount.data.ProductDetailsData productDetails = this.productDetails;
		java.lang.Boolean isSelected = this.isSelected;
		// field values
		java.lang.String productDetailsPriceLabel = null;
		java.lang.String productDetailsConditions = null;
		java.lang.String productDetailsTitle = null;
		int isSelectedViewVISIBLEViewGONE = 0;
		int isSelectedViewGONEViewVISIBLE = 0;
		boolean isSelectedBoolean = false;

		// Mask 0x5 covers a new product (0x1) and a full refresh (0x4), so a call that sets only
		// isSelected skips these getters.
		if ((dirtyFlags & 0x5L) != 0) {
			// read productDetails != null
			boolean productDetailsJavaLangObjectNull = (productDetails) != (null);


			if (productDetailsJavaLangObjectNull) {
				// read productDetails.priceLabel
				productDetailsPriceLabel = productDetails.getPriceLabel();
				// read productDetails.conditions
				productDetailsConditions = productDetails.getConditions();
				// read productDetails.title
				productDetailsTitle = productDetails.getTitle();
			}
		}
		// Mask 0x6 covers a new isSelected (0x2) and a full refresh. Example: true gives iconImage
		// GONE and logoImage VISIBLE; false or null gives the reverse.
		if ((dirtyFlags & 0x6L) != 0) {

			// read ViewDataBinding.safeUnbox(isSelected)
			isSelectedBoolean = ViewDataBinding.safeUnbox(isSelected);
			if ((dirtyFlags & 0x6L) != 0) {
				if (isSelectedBoolean) {
					dirtyFlags |= 0x10L;
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x8L;
					dirtyFlags |= 0x20L;
				}
			}


			// read isSelected ? View.VISIBLE : View.GONE
			isSelectedViewVISIBLEViewGONE = ((isSelectedBoolean) ? (View.VISIBLE) : (View.GONE));
			// read isSelected ? View.GONE : View.VISIBLE
			isSelectedViewGONEViewVISIBLE = ((isSelectedBoolean) ? (View.GONE) : (View.VISIBLE));
		}
		if ((dirtyFlags & 0x6L) != 0) {

			// Both values come from the same boolean, so after a pass exactly one of the two
			// images is shown. GONE also removes the hidden one from the layout.
			this.iconImage.setVisibility(isSelectedViewGONEViewVISIBLE);
			this.logoImage.setVisibility(isSelectedViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x5L) != 0) {

			// Title goes to titleText, conditions to subtitleText and price label to priceText; a
			// null product sets all three texts to null.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productDetailsTitle);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, productDetailsConditions);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, productDetailsPriceLabel);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
