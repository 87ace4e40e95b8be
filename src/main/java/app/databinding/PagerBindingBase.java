/*
 * Abstract base that stores one LPWrapContentHeightViewPager from a subclass in the public pager
 * field and hands the other arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPWrapContentHeightViewPager;

public abstract class PagerBindingBase extends ViewDataBinding {
    public final LPWrapContentHeightViewPager pager;

    protected PagerBindingBase(Object bindingComponent, View root, int localFieldCount
            , LPWrapContentHeightViewPager pager)
    {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
    }
}
