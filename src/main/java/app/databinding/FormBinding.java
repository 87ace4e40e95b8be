/*
 * Declares the views of a form: text inputs each paired with a ConstraintLayout, a title, a
 * switch, a label, a gender spinner with an arrow icon, and submit and error texts. It also holds
 * a bindable DeliveryViewModel slot. The constructor only stores the views it receives, and
 * subclasses fill the model through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontEditText;
import com.lanritro.loyalty.base.LPFontTextView;

import delivery.DeliveryViewModel;

public abstract class FormBinding extends ViewDataBinding {

    /**
     * This ConstraintLayout is stored separately from the _root view handed to ViewDataBinding.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LPFontTextView titleText;

    @NonNull
    public final SwitchCompat switchToggle;

    @NonNull
    public final LPFontTextView labelText;

    @NonNull
    public final LPFontEditText firstNameInput;

    @NonNull
    public final ConstraintLayout firstNameLayout;

    @NonNull
    public final LPFontEditText lastNameInput;

    @NonNull
    public final ConstraintLayout lastNameLayout;

    @NonNull
    public final LPFontEditText emailInput;

    @NonNull
    public final ConstraintLayout emailLayout;

    @NonNull
    public final LPFontEditText phoneInput;

    @NonNull
    public final ConstraintLayout phoneLayout;

    @NonNull
    public final ConstraintLayout genderLayout;

    /**
     * genderSpinner sits between genderLayout and spinnerLayout; arrowIcon is a separate ImageView
     * rather than part of the spinner.
     */
    @NonNull
    public final Spinner genderSpinner;

    @NonNull
    public final ConstraintLayout spinnerLayout;

    @NonNull
    public final ImageView arrowIcon;

    /**
     * addressInput and recipientNameInput share addressLayout, which follows both of them.
     */
    @NonNull
    public final LPFontEditText addressInput;

    @NonNull
    public final LPFontEditText recipientNameInput;

    @NonNull
    public final ConstraintLayout addressLayout;

    /**
     * cityLayout has no matching input field in this class.
     */
    @NonNull
    public final ConstraintLayout cityLayout;

    @NonNull
    public final LPFontEditText zipInput;

    @NonNull
    public final ConstraintLayout zipLayout;

    @NonNull
    public final ConstraintLayout submitLayout;

    @NonNull
    public final LPFontTextView submitText;

    @NonNull
    public final LPFontTextView errorText;

    @Bindable
    protected DeliveryViewModel item;

    /**
     * Twenty-five views in a fixed order, many of the same type, so a misordered argument compiles
     * and assigns the wrong view. addressInput and recipientNameInput come before their layouts, unlike the
     * other input and layout pairs.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, LPFontTextView titleText, SwitchCompat switchToggle, LPFontTextView labelText, LPFontEditText firstNameInput, ConstraintLayout firstNameLayout, LPFontEditText lastNameInput, ConstraintLayout lastNameLayout, LPFontEditText emailInput, ConstraintLayout emailLayout, LPFontEditText phoneInput, ConstraintLayout phoneLayout, ConstraintLayout genderLayout, Spinner genderSpinner, ConstraintLayout spinnerLayout, ImageView arrowIcon, LPFontEditText addressInput, LPFontEditText recipientNameInput, ConstraintLayout addressLayout, ConstraintLayout cityLayout, LPFontEditText zipInput, ConstraintLayout zipLayout, ConstraintLayout submitLayout, LPFontTextView submitText, LPFontTextView errorText) {
        // _localFieldCount passes straight to ViewDataBinding, which uses it to size the observer
        // slots that subclasses register.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleText = titleText;
        this.switchToggle = switchToggle;
        this.labelText = labelText;
        this.firstNameInput = firstNameInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameInput = lastNameInput;
        this.lastNameLayout = lastNameLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.genderLayout = genderLayout;
        this.genderSpinner = genderSpinner;
        this.spinnerLayout = spinnerLayout;
        this.arrowIcon = arrowIcon;
        this.addressInput = addressInput;
        this.recipientNameInput = recipientNameInput;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.zipInput = zipInput;
        this.zipLayout = zipLayout;
        this.submitLayout = submitLayout;
        this.submitText = submitText;
        this.errorText = errorText;
    }

    public abstract void setItem(@Nullable DeliveryViewModel item);

}
