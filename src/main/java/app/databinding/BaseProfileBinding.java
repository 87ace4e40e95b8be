/*
 * Defines the profile layout binding: twelve views held as public final fields plus one nullable
 * CampaignItem view model. Subclasses receive the resolved views through the constructor and
 * implement setViewModel. The shown implementation stores the model in mViewModel, where
 * getViewModel and the subclass's binding pass read it. Static inflate methods create the binding
 * from a layout resource, and the three-argument form falls back to DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.treasurehunt.view.CampaignItem;

public abstract class BaseProfileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final com.lanritro.loyalty.base.LPFontTextView nameText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.lanritro.loyalty.base.LPFontTextView subtitleText;
    @NonNull
    public final com.lanritro.loyalty.base.LPFontButton actionButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final com.lanritro.loyalty.base.LPFontButton secondaryButton;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profileImage;
    @NonNull
    public final com.lanritro.loyalty.base.LPFontTextView emailText;
    @NonNull
    public final com.lanritro.loyalty.base.LPFontTextView phoneText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    // variables
    @Nullable
    protected CampaignItem mViewModel;

    /**
     * Views are assigned in parameter order. A subclass that passes two same-typed views in
     * swapped positions, such as the two ConstraintLayouts or two text views, would still pass the
     * casts but bind the wrong fields.
     */
    protected BaseProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatarImage
        , com.lanritro.loyalty.base.LPFontTextView nameText
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.ImageView iconImage
        , com.lanritro.loyalty.base.LPFontTextView subtitleText
        , com.lanritro.loyalty.base.LPFontButton actionButton
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , com.lanritro.loyalty.base.LPFontButton secondaryButton
        , de.hdodenhof.circleimageview.CircleImageView profileImage
        , com.lanritro.loyalty.base.LPFontTextView emailText
        , com.lanritro.loyalty.base.LPFontTextView phoneText
        , androidx.recyclerview.widget.RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.footerLayout = footerLayout;
        this.secondaryButton = secondaryButton;
        this.profileImage = profileImage;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.listView = listView;
    }
    /**
     * The base class stores nothing itself. In ProfileBinding this call registers the model for
     * change tracking, stores it in mViewModel, marks every view dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable CampaignItem viewModel);
    @Nullable
    public CampaignItem getViewModel() {
        // Returns whatever the subclass last stored, or null until a model has been set.
        return mViewModel;
    }

                @NonNull
                public static BaseProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
                    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
                }
            @Deprecated
            @NonNull
            public static BaseProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
                // inflateInternal inflates the layout resource and returns its binding. The cast
                // to the base type lets callers use the view fields and the view model accessors
                // without knowing the concrete class.
                return ((BaseProfileBinding)ViewDataBinding.inflateInternal(inflater, 2131493017, root, attachToRoot, component));
            }
}
