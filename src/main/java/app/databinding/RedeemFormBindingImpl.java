/*
 * Fills RedeemFormBinding from a HouseholdMemberPresenter using a dirty-flag bitmask. setViewModel
 * and presenter property notifications set bits, and executeBindings calls only the flagged
 * getters and applies their results to the views. Bit 0x1 means the presenter was replaced, 0x2 to
 * 0x20 each map to one presenter property, and 0x40 is the full-refresh bit from invalidateAll.
 * Three click listeners are created once, cached in fields and pointed at the current presenter on
 * each pass where 0x1 or 0x40 is set. The listeners forward clicks to the presenter inside
 * TraceSection enter and exit calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.R;

import app.diag.TraceSection;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.household.HouseholdMemberPresenter;

public class RedeemFormBindingImpl extends RedeemFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * There are no included layouts. These seven views are found by id and fill slots 6 to 12 of the
   * 13-slot bindings array. Slots 0 to 5 hold the root and the views this class tags and binds.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleText, 6);
    sViewsWithIds.put(R.id.logoImage, 7);
    sViewsWithIds.put(R.id.subtitleText, 8);
    sViewsWithIds.put(R.id.iconImage, 9);
    sViewsWithIds.put(R.id.inputField, 10);
    sViewsWithIds.put(R.id.valueText, 11);
    sViewsWithIds.put(R.id.labelText, 12);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Cached listener instances, created on first use and then reused. Each pass only swaps the
   * presenter they call.
   */
  private ButtonClickListener mViewModelToAddMemberClickAndroidViewViewOnClickListener;

  private ActionClickListener mViewModelOnShareClickAndroidViewViewOnClickListener;

  private BackClickListener mViewModelOnCloseClickAndroidViewViewOnClickListener;

  /**
   * Every bit is set until the constructor's invalidateAll replaces the value with 0x40.
   */
  private long mDirtyFlags = -1L;

  public RedeemFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private RedeemFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives the presenter observation slot 0, the only case in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (com.lanritro.loyalty.base.LPFontButton) bindings[5]
        , (com.lanritro.towngas.base.views.ImageButton) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[10]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[2]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[1]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[9]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[8]
        );
    // Tags are reset after mapping: confirmButton and labelText get a string resource, and the
    // other bound views get null.
    this.confirmButton.setTag(confirmButton.getResources().getString(2131755276));
    this.backButton.setTag(null);
    this.inputField.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.closeIcon.setTag(null);
    this.labelText.setTag(labelText.getResources().getString(2131755279));
    setRootTag(root);
    invalidateAll();
  }

  /**
   * 0x40 appears in every mask in executeBindings, so the next pass reads every getter and rewires
   * all three listeners.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Handles only variable id 154, via setViewModel, and returns false for other ids. A value that
   * is not a HouseholdMemberPresenter makes the cast throw.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (154 == variableId) {
      setViewModel((HouseholdMemberPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * updateRegistration(0, ...) moves observation from the old presenter to the new one before the
   * field changes. Bit 0x1 then selects every presenter-backed view, including the listeners, for
   * the next pass.
   */
  public void setViewModel(@Nullable HouseholdMemberPresenter ViewModel) {
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((HouseholdMemberPresenter) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 (all properties) is treated like a new presenter. Each other id sets one bit: 86
   * for subtitle, 87 for font color, 85 for the icon, 37 for title and 28 for isFeatureOn. For
   * example, id 87 sets 0x4, which only mask 0x45 matches, so only labelText's color is reapplied.
   */
  private boolean onViewModelChanged(HouseholdMemberPresenter ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 86) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 87) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 85) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 37) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 28) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is taken and cleared under the lock, so changes that arrive during the pass are
    // kept for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With no presenter these defaults are applied: null strings and listeners, 0 for the color
    // and icon, and false for isFeatureOn. A color int of 0 is fully transparent.
    java.lang.String viewModelSubtitle = null;
    HouseholdMemberPresenter viewModel = mViewModel;
    int viewModelFontColor = 0;
    java.lang.String viewModelTitle = null;
    ButtonClickListener viewModelToAddMemberClickAndroidViewViewOnClickListener = null;
    int viewModelSvgIcon = 0;
    boolean viewModelIsFeatureOn = false;
    ActionClickListener viewModelOnShareClickAndroidViewViewOnClickListener = null;
    BackClickListener viewModelOnCloseClickAndroidViewViewOnClickListener = null;

    // 0x7f spans all seven bits, so any dirty flag enters this block.
    if ((dirtyFlags & 0x7fL) != 0) {


        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isFeatureOn
                    viewModelIsFeatureOn = viewModel.isFeatureOn();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x45L) != 0) {


                if (viewModel != null) {
                    // read viewModel.fontColor
                    viewModelFontColor = viewModel.getFontColor();
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {


                if (viewModel != null) {
                    // read viewModel.svgIcon
                    viewModelSvgIcon = viewModel.getSvgIcon();
                }
        }
        if ((dirtyFlags & 0x43L) != 0) {


                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
        }
        // With a null presenter this block is skipped and the listener locals stay null, so the
        // views below lose their click listeners.
        if ((dirtyFlags & 0x41L) != 0) {


                if (viewModel != null) {
                    // read viewModel::onAddMemberClick
                    viewModelToAddMemberClickAndroidViewViewOnClickListener = (((mViewModelToAddMemberClickAndroidViewViewOnClickListener == null) ? (mViewModelToAddMemberClickAndroidViewViewOnClickListener = new ButtonClickListener()) : mViewModelToAddMemberClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onShareClick
                    viewModelOnShareClickAndroidViewViewOnClickListener = (((mViewModelOnShareClickAndroidViewViewOnClickListener == null) ? (mViewModelOnShareClickAndroidViewViewOnClickListener = new ActionClickListener()) : mViewModelOnShareClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onCloseClick
                    viewModelOnCloseClickAndroidViewViewOnClickListener = (((mViewModelOnCloseClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseClickAndroidViewViewOnClickListener = new BackClickListener()) : mViewModelOnCloseClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
    }
    // This code wires confirmButton to onAddMemberClick, backButton to onShareClick and labelText
    // to onCloseClick.
    if ((dirtyFlags & 0x41L) != 0) {

        this.confirmButton.setOnClickListener(viewModelToAddMemberClickAndroidViewViewOnClickListener);
        this.backButton.setOnClickListener(viewModelOnShareClickAndroidViewViewOnClickListener);
        this.labelText.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        // backButton's enabled state follows isFeatureOn through the presenter's static helper.
        HouseholdMemberPresenter.setViewEnabled(this.backButton, viewModelIsFeatureOn);
    }
    if ((dirtyFlags & 0x51L) != 0) {

        TextViewBindingAdapter.setText(this.inputField, viewModelTitle);
    }
    if ((dirtyFlags & 0x49L) != 0) {

        HouseholdMemberPresenter.setIconResource(this.closeIcon, viewModelSvgIcon);
    }
    if ((dirtyFlags & 0x43L) != 0) {

        // labelText receives the subtitle here, its color below, and the close-click listener
        // above.
        TextViewBindingAdapter.setText(this.labelText, viewModelSubtitle);
    }
    if ((dirtyFlags & 0x45L) != 0) {

        this.labelText.setTextColor(viewModelFontColor);
    }
  }
  // Listener Stub Implementations
  public static class ActionClickListener implements android.view.View.OnClickListener{
    private HouseholdMemberPresenter value;
    /**
     * Stores the presenter and returns this listener, or null when the presenter is null, so the
     * result can be handed straight to setOnClickListener.
     */
    public ActionClickListener setValue(HouseholdMemberPresenter value) {
        this.value = value;
        return value == null ? null: this;
    }
    /**
     * Calls onShareClick. The finally block makes TraceSection.onClickExit run even if the handler
     * throws, so every enter is paired with an exit.
     */
    @Override
    public void onClick(android.view.View view) {
        TraceSection.onClickEnter(view); try { value.onShareClick(view);
        }finally { TraceSection.onClickExit();}
    }
}
  public static class BackClickListener implements android.view.View.OnClickListener{
    private HouseholdMemberPresenter value;
    /**
     * Same contract as ActionClickListener.setValue: null in gives null out.
     */
    public BackClickListener setValue(HouseholdMemberPresenter value) {
        this.value = value;
        return value == null ? null: this;
    }
    /**
     * Calls onCloseClick between TraceSection enter and exit, with the exit guaranteed by finally.
     */
    @Override
    public void onClick(android.view.View view) {
        TraceSection.onClickEnter(view); try { value.onCloseClick(view);
        }finally { TraceSection.onClickExit();}
    }
}
  public static class ButtonClickListener implements android.view.View.OnClickListener{
    private HouseholdMemberPresenter value;
    /**
     * Returns null for a null presenter, otherwise this listener.
     */
    public ButtonClickListener setValue(HouseholdMemberPresenter value) {
        this.value = value;
        return value == null ? null: this;
    }
    /**
     * Calls onAddMemberClick between TraceSection enter and exit, with the exit guaranteed by
     * finally.
     */
    @Override
    public void onClick(android.view.View view) {
        TraceSection.onClickEnter(view); try { value.onAddMemberClick(view);
        }finally { TraceSection.onClickExit();}
    }
}
}
