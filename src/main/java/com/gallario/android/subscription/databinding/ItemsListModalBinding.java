/*
 * Holds the views of a modal that shows a list: a close image, a RecyclerView, a title, a spacer
 * image and a top bar, with the root LinearLayout exposed as rootLayout. There is no bindable
 * variable, and the constructor only stores what ItemsListModalBindingImpl passes in.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemsListModalBinding extends ViewDataBinding {

	// views
	@NonNull
	public final ImageView closeModalImage;
	@NonNull
	public final RecyclerView itemsList;
	@NonNull
	public final LinearLayout rootLayout;
	@NonNull
	public final ImageView spaceImage;
	@NonNull
	public final TextView title;
	@NonNull
	public final LinearLayout topbarLayout;

	/**
	 * rootLayout is the layout's root view itself: ItemsListModalBindingImpl passes bindings[0]
	 * for it and 0 for _localFieldCount.
	 */
	protected ItemsListModalBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView closeModalImage, @NonNull RecyclerView itemsList, @NonNull LinearLayout rootLayout, @NonNull ImageView spaceImage, @NonNull TextView title, @NonNull LinearLayout topbarLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.closeModalImage = closeModalImage;
		this.itemsList = itemsList;
		this.rootLayout = rootLayout;
		this.spaceImage = spaceImage;
		this.title = title;
		this.topbarLayout = topbarLayout;
	}
}
