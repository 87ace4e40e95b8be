/*
 * Abstract holder for the views of a scrolling form screen: a title, a list, a submit button, a
 * divider and two included sub-bindings. A subclass resolves these views and passes them to the
 * constructor, which stores them in final fields after the base class has taken the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;

public abstract class BaseContentBinding extends ViewDataBinding {

    public final EditFormBinding4 formNumber;
    public final View divider;
    public final RewardItemBinding header;
    public final RecyclerView list;
    public final LPFontTextView title;
    public final NestedScrollView scrollView;
    public final LPFontButton submitButton;
    /**
     * localFieldCount tells the base class how many observable slots the subclass will use. The
     * view arguments are stored exactly as given, with no null checks.
     */
    protected BaseContentBinding(@NonNull final Object bindingComponent, @NonNull final View root
            , final int localFieldCount, final EditFormBinding4 formNumber, final View divider, final RewardItemBinding header
            , final RecyclerView list, final LPFontTextView title, final NestedScrollView scrollView, final LPFontButton submitButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.formNumber = formNumber;
        this.divider = divider;
        this.header = header;
        this.list = list;
        this.title = title;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
    }

}
