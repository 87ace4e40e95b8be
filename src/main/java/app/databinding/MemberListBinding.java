/*
 * Holds the views of a member list screen as final fields, each set once by the constructor. These
 * are a root LinearLayout, a MemberTopBar, and a NestedScrollView around a RecyclerView. There are
 * also two included layouts, header and emptyState, kept as their own binding objects; their views
 * are reached through those bindings. No variables are declared, so the binding puts no data into
 * these views itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.membertopbar.MemberTopBar;

/**
 * Binding for a layout with a {@link MemberTopBar}, a header, an empty state and a
 * {@link RecyclerView} inside a {@link NestedScrollView}.
 */
public abstract class MemberListBinding extends ViewDataBinding {
    
    protected MemberListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, CouponDetailBindingBase header, MemberTopBar topBar, ButtonCardBindingBase emptyState, RecyclerView list, NestedScrollView scrollView) { super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.header = header;
        this.topBar = topBar;
        this.emptyState = emptyState;
        this.list = list;
        this.scrollView = scrollView;
    }

public final LinearLayout root;
public final CouponDetailBindingBase header;
public final MemberTopBar topBar;
public final ButtonCardBindingBase emptyState;
public final RecyclerView list;
public final NestedScrollView scrollView;
}
