/*
 * Holds typed references to a list layout's root, its recycler view and the bindings of two
 * included layouts. All four are final and are set once by the subclass constructor, which also
 * passes how many observed objects the binding tracks.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public abstract class HeaderListBinding extends ViewDataBinding {


    public final RewardItemBinding header;

    public final BaseActionBinding errorInclude;

    public final UltimateRecyclerView recyclerView;

    public final ConstraintLayout rootLayout;


    protected HeaderListBinding(Object bindingComponent, View root, int localFieldCount, RewardItemBinding header,
                                 BaseActionBinding errorInclude, UltimateRecyclerView recyclerView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
            this.header = header;
            this.errorInclude = errorInclude;
            this.recyclerView = recyclerView;
            this.rootLayout = rootLayout;
    }
}
