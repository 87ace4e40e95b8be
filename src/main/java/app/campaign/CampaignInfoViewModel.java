/*
 * Supplies a campaign's header data to data binding: title, badge, validity text and photo URLs.
 * Built from a coupon campaign, it takes the campaign from the coupon and reads the valid-until
 * date from the coupon. Built from a bare campaign, couponCampaign stays null and the date comes
 * from the campaign's activity. Strings are resolved through a weakly held fragment, so getters
 * that use it need that fragment to still be alive.
 */
package app.campaign;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import app.ui.BaseFragment;
import app.util.AppUtils;
import app.util.ExpiryMessages;
import app.util.RegistrationFields;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.slideImage.SlideImage;
import com.lanritro.loyalty.models.swagger.middleware.Campaign;
import com.lanritro.loyalty.models.swagger.middleware.CampaignPhoto;
import com.lanritro.loyalty.models.swagger.middleware.CouponCampaign;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class CampaignInfoViewModel extends BaseObservable {
    private WeakReference<BaseFragment> fragmentRef;
    private Campaign campaign;

    private RegistrationFields.FeatureType campaignType;
    private CouponCampaign couponCampaign;
    private boolean showTitle;

    /**
     * couponCampaign must be non-null, and its campaign becomes the one every getter reads.
     */
    public CampaignInfoViewModel(WeakReference<BaseFragment> fragmentRef, CouponCampaign couponCampaign, boolean showTitle, RegistrationFields.FeatureType campaignType) {
        this.fragmentRef = fragmentRef;
        this.couponCampaign = couponCampaign;
        this.campaign = couponCampaign.getCampaign();
        this.showTitle = showTitle;
        this.campaignType = campaignType;
    }

    /**
     * couponCampaign stays null, which makes getValidUntil read the campaign's activity dates.
     */
    public CampaignInfoViewModel(WeakReference<BaseFragment> fragmentRef, Campaign campaign,
                                 boolean showTitle, RegistrationFields.FeatureType campaignType) {
        this.fragmentRef = fragmentRef;
        this.campaign = campaign;
        this.showTitle = showTitle;
        this.campaignType = campaignType;
    }

    public String getTitle() {
        return campaign.getName();
    }

    public boolean hasBadge() {
        return isFeatured() || hasSegments();
    }

    public boolean hasValidUntil() {
        return !TextUtils.isEmpty(getValidUntil());
    }

    /**
     * campaignType must not be null, because switching on a null enum throws NullPointerException.
     * For NONE, a campaign with segments gets the exclusive label and any other gets the featured
     * label. Any enum value other than the three listed gives an empty string.
     */
    public String getBadgeText() {
        switch (campaignType) {
            case NONE:
                return hasSegments() ? fragmentRef.get().getString(R.string.campaign_exclusive)
                        : fragmentRef.get().getString(R.string.campaign_featured);
            case FEATURED: {
                return fragmentRef.get().getString(R.string.campaign_featured);
            }
            case EXCLUSIVE: {
                return fragmentRef.get().getString(R.string.campaign_exclusive);
            }
            default:
                return "";
        }
    }

    public boolean isFeatured() {
        return campaign.getFeatured();
    }

    public boolean hasSegments() {
        // getSegments() must return a non-null list, or this throws.
        return !campaign.getSegments().isEmpty();
    }

    /**
     * The URL has the form connector base + "/api/campaign/{campaignId}/photo/{photoId}", using
     * the first photo only. For example, campaign 42 with first photo id 7 gives
     * base/api/campaign/42/photo/7. A null or empty photo list gives "".
     */
    public String getFirstPhotoUrl() {
        if (campaign.getPhotos() != null && !campaign.getPhotos().isEmpty()) {
            return AppUtils.getConnectorUrl() + "/api/campaign/" + campaign.getCampaignId() +
                    "/photo" + "/" + campaign.getPhotos().get(0).getPhotoId().getId();
        }
        return "";
    }


    /**
     * The first branch parses the valid-until string with Joda DateTime.parse and fills the
     * formatted date into the valid-until resource string. The else branch runs only when that
     * value is null or empty. It passes that value and the current time to ExpiryMessages.
     */
    public String getValidityText() {
        if (hasValidUntil()) {
            Date activeTo = DateTime.parse(getValidUntil()).toDate();
            String format = fragmentRef.get().getString(R.string.campaign_valid_until);
            String activeToDate = AppUtils.formatDate(new WeakReference<>(fragmentRef.get().getContext()), activeTo);
            return String.format(format, activeToDate);
        } else {
            String activeToDate = new DateTime(new Date()).toString();
            return ExpiryMessages.getExpiryMessage(getValidUntil(), activeToDate, fragmentRef.get().getContext());
        }
    }

    /**
     * An all-time-active campaign returns "", which makes hasValidUntil false. With a coupon, the
     * coupon's own activeTo is returned, whatever the campaign's activity says.
     */
    public String getValidUntil() {
        if (couponCampaign == null) {
            return campaign.getCampaignActivity().getAllTimeActive()
                    ? ""
                    : campaign.getCampaignActivity().getActiveTo();
        } else {
            return couponCampaign.getActiveTo();
        }
    }

    /**
     * Serializing the photos with Gson and reading them back creates new CampaignPhoto objects, so
     * the loop works on copies rather than the campaign's list. Each slide uses center crop and
     * the same URL pattern as getFirstPhotoUrl.
     */
    public List<SlideImage> getSlideImages() {
        List<CampaignPhoto> photos = campaign.getPhotos() != null ? campaign.getPhotos() : new ArrayList<>();

        Gson gson = new Gson();
        String json = gson.toJson(photos);
        List<SlideImage> slideImages = new ArrayList<>();
        List<CampaignPhoto> campaignPhotos = gson.fromJson(json, new TypeToken<List<CampaignPhoto>>() {
        }.getType());

        for (int i = 0; i < campaignPhotos.size(); i++) {
            SlideImage slideImage = new SlideImage();
            slideImage.setStyleType(ImageView.ScaleType.CENTER_CROP);
            slideImage.setImage(
                    AppUtils.getConnectorUrl() +
                            "/api/campaign/" + campaign.getCampaignId() + "/photo" + "/" +
                            campaignPhotos.get(i).getPhotoId().getId());
            slideImages.add(slideImage);
        }
        return slideImages;
    }

    /**
     * Unlike getSlideImages, each slide's image is the raw photo id, not a URL. qrCode must be
     * non-null. When it is non-empty, a QR slide is put at index 0 carrying the first photo id, or
     * "" when there are no photos. For example, 2 photos plus a QR code give 3 slides, with the QR
     * slide first.
     */
    public List<SlideImage> getSlideImagesWithQr(String qrCode) {
        List<CampaignPhoto> photos = campaign.getPhotos() != null ? campaign.getPhotos() : new ArrayList<>();

        Gson gson = new Gson();
        String json = gson.toJson(photos);
        List<SlideImage> slideImages = new ArrayList<>();
        List<CampaignPhoto> campaignPhotos = gson.fromJson(json, new TypeToken<List<CampaignPhoto>>() {
        }.getType());

        for (int i = 0; i < campaignPhotos.size(); i++) {
            SlideImage slideImage = new SlideImage();
            slideImage.setStyleType(ImageView.ScaleType.CENTER_CROP);
            slideImage.setImage(campaignPhotos.get(i).getPhotoId().getId());
            slideImages.add(slideImage);
        }

        if (!qrCode.isEmpty()) {
            SlideImage image = new SlideImage();
            image.setStyleType(ImageView.ScaleType.CENTER_CROP);
            image.setImage(campaignPhotos.isEmpty() ? "" : campaignPhotos.get(0).getPhotoId().getId());
            image.setQRCode(qrCode);
            slideImages.add(0, image);
        }

        return slideImages;
    }
}
