/*
 * Binds a HouseholdMemberItem onto a detail row of font text views and an icon, updating only the
 * views whose source properties changed. setItem, or a property change on the observed item, sets
 * bits in mDirtyFlags under the object lock and requests a rebind. executeBindings then takes and
 * clears those bits, reads the matching getters and writes the values into the views. The
 * constructor maps the views, tags each font view with its font name and calls invalidateAll, so
 * the first pass fills every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.household.HouseholdMemberPresenter;
import app.household.ui.HouseholdMemberItem;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPFontTextView;

public class DetailRowBinding extends DetailsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // amount_layout has an id but no binding expression, so it is found by id and stored at index
    // 8 of the nine-slot bindings array.
    sViewsWithIds.put(R.id.amount_layout, 8);
  }

  private final ConstraintLayout container2;

  /**
   * Maps the nine views under root into one array. Index 0 is the root container and index 8 is
   * the amount layout; the array is then handed to the private constructor.
   */
  public DetailRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DetailRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observed slot that setItem uses for the item.
    super(bindingComponent, root, 1
        , (LPFontTextView) bindings[2]
        , (LPFontTextView) bindings[4]
        , (LPFontTextView) bindings[6]
        , (LPFontTextView) bindings[5]
        , (LPFontTextView) bindings[3]
        , (LPFontTextView) bindings[7]
        , (LinearLayout) bindings[8]
        , (ImageView) bindings[1]
        );
    // Replaces each font view's tag with a font name string resource: bold for title, amount and
    // status, and medium for subtitle, date and note.
    this.titleText.setTag(titleText.getResources().getString(R.string.font_bold));
    this.subtitleText.setTag(subtitleText.getResources().getString(R.string.font_medium));
    this.amountText.setTag(amountText.getResources().getString(R.string.font_bold));
    this.dateText.setTag(dateText.getResources().getString(R.string.font_medium));
    this.statusText.setTag(statusText.getResources().getString(R.string.font_bold));
    this.noteText.setTag(noteText.getResources().getString(R.string.font_medium));
    this.container2 = (ConstraintLayout) bindings[0];
    // Views that take no font name get their tag cleared to null instead.
    this.container2.setTag(null);
    this.icon.setTag(null);
    setRootTag(root);
    // Comes last because the field initializer has already set every bit. This call narrows them
    // to the full-invalidate bit 0x100 before the first rebind.
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 256 is 0x100, which appears in every mask in executeBindings. The next pass therefore
      // re-reads and re-applies all properties, even when the item is null.
      mDirtyFlags = 256;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that guards every write to mDirtyFlags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 64 is the only variable id accepted, and it is also the id setItem notifies. Any other id
    // returns false, telling the caller the value was not taken.
    switch(variableId) {
        case 64 :
            setItem((HouseholdMemberItem) variable);
            return true;
    }
    return false;
  }

  @Override
  public void setItem(HouseholdMemberItem item) {
    // Moves the observer from the old item to the new one in local slot 0, so later property
    // changes reach onFieldChange. With a null item this only drops the old registration.
    updateRegistration(0, item);
    this.item = item;
    synchronized(this) {
      // Bit 0x1 is part of every read mask, so a new item causes all seven getters to be read
      // again.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeDetailModel((HouseholdMemberItem) object, fieldId);
    }
    return false;
  }
  /**
   * Turns a property id from the observed item into its dirty bit; id 0 means the whole object
   * changed and sets 0x1, refreshing everything. Example: id 85 sets 0x2, and only the 0x103 mask
   * contains 0x2, so the next pass redoes just getIconResource and the icon. An unknown id returns
   * false and schedules nothing.
   */
  private boolean onChangeDetailModel(HouseholdMemberItem DetailModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 85) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 90) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 38) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 69) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 84) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 75) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 146) {
      synchronized(this) {
              mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the bits in one locked step. A change that arrives while this pass runs
      // then sets bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemPoints = null;
    String itemLevelName = null;
    String itemTitle = null;
    String itemMaskedMobile = null;
    int itemIconResource = 0;
    int itemCreatorViewVISIBLEViewGONE = 0;
    boolean itemCreator = false;
    String itemRelationshipLabel = null;
    // A local copy keeps one item for the whole pass even if setItem runs meanwhile.
    HouseholdMemberItem item = this.item;

    // 0x1ff covers the eight property bits plus the full-invalidate bit.
    if ((dirtyFlags & 0x1ffL) != 0) {
      // Each mask is the item bit plus the full bit plus one property bit. Example: 0x141 = 0x100
      // | 0x40 | 0x1, so points are read on a full pass, for a new item, or when points change.
      // With a null item the defaults stay: null text, icon 0 and creator false.
      if ((dirtyFlags & 0x141L) != 0 && item != null) {
        itemPoints = item.getPoints();
      }
      if ((dirtyFlags & 0x103L) != 0 && item != null) {
        itemIconResource = item.getIconResource();
      }
      if ((dirtyFlags & 0x181L) != 0 && item != null) {
        itemLevelName = item.getLevelName();
      }
      if ((dirtyFlags & 0x111L) != 0 && item != null) {
        itemMaskedMobile = item.getMaskedMobile();
      }
      if ((dirtyFlags & 0x121L) != 0 && item != null) {
        itemRelationshipLabel = item.getRelationshipLabel();
      }
      if ((dirtyFlags & 0x105L) != 0 && item != null) {
        itemTitle = item.getTitle();
      }
      if ((dirtyFlags & 0x109L) != 0) {
        if (item != null) {
          itemCreator = item.isCreator();
        }
        if ((dirtyFlags & 0x109L) != 0) {
          dirtyFlags |= itemCreator ? 0x400L : 0x200L;
        }
        // shown for the creator only
        itemCreatorViewVISIBLEViewGONE = itemCreator ? View.VISIBLE : View.GONE;
      }
    }
    if ((dirtyFlags & 0x141L) != 0) {
      // Views are written under the same masks used for the reads, so a view only receives a value
      // that was read in this pass; with a null item that value is null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, itemPoints);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, itemLevelName);
    }
    if ((dirtyFlags & 0x105L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
    }
    if ((dirtyFlags & 0x111L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemMaskedMobile);
    }
    if ((dirtyFlags & 0x121L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemRelationshipLabel);
    }
    if ((dirtyFlags & 0x109L) != 0) {
      // A false creator flag, which is also the case for a null item, sets GONE so the status view
      // takes no space.
      this.statusText.setVisibility(itemCreatorViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x103L) != 0) {
      // Receives 0 as the resource when the item is null during a refresh.
      HouseholdMemberPresenter.setIconResource(this.icon, itemIconResource);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): item.iconResource
      flag 2 (0x4L): item.title
      flag 3 (0x8L): item.creator
      flag 4 (0x10L): item.maskedMobile
      flag 5 (0x20L): item.relationshipLabel
      flag 6 (0x40L): item.points
      flag 7 (0x80L): item.levelName
      flag 8 (0x100L): null
    flag mapping end*/
}
