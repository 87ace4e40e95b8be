package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

/**
 * Binds three of the seven labels from ViewData. The other four are found by view id and executeBindings() never
 * writes to them.
 */
public class TextPairBinding extends BaseTextViewsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 4 to 7 are looked up by view id. Slots 1 to 3 are the three labels executeBindings() writes, and slot
   * 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296935, 4);
    sViewsWithIds.put(2131296984, 5);
    sViewsWithIds.put(2131296989, 6);
    sViewsWithIds.put(2131296986, 7);
  }

  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 is the initial bind-everything bit. Every mask in executeBindings() includes it, so the first
        // pass sets all three labels.
        mDirtyFlags = 16L;
    }
    requestRebind();
  }

  public TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1: the only watched object is viewData, local field 0 in onFieldChange().
    super(bindingComponent, root, 1
        , (LPFontTextView) bindings[1]
        , (LPFontTextView) bindings[4]
        , (LPFontTextView) bindings[5]
        , (LPFontTextView) bindings[3]
        , (LPFontTextView) bindings[7]
        , (LPFontTextView) bindings[2]
        , (LPFontTextView) bindings[6]
        );
    // The three written labels get a string tag from resources, while the root's tag is cleared.
    this.labelFive.setTag(labelFive.getResources().getString(2131755276));
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelSeven.setTag(labelSeven.getResources().getString(2131755276));
    this.labelThree.setTag(labelThree.getResources().getString(2131755276));
    setRootTag(root);
    invalidateAll();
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

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
        // 154 is the variable id for viewData. setViewData reports through notifyPropertyChanged() with the same id.
        if (154 == variableId) {
            setViewData((g3.ViewData) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewData(g3.ViewData viewData) {
    // Local field 0 here is the same id onFieldChange() dispatches to onViewDataChanged.
    updateRegistration(0, viewData);
    this.viewData = viewData;
    synchronized(this) {
        // Bit 0x1 means the whole object changed, so every mask in executeBindings() matches and all three
        // labels are recomputed.
        mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onViewDataChanged((g3.ViewData) object, fieldId);
    }
    return false;
  }
  // each watched property of the view data marks its own dirty bit
  private boolean onViewDataChanged(g3.ViewData ViewData, int fieldId) {
    // Field 0 shares bit 0x1 with setViewData. Fields 3, 89 and 4 set 0x2, 0x4 and 0x8, which feed
    // getLabelOne, getLabelSix and getLabelFour in executeBindings(). Any other field id returns false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case 3: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case 89: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
      case 4: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    String viewDataLabelFour = null;
    String viewDataLabelSix = null;
    String viewDataLabelOne = null;
    synchronized(this) {
        // Snapshot and clear under the lock. A change arriving during the pass sets fresh bits for
        // the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // 0x1f is the union of all five bits. Getters are read only when viewData is non-null;
        // with null viewData the matching labels are set to null.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Example: a change to field 89 sets 0x4. 0x4 & 0x13 and 0x4 & 0x19 are 0, so only
                // getLabelSix is read and only labelThree is updated.
                viewDataLabelOne = (((dirtyFlags & 0x13L) != 0) && (viewData != null))
                               ? viewData.getLabelOne() : null;
                viewDataLabelSix = (((dirtyFlags & 0x15L) != 0) && (viewData != null))
                               ? viewData.getLabelSix() : null;
                viewDataLabelFour = (((dirtyFlags & 0x19L) != 0) && (viewData != null))
                               ? viewData.getLabelFour() : null;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Text follows the masks, not the names: labelFive shows getLabelOne(), labelSeven
            // getLabelFour(), labelThree getLabelSix().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFive, viewDataLabelOne);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSeven, viewDataLabelFour);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, viewDataLabelSix);
        }
  }
}
