package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_detail_v3, the campaign detail screen (CampaignDetailBaseFragment): the back
 * icon, the drag-to-dismiss layout (tag binding_6) that holds the included sections, and the
 * loading overlay.
 */
public class PointsFormatter extends app.databinding.ActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(6
        , new String[] {"layout_detail_brand_section", "layout_detail_coupon_button", "layout_detail_offer_button", "layout_detail_header_slide", "layout_detail_detail_section"}
        , new int[] {2, 4, 5, 7, 8}
        , new int[] {com.lanritro.loyalty.R.layout.layout_detail_brand_section, com.lanritro.loyalty.R.layout.layout_detail_coupon_button, com.lanritro.loyalty.R.layout.layout_detail_offer_button, com.lanritro.loyalty.R.layout.layout_detail_header_slide, com.lanritro.loyalty.R.layout.layout_detail_detail_section});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lanritro.loyalty.R.id.backIcon, 1);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.loadingOverlay, 3);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1;

  public PointsFormatter(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private PointsFormatter(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (app.databinding.ProfileDetailBinding) bindings[2]
        , (android.view.View) bindings[3]
        , (app.databinding.ActionButtonBinding) bindings[4]
        , (bindings.OfferButtonBinding) bindings[5]
        , (widget.ElasticDragDismissLayout) bindings[6]
        , (app.databinding.TabsBinding) bindings[7]
        , (app.databinding.MarkdownPageBinding) bindings[8]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.scrollView.setTag(null);
    setContainedBinding(this.header);
    setContainedBinding(this.redeem);
    setContainedBinding(this.reward);
    setContainedBinding(this.tabs);
    setContainedBinding(this.terms);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    header.invalidateAll();
    redeem.invalidateAll();
    reward.invalidateAll();
    tabs.invalidateAll();
    terms.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    if (redeem.hasPendingBindings()) {
      return true;
    }
    if (reward.hasPendingBindings()) {
      return true;
    }
    if (tabs.hasPendingBindings()) {
      return true;
    }
    if (terms.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (154 == variableId) {
      setViewModel((app.campaign.CampaignShareViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable app.campaign.CampaignShareViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(header);
    executeBindingsOn(redeem);
    executeBindingsOn(reward);
    executeBindingsOn(tabs);
    executeBindingsOn(terms);
  }
}
