/*
 * Holds the view references and the view model slot for a screen with a pager, a tab strip layout,
 * several text views, an icon, a toolbar layout and a nested QrCodeBinding held as toolbarInclude.
 * A concrete binding supplies all of them. Every view field is final and assigned once in the
 * constructor, while the view model changes only through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanritro.loyalty.base.LPFontTextView;

public abstract class TabsBinding extends ViewDataBinding {


    public final LPFontTextView tabTitle;

    public final ViewPager pager;

    public final ConstraintLayout container;

    public final ImageView iconImage;

    public final LPFontTextView subtitleText;

    public final LPFontTextView bodyText;

    public final LinearLayout tabLayout;

    public final LPFontTextView counterText;

    public final QrCodeBinding toolbarInclude;

    public final RelativeLayout toolbar;


    /**
     * Protected so the concrete binding can read it in its binding and handler code; it stays null
     * until setViewModel is called.
     */
    protected app.campaign.CampaignInfoViewModel viewModel;

    protected TabsBinding(Object bindingComponent, View root, int localFieldCount, LPFontTextView tabTitle,
                          ViewPager pager, ConstraintLayout container, ImageView iconImage, LPFontTextView subtitleText,
                          LPFontTextView bodyText, LinearLayout tabLayout, LPFontTextView counterText,
                          QrCodeBinding toolbarInclude, RelativeLayout toolbar) {
        super(bindingComponent, root, localFieldCount);
            this.tabTitle = tabTitle;
            this.pager = pager;
            this.container = container;
            this.iconImage = iconImage;
            this.subtitleText = subtitleText;
            this.bodyText = bodyText;
            this.tabLayout = tabLayout;
            this.counterText = counterText;
            this.toolbarInclude = toolbarInclude;
            this.toolbar = toolbar;
    }
    /**
     * The concrete binding stores the value and schedules a rebind; a null argument is allowed.
     */
    public abstract void setViewModel(@Nullable app.campaign.CampaignInfoViewModel viewModel);
}
