/*
 * Base type for a tab and pager binding that exposes an icon ImageView, the root LinearLayout, a
 * TabLayout and a ViewPager as public final fields. Only rootLayout carries @NonNull. The
 * constructor calls the ViewDataBinding constructor and then stores the four views its subclass
 * passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

    public final ImageView iconImage;
    @NonNull
    public final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;


    protected TabPagerBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconImage
        , LinearLayout rootLayout
        , TabLayout tabLayout
        , ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
