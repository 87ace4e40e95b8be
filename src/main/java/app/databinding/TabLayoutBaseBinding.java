/*
 * Base type for a tab screen binding that exposes the root ConstraintLayout, a FrameLayout
 * container and an LPTabLayout as public final fields. It binds no variables and only stores the
 * views its subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPTabLayout;

public abstract class TabLayoutBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LPTabLayout tabLayout;


    protected TabLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , FrameLayout container
        , LPTabLayout tabLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.container = container;
        this.tabLayout = tabLayout;
    }

}
