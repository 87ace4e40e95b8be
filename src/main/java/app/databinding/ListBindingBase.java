/*
 * Abstract base for a list layout binding. It keeps three nested bindings, an
 * UltimateRecyclerView, a NestedScrollView and two text views, plus the model field that
 * subclasses fill through setModel. model is app.login.LoginViewModel, a different import from the
 * app.profile.LoginViewModel used by ButtonCardBindingBase, so the two setters take different
 * types.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.base.LPFontTextView;
import app.login.LoginViewModel;

public abstract class ListBindingBase extends ViewDataBinding {
    protected LoginViewModel model;

    public final FooterButtonBinding headerView;

    public final DividerOrBinding emptyView;

    public final RewardItemBinding toolbarInclude;

    public final UltimateRecyclerView recyclerView;

    public final NestedScrollView scrollView;

    public final LPFontTextView titleText;

    public final LPFontTextView subtitleText;

    /**
     * Each argument is stored unchanged in the final field of the same name.
     */
    protected ListBindingBase(Object bindingComponent, View root, int localFieldCount
            , FooterButtonBinding headerView, DividerOrBinding emptyView
            , RewardItemBinding toolbarInclude, UltimateRecyclerView recyclerView
            , NestedScrollView scrollView, LPFontTextView titleText, LPFontTextView subtitleText)
    {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.emptyView = emptyView;
        this.toolbarInclude = toolbarInclude;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setModel(LoginViewModel model);
}
