/*
 * Two-way binds a DeliveryViewModel to an address form made of text inputs, a save-address switch,
 * a spinner and a layout whose visibility follows the ship flag. Model to view: setItem or a
 * property change on the observed model sets dirty bits, and executeBindings reads the changed
 * getters and writes the views. View to model: each inverse listener reads its input and calls the
 * matching setter, and spinner selections reach onCitySelected. Listeners are attached only on a
 * full pass, such as the one started by the constructor's invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.SpinnerListener;
import delivery.DeliveryViewModel;
import app.household2.RelationshipViewModel;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPFontEditText;
import com.lanritro.loyalty.base.LPFontTextView;

public class FormBinding2 extends FormBinding implements SpinnerListener.ItemSelectedCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with ids but no expressions fill indices 10 to 24 of the 25-slot bindings array.
    // Indices 0 to 9 hold the root and the bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label1, 10);
    sViewsWithIds.put(R.id.sub_building_spinner, 11);
    sViewsWithIds.put(R.id.sub_building_arrow, 12);
    sViewsWithIds.put(R.id.district_layout, 13);
    sViewsWithIds.put(R.id.country_layout, 14);
    sViewsWithIds.put(R.id.city_label, 15);
    sViewsWithIds.put(R.id.province_layout, 16);
    sViewsWithIds.put(R.id.map_label, 17);
    sViewsWithIds.put(R.id.street, 18);
    sViewsWithIds.put(R.id.editText, 19);
    sViewsWithIds.put(R.id.editText2, 20);
    sViewsWithIds.put(R.id.floor_level_layout, 21);
    sViewsWithIds.put(R.id.year_text, 22);
    sViewsWithIds.put(R.id.month_text, 23);
    sViewsWithIds.put(R.id.lifting_layout, 24);
  }

  // listeners
  private final AdapterViewBindingAdapter.OnItemSelected spinnerListener;
  // Inverse Binding Event Handlers
  private InverseBindingListener checkBoxListener = new InverseBindingListener() {
      // Runs when the switch's checked state changes and copies it into saveAddress. Nothing is
      // written while no view model is set.
      @Override
      public void onChange() {
          // Inverse of viewModel.isSaveAddress()
          //         is viewModel.setSaveAddress(boolean)

          boolean viewModelIsSaveAddress = switchToggle.isChecked();
          // The model is read once into a local, so the null check and the setter act on the same
          // object even if setItem runs meanwhile.
          DeliveryViewModel viewModel = FormBinding2.this.item;
          // viewModel != null
          if (viewModel != null) {
              viewModel.setSaveAddress(viewModelIsSaveAddress);
          }
      }
  };
  private InverseBindingListener textListener0 = new InverseBindingListener() {
      // Text typed into firstNameInput is written to building. If the model then reports property
      // 19, bit 0x20 is set and the next pass writes the same text back into firstNameInput.
      @Override
      public void onChange() {
          // Inverse of viewModel.getBuilding()
          //         is viewModel.setBuilding(java.lang.String)

          String viewModelBuilding = TextViewBindingAdapter.getTextString(firstNameInput);
          DeliveryViewModel viewModel = FormBinding2.this.item;
          // viewModel != null
          if (viewModel != null) {
              viewModel.setBuilding(viewModelBuilding);
          }
      }
  };
  private InverseBindingListener textListener1 = new InverseBindingListener() {
      // Text typed into lastNameInput is written to country. A country change reported as id 20
      // marks bit 0x80 and refreshes that same input.
      @Override
      public void onChange() {
          // Inverse of viewModel.getCountry()
          //         is viewModel.setCountry(java.lang.String)

          String viewModelCountry = TextViewBindingAdapter.getTextString(lastNameInput);
          DeliveryViewModel viewModel = FormBinding2.this.item;
          // viewModel != null
          if (viewModel != null) {
              viewModel.setCountry(viewModelCountry);
          }
      }
  };
  private InverseBindingListener textListener2 = new InverseBindingListener() {
      // Text typed into emailInput is written to street. A street change reported as id 21 marks
      // bit 0x40 and refreshes that input.
      @Override
      public void onChange() {
          // Inverse of viewModel.getStreet()
          //         is viewModel.setStreet(java.lang.String)

          String viewModelStreet = TextViewBindingAdapter.getTextString(emailInput);
          DeliveryViewModel viewModel = FormBinding2.this.item;
          // viewModel != null
          if (viewModel != null) {
              viewModel.setStreet(viewModelStreet);
          }
      }
  };
  private InverseBindingListener textListener3 = new InverseBindingListener() {
      // Text typed into phoneInput is written to unit. A unit change reported as id 22 marks bit
      // 0x10 and refreshes that input.
      @Override
      public void onChange() {
          // Inverse of viewModel.getUnit()
          //         is viewModel.setUnit(java.lang.String)

          String viewModelUnit = TextViewBindingAdapter.getTextString(phoneInput);
          DeliveryViewModel viewModel = FormBinding2.this.item;
          // viewModel != null
          if (viewModel != null) {
              viewModel.setUnit(viewModelUnit);
          }
      }
  };
  private InverseBindingListener textListener4 = new InverseBindingListener() {
      // Text typed into addressInput is written to the recipient phone. The phone is read back
      // into addressInput under mask 0x409.
      @Override
      public void onChange() {
          // Inverse of viewModel.getRecipientPhone()
          //         is viewModel.setRecipientPhone(java.lang.String)

          String viewModelRecipientPhone = TextViewBindingAdapter.getTextString(addressInput);
          DeliveryViewModel viewModel = FormBinding2.this.item;
          // viewModel != null
          if (viewModel != null) {
              viewModel.setRecipientPhone(viewModelRecipientPhone);
          }
      }
  };
  private InverseBindingListener textListener5 = new InverseBindingListener() {
      // Text typed into recipientNameInput is written to the recipient name, whose id 78 maps to
      // bit 0x4.
      @Override
      public void onChange() {
          // Inverse of viewModel.getRecipientName()
          //         is viewModel.setRecipientName(java.lang.String)

          String viewModelRecipientName = TextViewBindingAdapter.getTextString(recipientNameInput);
          DeliveryViewModel viewModel = FormBinding2.this.item;
          // viewModel != null
          if (viewModel != null) {
              viewModel.setRecipientName(viewModelRecipientName);
          }
      }
  };
  /**
   * zipInput writes back to remark.
   */
  private InverseBindingListener textListener6 = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.getRemark()
          //         is viewModel.setRemark(java.lang.String)

          String viewModelRemark = TextViewBindingAdapter.getTextString(zipInput);
          // Remark is reported back as id 88, which sets bit 0x200, and mask 0x601 rewrites
          // zipInput.
          DeliveryViewModel viewModel = FormBinding2.this.item;
          // viewModel != null
          if (viewModel != null) {
              viewModel.setRemark(viewModelRemark);
          }
      }
  };

  public FormBinding2(DataBindingComponent bindingComponent, View root) {
    // Maps all 25 views under root into one array for the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private FormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the order the parent constructor expects. A local field count of 1
    // reserves the observed slot for the item.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[19]
        , (LPFontTextView) bindings[20]
        , (SwitchCompat) bindings[8]
        , (LPFontTextView) bindings[10]
        , (LPFontEditText) bindings[4]
        , (ConstraintLayout) bindings[14]
        , (LPFontEditText) bindings[7]
        , (ConstraintLayout) bindings[18]
        , (LPFontEditText) bindings[5]
        , (ConstraintLayout) bindings[15]
        , (LPFontEditText) bindings[3]
        , (ConstraintLayout) bindings[13]
        , (ConstraintLayout) bindings[0]
        , (Spinner) bindings[6]
        , (ConstraintLayout) bindings[16]
        , (ImageView) bindings[17]
        , (LPFontEditText) bindings[2]
        , (LPFontEditText) bindings[1]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[12]
        , (LPFontEditText) bindings[9]
        , (ConstraintLayout) bindings[24]
        , (ConstraintLayout) bindings[21]
        , (LPFontTextView) bindings[23]
        , (LPFontTextView) bindings[22]
        );
    // The switch, gender layout and spinner get their tags cleared. Every text input instead gets
    // the semibold font name string as its tag.
    this.switchToggle.setTag(null);
    this.firstNameInput.setTag(firstNameInput.getResources().getString(R.string.font_semibold));
    this.lastNameInput.setTag(lastNameInput.getResources().getString(R.string.font_semibold));
    this.emailInput.setTag(emailInput.getResources().getString(R.string.font_semibold));
    this.phoneInput.setTag(phoneInput.getResources().getString(R.string.font_semibold));
    this.genderLayout.setTag(null);
    this.genderSpinner.setTag(null);
    this.addressInput.setTag(addressInput.getResources().getString(R.string.font_semibold));
    this.recipientNameInput.setTag(recipientNameInput.getResources().getString(R.string.font_semibold));
    this.zipInput.setTag(zipInput.getResources().getString(R.string.font_semibold));
    setRootTag(root);
    // listeners
    this.spinnerListener = new SpinnerListener(this, 1);
    // Runs after spinnerListener is assigned, because the full pass it starts hands that listener
    // to the spinner along with the other listeners.
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 1024 is 0x400, bit 10, present in every mask. It is also the only bit tested alone in
      // executeBindings, so only a pass that includes it installs the listeners, and partial
      // passes leave them in place.
      mDirtyFlags = 1024;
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
        // 154 is the only accepted variable id and the same id setItem notifies. Other ids return
        // false.
        case 154 :
            setItem((DeliveryViewModel) variable);
            return true;
    }
    return false;
  }

  @Override
  public void setItem(DeliveryViewModel item) {
    // Re-points the observer in slot 0 at the new model, so its property changes reach
    // onFieldChange.
    updateRegistration(0, item);
    this.item = item;
    synchronized(this) {
      // Bit 0x1 is in every read mask, so a new model refreshes every input, the switch and the
      // gender layout.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeItem((DeliveryViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps property ids to bits: 41 ship 0x2, 78 recipient name 0x4, 79 recipient phone 0x8, 22 unit
   * 0x10, 19 building 0x20, 21 street 0x40, 20 country 0x80, 54 saveAddress 0x100, 88 remark
   * 0x200, and 0 for the whole object 0x1. Example: id 88 sets 0x200, which only mask 0x601
   * contains, so only getRemark runs and only zipInput is rewritten. Unknown ids return false.
   */
  private boolean onChangeItem(DeliveryViewModel Item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 41) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 78) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 79) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 22) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 19) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 21) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 20) {
      synchronized(this) {
              mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 54) {
      synchronized(this) {
              mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 88) {
      synchronized(this) {
              mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the bits in one locked step, so edits that arrive mid-pass are kept for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemBuilding = null;
    String itemRecipientName = null;
    boolean itemSaveAddress = false;
    String itemCountry = null;
    String itemStreet = null;
    String itemPhone = null;
    String itemRemark = null;
    boolean itemShip = false;
    String itemUnit = null;
    DeliveryViewModel item = this.item;

    // 0x7ff spans the nine property bits, the item bit and the full-invalidate bit.
    if ((dirtyFlags & 0x7ffL) != 0) {
      // Each mask is full bit, item bit and one property bit. Example: 0x421 = 0x400 | 0x20 | 0x1,
      // so building is read on a full pass, for a new model, or after id 19. With a null model the
      // reads are skipped and the defaults null and false are applied.
      if ((dirtyFlags & 0x421L) != 0 && item != null) {
        itemBuilding = item.getBuilding();
      }
      if ((dirtyFlags & 0x405L) != 0 && item != null) {
        itemRecipientName = item.getRecipientName();
      }
      if ((dirtyFlags & 0x481L) != 0 && item != null) {
        itemCountry = item.getCountry();
      }
      if ((dirtyFlags & 0x441L) != 0 && item != null) {
        itemStreet = item.getStreet();
      }
      if ((dirtyFlags & 0x501L) != 0 && item != null) {
        itemSaveAddress = item.isSaveAddress();
      }
      if ((dirtyFlags & 0x601L) != 0 && item != null) {
        itemRemark = item.getRemark();
      }
      if ((dirtyFlags & 0x403L) != 0 && item != null) {
        itemShip = item.isShip();
      }
      if ((dirtyFlags & 0x411L) != 0 && item != null) {
        itemUnit = item.getUnit();
      }
      if ((dirtyFlags & 0x409L) != 0 && item != null) {
        // The recipient phone is stored as itemPhone and later shown in addressInput, not
        // phoneInput.
        itemPhone = item.getRecipientPhone();
      }
    }
    if ((dirtyFlags & 0x501L) != 0) {
      // The switch follows saveAddress under mask 0x501: a full pass, a new model, or id 54.
      DeliveryViewModel.setCheckedSafe(this.switchToggle, itemSaveAddress);
    }
    // Only the full-invalidate bit reaches this block, never a property bit. It attaches
    // checkBoxListener to the switch, one text watcher per input and spinnerListener to the
    // spinner, passing null for the other callbacks.
    if ((dirtyFlags & 0x400L) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchToggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.checkBoxListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener0);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener1);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener2);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener3);
      androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.genderSpinner, spinnerListener, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener4);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.recipientNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener5);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener6);
    }
    if ((dirtyFlags & 0x403L) != 0) {
      // The gender layout's visibility follows ship; a null model passes false.
      RelationshipViewModel.setVisibleIf(this.genderLayout, itemShip);
    }
    if ((dirtyFlags & 0x601L) != 0) {
      // The library text adapter compares the new text with the current contents and skips equal
      // text, so the rebind that follows a write-back leaves the typed text alone.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipInput, itemRemark);
    }
    if ((dirtyFlags & 0x421L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, itemBuilding);
    }
    if ((dirtyFlags & 0x481L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, itemCountry);
    }
    if ((dirtyFlags & 0x441L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, itemStreet);
    }
    if ((dirtyFlags & 0x411L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, itemUnit);
    }
    if ((dirtyFlags & 0x409L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, itemPhone);
    }
    if ((dirtyFlags & 0x405L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipientNameInput, itemRecipientName);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemSelected(int index, AdapterView adapterView, View selectView, int position, long id) {
    // localize variables for thread safety
    DeliveryViewModel viewModel = this.item;

    // viewModel != null
    if (viewModel != null) {
      // The spinner index argument is not used. The selected view and position go to
      // onCitySelected, and a selection made while no model is set is dropped.
      viewModel.onCitySelected(selectView, position);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): item.ship
      flag 2 (0x4L): item.recipientName
      flag 3 (0x8L): item.recipientPhone
      flag 4 (0x10L): item.unit
      flag 5 (0x20L): item.building
      flag 6 (0x40L): item.street
      flag 7 (0x80L): item.country
      flag 8 (0x100L): item.saveAddress
      flag 9 (0x200L): item.remark
      flag 10 (0x400L): null
    flag mapping end*/
}
