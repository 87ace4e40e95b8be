/*
 * Binds four ListItem text properties (title, subtitle, titleAttribute and caption) to four text
 * views of an ItemBaseBinding layout. Each property has its own dirty bit, so a single property
 * change rewrites only its own view. Setting a new item or invalidating sets bits that every mask
 * includes, which refreshes all four texts. Bit 0x1 is item, 0x2 to 0x10 are the properties and
 * 0x20 is invalidate-all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.list.ListItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProfileDetailBindingImpl2 extends ItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIndex;

    static {
        // No included layouts. Slots 0 to 4 are the root and the bound views; the ids below fill
        // slots 5 to 8 with views that receive no values.
        includes = null;
        viewsIndex = new SparseIntArray();
        viewsIndex.put(2131296413, 5);
        viewsIndex.put(2131296784, 6);
        viewsIndex.put(2131296819, 7);
        viewsIndex.put(2131296964, 8);
    }

    /**
     * The root ConstraintLayout from slot 0, held here because it is not passed to the superclass
     * constructor.
     */
    @NonNull
    private final ConstraintLayout layoutRoot;

    private long dirtyFlags = -1L;

    public ProfileDetailBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsIndex));
    }

    private ProfileDetailBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.lanritro.loyalty.base.LPFontTextView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.lanritro.loyalty.base.LPFontTextView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (com.lanritro.loyalty.base.LPFontTextView) bindings[2]
                , (com.lanritro.loyalty.base.LPFontTextView) bindings[1]
                );
        // Each bound text view is tagged with the same string resource, while layoutRoot's tag is
        // cleared to null below.
        this.titleText.setTag(this.titleText.getResources().getString(2131755279));
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.subtitleText.setTag(this.subtitleText.getResources().getString(2131755279));
        this.valueText.setTag(this.valueText.getResources().getString(2131755279));
        this.captionText.setTag(this.captionText.getResources().getString(2131755279));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside all four masks 0x31, 0x29, 0x25 and 0x23, so an invalidate sets
                // every text.
                dirtyFlags = 0x20L;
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
        // 154 is item's variable id; any other id returns false.
        if (154 == variableId) {
            setItem((ListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ListItem Item) {
        // Moves observer slot 0 to the new item, so the previous item's property changes stop
        // triggering rebinds.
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
                return onChangeViewModel((ListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ListItem ViewModel, int fieldId) {
        // By the masks in executeBindings, id 152 refreshes captionText, 151 valueText, 70
        // subtitleText and 63 titleText. Id 0 sets the item bit, which refreshes all four.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 152) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These stay null when the item is null, and null is then passed to setText for each view.
        String valuetitle = null;
        String valuetitleAttribute = null;
        String valuesubtitle = null;
        String valuecaption = null;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListItem viewModel = item;
        // 0x3f is the union of every bit; the inner checks then select which getters run.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask is one property bit, plus item 0x1 and invalidate 0x20. For example, a
            // subtitle change sets 0x8; 0x8 & 0x29 is nonzero, but 0x8 & 0x31, 0x8 & 0x23 and 0x8
            // & 0x25 are zero, so only getSubtitle runs.
            if (((dirtyFlags & 0x31L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.title
                        valuetitle = viewModel.getTitle();
                    }
            }
            if (((dirtyFlags & 0x23L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.caption
                        valuecaption = viewModel.getCaption();
                    }
            }
            if (((dirtyFlags & 0x29L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        valuesubtitle = viewModel.getSubtitle();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.titleAttribute
                        valuetitleAttribute = viewModel.getTitleAttribute();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, valuetitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, valuesubtitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // valueText shows titleAttribute, not a field named value.
            TextViewBindingAdapter.setText(this.valueText, valuetitleAttribute);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // captionText shares the caption bit 0x2 with nothing else, so caption changes never
            // touch the other three views.
            TextViewBindingAdapter.setText(this.captionText, valuecaption);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): item
//   flag 1 (0x2L): item.caption
//   flag 2 (0x4L): item.titleAttribute
//   flag 3 (0x8L): item.subtitle
//   flag 4 (0x10L): item.title
//   flag 5 (0x20L): invalidate all
// flag mapping end
