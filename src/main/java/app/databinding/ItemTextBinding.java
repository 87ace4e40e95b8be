/*
 * Binds a TabViewModel onto a tab cell. The tab icon goes into image and the tab name into
 * subtitleText, while titleText shows the cart count text and is shown or hidden by the red-dot
 * flag. setItem or a property change sets a dirty bit under the lock. executeBindings takes and
 * clears the bits, re-reads only the matching getters and updates only those views. The
 * constructor sets font name tags and calls invalidateAll so the first pass fills everything.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.household.HouseholdMemberPresenter;
import app.household2.RelationshipViewModel;
import app.tab.TabViewModel;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPFontTextView;

public class ItemTextBinding extends CardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no includes and no id-only views, every slot comes from a bound view.
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final ConstraintLayout container;

  public ItemTextBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the root container, 1 the image, 2 subtitleText and 3 titleText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (LPFontTextView) bindings[3]
        , (LPFontTextView) bindings[2]
        );
    this.image.setTag(null);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    // The title takes the regular font name tag and the subtitle the light one.
    this.titleText.setTag(titleText.getResources().getString(R.string.font_regular));
    this.subtitleText.setTag(subtitleText.getResources().getString(R.string.font_light));
    setRootTag(root);
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 32 is 0x20, the full-invalidate bit that every mask contains, so the next pass redoes all
      // four views.
      mDirtyFlags = 32;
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
        // 154 is the only accepted variable id and the one setItem notifies. Other ids return
        // false.
        case 154 :
            setItem((TabViewModel) variable);
            return true;
    }
    return false;
  }

  @Override
  public void setItem(TabViewModel item) {
    // Moves the observer in slot 0 to the new model, so its property changes arrive in
    // onFieldChange.
    updateRegistration(0, item);
    this.item = item;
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
            return onChangeItem((TabViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps ids to bits: 142 tabIcon 0x2, 143 tabName 0x4, 144 cartCountText 0x8, 57 redDotVisible
   * 0x10, and 0 for the whole object 0x1. Example: id 57 sets 0x10, which only mask 0x31 contains,
   * so only titleText's visibility is redone and its text is left as it is.
   */
  private boolean onChangeItem(TabViewModel Item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 142) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 143) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 144) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 57) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the bits in one locked step, so a change during the pass triggers
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemCartCountText = null;
    Drawable itemTabIcon = null;
    String itemTabName = null;
    TabViewModel item = this.item;
    boolean itemRedDotVisible = false;

    // 0x3f covers the four property bits, the item bit and the full bit.
    if ((dirtyFlags & 0x3fL) != 0) {
      // With a null model no getter runs: the text and drawable stay null and the red-dot flag
      // stays false, which hides titleText.
      if ((dirtyFlags & 0x29L) != 0 && item != null) {
        itemCartCountText = item.getCartCountText();
      }
      if ((dirtyFlags & 0x31L) != 0 && item != null) {
        itemRedDotVisible = item.isRedDotVisible();
      }
      if ((dirtyFlags & 0x23L) != 0 && item != null) {
        itemTabIcon = item.getTabIcon();
      }
      if ((dirtyFlags & 0x25L) != 0 && item != null) {
        itemTabName = item.getTabName();
      }
    }
    if ((dirtyFlags & 0x23L) != 0) {
      // Mask 0x23 = full | tabIcon | item, so the drawable is reapplied only on those changes.
      HouseholdMemberPresenter.setIconDrawable(this.image, itemTabIcon);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemCartCountText);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // Text and visibility of titleText come from separate bits, so toggling the red dot does not
      // rewrite the count text, and a count change does not touch visibility.
      RelationshipViewModel.setVisibleIf(this.titleText, itemRedDotVisible);
    }
    if ((dirtyFlags & 0x25L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemTabName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): item.tabIcon
      flag 2 (0x4L): item.tabName
      flag 3 (0x8L): item.cartCountText
      flag 4 (0x10L): item.redDotVisible
      flag 5 (0x20L): null
    flag mapping end*/
}
