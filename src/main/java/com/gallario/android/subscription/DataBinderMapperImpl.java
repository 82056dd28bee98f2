/*
 * Maps Android layout resource ids and root view tags to the data binding classes of the
 * subscription screens. An R.layout id is first turned into a small local id, from 1 to 40,
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that local id, checks the root
 * view's tag against the one string expected for that layout, and builds the matching binding on
 * the view. getLayoutId works the other way, from a tag string back to an R.layout id, and
 * convertBrIdToString turns a binding variable id into its name. Each table is static, filled once
 * in a static initializer and only read afterwards, so the constants, both layout tables and the
 * switch cases must be kept in step when a layout is added or removed.
 */
package com.gallario.android.subscription;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.subscription.databinding.BirthPlaceFormBindingImpl;
import com.gallario.android.subscription.databinding.BulletItemBinding;
import com.gallario.android.subscription.databinding.CareerFormBindingImpl;
import com.gallario.android.subscription.databinding.ConfirmSuccessBindingImpl;
import com.gallario.android.subscription.databinding.ContractBindingImpl;
import com.gallario.android.subscription.databinding.DocumentPickerBindingImpl;
import com.gallario.android.subscription.databinding.EmailFormBindingImpl;
import com.gallario.android.subscription.databinding.ErrorActionsBindingImpl;
import com.gallario.android.subscription.databinding.ErrorAnimationBindingImpl;
import com.gallario.android.subscription.databinding.FamilySituationFormBindingImpl;
import com.gallario.android.subscription.databinding.FragmentBankaccountSummaryBinding;
import com.gallario.android.subscription.databinding.IbanLayoutBindingImpl;
import com.gallario.android.subscription.databinding.IdentityDocumentBindingImpl;
import com.gallario.android.subscription.databinding.IdentitySummaryBindingImpl;
import com.gallario.android.subscription.databinding.IncomesFormBindingImpl;
import com.gallario.android.subscription.databinding.IntroBindingImpl;
import com.gallario.android.subscription.databinding.IntroThreeBinding;
import com.gallario.android.subscription.databinding.IntroTwoBinding;
import com.gallario.android.subscription.databinding.ItemSummaryCellBinding;
import com.gallario.android.subscription.databinding.ItemsListBindingImpl;
import com.gallario.android.subscription.databinding.ItemsListModalBindingImpl;
import com.gallario.android.subscription.databinding.LegalObligationsBindingImpl;
import com.gallario.android.subscription.databinding.MessageBindingImpl;
import com.gallario.android.subscription.databinding.MilestoneBinding;
import com.gallario.android.subscription.databinding.ModalBindingImpl;
import com.gallario.android.subscription.databinding.PagerBinding;
import com.gallario.android.subscription.databinding.PatrimonyLayoutBindingImpl;
import com.gallario.android.subscription.databinding.PhoneNumberLayoutBindingImpl;
import com.gallario.android.subscription.databinding.PostalAddressFormBinding;
import com.gallario.android.subscription.databinding.ProductDetailsBindingImpl;
import com.gallario.android.subscription.databinding.ProductItemBindingImpl;
import com.gallario.android.subscription.databinding.ProductsSelectionBindingImpl;
import com.gallario.android.subscription.databinding.SavingLayoutBindingImpl;
import com.gallario.android.subscription.databinding.SimpleContainerBindingImpl;
import com.gallario.android.subscription.databinding.SubscriptionActivityBindingImpl;
import com.gallario.android.subscription.databinding.SubscriptionMessageModalBindingImpl;
import com.gallario.android.subscription.databinding.SummaryBaseBindingImpl;
import com.gallario.android.subscription.databinding.SummaryLayoutBindingImpl;
import com.gallario.android.subscription.databinding.ItemBankaccountSummaryLayoutBindingImpl;
import com.gallario.android.subscription.databinding.TaxSituationBindingImpl;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every answer depends only on the arguments and the static tables
 * below. For a layout id, a null result means the layout is not handled here. An exception means
 * the layout is handled but the root view's tag is missing or does not match.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Local ids run from 1 to 40 with no gaps or repeats. They must stay above zero: getDataBinder
   * reads 0 from INTERNAL_LAYOUT_ID_LOOKUP as "layout not handled here", so a constant of 0 would
   * make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 1;

  /**
   * These constants are ids used only inside this class, and they follow the layout names in
   * alphabetical order. Each one is used twice, as a value in the static lookup block and as a
   * case label in getDataBinder. Adding a layout therefore takes a new constant, a new put and a
   * new case.
   */
  private static final int LAYOUT_FRAGMENTBANKACCOUNTCONTRACT = 2;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTEMAIL = 3;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTERRORDIALOG = 4;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTFAMILYSITUATION = 5;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTFINANCIALSITUATIONSUMMARY = 6;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTIBAN = 7;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTIDENTITYSUMMARY = 8;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTINTRODUCTION1 = 9;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTINTRODUCTION2 = 10;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTINTRODUCTION3 = 11;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTLEGALOBLIGATIONS = 12;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTMODALCASHTRANSFERELIGIBILITY = 13;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTMODALDIALOG = 14;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTMODALIDENTITYDOCUMENT = 15;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTMODALMULTISELECTION = 16;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTMODALPRODUCTDETAILS = 17;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTMODALSINGLESELECTION = 18;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTPERSONALINFOSUMMARY = 19;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTPHONENUMBER = 20;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTPLACEOFBIRTH = 21;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTPOSTALADDRESS = 22;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTSCREENSLIDE = 23;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTSUBSCRIPTIONPRODUCTDETAILS = 24;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTSUBSCRIPTIONSUCCESS = 25;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTSUMMARY = 26;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTTAXSITUATION = 27;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTTRANSITIONAL = 28;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTWAITING = 29;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTYOURCAREER = 30;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTYOURINCOMES = 31;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTYOURPATRIMONY = 32;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTYOURSAVING = 33;

  private static final int LAYOUT_FRAGMENTIDENTITYDOCUMENTPICKER = 34;

  private static final int LAYOUT_FRAGMENTMILESTONE = 35;

  private static final int LAYOUT_ITEMBANKACCOUNTMODALSUBSCRIPTIONPRODUCTDETAILSINFO = 36;

  private static final int LAYOUT_ITEMBANKACCOUNTSUBSCRIPTIONPRODUCTDETAILS = 37;

  private static final int LAYOUT_ITEMBANKACCOUNTSUMMARYLAYOUT = 38;

  private static final int LAYOUT_ITEMSUMMARYCELL = 39;

  /**
   * This is the highest local id. It equals the number of layouts and the initial capacity given
   * to both layout tables, so a new layout would take 41.
   */
  private static final int LAYOUT_VIEWSUMMARYDETAILS = 40;

  /**
   * Maps an R.layout resource id to one of the local constants above. SparseIntArray.get returns 0
   * for a key that was never put, and getDataBinder relies on that to tell foreign layouts from
   * the ones handled here. The capacity of 40 matches the number of puts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Filled once when the class is loaded, before any method can read it. Each R.layout id
    // appears once, so no put overwrites another. For example, R.layout.fragment_bankaccount_iban
    // is stored with 7, the value of LAYOUT_FRAGMENTBANKACCOUNTIBAN.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_contract, LAYOUT_FRAGMENTBANKACCOUNTCONTRACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_email, LAYOUT_FRAGMENTBANKACCOUNTEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_error_dialog, LAYOUT_FRAGMENTBANKACCOUNTERRORDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_family_situation, LAYOUT_FRAGMENTBANKACCOUNTFAMILYSITUATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_financial_situation_summary, LAYOUT_FRAGMENTBANKACCOUNTFINANCIALSITUATIONSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_iban, LAYOUT_FRAGMENTBANKACCOUNTIBAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_identity_summary, LAYOUT_FRAGMENTBANKACCOUNTIDENTITYSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_introduction1, LAYOUT_FRAGMENTBANKACCOUNTINTRODUCTION1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_introduction2, LAYOUT_FRAGMENTBANKACCOUNTINTRODUCTION2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_introduction3, LAYOUT_FRAGMENTBANKACCOUNTINTRODUCTION3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_legal_obligations, LAYOUT_FRAGMENTBANKACCOUNTLEGALOBLIGATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_modal_cash_transfer_eligibility, LAYOUT_FRAGMENTBANKACCOUNTMODALCASHTRANSFERELIGIBILITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_modal_dialog, LAYOUT_FRAGMENTBANKACCOUNTMODALDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_modal_identity_document, LAYOUT_FRAGMENTBANKACCOUNTMODALIDENTITYDOCUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_modal_multi_selection, LAYOUT_FRAGMENTBANKACCOUNTMODALMULTISELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_modal_product_details, LAYOUT_FRAGMENTBANKACCOUNTMODALPRODUCTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_modal_single_selection, LAYOUT_FRAGMENTBANKACCOUNTMODALSINGLESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_personal_info_summary, LAYOUT_FRAGMENTBANKACCOUNTPERSONALINFOSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_phone_number, LAYOUT_FRAGMENTBANKACCOUNTPHONENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_place_of_birth, LAYOUT_FRAGMENTBANKACCOUNTPLACEOFBIRTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_postal_address, LAYOUT_FRAGMENTBANKACCOUNTPOSTALADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_screen_slide, LAYOUT_FRAGMENTBANKACCOUNTSCREENSLIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_subscription_product_details, LAYOUT_FRAGMENTBANKACCOUNTSUBSCRIPTIONPRODUCTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_subscription_success, LAYOUT_FRAGMENTBANKACCOUNTSUBSCRIPTIONSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_summary, LAYOUT_FRAGMENTBANKACCOUNTSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_tax_situation, LAYOUT_FRAGMENTBANKACCOUNTTAXSITUATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_transitional, LAYOUT_FRAGMENTBANKACCOUNTTRANSITIONAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_waiting, LAYOUT_FRAGMENTBANKACCOUNTWAITING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_your_career, LAYOUT_FRAGMENTBANKACCOUNTYOURCAREER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_your_incomes, LAYOUT_FRAGMENTBANKACCOUNTYOURINCOMES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_your_patrimony, LAYOUT_FRAGMENTBANKACCOUNTYOURPATRIMONY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccount_your_saving, LAYOUT_FRAGMENTBANKACCOUNTYOURSAVING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity_document_picker, LAYOUT_FRAGMENTIDENTITYDOCUMENTPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_milestone, LAYOUT_FRAGMENTMILESTONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bankaccount_modal_subscription_product_details_info, LAYOUT_ITEMBANKACCOUNTMODALSUBSCRIPTIONPRODUCTDETAILSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bankaccount_subscription_product_details, LAYOUT_ITEMBANKACCOUNTSUBSCRIPTIONPRODUCTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bankaccount_summary_layout, LAYOUT_ITEMBANKACCOUNTSUMMARYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_summary_cell, LAYOUT_ITEMSUMMARYCELL);
        // This is the last of 40 entries. A layout left out of this block can never reach its
        // switch case: its lookup yields 0, so getDataBinder returns null for it even if the case
        // exists.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_details, LAYOUT_VIEWSUMMARYDETAILS);
  }

  /**
   * Reports the other mappers this one relies on. The list is always empty, so this mapper names
   * no other mapper to be consulted alongside it.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // A new list is built on each call rather than a shared one, so a caller that changes the
    // returned list does not affect later results.
    List<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(0);
    return result;
  }

  /**
   * Builds the binding for a layout inflated with a single root view. The layout id picks the
   * case, and the root view's tag must equal "layout/<layout name>_0" for that same layout before
   * the binding is constructed on the view. Returns null for an id not in
   * INTERNAL_LAYOUT_ID_LOOKUP. Throws RuntimeException when the root view of a handled layout has
   * no tag, and IllegalArgumentException when the tag is present but different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.fragment_milestone gives 35, which selects the
    // LAYOUT_FRAGMENTMILESTONE case. An id that was never put into the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The table yields only 0 or 1 to 40, so this test alone separates handled layouts from all
    // others. The tag is never read for a layout this mapper does not handle.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled. view is dereferenced here,
      // so a null view with a handled layout id fails with NullPointerException before any tag
      // check.
      final Object tag = view.getTag();
      // A missing tag is handled apart from a wrong one. This check runs before the switch, so no
      // case ever sees a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with one literal, build one binding class,
      // otherwise throw. The literal is on the left of equals, so a tag that is not a String
      // simply fails the comparison and reaches the throw, with no cast error.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          // The "_0" suffix is part of the expected tag. A tag with the right layout name but any
          // other suffix still fails and throws below.
          if ("layout/activity_subscription_0".equals(tag)) {
            return new SubscriptionActivityBindingImpl(bindingComponent, view);
          }
          // The received tag is passed to CommonUtils.concatObject along with the message prefix,
          // so the report carries the tag that was actually found on the view.
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_subscription is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTCONTRACT: {
          if ("layout/fragment_bankaccount_contract_0".equals(tag)) {
            return new ContractBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_contract is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTEMAIL: {
          if ("layout/fragment_bankaccount_email_0".equals(tag)) {
            return new EmailFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_email is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTERRORDIALOG: {
          if ("layout/fragment_bankaccount_error_dialog_0".equals(tag)) {
            // The binding class names do not follow the layout names, so which class a layout gets
            // can only be read from its case. Here error_dialog builds MessageBindingImpl.
            return new MessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_error_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTFAMILYSITUATION: {
          if ("layout/fragment_bankaccount_family_situation_0".equals(tag)) {
            return new FamilySituationFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_family_situation is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTFINANCIALSITUATIONSUMMARY: {
          if ("layout/fragment_bankaccount_financial_situation_summary_0".equals(tag)) {
            // The financial situation summary layout binds to SummaryLayoutBindingImpl, while
            // item_bankaccount_summary_layout binds to ItemBankaccountSummaryLayoutBindingImpl.
            return new SummaryLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_financial_situation_summary is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTIBAN: {
          if ("layout/fragment_bankaccount_iban_0".equals(tag)) {
            return new IbanLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_iban is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTIDENTITYSUMMARY: {
          if ("layout/fragment_bankaccount_identity_summary_0".equals(tag)) {
            return new IdentitySummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_identity_summary is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTINTRODUCTION1: {
          if ("layout/fragment_bankaccount_introduction1_0".equals(tag)) {
            return new IntroBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_introduction1 is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTINTRODUCTION2: {
          if ("layout/fragment_bankaccount_introduction2_0".equals(tag)) {
            // The introduction layouts are not bound uniformly. introduction1 builds
            // IntroBindingImpl, while introduction2 and introduction3 build classes without that
            // suffix. Every case still passes the same two arguments, bindingComponent and view.
            return new IntroTwoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_introduction2 is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTINTRODUCTION3: {
          if ("layout/fragment_bankaccount_introduction3_0".equals(tag)) {
            return new IntroThreeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_introduction3 is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTLEGALOBLIGATIONS: {
          if ("layout/fragment_bankaccount_legal_obligations_0".equals(tag)) {
            return new LegalObligationsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_legal_obligations is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTMODALCASHTRANSFERELIGIBILITY: {
          if ("layout/fragment_bankaccount_modal_cash_transfer_eligibility_0".equals(tag)) {
            return new ModalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_modal_cash_transfer_eligibility is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTMODALDIALOG: {
          if ("layout/fragment_bankaccount_modal_dialog_0".equals(tag)) {
            return new SubscriptionMessageModalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_modal_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTMODALIDENTITYDOCUMENT: {
          if ("layout/fragment_bankaccount_modal_identity_document_0".equals(tag)) {
            return new IdentityDocumentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_modal_identity_document is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTMODALMULTISELECTION: {
          if ("layout/fragment_bankaccount_modal_multi_selection_0".equals(tag)) {
            // multi_selection builds ItemsListBindingImpl, while single_selection below builds
            // ItemsListModalBindingImpl. The two are easy to swap by mistake when editing these
            // cases.
            return new ItemsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_modal_multi_selection is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTMODALPRODUCTDETAILS: {
          if ("layout/fragment_bankaccount_modal_product_details_0".equals(tag)) {
            return new ProductDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_modal_product_details is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTMODALSINGLESELECTION: {
          if ("layout/fragment_bankaccount_modal_single_selection_0".equals(tag)) {
            return new ItemsListModalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_modal_single_selection is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTPERSONALINFOSUMMARY: {
          if ("layout/fragment_bankaccount_personal_info_summary_0".equals(tag)) {
            // personal_info_summary is bound by SummaryBaseBindingImpl. That is yet another
            // summary class, apart from the ones named in the comments on the financial summary
            // and item summary cases.
            return new SummaryBaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_personal_info_summary is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTPHONENUMBER: {
          if ("layout/fragment_bankaccount_phone_number_0".equals(tag)) {
            return new PhoneNumberLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_phone_number is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTPLACEOFBIRTH: {
          if ("layout/fragment_bankaccount_place_of_birth_0".equals(tag)) {
            return new BirthPlaceFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_place_of_birth is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTPOSTALADDRESS: {
          if ("layout/fragment_bankaccount_postal_address_0".equals(tag)) {
            return new PostalAddressFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_postal_address is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTSCREENSLIDE: {
          if ("layout/fragment_bankaccount_screen_slide_0".equals(tag)) {
            // screen_slide builds PagerBinding, one of the classes here without the Impl suffix,
            // like PostalAddressFormBinding above.
            return new PagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_screen_slide is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTSUBSCRIPTIONPRODUCTDETAILS: {
          if ("layout/fragment_bankaccount_subscription_product_details_0".equals(tag)) {
            return new ProductsSelectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_subscription_product_details is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTSUBSCRIPTIONSUCCESS: {
          if ("layout/fragment_bankaccount_subscription_success_0".equals(tag)) {
            return new ConfirmSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_subscription_success is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTSUMMARY: {
          if ("layout/fragment_bankaccount_summary_0".equals(tag)) {
            // The summary fragment builds FragmentBankaccountSummaryBinding. This is a different
            // class from SummaryLayoutBindingImpl, SummaryBaseBindingImpl and
            // ItemBankaccountSummaryLayoutBindingImpl.
            return new FragmentBankaccountSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_summary is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTTAXSITUATION: {
          if ("layout/fragment_bankaccount_tax_situation_0".equals(tag)) {
            return new TaxSituationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_tax_situation is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTTRANSITIONAL: {
          if ("layout/fragment_bankaccount_transitional_0".equals(tag)) {
            // transitional and waiting, below, build the two classes whose names start with Error.
            // The layout names give no hint of this, so check these cases before renaming either
            // class.
            return new ErrorAnimationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_transitional is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTWAITING: {
          if ("layout/fragment_bankaccount_waiting_0".equals(tag)) {
            return new ErrorActionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_waiting is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTYOURCAREER: {
          if ("layout/fragment_bankaccount_your_career_0".equals(tag)) {
            return new CareerFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_your_career is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTYOURINCOMES: {
          if ("layout/fragment_bankaccount_your_incomes_0".equals(tag)) {
            return new IncomesFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_your_incomes is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTYOURPATRIMONY: {
          if ("layout/fragment_bankaccount_your_patrimony_0".equals(tag)) {
            return new PatrimonyLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_your_patrimony is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTYOURSAVING: {
          if ("layout/fragment_bankaccount_your_saving_0".equals(tag)) {
            return new SavingLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bankaccount_your_saving is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTIDENTITYDOCUMENTPICKER: {
          if ("layout/fragment_identity_document_picker_0".equals(tag)) {
            return new DocumentPickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_identity_document_picker is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMILESTONE: {
          if ("layout/fragment_milestone_0".equals(tag)) {
            return new MilestoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_milestone is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMBANKACCOUNTMODALSUBSCRIPTIONPRODUCTDETAILSINFO: {
          if ("layout/item_bankaccount_modal_subscription_product_details_info_0".equals(tag)) {
            // The modal product details info item builds BulletItemBinding, while the product
            // details item below builds ProductItemBindingImpl.
            return new BulletItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_bankaccount_modal_subscription_product_details_info is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMBANKACCOUNTSUBSCRIPTIONPRODUCTDETAILS: {
          if ("layout/item_bankaccount_subscription_product_details_0".equals(tag)) {
            return new ProductItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_bankaccount_subscription_product_details is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMBANKACCOUNTSUMMARYLAYOUT: {
          if ("layout/item_bankaccount_summary_layout_0".equals(tag)) {
            // This is ItemBankaccountSummaryLayoutBindingImpl, the second summary binding, and it is separate
            // from the one used for fragment_bankaccount_financial_situation_summary.
            return new ItemBankaccountSummaryLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_bankaccount_summary_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSUMMARYCELL: {
          if ("layout/item_summary_cell_0".equals(tag)) {
            return new ItemSummaryCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_summary_cell is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWSUMMARYDETAILS: {
          if ("layout/view_summary_details_0".equals(tag)) {
            // This is the last case. Each local id from 1 to 40 has exactly one case, so control
            // can leave the switch only for an id outside that range, and the table never yields
            // one.
            return new SimpleContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.concatObject("The tag for view_summary_details is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every handled id either
    // returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views. Returns null for a null or empty array.
   * Otherwise it checks only that the first view of a handled layout carries a tag, then returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checking first stops views[0] below from throwing on a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: 0 for layouts not handled here, so no tag is read
    // for them.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A handled layout whose first root view has no tag throws here. One with any tag at all
        // falls through to the null below.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module binds to multiple root views
    return null;
  }

  /**
   * Turns a root view tag back into its R.layout id, the reverse of the tag check in
   * getDataBinder. Tags must match exactly, including the "layout/" prefix and the "_0" suffix;
   * any other string, and null, gives 0. For example, "layout/fragment_bankaccount_email_0" gives
   * R.layout.fragment_bankaccount_email.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before the lookup, with the same 0 returned for any tag not in the table.
    if (tag == null) {
      return 0;
    }
    // The map lives in a nested class, so it is built the first time this method reads it rather
    // than when DataBinderMapperImpl loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag. That case becomes 0 here instead of failing
    // when the Integer is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. SparseArray.get returns null for
   * an id that was never put, so an unknown id yields null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The name is returned as stored. No entry holds an empty name, so null is the only sign of an
    // unknown id.
    return tmpVal;
  }

  /**
   * Table of binding variable ids and names, read only by convertBrIdToString. Like the layout
   * table, it is filled the first time it is read. Its 8 entries match the capacity given to the
   * SparseArray.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is stored with the name "_all", so convertBrIdToString(0) returns a name rather than
      // null.
      sKeys.put(0, "_all");
      // The remaining ids are consecutive, each one above the last. They are only paired with
      // names, and nothing in this class reads them as numbers.
      sKeys.put(8257536, "details");
      sKeys.put(8257537, "fragment");
      sKeys.put(8257538, "info");
      sKeys.put(8257539, "isUpCard");
      sKeys.put(8257540, "item");
      // "viewModel" and "viewmodel" are separate entries under different ids. The names differ
      // only in letter case, so the id passed in decides which spelling comes back.
      sKeys.put(8257541, "viewModel");
      sKeys.put(8257542, "viewmodel");
    }
  }

  /**
   * Table of root view tags to R.layout ids, read only by getLayoutId. It covers the same 40
   * layouts as INTERNAL_LAYOUT_ID_LOOKUP and uses the same tag strings that the switch in
   * getDataBinder compares against. A renamed layout therefore needs a matching edit in all three
   * places.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 40 matches the number of puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Values use the fully qualified R class of this package, which is the same R that
      // INTERNAL_LAYOUT_ID_LOOKUP uses unqualified. So each id returned here is one that
      // getDataBinder handles.
      sKeys.put("layout/activity_subscription_0", com.gallario.android.subscription.R.layout.activity_subscription);
      sKeys.put("layout/fragment_bankaccount_contract_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_contract);
      sKeys.put("layout/fragment_bankaccount_email_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_email);
      sKeys.put("layout/fragment_bankaccount_error_dialog_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_error_dialog);
      sKeys.put("layout/fragment_bankaccount_family_situation_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_family_situation);
      sKeys.put("layout/fragment_bankaccount_financial_situation_summary_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_financial_situation_summary);
      sKeys.put("layout/fragment_bankaccount_iban_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_iban);
      sKeys.put("layout/fragment_bankaccount_identity_summary_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_identity_summary);
      sKeys.put("layout/fragment_bankaccount_introduction1_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_introduction1);
      sKeys.put("layout/fragment_bankaccount_introduction2_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_introduction2);
      sKeys.put("layout/fragment_bankaccount_introduction3_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_introduction3);
      sKeys.put("layout/fragment_bankaccount_legal_obligations_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_legal_obligations);
      sKeys.put("layout/fragment_bankaccount_modal_cash_transfer_eligibility_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_modal_cash_transfer_eligibility);
      sKeys.put("layout/fragment_bankaccount_modal_dialog_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_modal_dialog);
      sKeys.put("layout/fragment_bankaccount_modal_identity_document_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_modal_identity_document);
      sKeys.put("layout/fragment_bankaccount_modal_multi_selection_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_modal_multi_selection);
      sKeys.put("layout/fragment_bankaccount_modal_product_details_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_modal_product_details);
      sKeys.put("layout/fragment_bankaccount_modal_single_selection_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_modal_single_selection);
      sKeys.put("layout/fragment_bankaccount_personal_info_summary_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_personal_info_summary);
      sKeys.put("layout/fragment_bankaccount_phone_number_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_phone_number);
      sKeys.put("layout/fragment_bankaccount_place_of_birth_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_place_of_birth);
      sKeys.put("layout/fragment_bankaccount_postal_address_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_postal_address);
      sKeys.put("layout/fragment_bankaccount_screen_slide_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_screen_slide);
      sKeys.put("layout/fragment_bankaccount_subscription_product_details_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_subscription_product_details);
      sKeys.put("layout/fragment_bankaccount_subscription_success_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_subscription_success);
      sKeys.put("layout/fragment_bankaccount_summary_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_summary);
      sKeys.put("layout/fragment_bankaccount_tax_situation_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_tax_situation);
      sKeys.put("layout/fragment_bankaccount_transitional_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_transitional);
      sKeys.put("layout/fragment_bankaccount_waiting_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_waiting);
      sKeys.put("layout/fragment_bankaccount_your_career_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_your_career);
      sKeys.put("layout/fragment_bankaccount_your_incomes_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_your_incomes);
      sKeys.put("layout/fragment_bankaccount_your_patrimony_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_your_patrimony);
      sKeys.put("layout/fragment_bankaccount_your_saving_0", com.gallario.android.subscription.R.layout.fragment_bankaccount_your_saving);
      sKeys.put("layout/fragment_identity_document_picker_0", com.gallario.android.subscription.R.layout.fragment_identity_document_picker);
      sKeys.put("layout/fragment_milestone_0", com.gallario.android.subscription.R.layout.fragment_milestone);
      sKeys.put("layout/item_bankaccount_modal_subscription_product_details_info_0", com.gallario.android.subscription.R.layout.item_bankaccount_modal_subscription_product_details_info);
      sKeys.put("layout/item_bankaccount_subscription_product_details_0", com.gallario.android.subscription.R.layout.item_bankaccount_subscription_product_details);
      sKeys.put("layout/item_bankaccount_summary_layout_0", com.gallario.android.subscription.R.layout.item_bankaccount_summary_layout);
      sKeys.put("layout/item_summary_cell_0", com.gallario.android.subscription.R.layout.item_summary_cell);
      // This is the last entry. Every key here has the form "layout/<layout name>_0" and matches
      // the literal in the corresponding switch case, so getLayoutId and getDataBinder agree on
      // each tag.
      sKeys.put("layout/view_summary_details_0", com.gallario.android.subscription.R.layout.view_summary_details);
    }
  }
}
