/*
 * Binds a MapDetailModel to the detail layout. Text views receive the model's strings, an image
 * view receives its image URL, and pairs of views are shown or hidden depending on whether a
 * string is empty. setViewModel stores the model and sets bit 0x1, invalidateAll sets bit 0x2, and
 * either bit makes executeBindings read every getter once and push all the values to the views.
 * The flags sit in mDirtyFlags under the object's lock, and each pass copies and then clears them
 * before it reads the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ImageBindingAdapter;
import app.location.MapDetailModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.gms.maps.MapView;
import com.lanritro.loyalty.base.LPFontTextView;

public class OrderDetailBinding extends MapScrollBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are not bound themselves. mapBindings puts them in slots 11 to 16, while the
        // lower slots are found through the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296361, 11);
        sViewsWithIds.put(2131296792, 12);
        sViewsWithIds.put(2131296387, 13);
        sViewsWithIds.put(2131296385, 14);
        sViewsWithIds.put(2131296537, 15);
        sViewsWithIds.put(2131296522, 16);
    }
    /**
     * Starts at -1, so hasPendingBindings is already true before the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    public OrderDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills 17 slots, one for each view the parent constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private OrderDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The layout fixes the slot order; for example, slot 0 is the ScrollView root and slot 12
        // is the MapView. Each cast must match the view that mapBindings found at that slot.
        super(bindingComponent, root, 0
                , (LPFontTextView) bindings[6], (LPFontTextView) bindings[5], (ImageView) bindings[11], (ImageView) bindings[14]
                , (ConstraintLayout) bindings[13], (FrameLayout) bindings[3], (ImageView) bindings[4], (LPFontTextView) bindings[1]
                , (LPFontTextView) bindings[10], (LPFontTextView) bindings[9], (ConstraintLayout) bindings[16]
                , (View) bindings[15], (LPFontTextView) bindings[2], (MapView) bindings[12], (ScrollView) bindings[0]
                , (LPFontTextView) bindings[8], (LPFontTextView) bindings[7]
        );
        // Each bound view's mapping tag is replaced either by the tag the layout gave it (a string
        // resource here) or by null where the layout gave none, as for bottomLayout and iconImage.
        this.addressLabel.setTag(addressLabel.getResources().getString(2131755276));
        this.infoLabel.setTag(infoLabel.getResources().getString(2131755279));
        this.bottomLayout.setTag(null);
        this.iconImage.setTag(null);
        this.nameText.setTag(nameText.getResources().getString(2131755279));
        this.phoneText.setTag(phoneText.getResources().getString(2131755276));
        this.emailText.setTag(emailText.getResources().getString(2131755279));
        this.noteText.setTag(noteText.getResources().getString(2131755276));
        this.scrollContainer.setTag(null);
        this.statusText.setTag(statusText.getResources().getString(2131755276));
        this.detailText.setTag(detailText.getResources().getString(2131755279));
        this.setRootTag(root);
        // Schedules the first pass, so the views are filled even if no model is ever set.
        this.invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind and 0x1 a new model. executeBindings() treats both the same through mask
            // 0x3.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only id 154 is accepted, and the variable is cast to MapDetailModel, so a value of
        // another type throws ClassCastException. Any other id returns false, which tells the
        // caller that nothing was set.
        if (154 == variableId) {
            this.setViewModel((MapDetailModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(@Nullable final MapDetailModel MapDetailModel) {
        // No observable registration is made. Later changes inside the same model therefore do not
        // reach the views until setViewModel or invalidateAll runs again.
        this.mapDetailModel = MapDetailModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        // Listeners of this binding are notified under id 154 before the rebind is scheduled.
        this.notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock. A change that arrives during the pass
        // sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String mapDetailModelImageUrl = null;
        java.lang.String mapDetailModelStatus = null;
        java.lang.String mapDetailModelNote = null;
        java.lang.String mapDetailModelPhone = null;
        boolean mapDetailModelImageUrlIsEmpty = false;
        java.lang.String mapDetailModelName = null;
        java.lang.String mapDetailModelAddress = null;
        boolean mapDetailModelAddressIsEmpty = false;
        boolean mapDetailModelStatusIsEmpty = false;
        boolean mapDetailModelPhoneIsEmpty = false;
        int bottomLayoutVISIBLEBottomLayoutGONE = 0;
        int addressLabelVISIBLEAddressLabelGONE = 0;
        int phoneTextVISIBLEPhoneTextGONE = 0;
        // Read once into a local, so the whole pass uses one model even if setViewModel runs on
        // another thread in the meantime.
        final MapDetailModel mapDetailModel = this.mapDetailModel;
        int detailTextVISIBLEDetailTextGONE = 0;
        // Bits 0x1 and 0x2 both select the full read. With no model, every value stays null or
        // false, so the texts are given null and all toggled views become VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if(mapDetailModel != null) {
                // read mapDetailModel.getImageUrl()
                mapDetailModelImageUrl = mapDetailModel.getImageUrl();
                // read mapDetailModel.getName()
                mapDetailModelName = mapDetailModel.getName();
                // read mapDetailModel.getAddress()
                mapDetailModelAddress = mapDetailModel.getAddress();
                // read mapDetailModel.getStatus()
                mapDetailModelStatus = mapDetailModel.getStatus();
                // read mapDetailModel.getPhone()
                mapDetailModelPhone = mapDetailModel.getPhone();
                // read mapDetailModel.getNote()
                mapDetailModelNote = mapDetailModel.getNote();
            }
            // read mapDetailModel.getImageUrl().isEmpty()
            mapDetailModelImageUrlIsEmpty = mapDetailModelImageUrl != null ? mapDetailModelImageUrl.isEmpty() : false;

            if((dirtyFlags & 0x3L) != 0) {
                if(mapDetailModelImageUrlIsEmpty) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read mapDetailModel.getAddress().isEmpty()
            mapDetailModelAddressIsEmpty = mapDetailModelAddress != null ? mapDetailModelAddress.isEmpty() : false;

            if((dirtyFlags & 0x3L) != 0) {
                if(mapDetailModelAddressIsEmpty) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }


            // read mapDetailModel.getStatus().isEmpty()
            mapDetailModelStatusIsEmpty = mapDetailModelStatus != null ? mapDetailModelStatus.isEmpty() : false;

            if((dirtyFlags & 0x3L) != 0) {
                if(mapDetailModelStatusIsEmpty) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read mapDetailModel.getPhone().isEmpty()
            mapDetailModelPhoneIsEmpty = mapDetailModelPhone != null ? mapDetailModelPhone.isEmpty() : false;

            if((dirtyFlags & 0x3L) != 0) {
                if(mapDetailModelPhoneIsEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read mapDetailModel.getImageUrl().isEmpty() ? View.GONE : View.VISIBLE
            bottomLayoutVISIBLEBottomLayoutGONE = ((mapDetailModelImageUrlIsEmpty) ? (View.GONE) : (View.VISIBLE));
            // read mapDetailModel.getAddress().isEmpty() ? View.GONE : View.VISIBLE
            addressLabelVISIBLEAddressLabelGONE = ((mapDetailModelAddressIsEmpty) ? (View.GONE) : (View.VISIBLE));
            // read mapDetailModel.getStatus().isEmpty() ? View.GONE : View.VISIBLE
            detailTextVISIBLEDetailTextGONE = ((mapDetailModelStatusIsEmpty) ? (View.GONE) : (View.VISIBLE));
            // read mapDetailModel.getPhone().isEmpty() ? View.GONE : View.VISIBLE
            phoneTextVISIBLEPhoneTextGONE = ((mapDetailModelPhoneIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Uses the same mask as the read, so the views are only touched when the values were
        // computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.addressLabel, mapDetailModelAddress);
            // A null address counts as not empty, so addressLabel and infoLabel stay visible. An
            // address of length zero gives isEmpty true and therefore GONE for both labels.
            this.addressLabel.setVisibility(addressLabelVISIBLEAddressLabelGONE);
            this.infoLabel.setVisibility(addressLabelVISIBLEAddressLabelGONE);
            // bottomLayout is hidden only when the image URL is present and empty, while iconImage
            // still receives the URL through ImageBindingAdapter.loadImage.
            this.bottomLayout.setVisibility(bottomLayoutVISIBLEBottomLayoutGONE);
            ImageBindingAdapter.loadImage(this.iconImage, mapDetailModelImageUrl);
            TextViewBindingAdapter.setText(this.nameText, mapDetailModelName);
            TextViewBindingAdapter.setText(this.phoneText, mapDetailModelPhone);
            // emailText shares phoneText's visibility, so both hide together when the phone string
            // is empty.
            this.phoneText.setVisibility(phoneTextVISIBLEPhoneTextGONE);
            this.emailText.setVisibility(phoneTextVISIBLEPhoneTextGONE);
            TextViewBindingAdapter.setText(this.noteText, mapDetailModelNote);
            TextViewBindingAdapter.setText(this.statusText, mapDetailModelStatus);
            // detailText shares statusText's visibility. noteText has no visibility rule, so its
            // text is assigned on every pass.
            this.statusText.setVisibility(detailTextVISIBLEDetailTextGONE);
            this.detailText.setVisibility(detailTextVISIBLEDetailTextGONE);
        }
    }
}
