/*
 * Renders a FieldTypes view model into a screen: five text or state values are each read from it
 * and applied to one view, the whole object goes to a nested balance binding, and three icons
 * forward clicks to it. Each watched property has its own dirty bit, so a change to one property
 * rereads and rewrites only the view it feeds. A new view model (bit 0x4) or a full invalidation
 * (bit 0x100) refreshes all of them. The click listeners are created in the constructor, attached
 * only on a full rebind, and read mViewModel at click time. Both nested bindings are invalidated,
 * checked and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import ui.household.HouseholdMemberPresenter;
import points.FieldTypes;

public class RedeemPointsFragmentBindingImpl extends RedeemPointsFragmentBinding implements ClickHandler.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 23 slots: the header layout is included under the root and goes to slot 9, and the balance
    // layout is included under slot 1 and goes to slot 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    sIncludes.setIncludes(0, new String[]{"layout_towngas_header"}, new int[]{9}, new int[]{2131493035});
    sIncludes.setIncludes(1, new String[]{"layout_redeem_point_balance"}, new int[]{10}, new int[]{2131493033});
    // Slots 11 to 22 are found by view id; slots 0 to 8 hold the two inner layouts and the views
    // marked in the layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297028, 11);
    sViewsWithIds.put(2131296727, 12);
    sViewsWithIds.put(2131296728, 13);
    sViewsWithIds.put(2131296551, 14);
    sViewsWithIds.put(2131296938, 15);
    sViewsWithIds.put(2131296940, 16);
    sViewsWithIds.put(2131296965, 17);
    sViewsWithIds.put(2131296968, 18);
    sViewsWithIds.put(2131297187, 19);
    sViewsWithIds.put(2131297189, 20);
    sViewsWithIds.put(2131296555, 21);
    sViewsWithIds.put(2131296553, 22);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  // listeners
  private final View.OnClickListener mCallback6;
  private final View.OnClickListener mCallback4;
  private final View.OnClickListener mCallback5;
  /**
   * Dirty bits: 0x1 balance binding, 0x2 header binding, 0x4 new view model or its field 0, 0x8
   * field 82, 0x10 field 71, 0x20 field 77, 0x40 field 148, 0x80 field 27, 0x100 full rebind.
   */
  private long mDirtyFlags = -1L;

  public RedeemPointsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private RedeemPointsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three watched objects, slot 0 the balance binding, 1 the header binding and 2 the view
    // model; the views are taken crosswise, for example leftIcon from slot 6 and rightIcon from
    // slot 4.
    super(bindingComponent, root, 3
        , (ImageView) bindings[6]
        , (ImageView) bindings[4]
        , (View) bindings[14]
        , (View) bindings[22]
        , (View) bindings[21]
        , (RewardItemBinding) bindings[9]
        , (LPFontTextView) bindings[2]
        , (ConstraintLayout) bindings[12]
        , (LPFontTextView) bindings[13]
        , (BaseTextViewsBinding) bindings[10]
        , (ImageView) bindings[8]
        , (ConstraintLayout) bindings[15]
        , (LPFontTextView) bindings[3]
        , (LPFontTextView) bindings[16]
        , (ConstraintLayout) bindings[17]
        , (LPFontTextView) bindings[5]
        , (LPFontTextView) bindings[18]
        , (NestedScrollView) bindings[11]
        , (ConstraintLayout) bindings[19]
        , (LPFontTextView) bindings[7]
        , (LPFontTextView) bindings[20]
        );
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    setContainedBinding(this.headerBinding);
    // The text views fed by the view model get a string resource as their tag instead of null;
    // pointsText, redeemText and footerText share one resource.
    this.titleText.setTag(this.titleText.getResources().getString(2131755276));
    setContainedBinding(this.balanceBinding);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.infoIcon.setTag(null);
    this.pointsText.setTag(this.pointsText.getResources().getString(2131755279));
    this.redeemText.setTag(this.redeemText.getResources().getString(2131755279));
    this.footerText.setTag(this.footerText.getResources().getString(2131755279));
    setRootTag(root);
    // listeners
    mCallback6 = new ClickHandler(this, 3);
    // Ids 1, 2 and 3 match the cases in _internalCallbackOnClick: 1 is the right icon, 2 the left
    // icon and 3 the info icon.
    mCallback4 = new ClickHandler(this, 1);
    mCallback5 = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x100 is part of every mask in executeBindings, so a full rebind reads all five values
      // and reattaches the listeners.
      mDirtyFlags = 0x100L;
    }
    headerBinding.invalidateAll();
    balanceBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either nested binding counts as pending work here.
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    if (balanceBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (154 == variableId) {
        setViewModel((FieldTypes) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FieldTypes ViewModel) {
    // Moves observation to the new view model in watch slot 2, so its property notifications reach
    // onChangeViewModel.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Watch slots match the registrations: 0 and 1 are the nested bindings, 2 is the view model.
    switch (localFieldId) {
      case 0 :
        return onChangeBalanceBinding((BaseTextViewsBinding) object, fieldId);
      case 1 :
        return onChangeHeaderBinding((RewardItemBinding) object, fieldId);
      case 2 :
        return onChangeViewModel((FieldTypes) object, fieldId);
    }
    return false;
  }
  /**
   * This bit and the header's 0x2 are recorded but no mask in executeBindings tests them;
   * executeBindingsOn rebinds the nested bindings itself.
   */
  private boolean onChangeBalanceBinding(BaseTextViewsBinding BalanceBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderBinding(RewardItemBinding HeaderBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(FieldTypes ViewModel, int fieldId) {
    // Field 0 sets 0x4, which every mask includes; each listed field sets only its own bit. For
    // example, field 71 sets 0x10: 0x10 & 0x114 is nonzero, so pointsText is reread and written,
    // while 0x10 & 0x10c is 0 and the title stays untouched.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 82) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 71) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 77) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 148) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 27) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    // Unlisted field ids mark nothing and return false.
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Cases match the ids given to the three ClickHandler objects in the constructor.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        FieldTypes viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set, a click on this icon does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onRightIconClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        FieldTypes viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onLeftIconClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel
        FieldTypes viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onInfoIconClick();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Takes and clears all bits under the lock; a change arriving during the bind sets fresh
      // bits for a later pass.
      mDirtyFlags = 0;
    }
    // With a null view model every local below stays null, and the text views and the enabled
    // state are then set from null.
    FieldTypes viewModel = mViewModel;
    java.lang.String viewModelVGetPointTextViewModelRedeemTextViewModelFTitleString = null;
    java.lang.String viewModelVGetRedeemTextViewModelFTitleString = null;
    java.lang.String viewModelVGetValidPeriodViewModelFTitleString = null;
    java.lang.String viewModelGetPointText = null;
    java.lang.Boolean viewModelIsInfoIconEnabled = null;

    // 0x1fc is the union of bits 0x4 through 0x100, so a pass caused only by nested-binding bits
    // (0x1, 0x2) skips every read.
    if ((dirtyFlags & 0x1fcL) != 0) {
        // 0x10c = 0x100 | 0x8 | 0x4, so the title is reread on a full rebind, a new view model or
        // a field 82 change.
        if ((dirtyFlags & 0x10cL) != 0) {
            if (viewModel != null) {
                // read viewModel::getTitleText()
                viewModelVGetPointTextViewModelRedeemTextViewModelFTitleString = viewModel.getTitleText();
            }
        }
        // 0x114 adds field 71's bit and feeds pointsText.
        if ((dirtyFlags & 0x114L) != 0) {
            if (viewModel != null) {
                // read viewModel::getPointsText()
                viewModelGetPointText = viewModel.getPointsText();
            }
        }
        // 0x124 adds field 77's bit and feeds redeemText.
        if ((dirtyFlags & 0x124L) != 0) {
            if (viewModel != null) {
                // read viewModel::getRedeemText()
                viewModelVGetRedeemTextViewModelFTitleString = viewModel.getRedeemText();
            }
        }
        // 0x184 adds field 27's bit and feeds the info icon's enabled state, a Boolean that may be
        // null.
        if ((dirtyFlags & 0x184L) != 0) {
            if (viewModel != null) {
                // read viewModel::isInfoIconEnabled()
                viewModelIsInfoIconEnabled = viewModel.isInfoIconEnabled();
            }
        }
        // 0x144 adds field 148's bit and feeds footerText.
        if ((dirtyFlags & 0x144L) != 0) {
            if (viewModel != null) {
                // read viewModel::getFooterText()
                viewModelVGetValidPeriodViewModelFTitleString = viewModel.getFooterText();
            }
        }
    }
    // Listeners are set only on a full rebind; a new view model needs no reattachment because the
    // click handler reads mViewModel when clicked.
    if ((dirtyFlags & 0x100L) != 0) {

        // leftIcon gets click id 2, rightIcon id 1 and infoIcon id 3.
        this.leftIcon.setOnClickListener(mCallback5);
        this.rightIcon.setOnClickListener(mCallback4);
        this.infoIcon.setOnClickListener(mCallback6);
    }
    // Uses the same mask as the matching read above, so each value is written only in a pass that
    // read it.
    if ((dirtyFlags & 0x10cL) != 0) {

        TextViewBindingAdapter.setText(this.titleText, viewModelVGetPointTextViewModelRedeemTextViewModelFTitleString);
    }
    // The balance binding receives the view model on a full rebind or when the view model is
    // replaced, but not on single-property changes.
    if ((dirtyFlags & 0x104L) != 0) {

        this.balanceBinding.setViewData(viewModel);
    }
    if ((dirtyFlags & 0x184L) != 0) {

        // Passes the possibly null Boolean on unchanged.
        HouseholdMemberPresenter.setViewEnabled(this.infoIcon, viewModelIsInfoIconEnabled);
    }
    if ((dirtyFlags & 0x114L) != 0) {

        TextViewBindingAdapter.setText(this.pointsText, viewModelGetPointText);
    }
    if ((dirtyFlags & 0x124L) != 0) {

        TextViewBindingAdapter.setText(this.redeemText, viewModelVGetRedeemTextViewModelFTitleString);
    }
    if ((dirtyFlags & 0x144L) != 0) {

        TextViewBindingAdapter.setText(this.footerText, viewModelVGetValidPeriodViewModelFTitleString);
    }
    // The nested bindings run after this binding's own writes, so the balance binding sees the
    // view model set above in the same pass.
    executeBindingsOn(headerBinding);
    executeBindingsOn(balanceBinding);
  }
}
