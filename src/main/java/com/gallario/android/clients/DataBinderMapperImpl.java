/*
 * Maps this module's Android layout resource ids to data-binding objects, and translates between
 * layout ids, tag strings and binding-variable ids. An R.layout id is first turned into a small
 * internal id through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then reads the root view's tag and
 * picks one of two switch methods by dividing the internal id into blocks of 50. That method
 * builds the binding class paired with the layout, but only when the tag equals the layout's
 * "layout/<name>_0" string. getLayoutId goes the other way, from a tag string to an R.layout id,
 * and convertBrIdToString turns a binding-variable id into its name. All tables are static and
 * filled once, so the internal ids, the tag strings and the switch cases must be kept in step
 * whenever a layout is added.
 */
package com.gallario.android.clients;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.CommonUtils;

import com.gallario.android.clients.databinding.ActivityNavigationActionLinkLoaderBinding;
import com.gallario.android.clients.databinding.FragmentBankIdentifierDetailsBindingImpl;
import com.gallario.android.clients.databinding.FragmentSponsorshipDescriptionBinding;
import com.gallario.android.clients.databinding.FragmentTimelineBinding;
import com.gallario.android.clients.databinding.UiTextFieldLayoutBinding;
import com.gallario.android.clients.databinding.PispBindingImpl;
import com.gallario.android.clients.databinding.OfferHeaderBindingImpl;
import com.gallario.android.clients.databinding.TabsBindingImpl;
import com.gallario.android.clients.databinding.SponsorshipEmptyBindingImpl;
import com.gallario.android.clients.databinding.FaqContactBindingImpl;
import com.gallario.android.clients.databinding.SponsorshipDetailsBindingImpl;
import com.gallario.android.clients.databinding.BankIdentifierAccountBindingImpl;
import com.gallario.android.clients.databinding.AvatarAnimationBinding;
import com.gallario.android.clients.databinding.PdfViewerBindingImpl;
import com.gallario.android.clients.databinding.OperationHeaderBindingImpl;
import com.gallario.android.clients.databinding.OperationComplementaryDetailsBindingImpl;
import com.gallario.android.clients.databinding.SponsorshipToolbarBindingImpl;
import com.gallario.android.clients.databinding.WebViewBindingImpl;
import com.gallario.android.clients.databinding.SponsorshipStepBindingImpl;
import com.gallario.android.clients.databinding.FragmentFrameBinding;
import com.gallario.android.clients.databinding.AnimationLayoutBinding;
import com.gallario.android.clients.databinding.RecyclerLayoutBinding;
import com.gallario.android.clients.databinding.SponsorshipDescriptionBinding;
import com.gallario.android.clients.databinding.FrameLayoutBinding;
import com.gallario.android.clients.databinding.ModalBinding;
import com.gallario.android.clients.databinding.SponsorshipRewardDetailBinding;
import com.gallario.android.clients.databinding.SponsorshipTimelineItemBinding;
import com.gallario.android.clients.databinding.OfferCodeBinding;
import com.gallario.android.clients.databinding.CashTransferAnimationBinding;
import com.gallario.android.clients.databinding.QrCodeModalBinding;
import com.gallario.android.clients.databinding.NotificationItemBindingImpl;
import com.gallario.android.clients.databinding.ConfirmDialogBindingImpl;
import com.gallario.android.clients.databinding.OfferConditionsDialogBindingImpl;
import com.gallario.android.clients.databinding.OAuth2AddFragmentBindingImpl;
import com.gallario.android.clients.databinding.QuestionsBindingImpl;
import com.gallario.android.clients.databinding.TitleItemBindingImpl;
import com.gallario.android.clients.databinding.ModalBindingImpl;
import com.gallario.android.clients.databinding.PispDetailBindingImpl;
import com.gallario.android.clients.databinding.LegalRulesBindingImpl;
import com.gallario.android.clients.databinding.TitleBodyItemBindingImpl;
import com.gallario.android.clients.databinding.ConfirmBindingImpl;
import com.gallario.android.clients.databinding.SponsorshipDetailBindingImpl;
import com.gallario.android.clients.databinding.TabDotsPagerBinding;
import com.gallario.android.clients.databinding.DetailItemBinding;
import com.gallario.android.clients.databinding.AdditionalInfoBinding;
import com.gallario.android.clients.databinding.ErrorBinding;
import com.gallario.android.clients.databinding.SponsorshipBinding;
import com.gallario.android.clients.databinding.OfferBinding;
import com.gallario.android.clients.databinding.BankIdentifierContentBinding;
import com.gallario.android.clients.databinding.WaitingErrorBinding;
import com.gallario.android.clients.databinding.AvatarListBinding;
import com.gallario.android.clients.databinding.PromotionalItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the data-binding library can ask it for bindings. It
 * keeps no instance state, so every answer comes from the static tables below and any instance
 * behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats anything not above 0 as a layout this mapper does not own. Each id is
   * matched by value in exactly one switch case, and its block of 50 decides which switch method
   * holds that case.
   */
  private static final int LAYOUT_ACTIVITYNAVIGATIONACTIONLINKLOADER = 1;

  private static final int LAYOUT_ACTIVITYPISP = 2;

  private static final int LAYOUT_ACTIVITYPUSHNOTIFICATION = 3;

  private static final int LAYOUT_ACTIVITYSPONSORSHIP = 4;

  private static final int LAYOUT_ACTIVITYSTRONGAUTHENTIFICATIONRESOLVE = 5;

  private static final int LAYOUT_ACTIVITYTRANSACTION3DSECURE = 6;

  private static final int LAYOUT_COMMERCIALOFFERITEM = 7;

  private static final int LAYOUT_DIALOGFRAGMENTCONFIRMCUSTOMERACTION = 8;

  private static final int LAYOUT_DIALOGOFFERCONDITIONS = 9;

  private static final int LAYOUT_DIALOGSPONSORSHIPCONGRATULATIONMESSAGE = 10;

  private static final int LAYOUT_FRAGMENT3DSECUREVALIDATION = 11;

  private static final int LAYOUT_FRAGMENTACCOUNTSOPERATIONCOMPLEMENTARYDETAILS = 12;

  private static final int LAYOUT_FRAGMENTBANKIDENTIFIER = 13;

  private static final int LAYOUT_FRAGMENTBANKIDENTIFIERDETAILS = 14;

  private static final int LAYOUT_FRAGMENTCOMMERCIALOFFERSLISTPAGE = 15;

  private static final int LAYOUT_FRAGMENTCONTACTLAYER = 16;

  private static final int LAYOUT_FRAGMENTCOREPDFVIEWERDIALOG = 17;

  private static final int LAYOUT_FRAGMENTCREDITCARDPINBYWEB = 18;

  private static final int LAYOUT_FRAGMENTIDTOMATRIXTRANSITION = 19;

  private static final int LAYOUT_FRAGMENTMOREINFOMODAL = 20;

  private static final int LAYOUT_FRAGMENTNEWCASHTRANSFERINITIALIZATION = 21;

  private static final int LAYOUT_FRAGMENTOAUTH2ADD = 22;

  private static final int LAYOUT_FRAGMENTPISPINITIALIZATION = 23;

  private static final int LAYOUT_FRAGMENTSPONSORSHIPBANKACCOUNTOFFER = 24;

  private static final int LAYOUT_FRAGMENTSPONSORSHIPBANKACCOUNTOFFERLEGALOBLIGATION = 25;

  private static final int LAYOUT_FRAGMENTSPONSORSHIPBANKACCOUNTOFFERRULES = 26;

  private static final int LAYOUT_FRAGMENTSPONSORSHIPDESCRIPTION = 27;

  private static final int LAYOUT_FRAGMENTSPONSORSHIPDESCRIPTIONLIST = 28;

  private static final int LAYOUT_FRAGMENTSPONSORSHIPDETAILS = 29;

  private static final int LAYOUT_FRAGMENTSPONSORSHIPHEADER = 30;

  private static final int LAYOUT_FRAGMENTSPONSORSHIPHOWTO = 31;

  private static final int LAYOUT_FRAGMENTSPONSORSHIPLEGALREPRESENTED = 32;

  private static final int LAYOUT_FRAGMENTSPONSORSHIPLIFEINSURANCEOFFER = 33;

  private static final int LAYOUT_FRAGMENTSPONSORSHIPQRCODE = 34;

  private static final int LAYOUT_FRAGMENTSPONSORSHIPQUESTIONS = 35;

  private static final int LAYOUT_FRAGMENTSPONSORSHIPRULESACKNOWLEDGMENT = 36;

  private static final int LAYOUT_FRAGMENTSPONSORSHIPSCREENSLIDE = 37;

  private static final int LAYOUT_FRAGMENTSPONSORSHIPTRACKING = 38;

  private static final int LAYOUT_FRAGMENTSTRONGAUTHENTIFICATIONRESOLVE = 39;

  private static final int LAYOUT_FRAGMENTTIMELINE = 40;

  private static final int LAYOUT_FRAGMENTTRACKINGSPONSORSHIPSLIST = 41;

  private static final int LAYOUT_ITEMBANKIDENTIFIERACCOUNT = 42;

  private static final int LAYOUT_ITEMOPERATIONCOMPLEMENTARYDETAILS = 43;

  /**
   * No constant holds 44, so the ids need not be contiguous. Each id is only compared by value in
   * a switch, and the block is found by division, so a gap changes neither the dispatch nor any
   * other case.
   */
  private static final int LAYOUT_ITEMSPONSORSHIPDESCRIPTION = 45;

  private static final int LAYOUT_ITEMSPONSORSHIPTRAKING = 46;

  private static final int LAYOUT_ITEMTIMELINENOTIFICATION = 47;

  private static final int LAYOUT_ITEMTITLE = 48;

  private static final int LAYOUT_ITEMTITLEBODY = 49;

  /**
   * 50 is the last id handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMTITLEVALUE = 50;

  /**
   * 51 starts the second block, since (51 - 1) / 50 = 1, so this layout and the two after it are
   * built by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_UICUSTOMERMYOFFER = 51;

  private static final int LAYOUT_UIPROMOTIONALLINK = 52;

  private static final int LAYOUT_UITEXTFIELDLAYOUT = 53;

  /**
   * Keys are R.layout resource ids and values are the internal ids above; 53 is only the starting
   * capacity. A layout absent from this table reads back as 0, which makes both getDataBinder
   * overloads return null for it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Each put ties one generated resource id to its internal id. A layout added to the module
    // needs four things to get a binding: an entry here, a case in the switch method for its
    // block, and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation_action_link_loader, LAYOUT_ACTIVITYNAVIGATIONACTIONLINKLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pisp, LAYOUT_ACTIVITYPISP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_notification, LAYOUT_ACTIVITYPUSHNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sponsorship, LAYOUT_ACTIVITYSPONSORSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_strong_authentification_resolve, LAYOUT_ACTIVITYSTRONGAUTHENTIFICATIONRESOLVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_3dsecure, LAYOUT_ACTIVITYTRANSACTION3DSECURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commercial_offer_item, LAYOUT_COMMERCIALOFFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_confirm_customer_action, LAYOUT_DIALOGFRAGMENTCONFIRMCUSTOMERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offer_conditions, LAYOUT_DIALOGOFFERCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sponsorship_congratulation_message, LAYOUT_DIALOGSPONSORSHIPCONGRATULATIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_3dsecure_validation, LAYOUT_FRAGMENT3DSECUREVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accounts_operation_complementary_details, LAYOUT_FRAGMENTACCOUNTSOPERATIONCOMPLEMENTARYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_identifier, LAYOUT_FRAGMENTBANKIDENTIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_identifier_details, LAYOUT_FRAGMENTBANKIDENTIFIERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commercial_offers_list_page, LAYOUT_FRAGMENTCOMMERCIALOFFERSLISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_layer, LAYOUT_FRAGMENTCONTACTLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_core_pdf_viewer_dialog, LAYOUT_FRAGMENTCOREPDFVIEWERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_card_pin_by_web, LAYOUT_FRAGMENTCREDITCARDPINBYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_id_to_matrix_transition, LAYOUT_FRAGMENTIDTOMATRIXTRANSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_info_modal, LAYOUT_FRAGMENTMOREINFOMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_newcashtransfer_initialization, LAYOUT_FRAGMENTNEWCASHTRANSFERINITIALIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oauth2_add, LAYOUT_FRAGMENTOAUTH2ADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pisp_initialization, LAYOUT_FRAGMENTPISPINITIALIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsorship_bank_account_offer, LAYOUT_FRAGMENTSPONSORSHIPBANKACCOUNTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsorship_bank_account_offer_legal_obligation, LAYOUT_FRAGMENTSPONSORSHIPBANKACCOUNTOFFERLEGALOBLIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsorship_bank_account_offer_rules, LAYOUT_FRAGMENTSPONSORSHIPBANKACCOUNTOFFERRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsorship_description, LAYOUT_FRAGMENTSPONSORSHIPDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsorship_description_list, LAYOUT_FRAGMENTSPONSORSHIPDESCRIPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsorship_details, LAYOUT_FRAGMENTSPONSORSHIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsorship_header, LAYOUT_FRAGMENTSPONSORSHIPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsorship_howto, LAYOUT_FRAGMENTSPONSORSHIPHOWTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsorship_legal_represented, LAYOUT_FRAGMENTSPONSORSHIPLEGALREPRESENTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsorship_life_insurance_offer, LAYOUT_FRAGMENTSPONSORSHIPLIFEINSURANCEOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsorship_qr_code, LAYOUT_FRAGMENTSPONSORSHIPQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsorship_questions, LAYOUT_FRAGMENTSPONSORSHIPQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsorship_rules_acknowledgment, LAYOUT_FRAGMENTSPONSORSHIPRULESACKNOWLEDGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsorship_screen_slide, LAYOUT_FRAGMENTSPONSORSHIPSCREENSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsorship_tracking, LAYOUT_FRAGMENTSPONSORSHIPTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_strong_authentification_resolve, LAYOUT_FRAGMENTSTRONGAUTHENTIFICATIONRESOLVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeline, LAYOUT_FRAGMENTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracking_sponsorships_list, LAYOUT_FRAGMENTTRACKINGSPONSORSHIPSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank_identifier_account, LAYOUT_ITEMBANKIDENTIFIERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_operation_complementary_details, LAYOUT_ITEMOPERATIONCOMPLEMENTARYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sponsorship_description, LAYOUT_ITEMSPONSORSHIPDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sponsorship_traking, LAYOUT_ITEMSPONSORSHIPTRAKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timeline_notification, LAYOUT_ITEMTIMELINENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title, LAYOUT_ITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_body, LAYOUT_ITEMTITLEBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_value, LAYOUT_ITEMTITLEVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_customer_my_offer, LAYOUT_UICUSTOMERMYOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_promotional_link, LAYOUT_UIPROMOTIONALLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_textfield_layout, LAYOUT_UITEXTFIELDLAYOUT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. In the matched case the root view's tag must
   * equal that layout's "layout/<name>_0" string. A different tag throws IllegalArgumentException
   * naming the layout, and an id without a case falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switches on the internal id rather than the R.layout id, because resource ids are generated
    // values that are not compile-time constants usable as case labels across builds, while these
    // small constants are.
    switch(internalId) {
      case LAYOUT_ACTIVITYNAVIGATIONACTIONLINKLOADER: {
        // The literal sits on the left of equals, so a null tag fails the comparison instead of
        // raising NullPointerException. getDataBinder has already rejected null tags before
        // calling here anyway.
        if ("layout/activity_navigation_action_link_loader_0".equals(tag)) {
          return new ActivityNavigationActionLinkLoaderBinding(component, view);
        }
        // The message is built by passing the fixed text and the received tag to
        // CommonUtils.concatObject, so the exception reports which tag was actually on the view,
        // not only which was expected.
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_navigation_action_link_loader is invalid. Received: ", tag));
      }
      // Like every case in both switch methods, the binding class chosen here is fixed only by
      // this pairing. Its name does not have to resemble the layout name, so renaming a layout
      // means editing the case, not the class.
      case  LAYOUT_ACTIVITYPISP: {
        if ("layout/activity_pisp_0".equals(tag)) {
          return new PispBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_pisp is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYPUSHNOTIFICATION: {
        if ("layout/activity_push_notification_0".equals(tag)) {
          return new AvatarAnimationBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_push_notification is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYSPONSORSHIP: {
        if ("layout/activity_sponsorship_0".equals(tag)) {
          return new SponsorshipToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_sponsorship is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYSTRONGAUTHENTIFICATIONRESOLVE: {
        if ("layout/activity_strong_authentification_resolve_0".equals(tag)) {
          return new FragmentFrameBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_strong_authentification_resolve is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYTRANSACTION3DSECURE: {
        if ("layout/activity_transaction_3dsecure_0".equals(tag)) {
          return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for activity_transaction_3dsecure is invalid. Received: ", tag));
      }
      case  LAYOUT_COMMERCIALOFFERITEM: {
        if ("layout/commercial_offer_item_0".equals(tag)) {
          return new OfferCodeBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for commercial_offer_item is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGFRAGMENTCONFIRMCUSTOMERACTION: {
        if ("layout/dialog_fragment_confirm_customer_action_0".equals(tag)) {
          return new ConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for dialog_fragment_confirm_customer_action is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGOFFERCONDITIONS: {
        if ("layout/dialog_offer_conditions_0".equals(tag)) {
          return new OfferConditionsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for dialog_offer_conditions is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGSPONSORSHIPCONGRATULATIONMESSAGE: {
        if ("layout/dialog_sponsorship_congratulation_message_0".equals(tag)) {
          return new ModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for dialog_sponsorship_congratulation_message is invalid. Received: ", tag));
      }
      // fragment_3dsecure_validation is internal id 11, and (11 - 1) / 50 = 0, which is why its
      // case lives in this method rather than the second one.
      case  LAYOUT_FRAGMENT3DSECUREVALIDATION: {
        if ("layout/fragment_3dsecure_validation_0".equals(tag)) {
          return new ConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_3dsecure_validation is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTACCOUNTSOPERATIONCOMPLEMENTARYDETAILS: {
        if ("layout/fragment_accounts_operation_complementary_details_0".equals(tag)) {
          return new AdditionalInfoBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_accounts_operation_complementary_details is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTBANKIDENTIFIER: {
        if ("layout/fragment_bank_identifier_0".equals(tag)) {
          return new BankIdentifierContentBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bank_identifier is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTBANKIDENTIFIERDETAILS: {
        if ("layout/fragment_bank_identifier_details_0".equals(tag)) {
          return new FragmentBankIdentifierDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_bank_identifier_details is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTCOMMERCIALOFFERSLISTPAGE: {
        if ("layout/fragment_commercial_offers_list_page_0".equals(tag)) {
          return new OfferHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_commercial_offers_list_page is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTCONTACTLAYER: {
        if ("layout/fragment_contact_layer_0".equals(tag)) {
          return new FaqContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_contact_layer is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTCOREPDFVIEWERDIALOG: {
        if ("layout/fragment_core_pdf_viewer_dialog_0".equals(tag)) {
          return new PdfViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_core_pdf_viewer_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTCREDITCARDPINBYWEB: {
        if ("layout/fragment_credit_card_pin_by_web_0".equals(tag)) {
          return new WebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_credit_card_pin_by_web is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTIDTOMATRIXTRANSITION: {
        if ("layout/fragment_id_to_matrix_transition_0".equals(tag)) {
          return new AnimationLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_id_to_matrix_transition is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTMOREINFOMODAL: {
        if ("layout/fragment_more_info_modal_0".equals(tag)) {
          return new ModalBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_more_info_modal is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNEWCASHTRANSFERINITIALIZATION: {
        if ("layout/fragment_newcashtransfer_initialization_0".equals(tag)) {
          return new CashTransferAnimationBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_newcashtransfer_initialization is invalid. Received: ", tag));
      }
      // fragment_oauth2_add is internal id 22, and its tag string is compared exactly. A view
      // tagged with another layout's string, even a valid one, still throws here instead of
      // building the other layout's binding.
      case  LAYOUT_FRAGMENTOAUTH2ADD: {
        if ("layout/fragment_oauth2_add_0".equals(tag)) {
          return new OAuth2AddFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_oauth2_add is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPISPINITIALIZATION: {
        if ("layout/fragment_pisp_initialization_0".equals(tag)) {
          return new PispDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_pisp_initialization is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSPONSORSHIPBANKACCOUNTOFFER: {
        if ("layout/fragment_sponsorship_bank_account_offer_0".equals(tag)) {
          return new SponsorshipDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_sponsorship_bank_account_offer is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSPONSORSHIPBANKACCOUNTOFFERLEGALOBLIGATION: {
        if ("layout/fragment_sponsorship_bank_account_offer_legal_obligation_0".equals(tag)) {
          return new ErrorBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_sponsorship_bank_account_offer_legal_obligation is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSPONSORSHIPBANKACCOUNTOFFERRULES: {
        if ("layout/fragment_sponsorship_bank_account_offer_rules_0".equals(tag)) {
          return new WaitingErrorBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_sponsorship_bank_account_offer_rules is invalid. Received: ", tag));
      }
      // Two different cases may build classes with similar names, such as this one and
      // item_sponsorship_description at id 45. Only the internal id decides which constructor
      // runs, so keep each case's id and tag string together when editing.
      case  LAYOUT_FRAGMENTSPONSORSHIPDESCRIPTION: {
        if ("layout/fragment_sponsorship_description_0".equals(tag)) {
          return new FragmentSponsorshipDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_sponsorship_description is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSPONSORSHIPDESCRIPTIONLIST: {
        if ("layout/fragment_sponsorship_description_list_0".equals(tag)) {
          return new TabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_sponsorship_description_list is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSPONSORSHIPDETAILS: {
        if ("layout/fragment_sponsorship_details_0".equals(tag)) {
          return new SponsorshipDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_sponsorship_details is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSPONSORSHIPHEADER: {
        if ("layout/fragment_sponsorship_header_0".equals(tag)) {
          return new OperationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_sponsorship_header is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSPONSORSHIPHOWTO: {
        if ("layout/fragment_sponsorship_howto_0".equals(tag)) {
          return new SponsorshipStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_sponsorship_howto is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSPONSORSHIPLEGALREPRESENTED: {
        if ("layout/fragment_sponsorship_legal_represented_0".equals(tag)) {
          return new RecyclerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_sponsorship_legal_represented is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSPONSORSHIPLIFEINSURANCEOFFER: {
        if ("layout/fragment_sponsorship_life_insurance_offer_0".equals(tag)) {
          return new SponsorshipRewardDetailBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_sponsorship_life_insurance_offer is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSPONSORSHIPQRCODE: {
        if ("layout/fragment_sponsorship_qr_code_0".equals(tag)) {
          return new QrCodeModalBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_sponsorship_qr_code is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSPONSORSHIPQUESTIONS: {
        if ("layout/fragment_sponsorship_questions_0".equals(tag)) {
          return new QuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_sponsorship_questions is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSPONSORSHIPRULESACKNOWLEDGMENT: {
        if ("layout/fragment_sponsorship_rules_acknowledgment_0".equals(tag)) {
          return new LegalRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_sponsorship_rules_acknowledgment is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSPONSORSHIPSCREENSLIDE: {
        if ("layout/fragment_sponsorship_screen_slide_0".equals(tag)) {
          return new TabDotsPagerBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_sponsorship_screen_slide is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSPONSORSHIPTRACKING: {
        if ("layout/fragment_sponsorship_tracking_0".equals(tag)) {
          return new SponsorshipBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_sponsorship_tracking is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSTRONGAUTHENTIFICATIONRESOLVE: {
        if ("layout/fragment_strong_authentification_resolve_0".equals(tag)) {
          return new AvatarListBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_strong_authentification_resolve is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTTIMELINE: {
        if ("layout/fragment_timeline_0".equals(tag)) {
          return new FragmentTimelineBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_timeline is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTTRACKINGSPONSORSHIPSLIST: {
        if ("layout/fragment_tracking_sponsorships_list_0".equals(tag)) {
          return new SponsorshipEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for fragment_tracking_sponsorships_list is invalid. Received: ", tag));
      }
      // Internal id 42 sits just before the gap at 44. Ids 43 and 45 follow in this switch, and no
      // case exists for 44.
      case  LAYOUT_ITEMBANKIDENTIFIERACCOUNT: {
        if ("layout/item_bank_identifier_account_0".equals(tag)) {
          return new BankIdentifierAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_bank_identifier_account is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMOPERATIONCOMPLEMENTARYDETAILS: {
        if ("layout/item_operation_complementary_details_0".equals(tag)) {
          return new OperationComplementaryDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_operation_complementary_details is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMSPONSORSHIPDESCRIPTION: {
        if ("layout/item_sponsorship_description_0".equals(tag)) {
          return new SponsorshipDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_sponsorship_description is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMSPONSORSHIPTRAKING: {
        if ("layout/item_sponsorship_traking_0".equals(tag)) {
          return new SponsorshipTimelineItemBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_sponsorship_traking is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMTIMELINENOTIFICATION: {
        if ("layout/item_timeline_notification_0".equals(tag)) {
          return new NotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_timeline_notification is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMTITLE: {
        if ("layout/item_title_0".equals(tag)) {
          return new TitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_title is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMTITLEBODY: {
        if ("layout/item_title_body_0".equals(tag)) {
          return new TitleBodyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_title_body is invalid. Received: ", tag));
      }
      // item_title_value is id 50, the last case this method can receive. Id 51 and above are
      // routed to internalGetViewDataBinding1 by the division in getDataBinder.
      case  LAYOUT_ITEMTITLEVALUE: {
        if ("layout/item_title_value_0".equals(tag)) {
          return new DetailItemBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for item_title_value is invalid. Received: ", tag));
      }
    }
    // Reached only for an id in 1..50 with no case, for example 44, which no entry in
    // INTERNAL_LAYOUT_ID_LOOKUP produces. getDataBinder passes this null straight back to its
    // caller.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 53 under the same tag rule as
   * internalGetViewDataBinding0. getDataBinder sends every id from 51 to 100 here, but only these
   * three have cases.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // ui_customer_my_offer is id 51, the first id where (id - 1) / 50 reaches 1.
      case  LAYOUT_UICUSTOMERMYOFFER: {
        if ("layout/ui_customer_my_offer_0".equals(tag)) {
          return new OfferBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for ui_customer_my_offer is invalid. Received: ", tag));
      }
      case  LAYOUT_UIPROMOTIONALLINK: {
        if ("layout/ui_promotional_link_0".equals(tag)) {
          return new PromotionalItemBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for ui_promotional_link is invalid. Received: ", tag));
      }
      // ui_textfield_layout is id 53, the highest internal id. A layout added after it keeps using
      // this method until id 100; id 101 would need a third block.
      case  LAYOUT_UITEXTFIELDLAYOUT: {
        if ("layout/ui_textfield_layout_0".equals(tag)) {
          return new UiTextFieldLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatObject("The tag for ui_textfield_layout is invalid. Received: ", tag));
      }
    }
    // Reached for ids in 51..100 other than the three cases above. INTERNAL_LAYOUT_ID_LOOKUP
    // produces none of them today.
    return null;
  }

  /**
   * Returns the mappers of the modules this one depends on, so the data-binding library also
   * searches them for layouts this class does not know. Here the only dependency is the
   * base-adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on each call and sized for its single entry, so callers may keep or
    // change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup; for example, 13 gives
   * "viewModel". Ids 0 to 14 are known, and for any other id SparseArray.get yields null, which is
   * returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Entry point for a layout with a single root view. Example: for R.layout.item_title the lookup
   * gives 48, and (48 - 1) / 50 = 0, so internalGetViewDataBinding0 checks the tag against
   * "layout/item_title_0" and returns a TitleItemBindingImpl. A layout id this mapper does not
   * know returns null, which the data-binding library reads as not handled here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id to the internal id; any resource id not registered in the static
    // block reads as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after the layout is known to belong to this mapper, so views of layouts
    // owned by other mappers are never inspected.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected for every known layout before dispatch. It raises a
        // RuntimeException, unlike the IllegalArgumentException the switch methods throw for a tag
        // that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Splits internal ids into blocks of 50, so 1..50 give 0 and 51..100 give 1; for example, 53
      // gives (53 - 1) / 50 = 1. Any block past 1 has no case here and ends in the null below.
      int division = (localizedLayoutId - 1) / 50;
      switch(division) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids, and for a known id whose block has no case. A view with a
    // null tag never gets here, because it throws first.
    return null;
  }

  /**
   * Maps a tag string such as "layout/item_title_0" back to its R.layout id using
   * InnerLayoutIdLookup. 0 means not found, both for a null tag and for a tag missing from the
   * table. The null check returns before the map is touched.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present, because unboxing the null returned for a missing
    // key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts whose root is several views. It returns null for a null or empty array and
   * for layout ids this mapper does not know, and it throws when the first view lacks a tag. When
   * all checks pass it also returns null, so no call to this overload yields a binding from this
   * mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same "not above 0" rule as the single-view overload, so an
    // unknown layout is reported as not handled before any view is read.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked; views from index 1 onward are never read. An empty
    // array cannot reach this line, because the length check above returns first.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Binding-variable names indexed by id, read only by convertBrIdToString. As a nested class, its
   * table is filled the first time sKeys is accessed, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * 15 is the starting capacity, matching the ids 0 to 14 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 is "_all", and ids 1 to 14 follow in alphabetical order of name. Adding a name in the
      // middle therefore shifts the ids after it, and every place that stores such an id must
      // agree with this table.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "commercialOffers");
      sKeys.put(4, "commercialOffersInfo");
      sKeys.put(5, "descriptionItem");
      sKeys.put(6, "information");
      sKeys.put(7, "mandatoryPushNotification");
      sKeys.put(8, "notification");
      sKeys.put(9, "offersInfo");
      sKeys.put(10, "recyclerItem");
      sKeys.put(11, "showLoaderView");
      sKeys.put(12, "sponsorship");
      sKeys.put(13, "viewModel");
      sKeys.put(14, "vm");
    }
  }

  /**
   * Tag strings mapped to R.layout ids for getLayoutId. Like InnerBrLookup, it is filled on first
   * access of sKeys. Its keys are the same "layout/<name>_0" strings the switch methods compare
   * against, so a changed tag must be updated in both places.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 53 is only the starting capacity of the HashMap; it grows if more tags are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Each key pairs with an R.layout id that is also registered in INTERNAL_LAYOUT_ID_LOOKUP. A
      // tag resolved here can therefore be passed to getDataBinder, and it reaches the case that
      // expects that same tag.
      sKeys.put("layout/activity_navigation_action_link_loader_0", R.layout.activity_navigation_action_link_loader);
      sKeys.put("layout/activity_pisp_0", R.layout.activity_pisp);
      sKeys.put("layout/activity_push_notification_0", R.layout.activity_push_notification);
      sKeys.put("layout/activity_sponsorship_0", R.layout.activity_sponsorship);
      sKeys.put("layout/activity_strong_authentification_resolve_0", R.layout.activity_strong_authentification_resolve);
      sKeys.put("layout/activity_transaction_3dsecure_0", R.layout.activity_transaction_3dsecure);
      sKeys.put("layout/commercial_offer_item_0", R.layout.commercial_offer_item);
      sKeys.put("layout/dialog_fragment_confirm_customer_action_0", R.layout.dialog_fragment_confirm_customer_action);
      sKeys.put("layout/dialog_offer_conditions_0", R.layout.dialog_offer_conditions);
      sKeys.put("layout/dialog_sponsorship_congratulation_message_0", R.layout.dialog_sponsorship_congratulation_message);
      sKeys.put("layout/fragment_3dsecure_validation_0", R.layout.fragment_3dsecure_validation);
      sKeys.put("layout/fragment_accounts_operation_complementary_details_0", R.layout.fragment_accounts_operation_complementary_details);
      sKeys.put("layout/fragment_bank_identifier_0", R.layout.fragment_bank_identifier);
      sKeys.put("layout/fragment_bank_identifier_details_0", R.layout.fragment_bank_identifier_details);
      sKeys.put("layout/fragment_commercial_offers_list_page_0", R.layout.fragment_commercial_offers_list_page);
      sKeys.put("layout/fragment_contact_layer_0", R.layout.fragment_contact_layer);
      sKeys.put("layout/fragment_core_pdf_viewer_dialog_0", R.layout.fragment_core_pdf_viewer_dialog);
      sKeys.put("layout/fragment_credit_card_pin_by_web_0", R.layout.fragment_credit_card_pin_by_web);
      sKeys.put("layout/fragment_id_to_matrix_transition_0", R.layout.fragment_id_to_matrix_transition);
      sKeys.put("layout/fragment_more_info_modal_0", R.layout.fragment_more_info_modal);
      sKeys.put("layout/fragment_newcashtransfer_initialization_0", R.layout.fragment_newcashtransfer_initialization);
      sKeys.put("layout/fragment_oauth2_add_0", R.layout.fragment_oauth2_add);
      sKeys.put("layout/fragment_pisp_initialization_0", R.layout.fragment_pisp_initialization);
      sKeys.put("layout/fragment_sponsorship_bank_account_offer_0", R.layout.fragment_sponsorship_bank_account_offer);
      sKeys.put("layout/fragment_sponsorship_bank_account_offer_legal_obligation_0", R.layout.fragment_sponsorship_bank_account_offer_legal_obligation);
      sKeys.put("layout/fragment_sponsorship_bank_account_offer_rules_0", R.layout.fragment_sponsorship_bank_account_offer_rules);
      sKeys.put("layout/fragment_sponsorship_description_0", R.layout.fragment_sponsorship_description);
      sKeys.put("layout/fragment_sponsorship_description_list_0", R.layout.fragment_sponsorship_description_list);
      sKeys.put("layout/fragment_sponsorship_details_0", R.layout.fragment_sponsorship_details);
      sKeys.put("layout/fragment_sponsorship_header_0", R.layout.fragment_sponsorship_header);
      sKeys.put("layout/fragment_sponsorship_howto_0", R.layout.fragment_sponsorship_howto);
      sKeys.put("layout/fragment_sponsorship_legal_represented_0", R.layout.fragment_sponsorship_legal_represented);
      sKeys.put("layout/fragment_sponsorship_life_insurance_offer_0", R.layout.fragment_sponsorship_life_insurance_offer);
      sKeys.put("layout/fragment_sponsorship_qr_code_0", R.layout.fragment_sponsorship_qr_code);
      sKeys.put("layout/fragment_sponsorship_questions_0", R.layout.fragment_sponsorship_questions);
      sKeys.put("layout/fragment_sponsorship_rules_acknowledgment_0", R.layout.fragment_sponsorship_rules_acknowledgment);
      sKeys.put("layout/fragment_sponsorship_screen_slide_0", R.layout.fragment_sponsorship_screen_slide);
      sKeys.put("layout/fragment_sponsorship_tracking_0", R.layout.fragment_sponsorship_tracking);
      sKeys.put("layout/fragment_strong_authentification_resolve_0", R.layout.fragment_strong_authentification_resolve);
      sKeys.put("layout/fragment_timeline_0", R.layout.fragment_timeline);
      sKeys.put("layout/fragment_tracking_sponsorships_list_0", R.layout.fragment_tracking_sponsorships_list);
      sKeys.put("layout/item_bank_identifier_account_0", R.layout.item_bank_identifier_account);
      sKeys.put("layout/item_operation_complementary_details_0", R.layout.item_operation_complementary_details);
      sKeys.put("layout/item_sponsorship_description_0", R.layout.item_sponsorship_description);
      sKeys.put("layout/item_sponsorship_traking_0", R.layout.item_sponsorship_traking);
      sKeys.put("layout/item_timeline_notification_0", R.layout.item_timeline_notification);
      sKeys.put("layout/item_title_0", R.layout.item_title);
      sKeys.put("layout/item_title_body_0", R.layout.item_title_body);
      // Tag for item_title_value, whose internal id 50 is the last one built by
      // internalGetViewDataBinding0.
      sKeys.put("layout/item_title_value_0", R.layout.item_title_value);
      sKeys.put("layout/ui_customer_my_offer_0", R.layout.ui_customer_my_offer);
      sKeys.put("layout/ui_promotional_link_0", R.layout.ui_promotional_link);
      // Last entry, for the layout with internal id 53, the highest id handled by
      // internalGetViewDataBinding1.
      sKeys.put("layout/ui_textfield_layout_0", R.layout.ui_textfield_layout);
    }
  }
}
