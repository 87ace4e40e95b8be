/*
 * Declares the views of a details row: six LPFontTextView texts, a LinearLayout and an icon, with
 * a bindable HouseholdMemberItem slot. It also offers static factories that inflate the row by
 * resource id into an optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

import app.household.ui.HouseholdMemberItem;

public abstract class DetailsBinding extends ViewDataBinding {

    @NonNull
    public final LPFontTextView titleText;

    @NonNull
    public final LPFontTextView subtitleText;

    @NonNull
    public final LPFontTextView amountText;

    @NonNull
    public final LPFontTextView dateText;

    @NonNull
    public final LPFontTextView statusText;

    @NonNull
    public final LPFontTextView noteText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @Bindable
    protected HouseholdMemberItem item;

    /**
     * The six text views share one type and are matched by position, so the argument order here
     * must match the order the subclass passes them in.
     */
    protected DetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LPFontTextView titleText, LPFontTextView subtitleText, LPFontTextView amountText, LPFontTextView dateText, LPFontTextView statusText, LPFontTextView noteText, LinearLayout container, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.container = container;
        this.icon = icon;
    }

    public abstract void setItem(@Nullable HouseholdMemberItem item);

    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component. With attachToRoot false, root supplies
        // only the layout params, which suits rows a list adapter attaches later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                         @Nullable Object component) {
        // Passes the parent and the attach flag through unchanged to inflateInternal along with
        // the layout resource id.
        return ViewDataBinding.inflateInternal(inflater, 2131493001, root, attachToRoot, component);
    }

}
