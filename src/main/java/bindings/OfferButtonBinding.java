/*
 * Binds the offer button layout to one view model variable: setViewModel stores it, marks bit 0x1
 * and asks for a rebind, and executeBindings then picks from the model which button shows. Bit 0x2
 * stands for a full invalidate, so either bit makes the next pass rewrite the views.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_detail_offer_button, the earn section of the campaign detail screen (the earn
 * button, the loading button and the stamp tick), and its view model.
 */
public class OfferButtonBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lanritro.loyalty.R.id.earnButton, 1);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.loadingButton, 2);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.stampLayout, 3);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.stampView, 4);
  }

  @NonNull
  private final android.view.View mboundView0;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontButton earnButton;
  @NonNull
  public final com.lanritro.loyalty.base.LPLoadingButtonView loadingButton;
  @NonNull
  public final android.view.View stampLayout;
  @NonNull
  public final com.lanritro.loyalty.base.LPTickButtonView stampView;
  /**
   * Null until setViewModel is called; while null, executeBindings leaves the buttons unchanged.
   */
  @Nullable
  private app.campaign.CampaignRewardViewModel mViewModel;

  private long mDirtyFlags = -1;

  public OfferButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private OfferButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.earnButton = (com.lanritro.loyalty.base.LPFontButton) bindings[1];
    this.loadingButton = (com.lanritro.loyalty.base.LPLoadingButtonView) bindings[2];
    this.stampLayout = (android.view.View) bindings[3];
    this.stampView = (com.lanritro.loyalty.base.LPTickButtonView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces rather than adds to the flags; 0x2 alone is enough for executeBindings, whose
      // mask 0x3 covers it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 154 is the only id accepted; the value is cast, so a wrong type throws ClassCastException.
    if (154 == variableId) {
      setViewModel((app.campaign.CampaignRewardViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable app.campaign.CampaignRewardViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // ORed in so a pending 0x2 survives: after construction the flags are 0x2, after this call
      // 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners on property 154 that the model changed before the rebind is queued.
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copied and cleared under the lock, so a setViewModel during the pass sets its bit again
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.campaign.CampaignRewardViewModel viewModel = mViewModel;
    // With flags 0x3 and a model, 0x3 & 0x3 is 3, so the views are updated; with a null model
    // nothing is touched.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      // A campaign bought with points shows the earn button with its cost text; the earning kinds
      // (QR code, check-in, URL, treasure hunt) show the loading button instead.
      boolean standard = viewModel.isStandardCampaign();
      earnButton.setVisibility(standard ? View.VISIBLE : View.GONE);
      if (standard) {
        earnButton.setText(viewModel.getCostText());
      }
      // Set on its own, so a model that is both standard and an action type shows both buttons,
      // and one that is neither hides both.
      loadingButton.setVisibility(viewModel.isActionType() ? View.VISIBLE : View.GONE);
    }
  }
}
