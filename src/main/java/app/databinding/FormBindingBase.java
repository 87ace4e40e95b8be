/*
 * Abstract base holding the views of a form layout: six input rows, each an LPFontEditText with
 * its ConstraintLayout row, plus a submit button, title and footer texts, an extra row, a content
 * row and one nested RewardItemBinding. A subclass locates its views and passes them in. This
 * class only stores them in public final fields and forwards bindingComponent, root and
 * localFieldCount to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontEditText;
import com.lanritro.loyalty.base.LPFontTextView;

public abstract class FormBindingBase extends ViewDataBinding {
    public final LPFontButton submitButton;

    public final LPFontTextView titleView;

    public final LPFontEditText nameInput;

    public final ConstraintLayout nameRow;

    public final LPFontEditText phoneInput;

    public final ConstraintLayout phoneRow;

    public final LPFontEditText emailInput;

    public final ConstraintLayout emailRow;

    public final LPFontEditText addressInput;

    public final ConstraintLayout addressRow;

    public final LPFontEditText cityInput;

    public final ConstraintLayout cityRow;

    public final LPFontEditText postcodeInput;

    public final ConstraintLayout postcodeRow;

    public final ConstraintLayout extraRow;

    /**
     * headerInclude is a binding object rather than a view; HeaderFormBinding registers it as a
     * contained binding and runs its rebinds.
     */
    public final RewardItemBinding headerInclude;

    public final ConstraintLayout contentRow;

    public final LPFontTextView footerText;

    /**
     * Eighteen positional arguments, many of the same type: a subclass that swaps two EditText or
     * ConstraintLayout arguments still compiles but exposes views under the wrong field names.
     */
    protected FormBindingBase(Object bindingComponent, View root, int localFieldCount
            , LPFontButton submitButton, LPFontTextView titleView
            , LPFontEditText nameInput, ConstraintLayout nameRow, LPFontEditText phoneInput
            , ConstraintLayout phoneRow, LPFontEditText emailInput, ConstraintLayout emailRow
            , LPFontEditText addressInput, ConstraintLayout addressRow, LPFontEditText cityInput
            , ConstraintLayout cityRow, LPFontEditText postcodeInput, ConstraintLayout postcodeRow
            , ConstraintLayout extraRow, RewardItemBinding headerInclude, ConstraintLayout contentRow, LPFontTextView footerText)
    {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.nameInput = nameInput;
        this.nameRow = nameRow;
        this.phoneInput = phoneInput;
        this.phoneRow = phoneRow;
        this.emailInput = emailInput;
        this.emailRow = emailRow;
        this.addressInput = addressInput;
        this.addressRow = addressRow;
        this.cityInput = cityInput;
        this.cityRow = cityRow;
        this.postcodeInput = postcodeInput;
        this.postcodeRow = postcodeRow;
        this.extraRow = extraRow;
        this.headerInclude = headerInclude;
        this.contentRow = contentRow;
        this.footerText = footerText;
    }
}
