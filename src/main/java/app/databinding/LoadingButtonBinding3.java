/*
 * Abstract holder for a reward card layout with a loading button, a tick button, title and
 * subtitle texts, an action button and a CampaignRewardViewModel slot. A subclass passes the
 * resolved views to the constructor. It also implements setViewModel to fill the protected
 * viewModel field, which this class itself never writes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.campaign.CampaignRewardViewModel;
import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.base.LPTickButtonView;

public abstract class LoadingButtonBinding3 extends ViewDataBinding {

    public final LPLoadingButtonView loadingButton;
    public final ConstraintLayout headerLayout;
    public final LinearLayout contentRow;
    public final LPFontTextView titleText;
    public final LPFontTextView subtitleText;
    public final LPFontButton actionButton;
    public final RelativeLayout bottomLayout;
    public final ConstraintLayout rootLayout;
    public final LPTickButtonView tickButton;
    /**
     * The constructor leaves this null; only a subclass assigns it, through setViewModel.
     */
    protected CampaignRewardViewModel viewModel;
    protected LoadingButtonBinding3(@NonNull final Object bindingComponent, @NonNull final View root
            , final int localFieldCount, final LPLoadingButtonView loadingButton, final ConstraintLayout headerLayout
            , final LinearLayout contentRow, final LPFontTextView titleText, final LPFontTextView subtitleText, final LPFontButton actionButton
            , final RelativeLayout bottomLayout, final ConstraintLayout rootLayout, final LPTickButtonView tickButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingButton = loadingButton;
        this.headerLayout = headerLayout;
        this.contentRow = contentRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.bottomLayout = bottomLayout;
        this.rootLayout = rootLayout;
        this.tickButton = tickButton;
    }
    /**
     * Abstract so that each concrete layout decides which views react to a new model. The
     * annotation allows null as an argument.
     */
    public abstract void setViewModel(@Nullable CampaignRewardViewModel CampaignRewardViewModel);

}
