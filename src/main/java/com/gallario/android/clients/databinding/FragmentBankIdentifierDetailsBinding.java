/*
 * Declares the view fields and view-model slot for the bank identifier details screen, used by the
 * generated subclass FragmentBankIdentifierDetailsBindingImpl. The subclass finds each view in the
 * inflated layout and passes them all through the protected constructor in a fixed order. It then
 * writes identifier strings into the value text views and sets a click handler on
 * downloadRibLayout. Callers hand over the view model through setViewModel, after which the
 * subclass rebinds.
 */
package com.gallario.android.clients.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.bankidentifier.viewmodel.BankIdentifierViewModel;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentBankIdentifierDetailsBinding extends ViewDataBinding {
  /**
   * Read by the subclass on each rebind and on each click on downloadRibLayout; null leaves all
   * value texts empty and makes the click do nothing.
   */
  @Bindable
  protected BankIdentifierViewModel mViewModel;

  /**
   * Title labels such as this one are only looked up; the subclass sets text only on the fields
   * whose names end in Value.
   */
  public final BaseTextView addressTitle;

  public final BaseTextView addressValue;

  public final BaseTextView accountHolderTitle;

  public final BaseTextView accountNumberValue;

  public final BaseTextView accountNumberTitle;

  /**
   * Found by view id; neither this button nor loaderAnimation gets a listener or data from the
   * subclass.
   */
  public final BaseButtonAction actionButton;

  public final LottieAnimationView loaderAnimation;

  public final AppBarLayout appBarLayout;

  public final BaseTextView bankCodeValue;

  public final BaseTextView bankIdentifierTitle;

  public final BaseTextView bankTitle;

  public final BaseTextView baseTextView7;

  public final BaseTextView bicValue;

  public final BaseTextView bicTitle;

  /**
   * The cell layouts are found by id only and get no data.
   */
  public final ConstraintLayout cellBic;

  public final ConstraintLayout cellHolder;

  public final ConstraintLayout cellHolderHome;

  public final ConstraintLayout cellIban;

  public final ConstraintLayout cellRib;

  public final BaseTextView holderHomeLine1;

  public final BaseTextView holderHomeLine2;

  public final BaseTextView holderValue;

  public final BaseTextView holderHomeTitle;

  public final BaseTextView ibanValue;

  public final BaseTextView ibanTitle;

  public final ImageView imageView9;

  public final ImageView bicIcon;

  public final ImageView holderIcon;

  public final ImageView holderHomeIcon;

  public final ImageView ibanIcon;

  public final ImageView ribIcon;

  public final Toolbar toolbar;

  public final BaseTextView officeCodeValue;

  public final BaseTextView officeCodeTitle;

  public final BaseTextView ribKeyValue;

  public final BaseTextView ribKeyTitle;

  public final ScrollView scrollView;

  /**
   * The subclass sets its click listener on the first rebind; a click calls generatePdf on the
   * current view model.
   */
  public final ConstraintLayout downloadRibLayout;

  /**
   * Looked up with an id from the com.tooltip R class, not the app's own R.
   */
  public final BaseTextView title;

  /**
   * Parameter order must match the casts in the subclass's super call, which pulls each view from
   * its bindings array by slot; a shifted argument puts the wrong view in a field or fails the
   * cast.
   */
  protected FragmentBankIdentifierDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseTextView addressTitle, BaseTextView addressValue,
      BaseTextView accountHolderTitle, BaseTextView accountNumberValue,
      BaseTextView accountNumberTitle, BaseButtonAction actionButton,
      LottieAnimationView loaderAnimation, AppBarLayout appBarLayout,
      BaseTextView bankCodeValue, BaseTextView bankIdentifierTitle, BaseTextView bankTitle,
      BaseTextView baseTextView7, BaseTextView bicValue, BaseTextView bicTitle,
      ConstraintLayout cellBic, ConstraintLayout cellHolder, ConstraintLayout cellHolderHome,
      ConstraintLayout cellIban, ConstraintLayout cellRib, BaseTextView holderHomeLine1,
      BaseTextView holderHomeLine2, BaseTextView holderValue, BaseTextView holderHomeTitle,
      BaseTextView ibanValue, BaseTextView ibanTitle, ImageView imageView9, ImageView bicIcon,
      ImageView holderIcon, ImageView holderHomeIcon, ImageView ibanIcon, ImageView ribIcon,
      Toolbar toolbar, BaseTextView officeCodeValue, BaseTextView officeCodeTitle,
      BaseTextView ribKeyValue, BaseTextView ribKeyTitle, ScrollView scrollView,
      ConstraintLayout downloadRibLayout, BaseTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTitle = addressTitle;
    this.addressValue = addressValue;
    this.accountHolderTitle = accountHolderTitle;
    this.accountNumberValue = accountNumberValue;
    this.accountNumberTitle = accountNumberTitle;
    this.actionButton = actionButton;
    this.loaderAnimation = loaderAnimation;
    this.appBarLayout = appBarLayout;
    this.bankCodeValue = bankCodeValue;
    this.bankIdentifierTitle = bankIdentifierTitle;
    this.bankTitle = bankTitle;
    this.baseTextView7 = baseTextView7;
    this.bicValue = bicValue;
    this.bicTitle = bicTitle;
    this.cellBic = cellBic;
    this.cellHolder = cellHolder;
    this.cellHolderHome = cellHolderHome;
    this.cellIban = cellIban;
    this.cellRib = cellRib;
    this.holderHomeLine1 = holderHomeLine1;
    this.holderHomeLine2 = holderHomeLine2;
    this.holderValue = holderValue;
    this.holderHomeTitle = holderHomeTitle;
    this.ibanValue = ibanValue;
    this.ibanTitle = ibanTitle;
    this.imageView9 = imageView9;
    this.bicIcon = bicIcon;
    this.holderIcon = holderIcon;
    this.holderHomeIcon = holderHomeIcon;
    this.ibanIcon = ibanIcon;
    this.ribIcon = ribIcon;
    this.toolbar = toolbar;
    this.officeCodeValue = officeCodeValue;
    this.officeCodeTitle = officeCodeTitle;
    this.ribKeyValue = ribKeyValue;
    this.ribKeyTitle = ribKeyTitle;
    this.scrollView = scrollView;
    this.downloadRibLayout = downloadRibLayout;
    this.title = title;
  }

  /**
   * The subclass stores the model, marks it dirty, notifies property 13 and requests a rebind.
   */
  public abstract void setViewModel(BankIdentifierViewModel viewModel);
}
