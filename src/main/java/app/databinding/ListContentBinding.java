/*
 * Declares a ConstraintLayout container holding a title, an empty-state view and a RecyclerView,
 * with a bindable DeliveryViewModel slot that subclasses fill through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.base.LPFontTextView;

import delivery.DeliveryViewModel;

public abstract class ListContentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LPFontTextView titleText;

    @Bindable
    protected DeliveryViewModel item;

    /**
     * emptyView is typed as a plain View, so any view class can serve as the empty state without
     * changing this signature.
     */
    protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, View emptyView, RecyclerView recyclerView, LPFontTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable DeliveryViewModel item);

}
