/*
 * Binds a coupon-redeem view model to a small layout made of a root RelativeLayout, a button and a
 * confirm text view. setViewModel registers the view model as observed local field 0. Each
 * property change it reports sets one bit of mDirtyFlags, and executeBindings later reads only the
 * properties whose bits are set and pushes them into the views. The button's click listener is
 * attached on a full invalidation and sends clicks to the view model's onRedeemClick. mDirtyFlags
 * is shared between the change callbacks and the rebind pass, and it is only read or written under
 * this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import app.campaign.CouponRedeemViewModel;
import app.household2.RelationshipViewModel;

public class ActionButtonBinding2 extends ActionButtonBinding implements ClickHandler.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id-only views and no includes, every slot of the bindings array comes from the
        // layout's bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LPFontTextView confirmTextView;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;

    public ActionButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: index 0 is the root layout, 1 the button and 2 the confirm text
        // view, as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Maps each property id to one dirty bit: 0 (the whole object) to 0x1, 103 to 0x2, 14 to 0x4
     * and 11 to 0x8. executeBindings pairs each bit with one view update. Any other id returns
     * false and leaves the flags untouched.
     */
    private boolean onChangeViewModel(CouponRedeemViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 103) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
    * Invalidates all binding expressions and requests a new rebind to refresh UI. */
    @Override
    public void invalidateAll() {
        // Bit 0x10 is part of every mask tested in executeBindings (0x13, 0x15, 0x19 and 0x10
        // itself), so this one bit refreshes all views and reattaches the click listener.
        // Assigning instead of OR-ing also drops any partial bits.
        synchronized (this) {
            // mark everything dirty
            mDirtyFlags = 0x10L;
        }
        // rebind if attached to window
        requestRebind();
    }

    /**
     * Indicates if the layout is invalidated. */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, because the constructor declares a count of 1, and it holds
        // the view model registered in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CouponRedeemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 154 returns false, so the caller can tell that this binding has no
        // such variable.
        boolean variableSet = true;

        // 154 is the id of the view model variable
        if (154 == variableId) {
            setViewModel((CouponRedeemViewModel) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CouponRedeemViewModel viewModel) {
        // Registering before assigning moves the observation from the old view model to the new
        // one; passing null just drops it.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 sits in every property mask, so a new view model refreshes all three values.
            // It does not reattach the click listener, which needs 0x10.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    /**
     * Rebinds. */
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits, which survive for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CouponRedeemViewModel viewModel = mViewModel;
        java.lang.String viewModelConfirmTextJavaLangString = null;
        java.lang.String viewModelDismissTextJavaLangString = null;
        boolean viewModelIsRedeemVisible = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a change to field 11 sets 0x8. Since 0x8 & 0x19 is nonzero, only the
            // confirm text is read and set; 0x8 & 0x15 and 0x8 & 0x13 are zero. With no view model
            // the strings stay null and visibility stays false, so the views are cleared or hidden
            // rather than skipped.
            if (((dirtyFlags & 0x19L) != 0) && (viewModel != null)) {
                // read viewModel.confirmText
                viewModelConfirmTextJavaLangString = viewModel.getConfirmText();
            }
            if (((dirtyFlags & 0x15L) != 0) && (viewModel != null)) {
                // read viewModel.dismissText
                viewModelDismissTextJavaLangString = viewModel.getDismissText();
            }
            if (((dirtyFlags & 0x13L) != 0) && (viewModel != null)) {
                // read viewModel.redeemVisible
                viewModelIsRedeemVisible = viewModel.isRedeemVisible();
            }
        }
        // Only a full invalidation sets 0x10, so the listener is set after construction or
        // invalidateAll, not on every property change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The dismiss text goes on the button; the confirm text goes on the separate text view
            // below.
            TextViewBindingAdapter.setText(this.button, viewModelDismissTextJavaLangString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.confirmTextView, viewModelConfirmTextJavaLangString);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            RelationshipViewModel.setVisibleIf(this.rootLayout, viewModelIsRedeemVisible);
        }
    }

    private ActionButtonBinding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the view model. bindings[1] becomes the
        // button and bindings[0] the root layout.
        super(bindingComponent, root, 1
            , (LPFontButton) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // Clears the layout tag once mapBindings has used it. The confirm text view instead gets a
        // string resource value as its tag.
        this.button.setTag(null);
        this.confirmTextView = (LPFontTextView) bindings[2];
        this.confirmTextView.setTag(confirmTextView.getResources().getString(2131755281));
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // The listener must exist before this call, because the rebind it schedules sets that
        // listener on the button.
        invalidateAll();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        CouponRedeemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before setViewModel, or after setting null, does nothing. sourceId and the
        // clicked view are not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onRedeemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
