/*
 * Declares a binding whose ConstraintLayout root holds a FrameLayout container and an included
 * header binding. It also offers static factories that inflate the layout by resource id without a
 * parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RewardItemBinding header;

    @NonNull
    public final ConstraintLayout root;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, RewardItemBinding header, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.header = header;
        this.root = root;
    }

    /**
     * Uses the library's default binding component. Because no parent is given, the returned
     * binding's root is detached and the caller must add it to a view hierarchy.
     */
    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the inflater applies no parent layout params
        // at inflation time.
        return ViewDataBinding.inflateInternal(inflater, 2131492893, null, false, component);
    }

}
