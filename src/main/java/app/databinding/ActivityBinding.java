package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variable of the campaign detail screen (fragment_detail_v3): the back icon, the
 * drag-to-dismiss scroll view with the included sections (header slides, brand header, terms,
 * reward and redeem buttons) and the loading overlay.
 */
public abstract class ActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backIcon;
  @NonNull
  public final ProfileDetailBinding header;
  @NonNull
  public final android.view.View loadingOverlay;
  @NonNull
  public final ActionButtonBinding redeem;
  @NonNull
  public final bindings.OfferButtonBinding reward;
  @NonNull
  public final widget.ElasticDragDismissLayout scrollView;
  @NonNull
  public final TabsBinding tabs;
  @NonNull
  public final MarkdownPageBinding terms;

  protected ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView backIcon
      , ProfileDetailBinding header
      , android.view.View loadingOverlay
      , ActionButtonBinding redeem
      , bindings.OfferButtonBinding reward
      , widget.ElasticDragDismissLayout scrollView
      , TabsBinding tabs
      , MarkdownPageBinding terms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.header = header;
    this.loadingOverlay = loadingOverlay;
    this.redeem = redeem;
    this.reward = reward;
    this.scrollView = scrollView;
    this.tabs = tabs;
    this.terms = terms;
  }

  @androidx.annotation.Nullable
  protected app.campaign.CampaignShareViewModel mViewModel;

  public abstract void setViewModel(@androidx.annotation.Nullable app.campaign.CampaignShareViewModel viewModel);
}
