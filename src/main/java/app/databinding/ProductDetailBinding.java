/*
 * Binds a screen of markdown views and layouts to a CampaignTermsViewModel. It sets the visibility
 * of seven views from boolean getters and routes two button taps to expandShortDescription and
 * expandConditions. Each property notification from the view model sets one dirty bit through
 * onChangeViewModel, and executeBindings reads only the getters whose masks include a set bit, so
 * a single property change touches a single view. A full refresh sets 0x100, which also attaches
 * the two click listeners; those listener objects are built once in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.campaign.CampaignTermsViewModel;

public class ProductDetailBinding extends MarkdownPageBinding implements app.callback.ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViews = new SparseIntArray();
    static {
        // Views without binding tags are looked up by id into slots 10 to 14; slots 0 to 9 come
        // from tagged views.
        sViews.put(2131296541, 10);
        sViews.put(2131297048, 11);
        sViews.put(2131296543, 12);
        sViews.put(2131297224, 13);
        sViews.put(2131296539, 14);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    // one dirty bit per bound property, 0x100 forces a full rebind
    private long mDirtyFlags = -1;

    public ProductDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest slot, 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViews));
    }
    private ProductDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; slot 0 holds the view model.
        super(bindingComponent, root, 1
            , (com.lanritro.loyalty.base.LPFontButton) bindings[8]
            , (br.tiagohm.markdownview.MarkdownView) bindings[7]
            , (br.tiagohm.markdownview.MarkdownView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (br.tiagohm.markdownview.MarkdownView) bindings[11]
            , (com.lanritro.loyalty.base.LPFontButton) bindings[4]
            , (br.tiagohm.markdownview.MarkdownView) bindings[3]
            , (br.tiagohm.markdownview.MarkdownView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[13]
            );
        // Clears the binding tags on the ten tagged views once mapBindings has found them.
        this.firstButton.setTag(null);
        this.firstMarkdown.setTag(null);
        this.secondMarkdown.setTag(null);
        this.firstLayout.setTag(null);
        this.buttonBar.setTag(null);
        this.secondLayout.setTag(null);
        this.secondButton.setTag(null);
        this.fourthMarkdown.setTag(null);
        this.fifthMarkdown.setTag(null);
        this.thirdLayout.setTag(null);
        setRootTag(root);
        // The number given to each ClickHandler is the sourceId that _internalCallbackOnClick switches on.
        // firstButton gets 2 and secondButton gets 1 (see executeBindings), so the cases must stay
        // paired this way.
        mCallback2 = new app.callback.ClickHandler(this, 2);
        mCallback1 = new app.callback.ClickHandler(this, 1);
        // Narrows the all-ones start value to 0x100, so the first pass attaches the listeners and
        // computes all seven flags.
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
            // 256 is 0x100, the bit included in every mask in executeBindings.
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable app.campaign.CampaignTermsViewModel ViewModel) {
        // Moves observation slot 0 to the new view model, so its notifications arrive in
        // onFieldChange as localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all seven visibility masks, so a new view model refreshes every view
            // without reattaching the listeners.
            mDirtyFlags |= 0b1;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 154 is the only variable this binding takes; other ids return false, and a value of
        // the wrong type fails the cast.
        if (154 == variableId) {
            setViewModel((app.campaign.CampaignTermsViewModel) variable);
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
                return onChangeViewModel((app.campaign.CampaignTermsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property ids map to bits: 0 to 0x1, 130 to 0x2, 137 to 0x4, 135 to 0x8, 136 to 0x10, 100 to
     * 0x20, 98 to 0x40 and 99 to 0x80. Any other id returns false without marking anything.
     */
    private boolean onChangeViewModel(app.campaign.CampaignTermsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0b1;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                mDirtyFlags |= 0b10;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                mDirtyFlags |= 0b100;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                mDirtyFlags |= 0b1000;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                mDirtyFlags |= 0b10000;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                mDirtyFlags |= 0b100000;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                mDirtyFlags |= 0b1000000;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                mDirtyFlags |= 0b10000000;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // With no view model set, both taps do nothing, and any source id other than 1 or 2 is
        // ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                app.campaign.CampaignTermsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.expandShortDescription();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                app.campaign.CampaignTermsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.expandConditions();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during this pass for the next pass
        // instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        CampaignTermsViewModel viewModel = this.viewModel;
        boolean viewModelIsFirstMarkdownVisible = false;
        boolean viewModelIsSecondMarkdownVisible = false;
        boolean viewModelIsFirstLayoutVisible = false;
        boolean viewModelIsSecondLayoutVisible = false;
        boolean viewModelIsThirdLayoutVisible = false;
        boolean viewModelIsFourthMarkdownVisible = false;
        boolean viewModelIsFifthMarkdownVisible = false;

        // 0x1ff is the union of all nine bits, so this block is skipped only when nothing is
        // dirty; a null view model makes every flag false.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each mask is 0x100 plus 0x1 plus one property bit: 0x109 reads isShortCollapsed for
            // property 135, and 0x141 reads isConditionsCollapsed for property 98.
            viewModelIsFourthMarkdownVisible = ((dirtyFlags & 0x109L) != 0) && (viewModel != null) ? viewModel.isShortCollapsed() : false;
            viewModelIsFirstMarkdownVisible = ((dirtyFlags & 0x141L) != 0) && (viewModel != null) ? viewModel.isConditionsCollapsed() : false;
            // 0x105 pairs hasShortDescription with property 137, and 0x103 pairs hasConditionsText
            // with property 130.
            viewModelIsThirdLayoutVisible = ((dirtyFlags & 0x105L) != 0) && (viewModel != null) ? viewModel.hasShortDescription() : false;
            viewModelIsSecondLayoutVisible = ((dirtyFlags & 0x103L) != 0) && (viewModel != null) ? viewModel.hasConditionsText() : false;
            // 0x181 pairs isConditionsExpanded with property 99, 0x111 pairs isShortExpanded with
            // property 136, and 0x121 pairs hasConditionsDescription with property 100.
            viewModelIsSecondMarkdownVisible = ((dirtyFlags & 0x181L) != 0) && (viewModel != null) ? viewModel.isConditionsExpanded() : false;
            viewModelIsFifthMarkdownVisible = ((dirtyFlags & 0x111L) != 0) && (viewModel != null) ? viewModel.isShortExpanded() : false;
            viewModelIsFirstLayoutVisible = ((dirtyFlags & 0x121L) != 0) && (viewModel != null) ? viewModel.hasConditionsDescription() : false;
        }

        // Listeners are set only during a full refresh, because the final callback objects never
        // need replacing on later passes.
        if ((dirtyFlags & 0x100L) != 0) {
            this.firstButton.setOnClickListener(mCallback2);
            this.secondButton.setOnClickListener(mCallback1);
        }
        // Example: if only property 98 fired, dirtyFlags is 0x40. Since 0x40 & 0x141 is nonzero,
        // firstMarkdown is updated, while every other mask below gives zero and leaves those views
        // as they were.
        if ((dirtyFlags & 0x141L) != 0) {
            app.household2.RelationshipViewModel.setVisibleIf(this.firstMarkdown, viewModelIsFirstMarkdownVisible);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            app.household2.RelationshipViewModel.setVisibleIf(this.secondMarkdown, viewModelIsSecondMarkdownVisible);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            app.household2.RelationshipViewModel.setVisibleIf(this.firstLayout, viewModelIsFirstLayoutVisible);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            app.household2.RelationshipViewModel.setVisibleIf(this.secondLayout, viewModelIsSecondLayoutVisible);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            app.household2.RelationshipViewModel.setVisibleIf(this.fourthMarkdown, viewModelIsFourthMarkdownVisible);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            app.household2.RelationshipViewModel.setVisibleIf(this.fifthMarkdown, viewModelIsFifthMarkdownVisible);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            app.household2.RelationshipViewModel.setVisibleIf(this.thirdLayout, viewModelIsThirdLayoutVisible);
        }
    }
}
