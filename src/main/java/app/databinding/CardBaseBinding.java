/*
 * Holds typed references to one card layout's views and the SortMenu the card shows, so callers
 * reach each view through a field instead of a lookup. A subclass such as CardViewBinding fixes
 * all fifteen views once in its constructor, since every view field is final. It also sets and
 * observes the view model. The views form a header, three icon-and-text rows and a footer.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

import offers.SortMenu;

/**
 * CLASS: CardBaseBinding
 * Data binding base for the card layout
 * Exposes the layout's views and the bound view model
 */
public abstract class CardBaseBinding extends ViewDataBinding {

    // Primary layout elements for card display
    public final LinearLayout headerLayout;
    public final ConstraintLayout rootLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LPFontTextView titleText;

    public final ConstraintLayout secondaryLayout;
    public final ImageView secondaryLeftIcon;
    public final ImageView secondaryRightIcon;
    public final LPFontTextView secondaryText;

    public final ConstraintLayout tertiaryLayout;
    public final ImageView tertiaryIcon;
    public final ImageView tertiaryArrow;
    public final LPFontTextView tertiaryText;

    public final ImageView footerIcon;
    public final LPFontTextView footerText;

    /**
     * Written only by a subclass: CardViewBinding stores it in setViewModel and reads it in
     * executeBindings. It stays null until set, and while it is null that subclass binds no click
     * listeners.
     */
    protected SortMenu viewModel;

    protected CardBaseBinding(Object bindingComponent, View view, int localFieldId, LinearLayout headerLayout,
                              ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon,
                              LPFontTextView titleText, ConstraintLayout secondaryLayout,
                              ImageView secondaryLeftIcon, ImageView secondaryRightIcon,
                              LPFontTextView secondaryText, ConstraintLayout tertiaryLayout,
                              ImageView tertiaryIcon, ImageView tertiaryArrow, LPFontTextView tertiaryText,
                              ImageView footerIcon, LPFontTextView footerText) {

        // localFieldId is the number of observable slots the subclass will register;
        // CardViewBinding passes 1, for its view model.
        super(bindingComponent, view, localFieldId);

        // Primary layout
        this.headerLayout = headerLayout;
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;

        // Secondary row
        this.secondaryLayout = secondaryLayout;
        this.secondaryLeftIcon = secondaryLeftIcon;
        this.secondaryRightIcon = secondaryRightIcon;
        this.secondaryText = secondaryText;

        // Tertiary row
        this.tertiaryLayout = tertiaryLayout;
        this.tertiaryIcon = tertiaryIcon;
        this.tertiaryArrow = tertiaryArrow;
        this.tertiaryText = tertiaryText;

        // Footer row
        this.footerIcon = footerIcon;
        this.footerText = footerText;
    }
}
