/*
 * Holds references for a page made of an included header binding, a relative-layout container and
 * an UltimateRecyclerView list. A subclass maps them and passes them to the protected constructor,
 * which stores them unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBindingBase2 extends ViewDataBinding {
    /**
     * A child binding rather than a view, so the subclass manages its rebinds.
     */
    @NonNull
    public final app.databinding.RewardItemBinding header;
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final com.marshalchen.ultimaterecyclerview.UltimateRecyclerView recyclerView;

    protected RecyclerBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.RewardItemBinding header
        , android.widget.RelativeLayout container
        , com.marshalchen.ultimaterecyclerview.UltimateRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.container = container;
        this.recyclerView = recyclerView;
    }


}
