/*
 * Binds a LoginViewModel to a screen that embeds three included layouts and shows the model's
 * message in titleText. The constructor maps nine slots, adopts the three included bindings as
 * children, clears the tags on the two local layouts, sets a tag on titleText and then invalidates
 * everything. invalidateAll, hasPendingBindings and executeBindings first handle this binding's
 * own dirtyFlags and then forward to the children, so one call on the parent covers the whole
 * tree. Only model changes feed this binding's own view; notifications on the other observed slots
 * only mark it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanritro.loyalty.R;
import app.login.LoginViewModel;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.base.LPFontTextView;

public class HomeFragmentBinding extends ListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    // views
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final ConstraintLayout contentLayout;

    private long dirtyFlags = -1;

    static {
        // Slot 0 includes one layout into slot 3, and slot 1 includes two layouts into slots 4 and
        // 5. That makes nine slots, the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0
            , new String[] {"layout_towngas_header"}
            , new int[] {3}
            , new int[] {R.layout.layout_towngas_header});
        sIncludes.setIncludes(
            1
            , new String[] {"item_facebook_login_button", "item_biometric_login_button"}
            , new int[] {4, 5}
            , new int[] {R.layout.item_facebook_login_button,
                R.layout.item_biometric_login_button});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions and go into slots 6 to 8. The first is looked up
        // by its raw numeric resource id.
        sViewsWithIds.put(2131297028, 6);
        sViewsWithIds.put(R.id.loyaltyplus_list, 7);
        sViewsWithIds.put(R.id.titleText, 8);
    }

    public HomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 4, and slots 0 to 3 match the cases in onFieldChange. Slot 2
        // holds the model.
        super(bindingComponent, root, 4
            , (FooterButtonBinding) bindings[5]
            , (DividerOrBinding) bindings[4]
            , (RewardItemBinding) bindings[3]
            , (UltimateRecyclerView) bindings[7]
            , (NestedScrollView) bindings[6]
            , (LPFontTextView) bindings[2]
            , (LPFontTextView) bindings[8]
            );
        // Adopts each included binding as a child of this one, so a rebind request from a child is
        // routed through this binding.
        setContainedBinding(headerView);
        setContainedBinding(emptyView);
        setContainedBinding(toolbarInclude);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Tags titleText with a string resource that is looked up by numeric id.
        this.titleText.setTag(this.titleText.getResources().getString(2131755287));

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidation bit. The mask 0x34 in executeBindings includes it, so
                // the title is rebound.
                dirtyFlags = 0x20L;
        }
        toolbarInclude.invalidateAll();
        emptyView.invalidateAll();
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for the whole screen.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((RewardItemBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((FooterButtonBinding) object, fieldId);
            case 2 :
                return onChangeMember((LoginViewModel) object, fieldId);
            case 3 :
                return onChangeProgress((DividerOrBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(RewardItemBinding Header, int fieldId) {
        // Notifications on slots 0, 1 and 3 set 0x1, 0x2 and 0x8. No mask in executeBindings tests
        // those bits, so they only make hasPendingBindings true and start a pass.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(FooterButtonBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 (all properties) sets 0x4 and field 147 sets 0x10. Both bits are in the mask 0x34,
     * so either one rereads the message.
     */
    private boolean onChangeMember(LoginViewModel Member, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(DividerOrBinding Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 154 is the model. Any other id is refused with false.
        if (154 == variableId) {
            setModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable LoginViewModel Model) {
        // Uses observer slot 2, the slot that onFieldChange routes to onChangeMember.
        updateRegistration(2, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleTextGetMessage = null;
        LoginViewModel member = this.model;

        // 0x34 is 0x20|0x10|0x4, which covers an invalidation, field 147 of the model and a model
        // swap. With a null model, titleText is set to null.
        if ((dirtyFlags & 0x34L) != 0) {



            if ((dirtyFlags & 0x34L) != 0) {

                    if (member != null) {
                        // read member.getMessage()
                        titleTextGetMessage = member.getMessage();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextGetMessage);
        }
        // The children run after this binding's own view and do so on every pass, whatever the
        // flags are.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
        ViewDataBinding.executeBindingsOn(emptyView);
        ViewDataBinding.executeBindingsOn(headerView);
    }
}
