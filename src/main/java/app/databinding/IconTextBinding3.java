package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

/**
 * CLASS: IconTextBinding3
 * Data binding base for icon and label layout
 * Exposes components used in icon-text row
 */
public abstract class IconTextBinding3 extends ViewDataBinding {

    // Icon display
    public final ImageView iconImage;

    // Layout container
    public final ConstraintLayout contentLayout;

    // Label text
    public final LPFontTextView labelText;

    /**
     * The order follows the subclass call. The views have different types, so a wrong cast fails
     * at construction rather than passing silently.
     */
    protected IconTextBinding3(Object bindingComponent, View view, int localFieldId,
                               ImageView iconImage, ConstraintLayout contentLayout, LPFontTextView labelText) {

        super(bindingComponent, view, localFieldId);

        // Bind UI components
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }
}
