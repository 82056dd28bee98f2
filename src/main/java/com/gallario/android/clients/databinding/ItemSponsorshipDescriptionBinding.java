package com.gallario.android.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallario.android.clients.R;
import com.gallario.android.clients.core.HtmlTextView;

/**
 * Base binding of one numbered step of the sponsorship description (item_sponsorship_description).
 */
public abstract class ItemSponsorshipDescriptionBinding extends ViewDataBinding {
  public final View topSeparator;
  public final View vSeparator;
  public final TextView index;
  public final TextView title;
  public final HtmlTextView description;
  public final TextView footer;

  protected ItemSponsorshipDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topSeparator, View vSeparator, TextView index, TextView title, HtmlTextView description, TextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topSeparator = topSeparator;
    this.vSeparator = vSeparator;
    this.index = index;
    this.title = title;
    this.description = description;
    this.footer = footer;
  }

  public static ItemSponsorshipDescriptionBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<ItemSponsorshipDescriptionBinding>inflateInternal(inflater, R.layout.item_sponsorship_description, null, false, DataBindingUtil.getDefaultComponent());
  }
}
