/*
 * Binds a form row layout with no variables: mapBindings walks the root and files the eight views
 * with ids into slots 1 to 8 of a nine-slot array, the constructor passes them to
 * app.databinding.EditFormLayoutBinding in that order, and the rebind pass only clears the dirty
 * flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_form_edit_number_v2, the number field row of a form. No variables.
 */
public class EditNumberV2Binding extends app.databinding.EditFormLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are slots; slot 0 is kept for the root, so the numbering starts
    // at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lanritro.loyalty.R.id.editText, 1);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.linearLayout, 2);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.constraintLayout, 3);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.titleView, 4);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.subtitleView, 5);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.actionView, 6);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.iconView, 7);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.hintView, 8);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1;

  public EditNumberV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 covers the root plus the eight ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private EditNumberV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the layout's view classes; if a view's type changes there, construction
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.lanritro.loyalty.base.LPFontEditText) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[4]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[5]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[8]);
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the root's layout tag so setRootTag can put this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    // No variables: each id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only the flag is reset; no view is written by this pass.
      mDirtyFlags = 0;
    }
  }
}
