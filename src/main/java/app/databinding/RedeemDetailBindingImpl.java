/*
 * Fills RedeemDetailBinding from a RedeemPresenter using a bitmask of dirty flags. bindItem and
 * presenter property notifications set bits, and requestRebind schedules a pass. executeBindings
 * then takes and clears the mask, calls only the getters whose bits are set, and writes the
 * results into text views, the bottom layout's visibility and the included bindings. Bits 0x1 to
 * 0x4 belong to the three included bindings, 0x8 means the presenter itself was replaced, and 0x10
 * to 0x1000 each stand for one presenter property. 0x2000 is the full-refresh bit set by
 * invalidateAll. Every read and write of the mask is synchronized on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.R;

import app.household2.RelationshipViewModel;
import app.redeem.ui.RedeemPresenter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RedeemDetailBindingImpl extends RedeemDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Describes the included layouts across 31 binding slots. The view in slot 0 holds one
    // included layout, bound at slot 11. The view in slot 1 holds two, bound at slots 12 and 13.
    // The last array gives their layout resource ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(31);
    sIncludes.setIncludes(0, 
            new String[] {"layout_towngas_header"},
            new int[] {11},
            new int[] {2131493035});
    sIncludes.setIncludes(1, 
            new String[] {"layout_redeem_point_balance","layout_redeem_action_button"},
            new int[] {12,13},
            new int[] {2131493033,
                2131493030});
    // Views that are located by id rather than bound, each mapped to the slot it fills in the
    // bindings array (slots 14 to 30).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toBottomAnchor, 14);
    sViewsWithIds.put(R.id.leftContainer, 15);
    sViewsWithIds.put(R.id.rightContainer, 16);
    sViewsWithIds.put(R.id.divider1, 17);
    sViewsWithIds.put(R.id.divider2, 18);
    sViewsWithIds.put(R.id.divider3, 19);
    sViewsWithIds.put(R.id.divider4, 20);
    sViewsWithIds.put(R.id.divider5, 21);
    sViewsWithIds.put(R.id.divider6, 22);
    sViewsWithIds.put(R.id.divider7, 23);
    sViewsWithIds.put(R.id.divider8, 24);
    sViewsWithIds.put(R.id.divider9, 25);
    sViewsWithIds.put(R.id.divider10, 26);
    sViewsWithIds.put(R.id.divider11, 27);
    sViewsWithIds.put(R.id.divider12, 28);
    sViewsWithIds.put(R.id.divider13, 29);
    sViewsWithIds.put(R.id.bottomLayout, 30);
  }

  /**
   * Root LinearLayout from slot 0. It is kept only so its tag can be reset.
   */
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  /**
   * Starts with every bit set. The constructor's call to invalidateAll immediately replaces this
   * with the single full-refresh bit 0x2000.
   */
  private long mDirtyFlags = -1L;

  public RedeemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root view and fills a 31-entry array with the views and included
    // bindings described by sIncludes and sViewsWithIds. The private constructor then casts those
    // entries into fields.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private RedeemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 4 reserves observation slots 0 to 3 for the three included bindings
    // and the presenter, matching the cases in onFieldChange. Slots are not taken in field order:
    // for example, pointsText comes from slot 7, redeemBalance from slot 13 and redeemAction from
    // slot 12.
    super(bindingComponent, root, 4
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[7]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[6]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[5]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[24]
        , (android.view.View) bindings[26]
        , (android.view.View) bindings[25]
        , (android.view.View) bindings[28]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[23]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[22]
        , (android.view.View) bindings[30]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[8]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[27]
        , (app.databinding.RewardItemBinding) bindings[11]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[16]
        , (app.databinding.ButtonBaseBinding) bindings[13]
        , (app.databinding.BaseTextViewsBinding) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[3]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[10]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[29]
        , (androidx.core.widget.NestedScrollView) bindings[14]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[4]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[21]
        );
    // After mapping, each bound view's tag is replaced. Most receive a string resource, while the
    // two root LinearLayouts and bottomLayout get null.
    this.dateText.setTag(dateText.getResources().getString(2131755279));
    this.pointsText.setTag(pointsText.getResources().getString(2131755276));
    this.statusText.setTag(statusText.getResources().getString(2131755276));
    this.amountText.setTag(amountText.getResources().getString(2131755276));
    // Makes this binding the container of the included binding, so rebind requests from the child
    // are routed through this one.
    setContainedBinding(this.headerBinding);
    this.expiryText.setTag(expiryText.getResources().getString(2131755276));
    setContainedBinding(this.redeemBalance);
    setContainedBinding(this.redeemAction);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.termsText.setTag(termsText.getResources().getString(2131755276));
    this.bottomLayout.setTag(null);
    this.footerText.setTag(footerText.getResources().getString(2131755276));
    this.contactText.setTag(contactText.getResources().getString(2131755276));
    // Tags the root with this binding so it can be looked up from the view later. invalidateAll
    // then ensures the first pass fills every view.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets only 0x2000, which appears in every mask in executeBindings, so the next pass rereads all
   * presenter values. The included bindings are invalidated too, so they also refresh in full.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2000L;
    }
    headerBinding.invalidateAll();
    redeemAction.invalidateAll();
    redeemBalance.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding has any dirty bit, or if any of the three included
   * bindings still has pending work of its own.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (redeemAction.hasPendingBindings()) {
        return true;
    }
    if (redeemBalance.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Handles only variable id 154, routing it to bindItem. Any other id returns false to tell the
   * caller it was not consumed. A value that is not a RedeemPresenter makes the cast throw.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (154 == variableId) {
      bindItem((RedeemPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The steps run in order. First, updateRegistration(3, ...) stops observing the previous
   * presenter and starts observing this one in slot 3; null just stops observation. Second, the
   * field is replaced. Third, bit 0x8, which appears in every presenter mask, marks all
   * presenter-backed views dirty. Finally, listeners of property 154 are told and a rebind is
   * scheduled.
   */
  @Override
  public void bindItem(@Nullable RedeemPresenter Item) {
    updateRegistration(3, Item);
    this.detail = Item;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  /**
   * Called when an observed object in one of the four slots reports a change. The slot number
   * picks the handler, whose return value says whether anything became dirty. Unknown slots return
   * false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onRedeemActionChanged((app.databinding.BaseTextViewsBinding) object, fieldId);
      case 1 :
        return onRedeemBalanceChanged((app.databinding.ButtonBaseBinding) object, fieldId);
      case 2 :
        return onHeaderBindingChanged((app.databinding.RewardItemBinding) object, fieldId);
      case 3 :
        return onDetailChanged((RedeemPresenter) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 of an included binding is tracked. It sets that binding's own bit: 0x1 here,
   * 0x2 and 0x4 in the two handlers below.
   */
  private boolean onRedeemActionChanged(app.databinding.BaseTextViewsBinding RedeemAction, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onRedeemBalanceChanged(app.databinding.ButtonBaseBinding RedeemBalance, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onHeaderBindingChanged(app.databinding.RewardItemBinding HeaderBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Field id 0 means the presenter reported that every property changed, so it sets 0x8 exactly as
   * a new presenter does. Each other known id sets one bit that selects a single view. For
   * example, id 149 sets 0x40, which only the 0x2048 mask matches, so the next pass calls
   * getContact and updates contactText alone. Any other id returns false and marks nothing.
   */
  private boolean onDetailChanged(RedeemPresenter Detail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 82) {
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
    else if (fieldId == 149) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 23) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 2) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 1) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 26) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 127) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 88) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  /**
   * The mask is copied and cleared inside the lock, so a change reported while views are being
   * updated sets fresh bits for the following pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Every value local starts as null. When the presenter is null, no getter runs and those nulls
    // are what the selected views receive.
    java.lang.String DetailPromoCode = null;
    RedeemPresenter detail = this.detail;
    java.lang.String DetailDescription = null;
    java.lang.String DetailRemark = null;
    java.lang.String DetailContact = null;
    java.lang.Boolean DetailIsShipping = null;
    java.lang.String DetailTerms = null;
    java.lang.String DetailRecipientLabel = null;
    java.lang.String DetailDeliveryAddr = null;
    java.lang.String DetailAddress = null;

    // 0x3ff8 covers bits 0x8 through 0x2000. When only an included binding changed (bits 0x1 to
    // 0x4), every presenter read is skipped.
    if ((dirtyFlags & 0x3ff8L) != 0) {


        // Each mask here is 0x2000, plus 0x8, plus one property bit. For example, fieldId 82 sets
        // 0x10; 0x2018 & 0x10 is non-zero, so among the reads only getDescription runs, and below
        // only expiryText is written.
        if ((dirtyFlags & 0x2018L) != 0) {
                if (detail != null) {
                    // read detail.description
                    DetailDescription = detail.getDescription();
                }
        }
        if ((dirtyFlags & 0x2088L) != 0) {
                if (detail != null) {
                    // read detail.recipientLabel
                    DetailRecipientLabel = detail.getRecipientLabel();
                }
        }
        if ((dirtyFlags & 0x2808L) != 0) {
                if (detail != null) {
                    // read detail.isShipping
                    DetailIsShipping = detail.isShipping();
                }
        }
        if ((dirtyFlags & 0x2048L) != 0) {
                if (detail != null) {
                    // read detail.contact
                    DetailContact = detail.getContact();
                }
        }
        if ((dirtyFlags & 0x2108L) != 0) {
                if (detail != null) {
                    // read detail.promoCode
                    DetailPromoCode = detail.getPromoCode();
                }
        }
        if ((dirtyFlags & 0x3008L) != 0) {
                if (detail != null) {
                    // read detail.remark
                    DetailRemark = detail.getRemark();
                }
        }
        if ((dirtyFlags & 0x2408L) != 0) {
                if (detail != null) {
                    // read detail.deliveryAddr
                    DetailDeliveryAddr = detail.getDeliveryAddr();
                }
        }
        if ((dirtyFlags & 0x2028L) != 0) {
                if (detail != null) {
                    // read detail.terms
                    DetailTerms = detail.getTerms();
                }
        }
        if ((dirtyFlags & 0x2208L) != 0) {
                if (detail != null) {
                    // read detail.address
                    DetailAddress = detail.getAddress();
                }
        }
    }
    // The write masks repeat the read masks, so a view is written only in a pass where its value
    // was just read. By these masks, pointsText receives getAddress and dateText receives
    // getPromoCode.
    if ((dirtyFlags & 0x2208L) != 0) {

        TextViewBindingAdapter.setText(this.pointsText, DetailAddress);
    }
    if ((dirtyFlags & 0x2108L) != 0) {

        TextViewBindingAdapter.setText(this.dateText, DetailPromoCode);
    }
    if ((dirtyFlags & 0x2088L) != 0) {

        TextViewBindingAdapter.setText(this.statusText, DetailRecipientLabel);
    }
    if ((dirtyFlags & 0x2408L) != 0) {

        TextViewBindingAdapter.setText(this.amountText, DetailDeliveryAddr);
    }
    if ((dirtyFlags & 0x2018L) != 0) {

        TextViewBindingAdapter.setText(this.expiryText, DetailDescription);
    }
    // Mask 0x2008 has no property bit. The included bindings therefore get the presenter only when
    // it is replaced or on a full refresh, not when a single property changes.
    if ((dirtyFlags & 0x2008L) != 0) {

        this.redeemBalance.setItem(detail);
        this.redeemAction.setViewData(detail);
    }
    if ((dirtyFlags & 0x2028L) != 0) {

        TextViewBindingAdapter.setText(this.termsText, DetailTerms);
    }
    if ((dirtyFlags & 0x2808L) != 0) {

        // isShipping stays null here when there is no presenter.
        RelationshipViewModel.setVisibleIf(this.bottomLayout, DetailIsShipping);
    }
    if ((dirtyFlags & 0x3008L) != 0) {

        TextViewBindingAdapter.setText(this.footerText, DetailRemark);
    }
    if ((dirtyFlags & 0x2048L) != 0) {

        TextViewBindingAdapter.setText(this.contactText, DetailContact);
    }
    // The included bindings run last, after their variables were set above, so they render the new
    // presenter within this same pass.
    executeBindingsOn(headerBinding);
    executeBindingsOn(redeemAction);
    executeBindingsOn(redeemBalance);
  }
}
