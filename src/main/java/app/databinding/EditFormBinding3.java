/*
 * Declares the view fields of an edit form layout. A subclass constructor fills every field once,
 * and since all are final they are never reassigned. The form has two checkboxes, a switch, an
 * email input, labels, three dividers, several containers, a scroll view and three nested bindings
 * for included layouts. The form's model is a DeliveryViewModel kept in the protected
 * mEditViewModel field and supplied through the abstract setEditViewModel, so each concrete
 * binding decides how the model is stored and observed.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontEditText;
import com.lanritro.loyalty.base.LPFontTextView;

import delivery.DeliveryViewModel;

/**
 * CLASS: EditFormBinding3
 * Data binding base for edit form layout
 * Exposes UI components and included bindings
 */
public abstract class EditFormBinding3 extends ViewDataBinding {

    // UI layout components
    public final CheckBox agreeCheckBox;
    public final ConstraintLayout contentLayout;
    public final LPFontTextView titleText;
    public final CheckBox newsletterCheckBox;
    public final LPFontTextView subtitleText;
    public final LPFontTextView errorText;

    /**
     * The dividers are typed only as View, so through these fields they offer just generic view
     * operations such as visibility.
     */
    public final View topDivider;
    public final View middleDivider;
    public final View bottomDivider;

    public final LPFontEditText emailInput;
    public final ConstraintLayout emailLayout;
    public final LPFontTextView emailLabel;

    public final ConstraintLayout phoneLayout;
    public final LPFontTextView phoneLabel;

    public final SwitchCompat enableSwitch;
    public final ConstraintLayout switchLayout;
    public final LPFontTextView switchLabel;

    /**
     * These three are child bindings of included layouts, so their views are reached through the
     * child's own fields, not directly on this class.
     */
    public final RewardItemBinding headerBinding;
    public final ListContentBinding stateModel;
    public final FormBinding formModel;

    public final ImageView closeIcon;
    public final ConstraintLayout footerLayout;
    public final NestedScrollView scrollView;

    // Backing field for ViewModel reference
    protected DeliveryViewModel mEditViewModel;

    /**
     * The parameter order decides which inflated view lands in which field. Several parameters
     * share a type (six LPFontTextView, five ConstraintLayout), so a subclass that swaps two of
     * them still compiles but binds the wrong views.
     */
    protected EditFormBinding3(Object bindingComponent, View view, int localFieldId, CheckBox agreeCheckBox,
                               ConstraintLayout contentLayout, LPFontTextView titleText, CheckBox newsletterCheckBox,
                               LPFontTextView subtitleText, LPFontTextView errorText, View topDivider,
                               View middleDivider, View bottomDivider, LPFontEditText emailInput,
                               ConstraintLayout emailLayout, LPFontTextView emailLabel,
                               ConstraintLayout phoneLayout, LPFontTextView phoneLabel,
                               SwitchCompat enableSwitch, ConstraintLayout switchLayout,
                               LPFontTextView switchLabel, RewardItemBinding headerBinding,
                               ListContentBinding stateModel, FormBinding formModel,
                               ImageView closeIcon, ConstraintLayout footerLayout,
                               NestedScrollView scrollView) {

        // localFieldId tells the base class how many observable objects the subclass may register.
        super(bindingComponent, view, localFieldId);

        // Checkboxes and switches
        this.agreeCheckBox = agreeCheckBox;
        this.newsletterCheckBox = newsletterCheckBox;
        this.enableSwitch = enableSwitch;

        // Layout containers
        this.contentLayout = contentLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.switchLayout = switchLayout;
        this.footerLayout = footerLayout;

        // Labels and text
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.emailLabel = emailLabel;
        this.phoneLabel = phoneLabel;
        this.switchLabel = switchLabel;

        // Dividers
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;

        // Inputs and interactive components
        this.emailInput = emailInput;
        this.closeIcon = closeIcon;
        this.scrollView = scrollView;

        // Included bindings
        this.headerBinding = headerBinding;
        this.stateModel = stateModel;
        this.formModel = formModel;
    }

    /**
     * Concrete bindings implement this to accept the form's DeliveryViewModel; this class itself
     * never reads mEditViewModel.
     */
    public abstract void setEditViewModel(DeliveryViewModel viewModel);
}
