/*
 * Binds a LoginViewModel to a layout whose button calls the view model's onSkip when clicked, and
 * which includes a divider row as a nested binding. The single click listener is created in the
 * constructor and attached on the first full bind. It reads mViewModel on every click, so changing
 * the view model needs no rebinding of the button. invalidateAll, hasPendingBindings and
 * executeBindings all pass through to the nested divider binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontButton;

import app.callback.ClickHandler;
import app.login.LoginViewModel;

public class DividerOrBindingImpl extends DividerOrBinding implements ClickHandler.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the divider row layout is included under the root in slot 0 and lands in slot
    // 2, and slot 1 is the action button.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[]{"view_divider_or"}, new int[]{2}, new int[]{2131493132});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  private final View.OnClickListener mCallback4;
  /**
   * Dirty bits: 0x1 divider binding changed, 0x2 view model changed, 0x4 full rebind;
   * executeBindings only does work of its own for 0x4.
   */
  private long mDirtyFlags = -1L;

  public DividerOrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DividerOrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two watched objects: slot 0 is the divider binding and slot 1 is the view model.
    super(bindingComponent, root, 2
        , (DividerRowBinding) bindings[2]
        , (LPFontButton) bindings[1]
        );
    // Makes this binding the divider's container; the divider is then rebound through
    // executeBindingsOn at the end of executeBindings.
    setContainedBinding(this.dividerBinding);
    this.actionButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Invalidates the divider too, so both parts rebind together.
    dividerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the divider counts as pending work for this binding.
    if (dividerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (154 == variableId) {
        setViewModel((LoginViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LoginViewModel ViewModel) {
    // Moves observation to the new view model in watch slot 1, so its notifications reach
    // onChangeViewModel.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDividerBinding((DividerRowBinding) object, fieldId);
      case 1 :
        return onChangeViewModel((LoginViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only records bit 0x1, which executeBindings never tests, because executeBindingsOn rebinds the
   * divider on its own.
   */
  private boolean onChangeDividerBinding(DividerRowBinding DividerBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * The layout has one clickable view, so sourceId is not checked here.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    LoginViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // With no view model set, the click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onSkip();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // The listener is attached only on a full rebind (0x4); a later view model is picked up by the
    // null check in _internalCallbackOnClick instead.
    if ((dirtyFlags & 0x4L) != 0) {

        this.actionButton.setOnClickListener(mCallback4);
    }
    // Runs the divider's pending bindings after this binding's own.
    executeBindingsOn(dividerBinding);
  }
}
