/*
 * Binds a LoginViewModel item to a card: the container's visibility follows item.isGuest(), and
 * the actionButton listener calls item.onLoginClicked(). setViewModel observes the item in slot 0
 * and sets bit 0. onFieldChange sets the same bit when the item reports a full change, and
 * invalidateAll sets bit 1. executeBindings snapshots and clears these bits under the object lock,
 * then applies only the parts whose bits are set. The listener is attached only on a full rebind,
 * while visibility is recomputed on either bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.household2.RelationshipViewModel;
import app.callback.ClickHandler;
import com.lanritro.loyalty.base.LPFontButton;
import app.profile.LoginViewModel;

public class ButtonBinding extends ButtonCardBindingBase implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps one view id to slot 2 of the three-slot array that mapBindings fills; the
        // constructor reads that slot as the icon ImageView.
        sViewsWithIds.put(2131296362, 2);
    }

    /**
     * One listener object per binding, reused across passes; ClickHandler receives this binding as
     * its Listener and the id 1.
     */
    private final View.OnClickListener mOnClickListener;
    // bit 0: item, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 means slot 0 is the item that setViewModel registers.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (LPFontButton) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.actionButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.mOnClickListener = new ClickHandler(this, 1);
        // Replaces the all-bits initial value with the full-rebind bit and schedules a pass, so
        // the first executeBindings both attaches the listener and applies visibility.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean itemIsGuest;
        // Snapshot and reset happen under one lock, so a bit set by setViewModel or
        // onRewardChanged while binding runs is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginViewModel item = this.item;
        itemIsGuest = false;
        // Mask 3 covers bits 0 and 1. After setViewModel the flags are 1, and 1 & 3 = 1, so
        // isGuest() is read; with a null item, itemIsGuest stays false and false is still passed
        // on.
        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                itemIsGuest = item.isGuest();
            }
        }
        // Mask 2 is the full-rebind bit alone. Flags of 1 from setViewModel give 1 & 2 = 0, so the
        // listener is not reattached when only the model changes.
        if ((dirtyFlags & 2L) != 0) {
            this.actionButton.setOnClickListener(this.mOnClickListener);
        }
        if ((dirtyFlags & 3L) != 0) {
            RelationshipViewModel.setVisibleIf(this.container, itemIsGuest);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 154 stores the item through setViewModel; any other id is reported as not set.
        if (154 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRewardChanged((LoginViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0 and returns true; any other property notice from the item returns
     * false and marks nothing.
     */
    private boolean onRewardChanged(LoginViewModel Reward, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel reward) {
        // Slot 0 observes the new item before it is stored. The bit is then set, observers of this
        // binding hear id 154, and a rebind is requested.
        updateRegistration(0, reward);
        this.item = reward;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The item is read at click time, so the single listener reaches whichever model was set
        // last. A click with no item does nothing, and sourceId is not checked.
        LoginViewModel loginViewModel = this.item;
        if (loginViewModel != null) {
            loginViewModel.onLoginClicked();
        }
    }
}
