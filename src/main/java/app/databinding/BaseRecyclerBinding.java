/*
 * Exposes a layout's UltimateRecyclerView and its ConstraintLayout container as public final
 * fields, set once by the subclass constructor after it resolves the views. It adds no variables
 * or binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final com.marshalchen.ultimaterecyclerview.UltimateRecyclerView recyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    protected BaseRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.marshalchen.ultimaterecyclerview.UltimateRecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
    }
}
