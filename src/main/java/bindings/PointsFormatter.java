/*
 * Wires the campaign detail screen to a CampaignShareViewModel and drives seven included section
 * bindings. The constructor hands the mapped views and child bindings to the parent binding class,
 * registers each child as contained and starts a full invalidation. invalidateAll,
 * hasPendingBindings and executeBindings each pass through to the same seven children, so one
 * rebind of this screen also flushes every section. The view model only affects the back and share
 * controls.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_detail_v3, the campaign detail screen (CampaignDetailBaseFragment): the back
 * icon and the share control (binding_12), which call the CampaignShareViewModel, the loading
 * overlay, and the drag-to-dismiss layout (tag binding_3) that holds the content layout and the
 * included sections.
 */
public class PointsFormatter extends app.databinding.ActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The seven layouts are included under the view in slot 3 and take slots 5 to 11 in the order
    // listed, so slot 8 is the pick-up info binding and slot 9 the stamp section.
    sIncludes.setIncludes(3
        , new String[] {"layout_detail_header_slide", "layout_detail_brand_section", "layout_detail_detail_section", "layout_detail_pick_up_info", "layout_detail_stamp_section", "layout_detail_offer_button", "layout_detail_coupon_button"}
        , new int[] {5, 6, 7, 8, 9, 10, 11}
        , new int[] {com.lanritro.loyalty.R.layout.layout_detail_header_slide, com.lanritro.loyalty.R.layout.layout_detail_brand_section, com.lanritro.loyalty.R.layout.layout_detail_detail_section, com.lanritro.loyalty.R.layout.layout_detail_pick_up_info, com.lanritro.loyalty.R.layout.layout_detail_stamp_section, com.lanritro.loyalty.R.layout.layout_detail_offer_button, com.lanritro.loyalty.R.layout.layout_detail_coupon_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lanritro.loyalty.R.id.backIcon, 1);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.loadingOverlay, 2);
    // Slots 1, 2 and 4 come from ids. Slot 0 is the root and slot 12 the share icon, 13 in all.
    sViewsWithIds.put(com.lanritro.loyalty.R.id.contentLayout, 4);
  }

  @NonNull
  private final android.view.View mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView12;

  private long mDirtyFlags = -1;

  public PointsFormatter(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private PointsFormatter(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent constructor's parameter order rather than slot order, so a
    // change on either side must keep the two in step.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[4]
        , (bindings.PickUpInfoBinding) bindings[8]
        , (bindings.OfferButtonBinding) bindings[10]
        , (app.databinding.ProfileDetailBinding) bindings[6]
        , (android.view.View) bindings[2]
        , (app.databinding.ActionButtonBinding) bindings[11]
        , (widget.ElasticDragDismissLayout) bindings[3]
        , (app.databinding.TabsBinding) bindings[5]
        , (app.databinding.MarkdownPageBinding) bindings[7]
        , (bindings.StampSectionBinding) bindings[9]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView12 = (android.widget.ImageView) bindings[12];
    this.mboundView12.setTag(null);
    this.scrollView.setTag(null);
    // Registering the children routes their rebind requests through this binding, so all sections
    // rebind in the same pass.
    setContainedBinding(this.tabs);
    setContainedBinding(this.header);
    setContainedBinding(this.terms);
    setContainedBinding(this.couponPickUpLayout);
    setContainedBinding(this.treasureHuntLayout);
    setContainedBinding(this.earnLayout);
    setContainedBinding(this.redeem);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // Each child is invalidated too, so one call here refreshes every section before the single
    // rebind request.
    tabs.invalidateAll();
    header.invalidateAll();
    terms.invalidateAll();
    couponPickUpLayout.invalidateAll();
    treasureHuntLayout.invalidateAll();
    earnLayout.invalidateAll();
    redeem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The children are checked only when this binding has no dirty bits, and the first child with
    // pending work ends the scan.
    if (tabs.hasPendingBindings()) {
      return true;
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    if (terms.hasPendingBindings()) {
      return true;
    }
    if (couponPickUpLayout.hasPendingBindings()) {
      return true;
    }
    if (treasureHuntLayout.hasPendingBindings()) {
      return true;
    }
    if (earnLayout.hasPendingBindings()) {
      return true;
    }
    if (redeem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (154 == variableId) {
      // A non-null object that is not a CampaignShareViewModel throws ClassCastException here.
      // Other ids return false.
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
    // The lambdas capture this local copy, so a later setViewModel call takes effect only on the
    // next rebind. With a null model, the listeners and visibility from the last non-null bind
    // remain.
    app.campaign.CampaignShareViewModel viewModel = mViewModel;
    if (viewModel != null) {
      backIcon.setOnClickListener(v -> viewModel.closeScreen());
      mboundView12.setOnClickListener(v -> viewModel.shareCampaign());
      // When canShare is true the icon is shown; when false it is removed from layout with GONE.
      // The share label then copies that same visibility.
      mboundView12.setVisibility(viewModel.canShare() ? View.VISIBLE : View.GONE);
      getRoot().findViewById(com.lanritro.loyalty.R.id.shareLabel).setVisibility(mboundView12.getVisibility());
    }
    // Running the children here flushes their pending bindings in this pass instead of leaving
    // them for a later frame.
    executeBindingsOn(tabs);
    executeBindingsOn(header);
    executeBindingsOn(terms);
    executeBindingsOn(couponPickUpLayout);
    executeBindingsOn(treasureHuntLayout);
    executeBindingsOn(earnLayout);
    executeBindingsOn(redeem);
  }
}
