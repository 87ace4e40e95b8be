/*
 * Holds seventeen view references of a header layout as public final fields, each assigned once by
 * the constructor. It has no variables and no binding logic. A concrete binding maps the layout's
 * views and passes them in constructor order, and code holding the binding reaches each view
 * through its field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

/**
 * Binding of the shared screen header (layout_towngas_header): two images, a title and a subtitle,
 * and the buttons and texts that the screens show or hide in it.
 */
public abstract class RewardItemBinding extends ViewDataBinding {
    
    /**
     * This parameter order is the contract with RewardItemBindingImpl, which passes its mapped
     * slots in exactly this order. For example, the third argument, badge, comes from slot 4, and
     * titleText and subtitleText come from slots 3 and 2. Reordering parameters here without
     * changing that call would swap views or fail a cast.
     */
    protected RewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, ConstraintLayout container, ImageView badge, LPFontTextView titleText, LPFontTextView subtitleText, ImageButton backButton, ImageButton button, ImageButton closeButton, LPFontTextView footerText, LPFontTextView hintText, LPFontTextView labelText, ImageButton leftButton, ImageView leftIcon, LPFontTextView linkText, LPFontTextView messageText, ImageButton rightButton, ImageView toolbarAction) { super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.backButton = backButton;
        this.button = button;
        this.closeButton = closeButton;
        this.footerText = footerText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.leftButton = leftButton;
        this.leftIcon = leftIcon;
        this.linkText = linkText;
        this.messageText = messageText;
        this.rightButton = rightButton;
        this.toolbarAction = toolbarAction;
    }

public final ImageView icon;
public final ConstraintLayout container;
public final ImageView badge;
public final LPFontTextView titleText;
public final LPFontTextView subtitleText;
public final ImageButton backButton;
public final ImageButton button;
public final ImageButton closeButton;
public final LPFontTextView footerText;
public final LPFontTextView hintText;
public final LPFontTextView labelText;
public final ImageButton leftButton;
public final ImageView leftIcon;
public final LPFontTextView linkText;
public final LPFontTextView messageText;
public final ImageButton rightButton;
public final ImageView toolbarAction;
}
