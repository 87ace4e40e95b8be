/*
 * Declares the view references and the view model slot for a form layout whose concrete binding
 * fills them from mapBindings. Every view field is final and assigned exactly once in the
 * constructor. The view model is the only mutable state, and it is set through setViewModel so the
 * subclass can observe it and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontEditText;
import com.lanritro.loyalty.base.LPFontTextView;

public abstract class LoginBinding extends ViewDataBinding {


    public final ImageView avatarImage;

    public final LPFontButton submitButton;

    public final ImageView clearImage;

    public final LPFontEditText emailField;

    public final LPFontTextView titleText;

    public final LinearLayout contentLayout;

    public final RecyclerView itemList;

    public final RecyclerView secondList;

    public final NestedScrollView scrollContainer;

    public final LPFontTextView footerText;

    public final ConstraintLayout rootLayout;


    /**
     * Read by the subclass's click and text handlers and by executeBindings. When it is null,
     * those handlers skip their calls and every visibility flag falls back to false.
     */
    protected app.household2.RelationshipViewModel viewModel;

    protected LoginBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, LPFontButton submitButton,
                           ImageView clearImage, LPFontEditText emailField, LPFontTextView titleText, LinearLayout contentLayout,
                           RecyclerView itemList, RecyclerView secondList, NestedScrollView scrollContainer,
                           LPFontTextView footerText, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
            this.avatarImage = avatarImage;
            this.submitButton = submitButton;
            this.clearImage = clearImage;
            this.emailField = emailField;
            this.titleText = titleText;
            this.contentLayout = contentLayout;
            this.itemList = itemList;
            this.secondList = secondList;
            this.scrollContainer = scrollContainer;
            this.footerText = footerText;
            this.rootLayout = rootLayout;
    }
    /**
     * The concrete binding stores the value, observes it in slot 0 and requests a rebind; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable app.household2.RelationshipViewModel viewModel);
}
