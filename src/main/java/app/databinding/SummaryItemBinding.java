/*
 * Declares a summary row with a divider view, an icon and title and value texts. It also offers
 * static factories that inflate the row by resource id into an optional parent, and it has no
 * bindable variable.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public abstract class SummaryItemBinding extends ViewDataBinding {

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LPFontTextView titleText;

    @NonNull
    public final LPFontTextView valueText;

    /**
     * titleText and valueText share a type and are matched by position, so swapping those
     * arguments compiles but binds the wrong views.
     */
    protected SummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerView, ImageView icon, LPFontTextView titleText, LPFontTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.icon = icon;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @NonNull
    public static SummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component; with attachToRoot false, root supplies
        // only layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object component) {
        // Passes the parent and the attach flag through unchanged with the layout resource id.
        return ViewDataBinding.inflateInternal(inflater, 2131493000, root, attachToRoot, component);
    }

}
