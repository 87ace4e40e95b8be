/*
 * Maps layout resource ids to data binding objects. A static table turns each of 129 R.layout ids
 * into a private code from 1 to 129, and getDataBinder uses that code to choose one of three
 * factory methods, each a switch over one block of codes. Each factory case checks that the root
 * view's tag equals the tag string for its layout, then builds the matching binding class, and
 * throws IllegalArgumentException when the tag does not match. getLayoutId works the other way,
 * from a tag string back to an R.layout id, and convertBrIdToString turns binding variable ids
 * into names through a separate sparse table. All tables are static and are filled only in static
 * initializers, so nothing changes them once the classes are loaded.
 */
package com.lanritro.loyalty;

import app.databinding.ActionBinding;
import app.databinding.ActionButtonBinding2;
import app.databinding.ActionButtonsBinding;
import app.databinding.ActionButtonsBindingImpl;
import app.databinding.ButtonActionBinding;
import app.databinding.ButtonBinding;
import app.databinding.ButtonBinding2;
import app.databinding.ButtonLayoutBinding;
import app.databinding.CardDetailBinding2;
import app.databinding.CardDetailBindingImpl;
import app.databinding.CardItemBinding;
import app.databinding.CardTextBinding;
import app.databinding.CardViewBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.ContainerBindingImpl;
import app.databinding.CouponDetailBinding;
import bindings.CouponListBinding;
import app.databinding.DetailPageBinding;
import app.databinding.DetailRowBinding;
import app.databinding.DividerOrBindingImpl;
import app.databinding.EditFormBinding2;
import app.databinding.EditFormBindingImpl;
import app.databinding.EditFormFullBinding;
import bindings.EditNumberV2Binding;
import app.databinding.ErrorServerBinding;
import app.databinding.FooterButtonBindingImpl;
import app.databinding.FormBinding2;
import app.databinding.HeaderCardBinding;
import app.databinding.RewardDetailBinding;
import bindings.HomeEmptyBinding;
import app.databinding.HomeFragmentBinding;
import bindings.HomeHeaderBinding;
import bindings.HomeNotificationBinding;
import app.databinding.HomePagerBindingImpl;
import app.databinding.TownGasFormBinding;
import app.databinding.IconTextBinding2;
import app.databinding.IconTextBinding4;
import app.databinding.ImageBannerBinding;
import app.databinding.ImageBannerBinding2;
import app.databinding.ImageBinding;
import app.databinding.ImageFrameBinding;
import app.databinding.ImageHeaderBinding;
import app.databinding.ImageTextItemBinding;
import bindings.InboxBinding;
import bindings.InboxDetailBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ItemContainerBinding;
import app.databinding.ItemDetailBinding;
import app.databinding.ItemRowBinding;
import app.databinding.ItemTextBinding;
import app.databinding.LinearTabPagerBinding;
import app.databinding.ListContentBindingImpl;
import app.databinding.ListContentBindingImpl2;
import bindings.ListViewBinding;
import app.databinding.LoadingButtonBinding2;
import app.databinding.LoadingButtonBinding5;
import app.databinding.LoginFormBinding;
import app.databinding.LoginFormBinding2;
import app.databinding.LoyaltyInfoBinding;
import app.databinding.LottieBinding2;
import app.databinding.LottieButtonLayoutBinding;
import app.databinding.LottieCardBinding;
import app.databinding.LottieFrameBinding;
import app.databinding.LottieLoadingBinding;
import app.databinding.MainPageBinding;
import app.databinding.MemberTopBarBindingImpl;
import bindings.MemberTopBarV1Binding;
import app.databinding.NonSwipeablePagerBinding;
import bindings.OfferButtonBinding;
import app.databinding.OfferItemBindingImpl;
import app.databinding.TextLayoutBinding;
import app.databinding.SimpleTextBinding;
import app.databinding.OrderDetailBinding;
import app.databinding.TownGasListBinding;
import bindings.PickUpInfoBinding;
import app.databinding.PinEntryBindingImpl;
import bindings.PointsFormatter;
import app.databinding.ProductDetailBinding;
import app.databinding.ProfileBinding;
import app.databinding.ProfileBinding2;
import app.databinding.ProfileBinding3;
import app.databinding.ProfileDetailBindingImpl;
import app.databinding.ProfileDetailBindingImpl2;
import app.databinding.ProfileRowBinding;
import bindings.QrCodeBinding;
import app.databinding.RecordListBindingImpl;
import app.databinding.RecyclerBinding;
import app.databinding.RecyclerContainerBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.RecyclerPageBinding;
import app.databinding.RedeemPointsFragmentBindingImpl;
import app.databinding.RedeemDetailBindingImpl;
import app.databinding.RedeemFormBinding2;
import app.databinding.RedeemFormBindingImpl;
import app.databinding.ErrorHeaderBinding;
import app.databinding.RelativeTextBinding;
import app.databinding.RewardItemBindingImpl;
import app.databinding.LinearTabHeaderPagerBinding;
import app.databinding.ScannerRelativeBinding;
import bindings.SelectionTabBinding;
import bindings.SettingLanguageBinding;
import app.databinding.SimpleTextBinding2;
import app.databinding.SpaceItemBinding;
import app.databinding.SpinnerFormBinding;
import bindings.StampSectionBinding;
import app.databinding.StatusTextBinding;
import bindings.StoreBinding;
import bindings.StoreItemBinding;
import app.databinding.SubtitleBinding;
import app.databinding.SummaryItemBindingImpl;
import app.databinding.SwitchItemBinding;
import app.databinding.SwitchItemBindingImpl;
import app.databinding.TabPagerBinding;
import app.databinding.TabbedListBindingImpl;
import app.databinding.TabsBinding2;
import app.databinding.TabsBindingImpl;
import app.databinding.TabsFragmentBinding;
import bindings.TermsAndConditionBinding;
import app.databinding.TextPairBinding;
import app.databinding.ToolbarTextBinding;
import app.databinding.TopBarWebBinding;
import bindings.TransparentBinding;
import bindings.VerifyBiometricAccountBinding;
import bindings.VerifyPhoneBinding;
import bindings.ViewDividerOrBinding;
import bindings.ViewEmptyRecycleViewBinding;
import bindings.ViewFullscreenBlurDialogBinding;
import bindings.ViewLoadingCoverBinding;
import app.databinding.ViewPagerBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper, so the data binding runtime asks it for bindings by
 * layout id and by tag. Every lookup table is static, so all instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes run from 1 to 129 in the same order as the registrations below, and none is 0.
   * SparseIntArray.get returns 0 for an unknown layout id, and getDataBinder reads 0 as not
   * registered.
   */
  private static final int LAYOUT_ACTIVITYHOMETABLAYOUT = 1;

  /**
   * Codes are consecutive with no gaps, so the block a code falls in depends only on its value,
   * through (code - 1) / 50 in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYINBOXDETAIL = 2;

  private static final int LAYOUT_ACTIVITYMEMBERCARD = 3;

  private static final int LAYOUT_ACTIVITYQRCODEV1 = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 6;

  private static final int LAYOUT_COUPONLISTEMPTYRECYCLEVIEW = 7;

  private static final int LAYOUT_DIALOGHOUSEHOLDCREATE = 8;

  private static final int LAYOUT_DIALOGHOUSEHOLDINVITEMEMBER = 9;

  private static final int LAYOUT_DIALOGSORTING = 10;

  private static final int LAYOUT_FRAGMENTACTIVITYLOG = 11;

  private static final int LAYOUT_FRAGMENTCOUPON = 12;

  private static final int LAYOUT_FRAGMENTCOUPONLIST = 13;

  private static final int LAYOUT_FRAGMENTDETAILV3 = 14;

  private static final int LAYOUT_FRAGMENTERRORSERVER = 15;

  private static final int LAYOUT_FRAGMENTGRANTPERMISSION = 16;

  private static final int LAYOUT_FRAGMENTHOMEV2 = 17;

  private static final int LAYOUT_FRAGMENTHOUSEHOLDLANDING = 18;

  private static final int LAYOUT_FRAGMENTHOUSEHOLDMEMBERRELATIONSHIP = 19;

  private static final int LAYOUT_FRAGMENTHOUSEHOLDTRANSFERPOINT = 20;

  private static final int LAYOUT_FRAGMENTINBOX = 21;

  private static final int LAYOUT_FRAGMENTINBOXDETAIL = 22;

  private static final int LAYOUT_FRAGMENTLISTVIEW = 23;

  private static final int LAYOUT_FRAGMENTLOCATIONLIST = 24;

  private static final int LAYOUT_FRAGMENTLOGIN = 25;

  private static final int LAYOUT_FRAGMENTMEMBERCARDANDCOUPONV5 = 26;

  private static final int LAYOUT_FRAGMENTMEMBERCARDV5 = 27;

  private static final int LAYOUT_FRAGMENTOFFERV3 = 28;

  private static final int LAYOUT_FRAGMENTONBOARDV1 = 29;

  private static final int LAYOUT_FRAGMENTPERSONALDETAILV1 = 30;

  private static final int LAYOUT_FRAGMENTPIN = 31;

  private static final int LAYOUT_FRAGMENTPROFILE = 32;

  private static final int LAYOUT_FRAGMENTPROMOTIONBANNER = 33;

  private static final int LAYOUT_FRAGMENTREDEEM = 34;

  private static final int LAYOUT_FRAGMENTREDEEMCONFIRMATION = 35;

  private static final int LAYOUT_FRAGMENTREDEEMDELIVERY = 36;

  private static final int LAYOUT_FRAGMENTREDEMPTION = 37;

  private static final int LAYOUT_FRAGMENTREWARDSTATUS = 38;

  private static final int LAYOUT_FRAGMENTSELECTIONTAB = 39;

  private static final int LAYOUT_FRAGMENTSETTINGLANGUAGE = 40;

  private static final int LAYOUT_FRAGMENTSETTINGSV1 = 41;

  private static final int LAYOUT_FRAGMENTSIGNUPV2 = 42;

  private static final int LAYOUT_FRAGMENTSIGNUPVIEWPAGER = 43;

  private static final int LAYOUT_FRAGMENTSLIDEINTRO = 44;

  private static final int LAYOUT_FRAGMENTSTORE = 45;

  private static final int LAYOUT_FRAGMENTSTOREDETAIL = 46;

  private static final int LAYOUT_FRAGMENTTERMSANDCONDITION = 47;

  private static final int LAYOUT_FRAGMENTTRANSPARENT = 48;

  private static final int LAYOUT_FRAGMENTVERIFYBIOMETRICACCOUNT = 49;

  /**
   * Code 50 is the last one handled by createBindingGroupOne, since (50 - 1) / 50 is 0 by integer
   * division.
   */
  private static final int LAYOUT_FRAGMENTVERIFYEMAIL = 50;

  /**
   * Code 51 starts the second block: (51 - 1) / 50 is 1, so getDataBinder sends it to
   * createBindingGroupTwo.
   */
  private static final int LAYOUT_FRAGMENTVERIFYPHONE = 51;

  private static final int LAYOUT_FRAGMENTWEBVIEWTAB = 52;

  private static final int LAYOUT_ITEMBIOMETRICLOGINBUTTON = 53;

  private static final int LAYOUT_ITEMBOTTOMTABLAYOUT = 54;

  private static final int LAYOUT_ITEMCARDTREAUSREHUNTSTAMP = 55;

  private static final int LAYOUT_ITEMCOUPONLISTRECYCLEVIEW = 56;

  private static final int LAYOUT_ITEMCOUPONV2 = 57;

  private static final int LAYOUT_ITEMDELIVERYSTORE = 58;

  private static final int LAYOUT_ITEMDETAILTREAUSREHUNTSTAMP = 59;

  private static final int LAYOUT_ITEMFACEBOOKLOGINBUTTON = 60;

  private static final int LAYOUT_ITEMFORMACTIONBUTTONV2 = 61;

  private static final int LAYOUT_ITEMFORMDATE = 62;

  private static final int LAYOUT_ITEMFORMDROPDOWNV2 = 63;

  private static final int LAYOUT_ITEMFORMEDITNUMBER = 64;

  private static final int LAYOUT_ITEMFORMEDITNUMBERV2 = 65;

  private static final int LAYOUT_ITEMFORMEDITTEXTV2 = 66;

  private static final int LAYOUT_ITEMFORMMESSAGE = 67;

  private static final int LAYOUT_ITEMFORMMOBILENUMBER = 68;

  private static final int LAYOUT_ITEMFORMNEXTBUTTONV2 = 69;

  private static final int LAYOUT_ITEMFORMPASSWORDEDITTEXTV2 = 70;

  private static final int LAYOUT_ITEMFORMPLACEHOLDER = 71;

  private static final int LAYOUT_ITEMFORMSWITCHBUTTONV2 = 72;

  private static final int LAYOUT_ITEMHOMEEMPTY = 73;

  private static final int LAYOUT_ITEMHOMEHEADER = 74;

  private static final int LAYOUT_ITEMHOMENOTIFICATION = 75;

  private static final int LAYOUT_ITEMHOMERECYCLERVIEW = 76;

  private static final int LAYOUT_ITEMHOMEVIEWPAGER = 77;

  private static final int LAYOUT_ITEMHORIZONTALCARD = 78;

  private static final int LAYOUT_ITEMHOUSEHOLDLISTHEADER = 79;

  private static final int LAYOUT_ITEMHOUSEHOLDMEMBER = 80;

  private static final int LAYOUT_ITEMHOUSEHOLDMEMBERRELATIONSHIPICON = 81;

  private static final int LAYOUT_ITEMHOUSEHOLDMEMBERRELATIONSHIPNAME = 82;

  private static final int LAYOUT_ITEMINBOX = 83;

  private static final int LAYOUT_ITEMLANDINGBUTTON = 84;

  private static final int LAYOUT_ITEMLISTHEADER = 85;

  private static final int LAYOUT_ITEMOFFERPAGERLIST = 86;

  private static final int LAYOUT_ITEMPOINTGOALSTATUS = 87;

  private static final int LAYOUT_ITEMREWARDSTATUSPOINTHEADER = 88;

  private static final int LAYOUT_ITEMSETTINGAPPVERSIONV2 = 89;

  private static final int LAYOUT_ITEMSETTINGIMAGE = 90;

  private static final int LAYOUT_ITEMSTORE = 91;

  private static final int LAYOUT_ITEMTRANSFERPOINTS = 92;

  private static final int LAYOUT_ITEMVERTICALCARD = 93;

  private static final int LAYOUT_LAYOUTDETAILBRANDSECTION = 94;

  private static final int LAYOUT_LAYOUTDETAILCOUPONBUTTON = 95;

  private static final int LAYOUT_LAYOUTDETAILDETAILSECTION = 96;

  private static final int LAYOUT_LAYOUTDETAILHEADERSLIDE = 97;

  private static final int LAYOUT_LAYOUTDETAILOFFERBUTTON = 98;

  private static final int LAYOUT_LAYOUTDETAILPICKUPINFO = 99;

  /**
   * Code 100 is the last one in the second block, since (100 - 1) / 50 is still 1.
   */
  private static final int LAYOUT_LAYOUTDETAILQRCODE = 100;

  /**
   * Code 101 starts the third block: (101 - 1) / 50 is 2, which sends it to
   * createBindingGroupThree.
   */
  private static final int LAYOUT_LAYOUTDETAILSTAMPSECTION = 101;

  private static final int LAYOUT_LAYOUTPROFILELOGINSECTION = 102;

  private static final int LAYOUT_LAYOUTPROFILENONLOGINSECTION = 103;

  private static final int LAYOUT_LAYOUTREDEEMACTIONBUTTON = 104;

  private static final int LAYOUT_LAYOUTREDEEMCOLLECTATSTORE = 105;

  private static final int LAYOUT_LAYOUTREDEEMDELIVERTOSPECIFICADDRESS = 106;

  private static final int LAYOUT_LAYOUTREDEEMPOINTBALANCE = 107;

  private static final int LAYOUT_LAYOUTTOOLBAR = 108;

  private static final int LAYOUT_LAYOUTBRANDHEADER = 109;

  private static final int LAYOUT_LISTFOOTERITEM = 110;

  private static final int LAYOUT_LISTITEMPROFILEROWSELECTION = 111;

  private static final int LAYOUT_LISTITEMROW = 112;

  private static final int LAYOUT_LISTITEMROWINFO = 113;

  private static final int LAYOUT_LISTITEMROWSELECTION = 114;

  private static final int LAYOUT_LISTITEMROWV2 = 115;

  private static final int LAYOUT_LOADINGBUTTONVIEW = 116;

  private static final int LAYOUT_MEMBERTOPBARV1 = 117;

  private static final int LAYOUT_OFFERTABBARSELECTED = 118;

  private static final int LAYOUT_OFFERTABBARUNSELECTED = 119;

  private static final int LAYOUT_RECYCLEVIEWMEMBERCOUPONLIST = 120;

  private static final int LAYOUT_REDEMPTIONTABITEM = 121;

  private static final int LAYOUT_REDEMPTIONWORDINGTABITEM = 122;

  private static final int LAYOUT_TICKBUTTONVIEW = 123;

  private static final int LAYOUT_VIEWDIVIDEROR = 124;

  private static final int LAYOUT_VIEWEMPTYRECYCLEVIEW = 125;

  private static final int LAYOUT_VIEWFULLSCREENBLURDIALOG = 126;

  private static final int LAYOUT_VIEWLOADINGCOVER = 127;

  private static final int LAYOUT_VIEWLOADINGPOPOVER = 128;

  /**
   * Code 129 is the highest, and (129 - 1) / 50 is 2, so the third block covers 101 to 129. A new
   * layout needs a new code here, an entry in both static tables, and a case in the factory method
   * chosen by (code - 1) / 50. Codes up to 150 still fit the third method; code 151 would give 3,
   * and getDataBinder has no case 3.
   */
  private static final int LAYOUT_VIEWLOADINGPROGRESS = 129;

  /**
   * Keys are R.layout ids and values are private codes. The initial capacity of 129 equals the
   * number of registrations, so the array does not grow while the static block runs. A sparse
   * array is used because resource ids need not be small or contiguous.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(129);

  static {
    // Each put ties one layout resource to its code. A layout left out here is never built by
    // getDataBinder, which returns null for it even if a factory case exists.
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.activity_home_tablayout, LAYOUT_ACTIVITYHOMETABLAYOUT);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.activity_inbox_detail, LAYOUT_ACTIVITYINBOXDETAIL);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.activity_member_card, LAYOUT_ACTIVITYMEMBERCARD);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.activity_qrcode_v1, LAYOUT_ACTIVITYQRCODEV1);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.coupon_list_empty_recycle_view, LAYOUT_COUPONLISTEMPTYRECYCLEVIEW);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.dialog_household_create, LAYOUT_DIALOGHOUSEHOLDCREATE);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.dialog_household_invite_member, LAYOUT_DIALOGHOUSEHOLDINVITEMEMBER);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.dialog_sorting, LAYOUT_DIALOGSORTING);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_activity_log, LAYOUT_FRAGMENTACTIVITYLOG);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_coupon_list, LAYOUT_FRAGMENTCOUPONLIST);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_detail_v3, LAYOUT_FRAGMENTDETAILV3);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_error_server, LAYOUT_FRAGMENTERRORSERVER);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_grant_permission, LAYOUT_FRAGMENTGRANTPERMISSION);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_home_v2, LAYOUT_FRAGMENTHOMEV2);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_household_landing, LAYOUT_FRAGMENTHOUSEHOLDLANDING);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_household_member_relationship, LAYOUT_FRAGMENTHOUSEHOLDMEMBERRELATIONSHIP);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_household_transfer_point, LAYOUT_FRAGMENTHOUSEHOLDTRANSFERPOINT);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_inbox, LAYOUT_FRAGMENTINBOX);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_inbox_detail, LAYOUT_FRAGMENTINBOXDETAIL);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_list_view, LAYOUT_FRAGMENTLISTVIEW);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_location_list, LAYOUT_FRAGMENTLOCATIONLIST);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_member_card_and_coupon_v5, LAYOUT_FRAGMENTMEMBERCARDANDCOUPONV5);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_member_card_v5, LAYOUT_FRAGMENTMEMBERCARDV5);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_offer_v3, LAYOUT_FRAGMENTOFFERV3);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_on_board_v1, LAYOUT_FRAGMENTONBOARDV1);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_personal_detail_v1, LAYOUT_FRAGMENTPERSONALDETAILV1);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_pin, LAYOUT_FRAGMENTPIN);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_promotion_banner, LAYOUT_FRAGMENTPROMOTIONBANNER);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_redeem, LAYOUT_FRAGMENTREDEEM);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_redeem_confirmation, LAYOUT_FRAGMENTREDEEMCONFIRMATION);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_redeem_delivery, LAYOUT_FRAGMENTREDEEMDELIVERY);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_redemption, LAYOUT_FRAGMENTREDEMPTION);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_reward_status, LAYOUT_FRAGMENTREWARDSTATUS);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_selection_tab, LAYOUT_FRAGMENTSELECTIONTAB);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_setting_language, LAYOUT_FRAGMENTSETTINGLANGUAGE);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_settings_v1, LAYOUT_FRAGMENTSETTINGSV1);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_sign_up_v2, LAYOUT_FRAGMENTSIGNUPV2);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_sign_up_view_pager, LAYOUT_FRAGMENTSIGNUPVIEWPAGER);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_slide_intro, LAYOUT_FRAGMENTSLIDEINTRO);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_store_detail, LAYOUT_FRAGMENTSTOREDETAIL);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_terms_and_condition, LAYOUT_FRAGMENTTERMSANDCONDITION);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_transparent, LAYOUT_FRAGMENTTRANSPARENT);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_verify_biometric_account, LAYOUT_FRAGMENTVERIFYBIOMETRICACCOUNT);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_verify_email, LAYOUT_FRAGMENTVERIFYEMAIL);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_verify_phone, LAYOUT_FRAGMENTVERIFYPHONE);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.fragment_webview_tab, LAYOUT_FRAGMENTWEBVIEWTAB);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_biometric_login_button, LAYOUT_ITEMBIOMETRICLOGINBUTTON);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_bottom_tab_layout, LAYOUT_ITEMBOTTOMTABLAYOUT);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_card_treausre_hunt_stamp, LAYOUT_ITEMCARDTREAUSREHUNTSTAMP);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_coupon_list_recycle_view, LAYOUT_ITEMCOUPONLISTRECYCLEVIEW);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_coupon_v2, LAYOUT_ITEMCOUPONV2);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_delivery_store, LAYOUT_ITEMDELIVERYSTORE);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_detail_treausre_hunt_stamp, LAYOUT_ITEMDETAILTREAUSREHUNTSTAMP);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_facebook_login_button, LAYOUT_ITEMFACEBOOKLOGINBUTTON);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_form_action_button_v2, LAYOUT_ITEMFORMACTIONBUTTONV2);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_form_date, LAYOUT_ITEMFORMDATE);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_form_drop_down_v2, LAYOUT_ITEMFORMDROPDOWNV2);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_form_edit_number, LAYOUT_ITEMFORMEDITNUMBER);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_form_edit_number_v2, LAYOUT_ITEMFORMEDITNUMBERV2);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_form_edit_text_v2, LAYOUT_ITEMFORMEDITTEXTV2);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_form_message, LAYOUT_ITEMFORMMESSAGE);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_form_mobile_number, LAYOUT_ITEMFORMMOBILENUMBER);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_form_next_button_v2, LAYOUT_ITEMFORMNEXTBUTTONV2);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_form_password_edit_text_v2, LAYOUT_ITEMFORMPASSWORDEDITTEXTV2);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_form_placeholder, LAYOUT_ITEMFORMPLACEHOLDER);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_form_switch_button_v2, LAYOUT_ITEMFORMSWITCHBUTTONV2);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_home_empty, LAYOUT_ITEMHOMEEMPTY);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_home_header, LAYOUT_ITEMHOMEHEADER);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_home_notification, LAYOUT_ITEMHOMENOTIFICATION);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_home_recycler_view, LAYOUT_ITEMHOMERECYCLERVIEW);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_home_view_pager, LAYOUT_ITEMHOMEVIEWPAGER);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_horizontal_card, LAYOUT_ITEMHORIZONTALCARD);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_household_list_header, LAYOUT_ITEMHOUSEHOLDLISTHEADER);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_household_member, LAYOUT_ITEMHOUSEHOLDMEMBER);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_household_member_relationship_icon, LAYOUT_ITEMHOUSEHOLDMEMBERRELATIONSHIPICON);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_household_member_relationship_name, LAYOUT_ITEMHOUSEHOLDMEMBERRELATIONSHIPNAME);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_inbox, LAYOUT_ITEMINBOX);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_landing_button, LAYOUT_ITEMLANDINGBUTTON);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_list_header, LAYOUT_ITEMLISTHEADER);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_offer_pager_list, LAYOUT_ITEMOFFERPAGERLIST);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_point_goal_status, LAYOUT_ITEMPOINTGOALSTATUS);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_reward_status_point_header, LAYOUT_ITEMREWARDSTATUSPOINTHEADER);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_setting_app_version_v2, LAYOUT_ITEMSETTINGAPPVERSIONV2);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_setting_image, LAYOUT_ITEMSETTINGIMAGE);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_store, LAYOUT_ITEMSTORE);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_transfer_points, LAYOUT_ITEMTRANSFERPOINTS);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.item_vertical_card, LAYOUT_ITEMVERTICALCARD);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.layout_detail_brand_section, LAYOUT_LAYOUTDETAILBRANDSECTION);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.layout_detail_coupon_button, LAYOUT_LAYOUTDETAILCOUPONBUTTON);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.layout_detail_detail_section, LAYOUT_LAYOUTDETAILDETAILSECTION);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.layout_detail_header_slide, LAYOUT_LAYOUTDETAILHEADERSLIDE);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.layout_detail_offer_button, LAYOUT_LAYOUTDETAILOFFERBUTTON);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.layout_detail_pick_up_info, LAYOUT_LAYOUTDETAILPICKUPINFO);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.layout_detail_qr_code, LAYOUT_LAYOUTDETAILQRCODE);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.layout_detail_stamp_section, LAYOUT_LAYOUTDETAILSTAMPSECTION);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.layout_profile_login_section, LAYOUT_LAYOUTPROFILELOGINSECTION);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.layout_profile_non_login_section, LAYOUT_LAYOUTPROFILENONLOGINSECTION);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.layout_redeem_action_button, LAYOUT_LAYOUTREDEEMACTIONBUTTON);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.layout_redeem_collect_at_store, LAYOUT_LAYOUTREDEEMCOLLECTATSTORE);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.layout_redeem_deliver_to_specific_address, LAYOUT_LAYOUTREDEEMDELIVERTOSPECIFICADDRESS);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.layout_redeem_point_balance, LAYOUT_LAYOUTREDEEMPOINTBALANCE);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.layout_towngas_header, LAYOUT_LAYOUTBRANDHEADER);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.list_footer_item, LAYOUT_LISTFOOTERITEM);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.list_item_profile_row_selection, LAYOUT_LISTITEMPROFILEROWSELECTION);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.list_item_row, LAYOUT_LISTITEMROW);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.list_item_row_info, LAYOUT_LISTITEMROWINFO);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.list_item_row_selection, LAYOUT_LISTITEMROWSELECTION);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.list_item_row_v2, LAYOUT_LISTITEMROWV2);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.loading_button_view, LAYOUT_LOADINGBUTTONVIEW);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.member_top_bar_v1, LAYOUT_MEMBERTOPBARV1);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.offer_tabbar_selected, LAYOUT_OFFERTABBARSELECTED);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.offer_tabbar_unselected, LAYOUT_OFFERTABBARUNSELECTED);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.recycle_view_member_coupon_list, LAYOUT_RECYCLEVIEWMEMBERCOUPONLIST);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.redemption_tab_item, LAYOUT_REDEMPTIONTABITEM);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.redemption_wording_tab_item, LAYOUT_REDEMPTIONWORDINGTABITEM);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.tick_button_view, LAYOUT_TICKBUTTONVIEW);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.view_divider_or, LAYOUT_VIEWDIVIDEROR);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.view_empty_recycle_view, LAYOUT_VIEWEMPTYRECYCLEVIEW);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.view_fullscreen_blur_dialog, LAYOUT_VIEWFULLSCREENBLURDIALOG);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.view_loading_cover, LAYOUT_VIEWLOADINGCOVER);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.view_loading_popover, LAYOUT_VIEWLOADINGPOPOVER);
    layoutIdToCode.put(com.lanritro.loyalty.R.layout.view_loading_progress, LAYOUT_VIEWLOADINGPROGRESS);
  }

  /**
   * Builds bindings for codes 1 to 50. getDataBinder has already checked that the tag is not null,
   * so each case only decides whether the tag string matches.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Every case either returns a new binding or throws, so control never falls through from one
    // case into the next.
    switch(internalId) {
      // Code 1: only the exact activity_home_tablayout tag string is accepted. Because equals is
      // called on the literal, a tag of any other type simply fails the match instead of causing a
      // cast error.
      case  LAYOUT_ACTIVITYHOMETABLAYOUT: {
        if ("layout/activity_home_tablayout_0".equals(tag)) {
          return new TabsBindingImpl(component, view);
        }
        // The received tag is joined into the message, so its toString value is shown. This is
        // thrown for any tag that does not match, but never for a null tag, since getDataBinder
        // rejects null before dispatch.
        throw new IllegalArgumentException("The tag for activity_home_tablayout is invalid. Received: " + tag);
      }
      // Code 2: the inbox detail activity layout becomes a ContainerBindingImpl. Its constructor
      // gets the same component and root view that getDataBinder received.
      case  LAYOUT_ACTIVITYINBOXDETAIL: {
        if ("layout/activity_inbox_detail_0".equals(tag)) {
          return new ContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inbox_detail is invalid. Received: " + tag);
      }
      // Code 3: activity_member_card becomes an ImageFrameBinding. On failure the message carries
      // the received tag, so a mismatched view can be traced.
      case  LAYOUT_ACTIVITYMEMBERCARD: {
        if ("layout/activity_member_card_0".equals(tag)) {
          return new ImageFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_card is invalid. Received: " + tag);
      }
      // Code 4: activity_qrcode_v1 becomes a ScannerRelativeBinding when the root view's tag is
      // that layout's _0 string.
      case  LAYOUT_ACTIVITYQRCODEV1: {
        if ("layout/activity_qrcode_v1_0".equals(tag)) {
          return new ScannerRelativeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode_v1 is invalid. Received: " + tag);
      }
      // Code 5: activity_splash becomes an ImageBannerBinding2. A tag from any other layout throws
      // here rather than returning null.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ImageBannerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // Code 6: activity_web_view becomes a LoyaltyInfoBinding. The class is tied to the layout
      // only by this case, so changing either one means changing this case too.
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new LoyaltyInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // Code 7: the empty coupon list view becomes a SubtitleBinding.
      case  LAYOUT_COUPONLISTEMPTYRECYCLEVIEW: {
        if ("layout/coupon_list_empty_recycle_view_0".equals(tag)) {
          return new SubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_list_empty_recycle_view is invalid. Received: " + tag);
      }
      // Code 8: dialog_household_create becomes an ActionButtonsBindingImpl. Code 84 builds the
      // separate class ActionButtonsBinding, so the two are not interchangeable.
      case  LAYOUT_DIALOGHOUSEHOLDCREATE: {
        if ("layout/dialog_household_create_0".equals(tag)) {
          return new ActionButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_household_create is invalid. Received: " + tag);
      }
      // Code 9: dialog_household_invite_member becomes a RedeemFormBindingImpl.
      case  LAYOUT_DIALOGHOUSEHOLDINVITEMEMBER: {
        if ("layout/dialog_household_invite_member_0".equals(tag)) {
          return new RedeemFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_household_invite_member is invalid. Received: " + tag);
      }
      // Code 10: dialog_sorting becomes a CardViewBinding.
      case  LAYOUT_DIALOGSORTING: {
        if ("layout/dialog_sorting_0".equals(tag)) {
          return new CardViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sorting is invalid. Received: " + tag);
      }
      // Code 11: fragment_activity_log becomes a RecyclerPageBinding.
      case  LAYOUT_FRAGMENTACTIVITYLOG: {
        if ("layout/fragment_activity_log_0".equals(tag)) {
          return new RecyclerPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_log is invalid. Received: " + tag);
      }
      // Code 12: getDataBinder reaches this case because (12 - 1) / 50 is 0. fragment_coupon then
      // becomes a LinearTabPagerBinding.
      case  LAYOUT_FRAGMENTCOUPON: {
        if ("layout/fragment_coupon_0".equals(tag)) {
          return new LinearTabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
      }
      // Code 13: fragment_coupon_list becomes a CouponListBinding. That class is imported from the
      // bindings package, not app.databinding like most of the others.
      case  LAYOUT_FRAGMENTCOUPONLIST: {
        if ("layout/fragment_coupon_list_0".equals(tag)) {
          return new CouponListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
      }
      // Code 14: fragment_detail_v3 becomes a PointsFormatter, which is built like every other
      // binding here, from the component and the root view.
      case  LAYOUT_FRAGMENTDETAILV3: {
        if ("layout/fragment_detail_v3_0".equals(tag)) {
          return new PointsFormatter(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_v3 is invalid. Received: " + tag);
      }
      // Code 15: fragment_error_server becomes an ActionBinding.
      case  LAYOUT_FRAGMENTERRORSERVER: {
        if ("layout/fragment_error_server_0".equals(tag)) {
          return new ActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_server is invalid. Received: " + tag);
      }
      // Code 16: fragment_grant_permission becomes a HomePagerBindingImpl.
      case  LAYOUT_FRAGMENTGRANTPERMISSION: {
        if ("layout/fragment_grant_permission_0".equals(tag)) {
          return new HomePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grant_permission is invalid. Received: " + tag);
      }
      // Code 17: fragment_home_v2 becomes a MemberTopBarBindingImpl. Code 117 builds the separate
      // class MemberTopBarV1Binding for member_top_bar_v1.
      case  LAYOUT_FRAGMENTHOMEV2: {
        if ("layout/fragment_home_v2_0".equals(tag)) {
          return new MemberTopBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_v2 is invalid. Received: " + tag);
      }
      // Code 18: fragment_household_landing becomes a DetailPageBinding.
      case  LAYOUT_FRAGMENTHOUSEHOLDLANDING: {
        if ("layout/fragment_household_landing_0".equals(tag)) {
          return new DetailPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_household_landing is invalid. Received: " + tag);
      }
      // Code 19: fragment_household_member_relationship becomes a LoginFormBinding2. Code 66
      // builds the separate class LoginFormBinding.
      case  LAYOUT_FRAGMENTHOUSEHOLDMEMBERRELATIONSHIP: {
        if ("layout/fragment_household_member_relationship_0".equals(tag)) {
          return new LoginFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_household_member_relationship is invalid. Received: " + tag);
      }
      // Code 20: fragment_household_transfer_point needs its own _0 tag string to get its form
      // binding; any other tag throws.
      case  LAYOUT_FRAGMENTHOUSEHOLDTRANSFERPOINT: {
        if ("layout/fragment_household_transfer_point_0".equals(tag)) {
          return new TownGasFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_household_transfer_point is invalid. Received: " + tag);
      }
      // Code 21: fragment_inbox becomes an InboxBinding from the bindings package.
      case  LAYOUT_FRAGMENTINBOX: {
        if ("layout/fragment_inbox_0".equals(tag)) {
          return new InboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
      }
      // Code 22: the inbox detail fragment has a different tag and a different class from the
      // inbox detail activity at code 2. The two views cannot be swapped, because each tag passes
      // only its own case.
      case  LAYOUT_FRAGMENTINBOXDETAIL: {
        if ("layout/fragment_inbox_detail_0".equals(tag)) {
          return new InboxDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox_detail is invalid. Received: " + tag);
      }
      // Code 23: fragment_list_view becomes a ListViewBinding.
      case  LAYOUT_FRAGMENTLISTVIEW: {
        if ("layout/fragment_list_view_0".equals(tag)) {
          return new ListViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_view is invalid. Received: " + tag);
      }
      // Code 24: fragment_location_list becomes a TabsBinding2, which is separate from the
      // TabsBindingImpl built for code 1.
      case  LAYOUT_FRAGMENTLOCATIONLIST: {
        if ("layout/fragment_location_list_0".equals(tag)) {
          return new TabsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_list is invalid. Received: " + tag);
      }
      // Code 25: fragment_login becomes a HomeFragmentBinding.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new HomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      // Code 26: fragment_member_card_and_coupon_v5 becomes a TabPagerBinding.
      case  LAYOUT_FRAGMENTMEMBERCARDANDCOUPONV5: {
        if ("layout/fragment_member_card_and_coupon_v5_0".equals(tag)) {
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_card_and_coupon_v5 is invalid. Received: " + tag);
      }
      // Code 27: fragment_member_card_v5 becomes a ProfileDetailBindingImpl2. Code 94 builds
      // ProfileDetailBindingImpl for another layout.
      case  LAYOUT_FRAGMENTMEMBERCARDV5: {
        if ("layout/fragment_member_card_v5_0".equals(tag)) {
          return new ProfileDetailBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_card_v5 is invalid. Received: " + tag);
      }
      // Code 28: fragment_offer_v3 becomes a TabsFragmentBinding.
      case  LAYOUT_FRAGMENTOFFERV3: {
        if ("layout/fragment_offer_v3_0".equals(tag)) {
          return new TabsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_v3 is invalid. Received: " + tag);
      }
      // Code 29: fragment_on_board_v1 becomes a RecyclerListBinding.
      case  LAYOUT_FRAGMENTONBOARDV1: {
        if ("layout/fragment_on_board_v1_0".equals(tag)) {
          return new RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_board_v1 is invalid. Received: " + tag);
      }
      // Code 30: fragment_personal_detail_v1 becomes its list binding only when the tag is that
      // layout's _0 string.
      case  LAYOUT_FRAGMENTPERSONALDETAILV1: {
        if ("layout/fragment_personal_detail_v1_0".equals(tag)) {
          return new TownGasListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_detail_v1 is invalid. Received: " + tag);
      }
      // Code 31: fragment_pin becomes a PinEntryBindingImpl.
      case  LAYOUT_FRAGMENTPIN: {
        if ("layout/fragment_pin_0".equals(tag)) {
          return new PinEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin is invalid. Received: " + tag);
      }
      // Code 32: fragment_profile becomes a ProfileBinding3. ProfileBinding and ProfileBinding2
      // are built for codes 93 and 78.
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ProfileBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      // Code 33: fragment_promotion_banner becomes a ButtonActionBinding.
      case  LAYOUT_FRAGMENTPROMOTIONBANNER: {
        if ("layout/fragment_promotion_banner_0".equals(tag)) {
          return new ButtonActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion_banner is invalid. Received: " + tag);
      }
      // Code 34: fragment_redeem becomes a RedeemPointsFragmentBindingImpl.
      case  LAYOUT_FRAGMENTREDEEM: {
        if ("layout/fragment_redeem_0".equals(tag)) {
          return new RedeemPointsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redeem is invalid. Received: " + tag);
      }
      // Code 35: fragment_redeem_confirmation becomes a RedeemDetailBindingImpl.
      case  LAYOUT_FRAGMENTREDEEMCONFIRMATION: {
        if ("layout/fragment_redeem_confirmation_0".equals(tag)) {
          return new RedeemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redeem_confirmation is invalid. Received: " + tag);
      }
      // Code 36: fragment_redeem_delivery becomes a RedeemFormBinding2, separate from the
      // RedeemFormBindingImpl built for code 9.
      case  LAYOUT_FRAGMENTREDEEMDELIVERY: {
        if ("layout/fragment_redeem_delivery_0".equals(tag)) {
          return new RedeemFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redeem_delivery is invalid. Received: " + tag);
      }
      // Code 37: fragment_redemption becomes a MainPageBinding.
      case  LAYOUT_FRAGMENTREDEMPTION: {
        if ("layout/fragment_redemption_0".equals(tag)) {
          return new MainPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redemption is invalid. Received: " + tag);
      }
      // Code 38: fragment_reward_status becomes a LinearTabHeaderPagerBinding.
      case  LAYOUT_FRAGMENTREWARDSTATUS: {
        if ("layout/fragment_reward_status_0".equals(tag)) {
          return new LinearTabHeaderPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reward_status is invalid. Received: " + tag);
      }
      // Code 39: fragment_selection_tab becomes a SelectionTabBinding.
      case  LAYOUT_FRAGMENTSELECTIONTAB: {
        if ("layout/fragment_selection_tab_0".equals(tag)) {
          return new SelectionTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_selection_tab is invalid. Received: " + tag);
      }
      // Code 40: fragment_setting_language becomes a SettingLanguageBinding.
      case  LAYOUT_FRAGMENTSETTINGLANGUAGE: {
        if ("layout/fragment_setting_language_0".equals(tag)) {
          return new SettingLanguageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_language is invalid. Received: " + tag);
      }
      // Code 41: fragment_settings_v1 becomes a RecyclerContainerBinding.
      case  LAYOUT_FRAGMENTSETTINGSV1: {
        if ("layout/fragment_settings_v1_0".equals(tag)) {
          return new RecyclerContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_v1 is invalid. Received: " + tag);
      }
      // Code 42: fragment_sign_up_v2 becomes a RecordListBindingImpl.
      case  LAYOUT_FRAGMENTSIGNUPV2: {
        if ("layout/fragment_sign_up_v2_0".equals(tag)) {
          return new RecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_v2 is invalid. Received: " + tag);
      }
      // Code 43: fragment_sign_up_view_pager becomes a NonSwipeablePagerBinding.
      case  LAYOUT_FRAGMENTSIGNUPVIEWPAGER: {
        if ("layout/fragment_sign_up_view_pager_0".equals(tag)) {
          return new NonSwipeablePagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_view_pager is invalid. Received: " + tag);
      }
      // Code 44: fragment_slide_intro becomes a LottieCardBinding.
      case  LAYOUT_FRAGMENTSLIDEINTRO: {
        if ("layout/fragment_slide_intro_0".equals(tag)) {
          return new LottieCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_slide_intro is invalid. Received: " + tag);
      }
      // Code 45: fragment_store becomes a StoreBinding. Code 91 builds StoreItemBinding for
      // item_store.
      case  LAYOUT_FRAGMENTSTORE: {
        if ("layout/fragment_store_0".equals(tag)) {
          return new StoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
      }
      // Code 46: fragment_store_detail becomes an OrderDetailBinding.
      case  LAYOUT_FRAGMENTSTOREDETAIL: {
        if ("layout/fragment_store_detail_0".equals(tag)) {
          return new OrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_detail is invalid. Received: " + tag);
      }
      // Code 47: fragment_terms_and_condition becomes a TermsAndConditionBinding.
      case  LAYOUT_FRAGMENTTERMSANDCONDITION: {
        if ("layout/fragment_terms_and_condition_0".equals(tag)) {
          return new TermsAndConditionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_and_condition is invalid. Received: " + tag);
      }
      // Code 48: fragment_transparent becomes a TransparentBinding.
      case  LAYOUT_FRAGMENTTRANSPARENT: {
        if ("layout/fragment_transparent_0".equals(tag)) {
          return new TransparentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transparent is invalid. Received: " + tag);
      }
      // Code 49: fragment_verify_biometric_account becomes a VerifyBiometricAccountBinding.
      case  LAYOUT_FRAGMENTVERIFYBIOMETRICACCOUNT: {
        if ("layout/fragment_verify_biometric_account_0".equals(tag)) {
          return new VerifyBiometricAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_biometric_account is invalid. Received: " + tag);
      }
      // Code 50 is the last case in this method: fragment_verify_email becomes a
      // HeaderCardBinding.
      case  LAYOUT_FRAGMENTVERIFYEMAIL: {
        if ("layout/fragment_verify_email_0".equals(tag)) {
          return new HeaderCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_email is invalid. Received: " + tag);
      }
    }
    // Reached only for codes outside 1 to 50. getDataBinder's (code - 1) / 50 split never passes
    // such a code here, so this null is not seen through that path.
    return null;
  }

  /**
   * Builds bindings for codes 51 to 100, the second block of the split. Like the first group, it
   * expects a non-null tag and returns null for any code it has no case for.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // The cases follow the code order, from fragment_verify_phone at 51 to layout_detail_qr_code
    // at 100.
    switch(internalId) {
      // Code 51: fragment_verify_phone becomes a VerifyPhoneBinding. This is the first code where
      // (code - 1) / 50 equals 1.
      case  LAYOUT_FRAGMENTVERIFYPHONE: {
        if ("layout/fragment_verify_phone_0".equals(tag)) {
          return new VerifyPhoneBinding(component, view);
        }
        // As in the other groups, a non-matching tag throws, and the message names the layout and
        // the tag that arrived.
        throw new IllegalArgumentException("The tag for fragment_verify_phone is invalid. Received: " + tag);
      }
      // Code 52: fragment_webview_tab becomes a TopBarWebBinding.
      case  LAYOUT_FRAGMENTWEBVIEWTAB: {
        if ("layout/fragment_webview_tab_0".equals(tag)) {
          return new TopBarWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview_tab is invalid. Received: " + tag);
      }
      // Code 53: item_biometric_login_button becomes a FooterButtonBindingImpl.
      case  LAYOUT_ITEMBIOMETRICLOGINBUTTON: {
        if ("layout/item_biometric_login_button_0".equals(tag)) {
          return new FooterButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_biometric_login_button is invalid. Received: " + tag);
      }
      // Code 54: item_bottom_tab_layout becomes an ItemTextBinding.
      case  LAYOUT_ITEMBOTTOMTABLAYOUT: {
        if ("layout/item_bottom_tab_layout_0".equals(tag)) {
          return new ItemTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_tab_layout is invalid. Received: " + tag);
      }
      // Code 55: item_card_treausre_hunt_stamp becomes an ImageHeaderBinding. The layout name is
      // spelled exactly as the resource and the tag string, and both must match.
      case  LAYOUT_ITEMCARDTREAUSREHUNTSTAMP: {
        if ("layout/item_card_treausre_hunt_stamp_0".equals(tag)) {
          return new ImageHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_treausre_hunt_stamp is invalid. Received: " + tag);
      }
      // Code 56: item_coupon_list_recycle_view becomes an ErrorServerBinding. This differs from
      // the ActionBinding built for fragment_error_server at code 15.
      case  LAYOUT_ITEMCOUPONLISTRECYCLEVIEW: {
        if ("layout/item_coupon_list_recycle_view_0".equals(tag)) {
          return new ErrorServerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_list_recycle_view is invalid. Received: " + tag);
      }
      // Code 57: item_coupon_v2 becomes a CardDetailBindingImpl.
      case  LAYOUT_ITEMCOUPONV2: {
        if ("layout/item_coupon_v2_0".equals(tag)) {
          return new CardDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_v2 is invalid. Received: " + tag);
      }
      // Code 58: item_delivery_store becomes a CheckableItemBinding.
      case  LAYOUT_ITEMDELIVERYSTORE: {
        if ("layout/item_delivery_store_0".equals(tag)) {
          return new CheckableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_delivery_store is invalid. Received: " + tag);
      }
      // Code 59: item_detail_treausre_hunt_stamp becomes an ItemDetailBinding. It pairs by name
      // with the card stamp layout at code 55, but each uses its own tag and class.
      case  LAYOUT_ITEMDETAILTREAUSREHUNTSTAMP: {
        if ("layout/item_detail_treausre_hunt_stamp_0".equals(tag)) {
          return new ItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_treausre_hunt_stamp is invalid. Received: " + tag);
      }
      // Code 60: a login button layout becomes a DividerOrBindingImpl. This class is separate from
      // ViewDividerOrBinding, which is built for view_divider_or at code 124.
      case  LAYOUT_ITEMFACEBOOKLOGINBUTTON: {
        if ("layout/item_facebook_login_button_0".equals(tag)) {
          return new DividerOrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_facebook_login_button is invalid. Received: " + tag);
      }
      // Code 61: item_form_action_button_v2 becomes a LoadingButtonBinding5.
      case  LAYOUT_ITEMFORMACTIONBUTTONV2: {
        if ("layout/item_form_action_button_v2_0".equals(tag)) {
          return new LoadingButtonBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_action_button_v2 is invalid. Received: " + tag);
      }
      // Code 62: item_form_date becomes a ProfileRowBinding.
      case  LAYOUT_ITEMFORMDATE: {
        if ("layout/item_form_date_0".equals(tag)) {
          return new ProfileRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_date is invalid. Received: " + tag);
      }
      // Code 63: item_form_drop_down_v2 becomes a SpinnerFormBinding.
      case  LAYOUT_ITEMFORMDROPDOWNV2: {
        if ("layout/item_form_drop_down_v2_0".equals(tag)) {
          return new SpinnerFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_drop_down_v2 is invalid. Received: " + tag);
      }
      // Code 64: item_form_edit_number becomes an EditFormFullBinding. The v2 layout at code 65
      // has its own tag and class, so a v2 view passed here fails the tag check.
      case  LAYOUT_ITEMFORMEDITNUMBER: {
        if ("layout/item_form_edit_number_0".equals(tag)) {
          return new EditFormFullBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_edit_number is invalid. Received: " + tag);
      }
      // Code 65: item_form_edit_number_v2 becomes an EditNumberV2Binding from the bindings
      // package.
      case  LAYOUT_ITEMFORMEDITNUMBERV2: {
        if ("layout/item_form_edit_number_v2_0".equals(tag)) {
          return new EditNumberV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_edit_number_v2 is invalid. Received: " + tag);
      }
      // Code 66: item_form_edit_text_v2 becomes a LoginFormBinding.
      case  LAYOUT_ITEMFORMEDITTEXTV2: {
        if ("layout/item_form_edit_text_v2_0".equals(tag)) {
          return new LoginFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_edit_text_v2 is invalid. Received: " + tag);
      }
      // Code 67: item_form_message becomes an ItemContainerBinding.
      case  LAYOUT_ITEMFORMMESSAGE: {
        if ("layout/item_form_message_0".equals(tag)) {
          return new ItemContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_message is invalid. Received: " + tag);
      }
      // Code 68: item_form_mobile_number becomes an EditFormBindingImpl. The password field at
      // code 70 builds EditFormBinding2.
      case  LAYOUT_ITEMFORMMOBILENUMBER: {
        if ("layout/item_form_mobile_number_0".equals(tag)) {
          return new EditFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_mobile_number is invalid. Received: " + tag);
      }
      // Code 69: item_form_next_button_v2 becomes a LoadingButtonBinding2, separate from the
      // LoadingButtonBinding5 built for the action button at code 61.
      case  LAYOUT_ITEMFORMNEXTBUTTONV2: {
        if ("layout/item_form_next_button_v2_0".equals(tag)) {
          return new LoadingButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_next_button_v2 is invalid. Received: " + tag);
      }
      // Code 70: item_form_password_edit_text_v2 becomes an EditFormBinding2.
      case  LAYOUT_ITEMFORMPASSWORDEDITTEXTV2: {
        if ("layout/item_form_password_edit_text_v2_0".equals(tag)) {
          return new EditFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_password_edit_text_v2 is invalid. Received: " + tag);
      }
      // Code 71: item_form_placeholder becomes a SpaceItemBinding.
      case  LAYOUT_ITEMFORMPLACEHOLDER: {
        if ("layout/item_form_placeholder_0".equals(tag)) {
          return new SpaceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_placeholder is invalid. Received: " + tag);
      }
      // Code 72: item_form_switch_button_v2 becomes a SwitchItemBinding. list_item_row at code 112
      // builds SwitchItemBindingImpl.
      case  LAYOUT_ITEMFORMSWITCHBUTTONV2: {
        if ("layout/item_form_switch_button_v2_0".equals(tag)) {
          return new SwitchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_switch_button_v2 is invalid. Received: " + tag);
      }
      // Code 73: item_home_empty becomes a HomeEmptyBinding from the bindings package.
      case  LAYOUT_ITEMHOMEEMPTY: {
        if ("layout/item_home_empty_0".equals(tag)) {
          return new HomeEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_empty is invalid. Received: " + tag);
      }
      // Code 74: item_home_header becomes a HomeHeaderBinding.
      case  LAYOUT_ITEMHOMEHEADER: {
        if ("layout/item_home_header_0".equals(tag)) {
          return new HomeHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_header is invalid. Received: " + tag);
      }
      // Code 75: item_home_notification becomes a HomeNotificationBinding.
      case  LAYOUT_ITEMHOMENOTIFICATION: {
        if ("layout/item_home_notification_0".equals(tag)) {
          return new HomeNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_notification is invalid. Received: " + tag);
      }
      // Code 76: item_home_recycler_view becomes a RecyclerBinding.
      case  LAYOUT_ITEMHOMERECYCLERVIEW: {
        if ("layout/item_home_recycler_view_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recycler_view is invalid. Received: " + tag);
      }
      // Code 77: (77 - 1) / 50 is 1, which routes here. item_home_view_pager then becomes a
      // ViewPagerBinding.
      case  LAYOUT_ITEMHOMEVIEWPAGER: {
        if ("layout/item_home_view_pager_0".equals(tag)) {
          return new ViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_view_pager is invalid. Received: " + tag);
      }
      // Code 78: item_horizontal_card becomes a ProfileBinding2. The vertical card at code 93
      // builds ProfileBinding.
      case  LAYOUT_ITEMHORIZONTALCARD: {
        if ("layout/item_horizontal_card_0".equals(tag)) {
          return new ProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_card is invalid. Received: " + tag);
      }
      // Code 79: item_household_list_header becomes a SummaryItemBindingImpl.
      case  LAYOUT_ITEMHOUSEHOLDLISTHEADER: {
        if ("layout/item_household_list_header_0".equals(tag)) {
          return new SummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_household_list_header is invalid. Received: " + tag);
      }
      // Code 80: item_household_member becomes a DetailRowBinding.
      case  LAYOUT_ITEMHOUSEHOLDMEMBER: {
        if ("layout/item_household_member_0".equals(tag)) {
          return new DetailRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_household_member is invalid. Received: " + tag);
      }
      // Code 81: item_household_member_relationship_icon becomes an ImageBannerBinding. The splash
      // at code 5 builds ImageBannerBinding2.
      case  LAYOUT_ITEMHOUSEHOLDMEMBERRELATIONSHIPICON: {
        if ("layout/item_household_member_relationship_icon_0".equals(tag)) {
          return new ImageBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_household_member_relationship_icon is invalid. Received: " + tag);
      }
      // Code 82: item_household_member_relationship_name becomes a ButtonLayoutBinding.
      case  LAYOUT_ITEMHOUSEHOLDMEMBERRELATIONSHIPNAME: {
        if ("layout/item_household_member_relationship_name_0".equals(tag)) {
          return new ButtonLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_household_member_relationship_name is invalid. Received: " + tag);
      }
      // Code 83: item_inbox becomes an OfferItemBindingImpl.
      case  LAYOUT_ITEMINBOX: {
        if ("layout/item_inbox_0".equals(tag)) {
          return new OfferItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inbox is invalid. Received: " + tag);
      }
      // Code 84: item_landing_button becomes an ActionButtonsBinding.
      case  LAYOUT_ITEMLANDINGBUTTON: {
        if ("layout/item_landing_button_0".equals(tag)) {
          return new ActionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_landing_button is invalid. Received: " + tag);
      }
      // Code 85: item_list_header becomes a RelativeTextBinding.
      case  LAYOUT_ITEMLISTHEADER: {
        if ("layout/item_list_header_0".equals(tag)) {
          return new RelativeTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_header is invalid. Received: " + tag);
      }
      // Code 86: item_offer_pager_list becomes a ListContentBindingImpl2. The collect-at-store
      // layout at code 105 builds ListContentBindingImpl.
      case  LAYOUT_ITEMOFFERPAGERLIST: {
        if ("layout/item_offer_pager_list_0".equals(tag)) {
          return new ListContentBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offer_pager_list is invalid. Received: " + tag);
      }
      // Code 87: item_point_goal_status becomes a CardDetailBinding2.
      case  LAYOUT_ITEMPOINTGOALSTATUS: {
        if ("layout/item_point_goal_status_0".equals(tag)) {
          return new CardDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_point_goal_status is invalid. Received: " + tag);
      }
      // Code 88: item_reward_status_point_header becomes a StatusTextBinding.
      case  LAYOUT_ITEMREWARDSTATUSPOINTHEADER: {
        if ("layout/item_reward_status_point_header_0".equals(tag)) {
          return new StatusTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_status_point_header is invalid. Received: " + tag);
      }
      // Code 89: item_setting_app_version_v2 becomes a CardItemBinding.
      case  LAYOUT_ITEMSETTINGAPPVERSIONV2: {
        if ("layout/item_setting_app_version_v2_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_app_version_v2 is invalid. Received: " + tag);
      }
      // Code 90: item_setting_image becomes an ImageBinding.
      case  LAYOUT_ITEMSETTINGIMAGE: {
        if ("layout/item_setting_image_0".equals(tag)) {
          return new ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_image is invalid. Received: " + tag);
      }
      // Code 91: item_store becomes a StoreItemBinding.
      case  LAYOUT_ITEMSTORE: {
        if ("layout/item_store_0".equals(tag)) {
          return new StoreItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
      }
      // Code 92: item_transfer_points becomes an ItemCardBinding.
      case  LAYOUT_ITEMTRANSFERPOINTS: {
        if ("layout/item_transfer_points_0".equals(tag)) {
          return new ItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transfer_points is invalid. Received: " + tag);
      }
      // Code 93: item_vertical_card becomes a ProfileBinding.
      case  LAYOUT_ITEMVERTICALCARD: {
        if ("layout/item_vertical_card_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vertical_card is invalid. Received: " + tag);
      }
      // Code 94: layout_detail_brand_section becomes a ProfileDetailBindingImpl.
      case  LAYOUT_LAYOUTDETAILBRANDSECTION: {
        if ("layout/layout_detail_brand_section_0".equals(tag)) {
          return new ProfileDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_brand_section is invalid. Received: " + tag);
      }
      // Code 95: layout_detail_coupon_button becomes an ActionButtonBinding2. The offer button at
      // code 98 has its own tag and class.
      case  LAYOUT_LAYOUTDETAILCOUPONBUTTON: {
        if ("layout/layout_detail_coupon_button_0".equals(tag)) {
          return new ActionButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_coupon_button is invalid. Received: " + tag);
      }
      // Code 96: layout_detail_detail_section becomes a ProductDetailBinding.
      case  LAYOUT_LAYOUTDETAILDETAILSECTION: {
        if ("layout/layout_detail_detail_section_0".equals(tag)) {
          return new ProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_detail_section is invalid. Received: " + tag);
      }
      // Code 97: layout_detail_header_slide becomes a RewardDetailBinding.
      case  LAYOUT_LAYOUTDETAILHEADERSLIDE: {
        if ("layout/layout_detail_header_slide_0".equals(tag)) {
          return new RewardDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_header_slide is invalid. Received: " + tag);
      }
      // Code 98: layout_detail_offer_button becomes an OfferButtonBinding from the bindings
      // package.
      case  LAYOUT_LAYOUTDETAILOFFERBUTTON: {
        if ("layout/layout_detail_offer_button_0".equals(tag)) {
          return new OfferButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_offer_button is invalid. Received: " + tag);
      }
      // Code 99: layout_detail_pick_up_info becomes a PickUpInfoBinding.
      case  LAYOUT_LAYOUTDETAILPICKUPINFO: {
        if ("layout/layout_detail_pick_up_info_0".equals(tag)) {
          return new PickUpInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_pick_up_info is invalid. Received: " + tag);
      }
      // Code 100 is the last case here, since (100 - 1) / 50 is 1. layout_detail_qr_code becomes a
      // QrCodeBinding.
      case  LAYOUT_LAYOUTDETAILQRCODE: {
        if ("layout/layout_detail_qr_code_0".equals(tag)) {
          return new QrCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_qr_code is invalid. Received: " + tag);
      }
    }
    // Reached only for codes outside 51 to 100, which the split in getDataBinder never sends here.
    return null;
  }

  /**
   * Builds bindings for codes 101 to 129. The codes are consecutive, so every code in that range
   * has exactly one case below.
   */
  private final ViewDataBinding createBindingGroupThree(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // The highest code here is 129, the last value in layoutIdToCode. The block still has room for
    // codes up to 150 without a new method.
    switch(internalId) {
      // Code 101: (101 - 1) / 50 is 2, which routes here. layout_detail_stamp_section becomes a
      // StampSectionBinding from the bindings package.
      case  LAYOUT_LAYOUTDETAILSTAMPSECTION: {
        if ("layout/layout_detail_stamp_section_0".equals(tag)) {
          return new StampSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_stamp_section is invalid. Received: " + tag);
      }
      // Code 102: layout_profile_login_section becomes a CouponDetailBinding.
      case  LAYOUT_LAYOUTPROFILELOGINSECTION: {
        if ("layout/layout_profile_login_section_0".equals(tag)) {
          return new CouponDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_login_section is invalid. Received: " + tag);
      }
      // Code 103: layout_profile_non_login_section becomes a ButtonBinding. The login and
      // non-login sections use different tags, so one view never passes both cases.
      case  LAYOUT_LAYOUTPROFILENONLOGINSECTION: {
        if ("layout/layout_profile_non_login_section_0".equals(tag)) {
          return new ButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_non_login_section is invalid. Received: " + tag);
      }
      // Code 104: layout_redeem_action_button becomes a ButtonBinding2.
      case  LAYOUT_LAYOUTREDEEMACTIONBUTTON: {
        if ("layout/layout_redeem_action_button_0".equals(tag)) {
          return new ButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_redeem_action_button is invalid. Received: " + tag);
      }
      // Code 105: layout_redeem_collect_at_store becomes a ListContentBindingImpl.
      case  LAYOUT_LAYOUTREDEEMCOLLECTATSTORE: {
        if ("layout/layout_redeem_collect_at_store_0".equals(tag)) {
          return new ListContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_redeem_collect_at_store is invalid. Received: " + tag);
      }
      // Code 106: layout_redeem_deliver_to_specific_address becomes a FormBinding2.
      case  LAYOUT_LAYOUTREDEEMDELIVERTOSPECIFICADDRESS: {
        if ("layout/layout_redeem_deliver_to_specific_address_0".equals(tag)) {
          return new FormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_redeem_deliver_to_specific_address is invalid. Received: " + tag);
      }
      // Code 107: layout_redeem_point_balance becomes a TextPairBinding.
      case  LAYOUT_LAYOUTREDEEMPOINTBALANCE: {
        if ("layout/layout_redeem_point_balance_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_redeem_point_balance is invalid. Received: " + tag);
      }
      // Code 108: layout_toolbar becomes a ToolbarTextBinding.
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new ToolbarTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      // Code 109: the header layout's tag string here is the same one registered for it in
      // layoutIdToCode and LayoutTagLookup. A match gives a RewardItemBindingImpl.
      case  LAYOUT_LAYOUTBRANDHEADER: {
        if ("layout/layout_towngas_header_0".equals(tag)) {
          return new RewardItemBindingImpl(component, view);
        }
        // The message text for this case is fixed, so it stays the same whatever tag arrives. The
        // received tag is still added after it.
        throw new IllegalArgumentException("The tag for layout_brand_header is invalid. Received: " + tag);
      }
      // Code 110: list_footer_item becomes a SimpleTextBinding2. The unselected tab bar at code
      // 119 builds SimpleTextBinding.
      case  LAYOUT_LISTFOOTERITEM: {
        if ("layout/list_footer_item_0".equals(tag)) {
          return new SimpleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_footer_item is invalid. Received: " + tag);
      }
      // Code 111: list_item_profile_row_selection becomes a CardTextBinding.
      case  LAYOUT_LISTITEMPROFILEROWSELECTION: {
        if ("layout/list_item_profile_row_selection_0".equals(tag)) {
          return new CardTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_profile_row_selection is invalid. Received: " + tag);
      }
      // Code 112: list_item_row becomes a SwitchItemBindingImpl.
      case  LAYOUT_LISTITEMROW: {
        if ("layout/list_item_row_0".equals(tag)) {
          return new SwitchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_row is invalid. Received: " + tag);
      }
      // Code 113: list_item_row_info becomes an ItemRowBinding.
      case  LAYOUT_LISTITEMROWINFO: {
        if ("layout/list_item_row_info_0".equals(tag)) {
          return new ItemRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_row_info is invalid. Received: " + tag);
      }
      // Code 114: list_item_row_selection becomes an IconTextBinding4. Its tag differs from the
      // profile row selection tag at code 111.
      case  LAYOUT_LISTITEMROWSELECTION: {
        if ("layout/list_item_row_selection_0".equals(tag)) {
          return new IconTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_row_selection is invalid. Received: " + tag);
      }
      // Code 115: list_item_row_v2 becomes an ImageTextItemBinding.
      case  LAYOUT_LISTITEMROWV2: {
        if ("layout/list_item_row_v2_0".equals(tag)) {
          return new ImageTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_row_v2 is invalid. Received: " + tag);
      }
      // Code 116: loading_button_view becomes a LottieButtonLayoutBinding.
      case  LAYOUT_LOADINGBUTTONVIEW: {
        if ("layout/loading_button_view_0".equals(tag)) {
          return new LottieButtonLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_button_view is invalid. Received: " + tag);
      }
      // Code 117: member_top_bar_v1 becomes a MemberTopBarV1Binding.
      case  LAYOUT_MEMBERTOPBARV1: {
        if ("layout/member_top_bar_v1_0".equals(tag)) {
          return new MemberTopBarV1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for member_top_bar_v1 is invalid. Received: " + tag);
      }
      // Code 118: offer_tabbar_selected becomes a TextLayoutBinding. The selected and unselected
      // tab bars use different tags and classes, so each view must be bound through its own layout
      // id.
      case  LAYOUT_OFFERTABBARSELECTED: {
        if ("layout/offer_tabbar_selected_0".equals(tag)) {
          return new TextLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_tabbar_selected is invalid. Received: " + tag);
      }
      // Code 119: offer_tabbar_unselected becomes a SimpleTextBinding.
      case  LAYOUT_OFFERTABBARUNSELECTED: {
        if ("layout/offer_tabbar_unselected_0".equals(tag)) {
          return new SimpleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_tabbar_unselected is invalid. Received: " + tag);
      }
      // Code 120: recycle_view_member_coupon_list becomes a TabbedListBindingImpl.
      case  LAYOUT_RECYCLEVIEWMEMBERCOUPONLIST: {
        if ("layout/recycle_view_member_coupon_list_0".equals(tag)) {
          return new TabbedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycle_view_member_coupon_list is invalid. Received: " + tag);
      }
      // Code 121: redemption_tab_item becomes an IconTextBinding2.
      case  LAYOUT_REDEMPTIONTABITEM: {
        if ("layout/redemption_tab_item_0".equals(tag)) {
          return new IconTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for redemption_tab_item is invalid. Received: " + tag);
      }
      // Code 122: redemption_wording_tab_item becomes an ErrorHeaderBinding.
      case  LAYOUT_REDEMPTIONWORDINGTABITEM: {
        if ("layout/redemption_wording_tab_item_0".equals(tag)) {
          return new ErrorHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for redemption_wording_tab_item is invalid. Received: " + tag);
      }
      // Code 123: tick_button_view becomes a LottieLoadingBinding.
      case  LAYOUT_TICKBUTTONVIEW: {
        if ("layout/tick_button_view_0".equals(tag)) {
          return new LottieLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tick_button_view is invalid. Received: " + tag);
      }
      // Code 124: view_divider_or becomes a ViewDividerOrBinding.
      case  LAYOUT_VIEWDIVIDEROR: {
        if ("layout/view_divider_or_0".equals(tag)) {
          return new ViewDividerOrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_divider_or is invalid. Received: " + tag);
      }
      // Code 125: view_empty_recycle_view becomes a ViewEmptyRecycleViewBinding. The coupon list's
      // empty view at code 7 has its own tag and builds SubtitleBinding.
      case  LAYOUT_VIEWEMPTYRECYCLEVIEW: {
        if ("layout/view_empty_recycle_view_0".equals(tag)) {
          return new ViewEmptyRecycleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_recycle_view is invalid. Received: " + tag);
      }
      // Code 126: view_fullscreen_blur_dialog becomes a ViewFullscreenBlurDialogBinding.
      case  LAYOUT_VIEWFULLSCREENBLURDIALOG: {
        if ("layout/view_fullscreen_blur_dialog_0".equals(tag)) {
          return new ViewFullscreenBlurDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fullscreen_blur_dialog is invalid. Received: " + tag);
      }
      // Code 127: view_loading_cover becomes a ViewLoadingCoverBinding.
      case  LAYOUT_VIEWLOADINGCOVER: {
        if ("layout/view_loading_cover_0".equals(tag)) {
          return new ViewLoadingCoverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading_cover is invalid. Received: " + tag);
      }
      // Code 128: view_loading_popover becomes a LottieFrameBinding.
      case  LAYOUT_VIEWLOADINGPOPOVER: {
        if ("layout/view_loading_popover_0".equals(tag)) {
          return new LottieFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading_popover is invalid. Received: " + tag);
      }
      // Code 129, the last code: (129 - 1) / 50 is 2. view_loading_progress becomes a
      // LottieBinding2.
      case  LAYOUT_VIEWLOADINGPROGRESS: {
        if ("layout/view_loading_progress_0".equals(tag)) {
          return new LottieBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading_progress is invalid. Received: " + tag);
      }
    }
    // Reached only for codes outside 101 to 129. Registered codes stop at 129 and the split sends
    // only 101 and up here.
    return null;
  }

  /**
   * Returns a new one-element list on each call, holding the base-adapters mapper from the
   * androidx data binding library. Bindings that mapper handles are then offered alongside the
   * layouts in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout id and an inflated root view into a binding: the id is mapped to a code, the
   * view's tag is required, and the code picks the factory block. Example: fragment_verify_phone
   * has code 51, and (51 - 1) / 50 is 1. So createBindingGroupTwo builds a VerifyPhoneBinding when
   * the tag is layout/fragment_verify_phone_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id that was never registered, and the next check
    // turns that into a null result.
    int internalId = layoutIdToCode.get(layoutId);
    if (internalId > 0) {
      // The tag set on the root view is what each factory case compares with its expected string.
      Object tag = view.getTag();
      // A null tag is rejected before dispatch, so the factory methods only ever see a non-null
      // tag. The error then reports a missing tag rather than an invalid one.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per factory method
      switch ((internalId - 1) / 50) {
        // Codes 1 to 50 land here: code 1 gives (1 - 1) / 50 = 0, and code 50 gives 49 / 50, which
        // integer division also makes 0.
        case 0: {
          return createBindingGroupOne(component, view, internalId, tag);
        }
        // Codes 51 to 100 land here. For example, code 77 gives 76 / 50 = 1.
        case 1: {
          return createBindingGroupTwo(component, view, internalId, tag);
        }
        // Codes 101 to 129 land here. For example, code 129 gives 128 / 50 = 2.
        case 2: {
          return createBindingGroupThree(component, view, internalId, tag);
        }
      }
    }
    // Reached for an unregistered layout id, whose code is 0. The caller gets null rather than an
    // exception.
    return null;
  }

  /**
   * Handles a layout inflated as an array of root views. A null or empty array gives null. For a
   * registered layout, the first view must carry a tag or a RuntimeException is thrown. Every path
   * that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This test comes first so that views[0] below is never read from a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    // Only registered layouts need the tag. An unknown layout id skips the check and goes straight
    // to null.
    if (layoutIdToCode.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a tag string back to its R.layout id, the reverse of the factory tag checks. A null
   * tag and an unknown tag both give 0, the same value that means not registered in
   * layoutIdToCode.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null test runs before the lookup class is touched, so a null tag neither loads
    // LayoutTagLookup nor reaches HashMap.get.
    if (tag == null) {
      return 0;
    }
    // Gets the boxed id, or null if the tag is not a key. Keys include the trailing _0, so
    // layout/fragment_pin finds nothing, while layout/fragment_pin_0 gives R.layout.fragment_pin.
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    // The value is unboxed only after the null test, so an unknown tag returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable or observable field id. The ids are written as numbers in the
   * bindings and view models; ids that stand for several names give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. For example, 6 gives loading, while 7
    // has no entry and gives null. Several ids share a name: 6, 94, 107 and 133 all give loading.
    return BrLookup.sKeys.get(localId);
  }

  /**
   * Keeps the id-to-name table in its own nested class. Java initializes that class on first use,
   * so the table is filled only when convertBrIdToString is first called.
   */
  private static class BrLookup {
    /**
     * The capacity of 29 equals the number of entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Id 0 is named _all. The other ids are sparse; for example, 1 to 5 have no entry.
      sKeys.put(0, "_all");
      sKeys.put(6, "loading");
      sKeys.put(10, "conditionsExpanded");
      // Ids 19 to 22 are consecutive and give building, country, street and unit.
      sKeys.put(19, "building");
      sKeys.put(20, "country");
      sKeys.put(21, "street");
      sKeys.put(22, "unit");
      // viewModel is stored under both 25 and 33. Lookup goes by id only, so each of those ids
      // returns viewModel, and nothing maps a name back to an id.
      sKeys.put(25, "viewModel");
      sKeys.put(26, "recipientEmail2");
      sKeys.put(33, "viewModel");
      // redeemEnabled has a single id, 40. A caller testing for that name sees it only from that
      // id.
      sKeys.put(40, "redeemEnabled");
      sKeys.put(54, "saveAddress");
      sKeys.put(55, "saveEmail");
      // Id 64 gives item and id 67 gives helper. Ids between them, such as 65, give null.
      sKeys.put(64, "item");
      sKeys.put(67, "helper");
      sKeys.put(78, "recipientName2");
      sKeys.put(79, "recipientPhone");
      sKeys.put(88, "remark2");
      sKeys.put(94, "loading");
      // conditionsExpanded is stored under 10, 98 and 99, so three ids give the same name.
      sKeys.put(98, "conditionsExpanded");
      sKeys.put(99, "conditionsExpanded");
      sKeys.put(102, "finished");
      sKeys.put(107, "loading");
      sKeys.put(133, "loading");
      // shortExpanded is stored under 135, 136 and 150.
      sKeys.put(135, "shortExpanded");
      sKeys.put(136, "shortExpanded");
      sKeys.put(147, "value");
      sKeys.put(150, "shortExpanded");
      // 155 is the highest id with a name, so any larger id gives null.
      sKeys.put(155, "hint");
    }
  }

  /**
   * Builds the tag-to-layout map in a nested class, so its 129 entries are created only when
   * getLayoutId first gets a non-null tag.
   */
  private static class LayoutTagLookup {
    /**
     * HashMap rounds the requested capacity of 129 up to a table of 256, whose 0.75 threshold of
     * 192 is above the 129 entries. So filling the map causes no resize.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(129);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same strings the factory cases
      // compare. So a tag accepted by a factory case maps back to the layout that case builds.
      tagToLayoutId.put("layout/activity_home_tablayout_0", com.lanritro.loyalty.R.layout.activity_home_tablayout);
      tagToLayoutId.put("layout/activity_inbox_detail_0", com.lanritro.loyalty.R.layout.activity_inbox_detail);
      tagToLayoutId.put("layout/activity_member_card_0", com.lanritro.loyalty.R.layout.activity_member_card);
      tagToLayoutId.put("layout/activity_qrcode_v1_0", com.lanritro.loyalty.R.layout.activity_qrcode_v1);
      tagToLayoutId.put("layout/activity_splash_0", com.lanritro.loyalty.R.layout.activity_splash);
      tagToLayoutId.put("layout/activity_web_view_0", com.lanritro.loyalty.R.layout.activity_web_view);
      tagToLayoutId.put("layout/coupon_list_empty_recycle_view_0", com.lanritro.loyalty.R.layout.coupon_list_empty_recycle_view);
      tagToLayoutId.put("layout/dialog_household_create_0", com.lanritro.loyalty.R.layout.dialog_household_create);
      tagToLayoutId.put("layout/dialog_household_invite_member_0", com.lanritro.loyalty.R.layout.dialog_household_invite_member);
      tagToLayoutId.put("layout/dialog_sorting_0", com.lanritro.loyalty.R.layout.dialog_sorting);
      tagToLayoutId.put("layout/fragment_activity_log_0", com.lanritro.loyalty.R.layout.fragment_activity_log);
      tagToLayoutId.put("layout/fragment_coupon_0", com.lanritro.loyalty.R.layout.fragment_coupon);
      tagToLayoutId.put("layout/fragment_coupon_list_0", com.lanritro.loyalty.R.layout.fragment_coupon_list);
      tagToLayoutId.put("layout/fragment_detail_v3_0", com.lanritro.loyalty.R.layout.fragment_detail_v3);
      tagToLayoutId.put("layout/fragment_error_server_0", com.lanritro.loyalty.R.layout.fragment_error_server);
      tagToLayoutId.put("layout/fragment_grant_permission_0", com.lanritro.loyalty.R.layout.fragment_grant_permission);
      tagToLayoutId.put("layout/fragment_home_v2_0", com.lanritro.loyalty.R.layout.fragment_home_v2);
      tagToLayoutId.put("layout/fragment_household_landing_0", com.lanritro.loyalty.R.layout.fragment_household_landing);
      tagToLayoutId.put("layout/fragment_household_member_relationship_0", com.lanritro.loyalty.R.layout.fragment_household_member_relationship);
      tagToLayoutId.put("layout/fragment_household_transfer_point_0", com.lanritro.loyalty.R.layout.fragment_household_transfer_point);
      tagToLayoutId.put("layout/fragment_inbox_0", com.lanritro.loyalty.R.layout.fragment_inbox);
      tagToLayoutId.put("layout/fragment_inbox_detail_0", com.lanritro.loyalty.R.layout.fragment_inbox_detail);
      tagToLayoutId.put("layout/fragment_list_view_0", com.lanritro.loyalty.R.layout.fragment_list_view);
      tagToLayoutId.put("layout/fragment_location_list_0", com.lanritro.loyalty.R.layout.fragment_location_list);
      tagToLayoutId.put("layout/fragment_login_0", com.lanritro.loyalty.R.layout.fragment_login);
      tagToLayoutId.put("layout/fragment_member_card_and_coupon_v5_0", com.lanritro.loyalty.R.layout.fragment_member_card_and_coupon_v5);
      tagToLayoutId.put("layout/fragment_member_card_v5_0", com.lanritro.loyalty.R.layout.fragment_member_card_v5);
      tagToLayoutId.put("layout/fragment_offer_v3_0", com.lanritro.loyalty.R.layout.fragment_offer_v3);
      tagToLayoutId.put("layout/fragment_on_board_v1_0", com.lanritro.loyalty.R.layout.fragment_on_board_v1);
      tagToLayoutId.put("layout/fragment_personal_detail_v1_0", com.lanritro.loyalty.R.layout.fragment_personal_detail_v1);
      tagToLayoutId.put("layout/fragment_pin_0", com.lanritro.loyalty.R.layout.fragment_pin);
      tagToLayoutId.put("layout/fragment_profile_0", com.lanritro.loyalty.R.layout.fragment_profile);
      tagToLayoutId.put("layout/fragment_promotion_banner_0", com.lanritro.loyalty.R.layout.fragment_promotion_banner);
      tagToLayoutId.put("layout/fragment_redeem_0", com.lanritro.loyalty.R.layout.fragment_redeem);
      tagToLayoutId.put("layout/fragment_redeem_confirmation_0", com.lanritro.loyalty.R.layout.fragment_redeem_confirmation);
      tagToLayoutId.put("layout/fragment_redeem_delivery_0", com.lanritro.loyalty.R.layout.fragment_redeem_delivery);
      tagToLayoutId.put("layout/fragment_redemption_0", com.lanritro.loyalty.R.layout.fragment_redemption);
      tagToLayoutId.put("layout/fragment_reward_status_0", com.lanritro.loyalty.R.layout.fragment_reward_status);
      tagToLayoutId.put("layout/fragment_selection_tab_0", com.lanritro.loyalty.R.layout.fragment_selection_tab);
      tagToLayoutId.put("layout/fragment_setting_language_0", com.lanritro.loyalty.R.layout.fragment_setting_language);
      tagToLayoutId.put("layout/fragment_settings_v1_0", com.lanritro.loyalty.R.layout.fragment_settings_v1);
      tagToLayoutId.put("layout/fragment_sign_up_v2_0", com.lanritro.loyalty.R.layout.fragment_sign_up_v2);
      tagToLayoutId.put("layout/fragment_sign_up_view_pager_0", com.lanritro.loyalty.R.layout.fragment_sign_up_view_pager);
      tagToLayoutId.put("layout/fragment_slide_intro_0", com.lanritro.loyalty.R.layout.fragment_slide_intro);
      tagToLayoutId.put("layout/fragment_store_0", com.lanritro.loyalty.R.layout.fragment_store);
      tagToLayoutId.put("layout/fragment_store_detail_0", com.lanritro.loyalty.R.layout.fragment_store_detail);
      tagToLayoutId.put("layout/fragment_terms_and_condition_0", com.lanritro.loyalty.R.layout.fragment_terms_and_condition);
      tagToLayoutId.put("layout/fragment_transparent_0", com.lanritro.loyalty.R.layout.fragment_transparent);
      tagToLayoutId.put("layout/fragment_verify_biometric_account_0", com.lanritro.loyalty.R.layout.fragment_verify_biometric_account);
      tagToLayoutId.put("layout/fragment_verify_email_0", com.lanritro.loyalty.R.layout.fragment_verify_email);
      tagToLayoutId.put("layout/fragment_verify_phone_0", com.lanritro.loyalty.R.layout.fragment_verify_phone);
      tagToLayoutId.put("layout/fragment_webview_tab_0", com.lanritro.loyalty.R.layout.fragment_webview_tab);
      // Entries from item_biometric_login_button onward match the second block of codes up to
      // layout_detail_qr_code. The map itself holds no codes, only R.layout ids.
      tagToLayoutId.put("layout/item_biometric_login_button_0", com.lanritro.loyalty.R.layout.item_biometric_login_button);
      tagToLayoutId.put("layout/item_bottom_tab_layout_0", com.lanritro.loyalty.R.layout.item_bottom_tab_layout);
      tagToLayoutId.put("layout/item_card_treausre_hunt_stamp_0", com.lanritro.loyalty.R.layout.item_card_treausre_hunt_stamp);
      tagToLayoutId.put("layout/item_coupon_list_recycle_view_0", com.lanritro.loyalty.R.layout.item_coupon_list_recycle_view);
      tagToLayoutId.put("layout/item_coupon_v2_0", com.lanritro.loyalty.R.layout.item_coupon_v2);
      tagToLayoutId.put("layout/item_delivery_store_0", com.lanritro.loyalty.R.layout.item_delivery_store);
      tagToLayoutId.put("layout/item_detail_treausre_hunt_stamp_0", com.lanritro.loyalty.R.layout.item_detail_treausre_hunt_stamp);
      tagToLayoutId.put("layout/item_facebook_login_button_0", com.lanritro.loyalty.R.layout.item_facebook_login_button);
      tagToLayoutId.put("layout/item_form_action_button_v2_0", com.lanritro.loyalty.R.layout.item_form_action_button_v2);
      tagToLayoutId.put("layout/item_form_date_0", com.lanritro.loyalty.R.layout.item_form_date);
      tagToLayoutId.put("layout/item_form_drop_down_v2_0", com.lanritro.loyalty.R.layout.item_form_drop_down_v2);
      tagToLayoutId.put("layout/item_form_edit_number_0", com.lanritro.loyalty.R.layout.item_form_edit_number);
      tagToLayoutId.put("layout/item_form_edit_number_v2_0", com.lanritro.loyalty.R.layout.item_form_edit_number_v2);
      tagToLayoutId.put("layout/item_form_edit_text_v2_0", com.lanritro.loyalty.R.layout.item_form_edit_text_v2);
      tagToLayoutId.put("layout/item_form_message_0", com.lanritro.loyalty.R.layout.item_form_message);
      tagToLayoutId.put("layout/item_form_mobile_number_0", com.lanritro.loyalty.R.layout.item_form_mobile_number);
      tagToLayoutId.put("layout/item_form_next_button_v2_0", com.lanritro.loyalty.R.layout.item_form_next_button_v2);
      tagToLayoutId.put("layout/item_form_password_edit_text_v2_0", com.lanritro.loyalty.R.layout.item_form_password_edit_text_v2);
      tagToLayoutId.put("layout/item_form_placeholder_0", com.lanritro.loyalty.R.layout.item_form_placeholder);
      tagToLayoutId.put("layout/item_form_switch_button_v2_0", com.lanritro.loyalty.R.layout.item_form_switch_button_v2);
      tagToLayoutId.put("layout/item_home_empty_0", com.lanritro.loyalty.R.layout.item_home_empty);
      tagToLayoutId.put("layout/item_home_header_0", com.lanritro.loyalty.R.layout.item_home_header);
      tagToLayoutId.put("layout/item_home_notification_0", com.lanritro.loyalty.R.layout.item_home_notification);
      tagToLayoutId.put("layout/item_home_recycler_view_0", com.lanritro.loyalty.R.layout.item_home_recycler_view);
      tagToLayoutId.put("layout/item_home_view_pager_0", com.lanritro.loyalty.R.layout.item_home_view_pager);
      tagToLayoutId.put("layout/item_horizontal_card_0", com.lanritro.loyalty.R.layout.item_horizontal_card);
      tagToLayoutId.put("layout/item_household_list_header_0", com.lanritro.loyalty.R.layout.item_household_list_header);
      tagToLayoutId.put("layout/item_household_member_0", com.lanritro.loyalty.R.layout.item_household_member);
      tagToLayoutId.put("layout/item_household_member_relationship_icon_0", com.lanritro.loyalty.R.layout.item_household_member_relationship_icon);
      tagToLayoutId.put("layout/item_household_member_relationship_name_0", com.lanritro.loyalty.R.layout.item_household_member_relationship_name);
      tagToLayoutId.put("layout/item_inbox_0", com.lanritro.loyalty.R.layout.item_inbox);
      tagToLayoutId.put("layout/item_landing_button_0", com.lanritro.loyalty.R.layout.item_landing_button);
      tagToLayoutId.put("layout/item_list_header_0", com.lanritro.loyalty.R.layout.item_list_header);
      tagToLayoutId.put("layout/item_offer_pager_list_0", com.lanritro.loyalty.R.layout.item_offer_pager_list);
      tagToLayoutId.put("layout/item_point_goal_status_0", com.lanritro.loyalty.R.layout.item_point_goal_status);
      tagToLayoutId.put("layout/item_reward_status_point_header_0", com.lanritro.loyalty.R.layout.item_reward_status_point_header);
      tagToLayoutId.put("layout/item_setting_app_version_v2_0", com.lanritro.loyalty.R.layout.item_setting_app_version_v2);
      tagToLayoutId.put("layout/item_setting_image_0", com.lanritro.loyalty.R.layout.item_setting_image);
      tagToLayoutId.put("layout/item_store_0", com.lanritro.loyalty.R.layout.item_store);
      tagToLayoutId.put("layout/item_transfer_points_0", com.lanritro.loyalty.R.layout.item_transfer_points);
      tagToLayoutId.put("layout/item_vertical_card_0", com.lanritro.loyalty.R.layout.item_vertical_card);
      tagToLayoutId.put("layout/layout_detail_brand_section_0", com.lanritro.loyalty.R.layout.layout_detail_brand_section);
      tagToLayoutId.put("layout/layout_detail_coupon_button_0", com.lanritro.loyalty.R.layout.layout_detail_coupon_button);
      tagToLayoutId.put("layout/layout_detail_detail_section_0", com.lanritro.loyalty.R.layout.layout_detail_detail_section);
      tagToLayoutId.put("layout/layout_detail_header_slide_0", com.lanritro.loyalty.R.layout.layout_detail_header_slide);
      tagToLayoutId.put("layout/layout_detail_offer_button_0", com.lanritro.loyalty.R.layout.layout_detail_offer_button);
      tagToLayoutId.put("layout/layout_detail_pick_up_info_0", com.lanritro.loyalty.R.layout.layout_detail_pick_up_info);
      tagToLayoutId.put("layout/layout_detail_qr_code_0", com.lanritro.loyalty.R.layout.layout_detail_qr_code);
      // From layout_detail_stamp_section on, the entries match the third block of codes, 101 to
      // 129.
      tagToLayoutId.put("layout/layout_detail_stamp_section_0", com.lanritro.loyalty.R.layout.layout_detail_stamp_section);
      tagToLayoutId.put("layout/layout_profile_login_section_0", com.lanritro.loyalty.R.layout.layout_profile_login_section);
      tagToLayoutId.put("layout/layout_profile_non_login_section_0", com.lanritro.loyalty.R.layout.layout_profile_non_login_section);
      tagToLayoutId.put("layout/layout_redeem_action_button_0", com.lanritro.loyalty.R.layout.layout_redeem_action_button);
      tagToLayoutId.put("layout/layout_redeem_collect_at_store_0", com.lanritro.loyalty.R.layout.layout_redeem_collect_at_store);
      tagToLayoutId.put("layout/layout_redeem_deliver_to_specific_address_0", com.lanritro.loyalty.R.layout.layout_redeem_deliver_to_specific_address);
      tagToLayoutId.put("layout/layout_redeem_point_balance_0", com.lanritro.loyalty.R.layout.layout_redeem_point_balance);
      tagToLayoutId.put("layout/layout_toolbar_0", com.lanritro.loyalty.R.layout.layout_toolbar);
      tagToLayoutId.put("layout/layout_towngas_header_0", com.lanritro.loyalty.R.layout.layout_towngas_header);
      tagToLayoutId.put("layout/list_footer_item_0", com.lanritro.loyalty.R.layout.list_footer_item);
      tagToLayoutId.put("layout/list_item_profile_row_selection_0", com.lanritro.loyalty.R.layout.list_item_profile_row_selection);
      tagToLayoutId.put("layout/list_item_row_0", com.lanritro.loyalty.R.layout.list_item_row);
      tagToLayoutId.put("layout/list_item_row_info_0", com.lanritro.loyalty.R.layout.list_item_row_info);
      tagToLayoutId.put("layout/list_item_row_selection_0", com.lanritro.loyalty.R.layout.list_item_row_selection);
      tagToLayoutId.put("layout/list_item_row_v2_0", com.lanritro.loyalty.R.layout.list_item_row_v2);
      tagToLayoutId.put("layout/loading_button_view_0", com.lanritro.loyalty.R.layout.loading_button_view);
      tagToLayoutId.put("layout/member_top_bar_v1_0", com.lanritro.loyalty.R.layout.member_top_bar_v1);
      tagToLayoutId.put("layout/offer_tabbar_selected_0", com.lanritro.loyalty.R.layout.offer_tabbar_selected);
      tagToLayoutId.put("layout/offer_tabbar_unselected_0", com.lanritro.loyalty.R.layout.offer_tabbar_unselected);
      tagToLayoutId.put("layout/recycle_view_member_coupon_list_0", com.lanritro.loyalty.R.layout.recycle_view_member_coupon_list);
      tagToLayoutId.put("layout/redemption_tab_item_0", com.lanritro.loyalty.R.layout.redemption_tab_item);
      tagToLayoutId.put("layout/redemption_wording_tab_item_0", com.lanritro.loyalty.R.layout.redemption_wording_tab_item);
      tagToLayoutId.put("layout/tick_button_view_0", com.lanritro.loyalty.R.layout.tick_button_view);
      tagToLayoutId.put("layout/view_divider_or_0", com.lanritro.loyalty.R.layout.view_divider_or);
      tagToLayoutId.put("layout/view_empty_recycle_view_0", com.lanritro.loyalty.R.layout.view_empty_recycle_view);
      tagToLayoutId.put("layout/view_fullscreen_blur_dialog_0", com.lanritro.loyalty.R.layout.view_fullscreen_blur_dialog);
      tagToLayoutId.put("layout/view_loading_cover_0", com.lanritro.loyalty.R.layout.view_loading_cover);
      tagToLayoutId.put("layout/view_loading_popover_0", com.lanritro.loyalty.R.layout.view_loading_popover);
      // The last entry matches the last layoutIdToCode registration. Both tables list the layouts
      // in the same order, so they can be checked side by side when either is changed.
      tagToLayoutId.put("layout/view_loading_progress_0", com.lanritro.loyalty.R.layout.view_loading_progress);
    }
  }
}
