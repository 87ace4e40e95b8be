/*
 * Binds a relationship form to its view model in both directions. Taps on three views and edits in
 * the text field call into the view model, while observed property changes set dirty bits that
 * executeBindings turns into visibility and text updates. setViewModel and onFieldChange only mark
 * bits and request a rebind; executeBindings later snapshots and clears the bits, recomputes only
 * the values whose masks were hit and applies them. The four callbacks are created once in the
 * constructor and attached only on a full refresh (bit 0x10).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LoginFormBinding2 extends LoginBinding implements app.callback.ClickHandler2.ClickCallback, app.callback.ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViews = new SparseIntArray();
    static {
        // Views without binding tags are found by id and stored in slots 7 to 10 of the bindings
        // array.
        sViews.put(2131297184, 7);
        sViews.put(2131297167, 8);
        sViews.put(2131296533, 9);
        sViews.put(2131296705, 10);
    }
    /**
     * Created once and reused as the on-change handler of the text field's watcher.
     */
    @NonNull
    private final TextViewBindingAdapter.OnTextChanged mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    // one dirty bit per bound property, 0x10 forces a full rebind
    private long mDirtyFlags = -1;

    public LoginFormBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total number of views mapBindings collects: seven tagged ones in slots 0 to 6
        // plus the four found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViews));
    }
    private LoginFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; slot 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.lanritro.loyalty.base.LPFontButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.lanritro.loyalty.base.LPFontEditText) bindings[5]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.avatarImage.setTag(null);
        this.submitButton.setTag(null);
        this.clearImage.setTag(null);
        // The text field gets a tag taken from a string resource instead of having its tag
        // cleared.
        this.emailField.setTag(emailField.getResources().getString(2131755276));
        this.contentLayout.setTag(null);
        this.secondList.setTag(null);
        this.scrollContainer.setTag(null);
        setRootTag(root);
        // Source ids are 1 for avatarImage, 2 for clearImage and 4 for submitButton. Id 3 belongs
        // to the text watcher, whose handler ignores it, so _internalCallbackOnClick has no case 3.
        mCallback4 = new app.callback.ClickHandler2(this, 3);
        mCallback2 = new app.callback.ClickHandler(this, 4);
        mCallback1 = new app.callback.ClickHandler(this, 1);
        mCallback3 = new app.callback.ClickHandler(this, 2);
        // Replaces the all-ones start value with 0x10, so the first executeBindings attaches the
        // callbacks and computes every value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning drops any partial bits, because 0x10 already appears in every mask tested
            // in executeBindings.
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    /**
     * Forwards each change of the text field's content to setCustomRelationship; the position and
     * count arguments are not used.
     */
    @Override
    public final void onTextChanged(int sourceId, java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2,
            int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        app.household2.RelationshipViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.setCustomRelationship(callbackArg_0);
        }
    }

    @Override
    public void setViewModel(@Nullable app.household2.RelationshipViewModel ViewModel) {
        // Moves observation slot 0 to the new object, so its later property notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every value mask in executeBindings, so swapping the view model
            // recomputes all bound values but does not reattach the callbacks.
            mDirtyFlags |= 0b1;
        }
        // Notifies observers of this binding that its variable with id 154 changed.
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 154 is accepted, and a value of another type fails the cast with a
        // ClassCastException; any other id returns false.
        if (154 == variableId) {
            setViewModel((app.household2.RelationshipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.household2.RelationshipViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each notified property to its own dirty bit: 0 to 0x1 (every value), 91 to 0x2, 97 to
     * 0x4 and 119 to 0x8. Unknown ids return false and change nothing.
     */
    private boolean onChangeViewModel(app.household2.RelationshipViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0b1;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                mDirtyFlags |= 0b10;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                mDirtyFlags |= 0b100;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                mDirtyFlags |= 0b1000;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                app.household2.RelationshipViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                app.household2.RelationshipViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleBack();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                app.household2.RelationshipViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSaveClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means that bits flagged during this pass land in
        // mDirtyFlags and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInputText = null;
        boolean viewModelIsClearVisible = false;
        boolean viewModelIsAvatarVisible = false;
        boolean viewModelIsListVisible = false;
        // viewModel
        app.household2.RelationshipViewModel viewModel = this.viewModel;




        // Each value is read from the view model only when its own mask is hit; a null view model
        // yields false or null.
        if ((dirtyFlags & 0x1fL) != 0) {



                // Example: if only property 97 changed, dirtyFlags is 0x4. Since 0x4 & 0x15 is
                // nonzero, isInHousehold is read; since 0x4 & 0x11 is zero, the text is left
                // untouched.
                viewModelIsClearVisible = ((dirtyFlags & 0x15L) != 0) && (viewModel != null) ? viewModel.isInHousehold() : false;
                viewModelInputText = ((dirtyFlags & 0x11L) != 0) && (viewModel != null) ? viewModel.getCustomRelationship() : null;
                // 0x19 combines the full-refresh bit 0x10, the bit for property 119 and the
                // view-model bit 0x1.
                viewModelIsListVisible = ((dirtyFlags & 0x19L) != 0) && (viewModel != null) ? viewModel.isCreatingNew() : false;
                // 0x13 combines bit 0x10, the bit for property 91 and bit 0x1.
                viewModelIsAvatarVisible = ((dirtyFlags & 0x13L) != 0) && (viewModel != null) ? viewModel.isNotInHousehold() : false;
        }

        if ((dirtyFlags & 0x15L) != 0) {

            app.household2.RelationshipViewModel.setVisibleIf(this.clearImage, viewModelIsClearVisible);
        }
        // The callbacks are attached only on a full refresh, because the callback objects are
        // final and never change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.avatarImage.setOnClickListener(mCallback1);
            this.submitButton.setOnClickListener(mCallback2);
            this.clearImage.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.emailField
                , (TextViewBindingAdapter.BeforeTextChanged)null
                , mCallback4
                , (TextViewBindingAdapter.AfterTextChanged)null
                , (androidx.databinding.InverseBindingListener)null);
        }
        // Both views share one flag, so they are always shown or hidden together.
        if ((dirtyFlags & 0x19L) != 0) {

            app.household2.RelationshipViewModel.setVisibleIf(this.contentLayout, viewModelIsListVisible);
            app.household2.RelationshipViewModel.setVisibleIf(this.secondList, viewModelIsListVisible);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            app.household2.RelationshipViewModel.setVisibleIf(this.avatarImage, viewModelIsAvatarVisible);
        }
        // Only bits 0x1 and 0x10 lead here, so none of the property ids 91, 97 or 119 rewrites the
        // text.
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.emailField, viewModelInputText);
        }
    }
}
