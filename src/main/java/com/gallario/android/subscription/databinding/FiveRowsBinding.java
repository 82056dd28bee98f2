/*
 * Exposes fifteen views of a layout as final fields: five LinearLayout rows, five icons and five
 * texts. A subclass constructor fills them once. Four of the texts carry document-kind names, and
 * the fifth is simply title.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FiveRowsBinding extends ViewDataBinding {
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final TextView idCardTitle;
    public final LinearLayout firstRow;
    public final TextView identityDocumentTitle;
    public final LinearLayout secondRow;
    public final ImageView thirdIcon;
    public final TextView passportTitle;
    public final LinearLayout thirdRow;
    public final ImageView fourthIcon;
    public final TextView residencePermitTitle;
    public final LinearLayout fourthRow;
    public final ImageView fifthIcon;
    /**
     * The only text field whose name is not a document kind.
     */
    public final TextView title;
    public final LinearLayout fifthRow;

    /**
     * Parameter order is not first-to-fifth per kind: secondIcon comes before idCardTitle, so
     * subclasses must pass views in exactly this order.
     */
    protected FiveRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView firstIcon, ImageView secondIcon, TextView idCardTitle, LinearLayout firstRow,
        TextView identityDocumentTitle, LinearLayout secondRow, ImageView thirdIcon, TextView passportTitle,
        LinearLayout thirdRow, ImageView fourthIcon, TextView residencePermitTitle, LinearLayout fourthRow,
        ImageView fifthIcon, TextView title, LinearLayout fifthRow) {
        // The base constructor receives the root and the local field count first; then each
        // argument is stored unchanged in the field of the same name. Many parameters share a type
        // (five ImageView, five TextView, five LinearLayout), so a misordered call still compiles
        // but binds the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.idCardTitle = idCardTitle;
        this.firstRow = firstRow;
        this.identityDocumentTitle = identityDocumentTitle;
        this.secondRow = secondRow;
        this.thirdIcon = thirdIcon;
        this.passportTitle = passportTitle;
        this.thirdRow = thirdRow;
        this.fourthIcon = fourthIcon;
        this.residencePermitTitle = residencePermitTitle;
        this.fourthRow = fourthRow;
        this.fifthIcon = fifthIcon;
        this.title = title;
        this.fifthRow = fifthRow;
    }
}
