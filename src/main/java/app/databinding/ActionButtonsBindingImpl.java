/*
 * Binds a HouseholdLimitPresenter to three buttons by giving each button a click listener that
 * calls one presenter method. Setting the presenter, or a field 0 change it reports, sets a dirty
 * bit and asks for a rebind. executeBindings then takes and clears the bits under the lock and,
 * when any relevant bit is set, reuses or creates the three cached listener objects and attaches
 * them. With no presenter, all three buttons get a null listener. Each listener brackets the
 * presenter call with TraceSection enter and exit calls, also when the call throws.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;

import app.diag.TraceSection;
import ui.household.HouseholdLimitPresenter;

public class ActionButtonsBindingImpl extends ActionButtonsBinding2  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps four view ids to slots 4 to 7 of the bindings array: slot 4 becomes container, 5
   * iconImage, 6 subtitleText and 7 titleText.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296413, 4);
    sViewsWithIds.put(2131296696, 5);
    sViewsWithIds.put(2131297167, 6);
    sViewsWithIds.put(2131297156, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  private FirstButtonListener mViewModelOnSubmitClickAndroidViewViewOnClickListener;
  /**
   * This and the neighbouring listener caches are created on the first bind with a presenter and
   * reused afterwards, so a rebind only swaps the presenter each one holds.
   */
  private SecondButtonListener mViewModelOnCloseClickAndroidViewViewOnClickListener;
  private ThirdButtonListener mViewModelCheckHouseholdLimitAndroidViewViewOnClickListener;
  /**
   * Dirty bits: 0x1 means the presenter or its field 0 changed, 0x2 means a full rebind; the
   * all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActionButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an 8-slot array: slot 0 is the root, slots 1 to 3 are the buttons marked
    // in the layout, and slots 4 to 7 are the views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of watched objects, and watch slot 0 is the presenter registered in
    // setViewModel; the buttons are taken crosswise, primaryButton from slot 3, secondaryButton
    // from 1 and tertiaryButton from 2.
    super(bindingComponent, root, 1
        , (LPFontButton) bindings[3]
        , (LPFontButton) bindings[1]
        , (LPFontButton) bindings[2]
        , (ConstraintLayout) bindings[4]
        , (ImageView) bindings[5]
        , (LPFontTextView) bindings[7]
        , (LPFontTextView) bindings[6]
        );
    // Clears the binding tags on the mapped views once mapping is done.
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.tertiaryButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so the library can find it from that view later.
    setRootTag(root);
    // Schedules the first full bind; the buttons have no listeners until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 instead of OR-ing drops a pending 0x1, which loses nothing because the 0x3
      // mask in executeBindings does the same work for either bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit set by invalidateAll or by a presenter change is still waiting for
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 154 is accepted; any other id returns false, telling the caller this
      // layout has no such variable.
      if (154 == variableId) {
        setViewModel((HouseholdLimitPresenter) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(@Nullable HouseholdLimitPresenter ViewModel) {
    // Moves the observer from any previous presenter to this one in watch slot 0, so its later
    // change notifications reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding under the same id 154 that setVariable maps to the
    // presenter.
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Watch slot 0 is the presenter and no other slot is registered, so any other slot returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((HouseholdLimitPresenter) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(HouseholdLimitPresenter ViewModel, int fieldId) {
    // Only field 0, a change of the whole presenter, marks it dirty; other field ids return false
    // because executeBindings reads no single presenter property.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and resets the bits under the lock, so a change that arrives during the bind sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so all three listeners are built from the same presenter.
    HouseholdLimitPresenter viewModel = mViewModel;
    FirstButtonListener viewModelOnSubmitClickAndroidViewViewOnClickListener = null;
    SecondButtonListener viewModelOnCloseClickAndroidViewViewOnClickListener = null;
    ThirdButtonListener viewModelCheckHouseholdLimitAndroidViewViewOnClickListener = null;

    // 0x3 covers both the presenter bit and the full-rebind bit; for example, setViewModel(p)
    // gives 0x1, and 0x1 & 0x3 = 1, so the listeners are rebuilt for p.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null presenter the three locals stay null, and the block below detaches every
        // listener.
        if (viewModel != null) {
            // read viewModel::onSubmitClick
            viewModelOnSubmitClickAndroidViewViewOnClickListener = ((mViewModelOnSubmitClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSubmitClickAndroidViewViewOnClickListener = new FirstButtonListener()) : mViewModelOnSubmitClickAndroidViewViewOnClickListener).withViewModel(viewModel);
            // read viewModel::onCloseClick
            viewModelOnCloseClickAndroidViewViewOnClickListener = ((mViewModelOnCloseClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseClickAndroidViewViewOnClickListener = new SecondButtonListener()) : mViewModelOnCloseClickAndroidViewViewOnClickListener).withViewModel(viewModel);
            // read viewModel::checkHouseholdLimit
            viewModelCheckHouseholdLimitAndroidViewViewOnClickListener = ((mViewModelCheckHouseholdLimitAndroidViewViewOnClickListener == null) ? (mViewModelCheckHouseholdLimitAndroidViewViewOnClickListener = new ThirdButtonListener()) : mViewModelCheckHouseholdLimitAndroidViewViewOnClickListener).withViewModel(viewModel);
        }
    }
    // Same mask as above, so listeners are attached in exactly the passes where they were
    // recomputed, nulls included.
    if ((dirtyFlags & 0x3L) != 0) {

        // primaryButton is wired to onCloseClick, secondaryButton to onSubmitClick and
        // tertiaryButton to checkHouseholdLimit.
        this.primaryButton.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
        this.secondaryButton.setOnClickListener(viewModelOnSubmitClickAndroidViewViewOnClickListener);
        this.tertiaryButton.setOnClickListener(viewModelCheckHouseholdLimitAndroidViewViewOnClickListener);
    }
  }
    /**
     * Forwards a click to the held presenter's onSubmitClick; each binding caches one instance,
     * and only the presenter inside it changes.
     */
    public static class FirstButtonListener implements View.OnClickListener{
        private HouseholdLimitPresenter value;
        @Override
        public void onClick(View arg0) {
            // onClickEnter runs before the presenter call and onClickExit after it, on both the
            // normal and the throwing path.
            TraceSection.onClickEnter(arg0);
            try {
                // value is non-null here when the listener was attached by executeBindings, since
                // withViewModel is only called there with a non-null presenter.
                this.value.onSubmitClick(arg0);
                TraceSection.onClickExit();
                return;
            }
            catch (Throwable e) {
                TraceSection.onClickExit();
                // Rethrows the same throwable after the exit call, so the failure still propagates
                // to the caller.
                throw e;
            }
        }

        /**
         * Stores the presenter and returns this listener, or null when given null, so a listener
         * without a presenter is never handed out.
         */
        public FirstButtonListener withViewModel(HouseholdLimitPresenter viewModel){
            this.value = viewModel;
            return value == null ? null : this;
        }
    }
    /**
     * Same shape as FirstButtonListener, but forwards the click to onCloseClick.
     */
    public static class SecondButtonListener implements View.OnClickListener{
        private HouseholdLimitPresenter value;
        @Override
        public void onClick(View arg0) {
            TraceSection.onClickEnter(arg0);
            try {
                this.value.onCloseClick(arg0);
                TraceSection.onClickExit();
                return;
            }
            catch (Throwable e) {
                TraceSection.onClickExit();
                throw e;
            }
        }

        public SecondButtonListener withViewModel(HouseholdLimitPresenter viewModel){
            this.value = viewModel;
            return value == null ? null : this;
        }
    }
    /**
     * Same shape again, forwarding the click to checkHouseholdLimit.
     */
    public static class ThirdButtonListener implements View.OnClickListener{
        private HouseholdLimitPresenter value;
        @Override
        public void onClick(View arg0) {
            TraceSection.onClickEnter(arg0);
            try {
                this.value.checkHouseholdLimit(arg0);
                TraceSection.onClickExit();
                return;
            }
            catch (Throwable e) {
                TraceSection.onClickExit();
                throw e;
            }
        }

        public ThirdButtonListener withViewModel(HouseholdLimitPresenter viewModel){
            this.value = viewModel;
            return value == null ? null : this;
        }
    }
}
