package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

/**
 * Binding for a row with two images, a title and a subtitle.
 */
public abstract class RewardItemBinding extends ViewDataBinding {
    
    /**
     * This binding declares no variable. The subclass only hands over the root container and the
     * views found by id, and these final fields keep them afterwards.
     */
    protected RewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, ConstraintLayout container, ImageView badge, LPFontTextView titleText, LPFontTextView subtitleText) { super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

public final ImageView icon;
public final ConstraintLayout container;
public final ImageView badge;
public final LPFontTextView titleText;
public final LPFontTextView subtitleText;
}
