/*
 * The abstract binding for the campaign detail layout. Each final field is a view or an included
 * section's binding, and the constructor takes them in the same order as its parameters. A
 * generated subclass supplies them and implements setViewModel, which takes the
 * CampaignShareViewModel the layout expressions read.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variable of the campaign detail screen (fragment_detail_v3): the back icon, the
 * drag-to-dismiss scroll view with the included sections (header slides, brand header, terms,
 * earn and redeem buttons, treasure hunt stamps, pick-up info), the content layout and the loading
 * overlay.
 */
public abstract class ActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backIcon;
  @NonNull
  public final android.widget.RelativeLayout contentLayout;
  @NonNull
  public final bindings.PickUpInfoBinding couponPickUpLayout;
  @NonNull
  public final bindings.OfferButtonBinding earnLayout;
  @NonNull
  public final ProfileDetailBinding header;
  @NonNull
  public final android.view.View loadingOverlay;
  @NonNull
  public final ActionButtonBinding redeem;
  @NonNull
  public final widget.ElasticDragDismissLayout scrollView;
  @NonNull
  public final TabsBinding tabs;
  @NonNull
  public final MarkdownPageBinding terms;
  @NonNull
  public final bindings.StampSectionBinding treasureHuntLayout;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
   * fields.
   */
  protected ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView backIcon
      , android.widget.RelativeLayout contentLayout
      , bindings.PickUpInfoBinding couponPickUpLayout
      , bindings.OfferButtonBinding earnLayout
      , ProfileDetailBinding header
      , android.view.View loadingOverlay
      , ActionButtonBinding redeem
      , widget.ElasticDragDismissLayout scrollView
      , TabsBinding tabs
      , MarkdownPageBinding terms
      , bindings.StampSectionBinding treasureHuntLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.contentLayout = contentLayout;
    this.couponPickUpLayout = couponPickUpLayout;
    this.earnLayout = earnLayout;
    this.header = header;
    this.loadingOverlay = loadingOverlay;
    this.redeem = redeem;
    this.scrollView = scrollView;
    this.tabs = tabs;
    this.terms = terms;
    this.treasureHuntLayout = treasureHuntLayout;
  }

  /**
   * Nullable and protected, so the concrete binding can store the model it is given, including
   * null.
   */
  @androidx.annotation.Nullable
  protected app.campaign.CampaignShareViewModel mViewModel;

  /**
   * Null is accepted, as the annotation allows, to detach the model from the layout.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable app.campaign.CampaignShareViewModel viewModel);
}
