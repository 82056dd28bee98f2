package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for five rows; row N holds iconN and titleN.
 */
public abstract class FiveRowsBinding extends ViewDataBinding {
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final TextView firstTitle;
    public final LinearLayout firstRow;
    public final TextView secondTitle;
    public final LinearLayout secondRow;
    public final ImageView thirdIcon;
    public final TextView thirdTitle;
    public final LinearLayout thirdRow;
    public final ImageView fourthIcon;
    public final TextView fourthTitle;
    public final LinearLayout fourthRow;
    public final ImageView fifthIcon;
    public final TextView fifthTitle;
    public final LinearLayout fifthRow;

    /**
     * Parameter order is not first-to-fifth per kind: secondIcon comes before firstTitle, so
     * subclasses must pass views in exactly this order.
     */
    protected FiveRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView firstIcon, ImageView secondIcon, TextView firstTitle, LinearLayout firstRow,
        TextView secondTitle, LinearLayout secondRow, ImageView thirdIcon, TextView thirdTitle,
        LinearLayout thirdRow, ImageView fourthIcon, TextView fourthTitle, LinearLayout fourthRow,
        ImageView fifthIcon, TextView fifthTitle, LinearLayout fifthRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstTitle = firstTitle;
        this.firstRow = firstRow;
        this.secondTitle = secondTitle;
        this.secondRow = secondRow;
        this.thirdIcon = thirdIcon;
        this.thirdTitle = thirdTitle;
        this.thirdRow = thirdRow;
        this.fourthIcon = fourthIcon;
        this.fourthTitle = fourthTitle;
        this.fourthRow = fourthRow;
        this.fifthIcon = fifthIcon;
        this.fifthTitle = fifthTitle;
        this.fifthRow = fifthRow;
    }
}
