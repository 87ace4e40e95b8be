/*
 * Binds one DeliveryViewModel property, pickup, to the visibility of the whole container. Setting
 * the item, or a change to the model as a whole or to its pickup property, marks bits that make
 * executeBindings reread isPickup and call setVisibleIf. Dirty bits: 0x1 item, 0x2 pickup, 0x4
 * invalidate-all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import delivery.DeliveryViewModel;
import app.household2.RelationshipViewModel;

public class ListContentBindingImpl extends ListContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIndex;

    static {
        // The layout has no included layouts, so no child bindings exist.
        includes = null;
        viewsIndex = new SparseIntArray();
        // Slot 0 is the root; these three ids fill slots 1 to 3, which the constructor casts to
        // titleText, emptyView and recyclerView.
        viewsIndex.put(2131297108, 1);
        viewsIndex.put(2131296558, 2);
        viewsIndex.put(2131297107, 3);
    }

    private long dirtyFlags = -1L;

    public ListContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsIndex));
    }

    private ListContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives observer slot 0 to item. The slot order differs from the
        // parameter order: bindings[2] is emptyView and bindings[3] is recyclerView.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.lanritro.loyalty.base.LPFontTextView) bindings[1]
                );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, and it lies within the 0x7 mask, so the first pass computes
                // visibility.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (154 == variableId) {
            setItem((DeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DeliveryViewModel Item) {
        // Moves observer slot 0 to the new model, so the old model's changes stop reaching
        // onChangeItem.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
    private boolean onChangeItem(DeliveryViewModel Item, int fieldId) {
        // Field id 0 means every property changed; id 39 marks the pickup bit; any other id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Stays false when item is null, so setVisibleIf receives false for a missing model.
        boolean itemPickup = false;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeliveryViewModel item = this.item;
        // 0x7 covers all three bits, so any change rereads pickup. For example, a pickup-only
        // change sets 0x2, and 0x2 & 0x7 = 0x2.
        if ((dirtyFlags & 0x7L) != 0) {


            if (((dirtyFlags & 0x7L) != 0)) {
                    if (item != null) {
                        // read item.pickup
                        itemPickup = item.isPickup();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Only the container's visibility is bound; titleText, emptyView and recyclerView get
            // no values here.
            RelationshipViewModel.setVisibleIf(this.container, itemPickup);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): item
//   flag 1 (0x2L): item.pickup
//   flag 2 (0x4L): invalidate all
// flag mapping end
