/*
 * Abstract holder for a switch row layout that also offers static inflation. The short inflate
 * overload supplies the default binding component, and the longer one asks the data binding
 * runtime to inflate the layout and cast the result to this type. The constructor stores the four
 * views that a concrete subclass resolves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public abstract class SwitchRowBinding extends ViewDataBinding {
    @NonNull
    public static SwitchRowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SwitchRowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // The cast holds only if the layout with this resource id is bound to a SwitchRowBinding
        // subclass. attachToRoot has LayoutInflater's meaning, and root may be null.
        return (SwitchRowBinding) ViewDataBinding.inflateInternal(inflater, 2131492993, root, attachToRoot, bindingComponent);
    }
    public final ConstraintLayout rootLayout;
    public final LPFontTextView labelText;
    public final SwitchCompat toggleSwitch;
    public final LPFontTextView descText;
    protected SwitchRowBinding(@NonNull final Object bindingComponent, @NonNull final View root
            , final int localFieldCount, final ConstraintLayout rootLayout, final LPFontTextView labelText
            , final SwitchCompat toggleSwitch, final LPFontTextView descText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.toggleSwitch = toggleSwitch;
        this.descText = descText;
    }

}
