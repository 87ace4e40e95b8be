/*
 * Adapts one Campaign for two card layouts. The vertical-card getters read the campaign's name,
 * label, cost and brand, and the horizontal-card getters reuse them under other names. Getters for
 * parts the campaign has no data for return the constants false or null. The context is held
 * weakly and is used only when the label and the cost text are formatted.
 */
package app.treasurehunt.view;

import android.content.Context;

import androidx.databinding.BaseObservable;

import app.util.CampaignUtils;

import com.lanritro.loyalty.models.swagger.middleware.Campaign;

import java.lang.ref.WeakReference;

/**
 * View model of a campaign card (item_vertical_card / item_horizontal_card): name, label, cost
 * and brand of one campaign. The card's contact, subscription and login parts stay hidden.
 */
public class CampaignItem extends BaseObservable {

    private final WeakReference<Context> contextRef;
    private final Campaign campaign;

    public CampaignItem(Context context, Campaign campaign) {
        this.contextRef = new WeakReference<>(context);
        this.campaign = campaign;
    }

    public Campaign getCampaign() {
        return campaign;
    }

    // item_vertical_card

    public String getName() {
        return campaign.getName();
    }

    public String getSubtitle() {
        return CampaignUtils.getCampaignLabel(campaign, contextRef);
    }

    /**
     * Calls getSubtitle again, so the label is formatted once more for each check; a null or empty
     * label hides it.
     */
    public boolean isSubtitleVisible() {
        String label = getSubtitle();
        return label != null && !label.isEmpty();
    }

    public String getSecondaryText() {
        return CampaignUtils.formatCostInPoints(campaign, contextRef, false);
    }

    public boolean isSecondaryVisible() {
        // Visibility depends on the raw cost being present, not on the formatted text.
        return campaign.getCostInPoints() != null;
    }

    public boolean isSecondaryEnabled() {
        // Comparing with Boolean.TRUE makes a null flag count as false, with no unboxing.
        return Boolean.TRUE.equals(campaign.getActive());
    }

    public String getActionText() {
        return campaign.getBrandName();
    }

    public boolean isActionVisible() {
        return campaign.getBrandName() != null && !campaign.getBrandName().isEmpty();
    }

    public boolean isIconVisible() {
        // getBrandIcon is compared with Boolean.TRUE in the same way as getActive, so null hides
        // the icon.
        return Boolean.TRUE.equals(campaign.getBrandIcon());
    }

    public boolean isProfileImageVisible() {
        return false;
    }

    public String getEmail() {
        return null;
    }

    public boolean isEmailVisible() {
        return false;
    }

    public String getPhone() {
        return null;
    }

    public boolean isPhoneVisible() {
        return false;
    }

    public boolean isListVisible() {
        return false;
    }

    // item_horizontal_card

    public String getTitle() {
        // Horizontal-card aliases: the title is the name, the message is the cost text, and the
        // top message is the label.
        return getName();
    }

    public String getMessage() {
        return getSecondaryText();
    }

    public String getTopMessage() {
        return getSubtitle();
    }

    public boolean getArrearsVisible() {
        return false;
    }

    public boolean getSubscribeVisible() {
        return false;
    }

    public String getSubscribeMonth() {
        return null;
    }

    public boolean getRegisterVisible() {
        return false;
    }

    public String getLoginButtonTitle() {
        return null;
    }

    public String getContinueButtonTitle() {
        return null;
    }

    public boolean isContinueButtonActive() {
        return false;
    }

    public boolean isContinueButtonVisible() {
        return false;
    }

    public boolean isSaveButtonVisible() {
        return false;
    }
}
