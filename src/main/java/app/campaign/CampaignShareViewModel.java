/*
 * Backs a campaign share screen: it decides whether sharing is offered and, when the user shares,
 * builds a plain-text message and hands it to the system chooser. The fragment is held through a
 * weak reference and dereferenced on every call, so each method needs the fragment still alive; a
 * collected fragment makes get() return null and the call throws. Both shareCampaign and
 * closeScreen make the window ignore touches before acting, and shareCampaign logs an analytics
 * event before building the text.
 */
package app.campaign;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import androidx.databinding.BaseObservable;

import app.ui.BaseFragment;
import app.util.AnalyticsUtils;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.applink.DeepLinkRouter;
import com.lanritro.loyalty.models.config.ConfigManager;
import com.lanritro.loyalty.models.config.clientconfig.General;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.middleware.Campaign;

import java.lang.ref.WeakReference;

public class CampaignShareViewModel extends BaseObservable {

    private Campaign campaign;
    private boolean disabled;
    private WeakReference<BaseFragment> fragmentRef;

    public CampaignShareViewModel(WeakReference<BaseFragment> fragmentRef, Campaign campaign, boolean disabled) {
        this.fragmentRef = fragmentRef;
        this.campaign = campaign;
        this.disabled = disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isPublic() {
        return campaign.getPublic();
    }

    /**
     * True only when all three hold: the customer is logged in for the fragment's context, the
     * campaign is public and the view model was not created disabled.
     */
    public boolean canShare() {
        Context context = fragmentRef.get().getContext();
        boolean isLogin = Customer.getInstance().isLogin(context);

        return isLogin && isPublic() && !isDisabled();
    }

    public void closeScreen() {
        // Touches are blocked before closing so further taps cannot reach the screen while
        // closeWithResult runs; nothing here clears the flag.
        fragmentRef.get().getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragmentRef.get().closeWithResult();
    }

    public void shareCampaign() {
        // Same touch block as closeScreen; it stays set while the chooser opens.
        fragmentRef.get().getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        AnalyticsUtils.logCampaignEvent(fragmentRef.get().getActivity(), "share", campaign);
        shareText();
    }

    /**
     * The client config's share content format is searched for substrings, so it may enable the
     * title, the link, both or neither; a disabled part is passed as an empty string so the format
     * arguments keep their positions.
     */
    public void shareText() {
        General general = ConfigManager.getInstance().getClientConfig().getRootConfig().getGeneral();
        String subjectStr = fragmentRef.get().getString(R.string.campaign_share_text_subject);
        String messageStr = fragmentRef.get().getString(R.string.campaign_share_text_message);
        // The customer's full name fills the first subject placeholder.
        String loyaltyId = Customer.getInstance().getFullName();
        String campaignName;
        String campaignLink;
        String subject;
        String message;

        if (general.getShareContentFormat().contains("TitleOfCampaign"))
        {
            campaignName = campaign.getName();
        }
        else
        {
            campaignName = "";
        }

        if (general.getShareContentFormat().contains("WebLink"))
        {
            campaignLink = DeepLinkRouter.formatMessage(fragmentRef, campaign.getCampaignId());
        }
        else
        {
            campaignLink = "";
        }

        String appName = fragmentRef.get().getString(R.string.app_name);
        String appLink = fragmentRef.get().getString(R.string.app_google_play_url);

        // Example: if the format contains WebLink but not TitleOfCampaign, the subject gets the
        // full name and "", and the message gets the deep link, the app name and the store URL in
        // that order.
        subject = String.format(subjectStr, loyaltyId, campaignName);
        message = String.format(messageStr, campaignLink, appName, appLink);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The body repeats the subject, then a blank line, then the message.
        share.putExtra(Intent.EXTRA_TEXT, subject + "\n\n" + message);
        // An empty chooser title is passed.
        fragmentRef.get().getActivity().startActivity(Intent.createChooser(share, ""));
    }
}
