/*
 * Turns one CouponCampaign into the values a coupon list row binds to: a status colour, a bold
 * status label, an expiry text, an expiry note, a highlight and used flag, the first photo id and
 * the campaign name. Every status-dependent getter recomputes the status through computeStatus,
 * which puts the used flag first and otherwise maps AppUtils.getCampaignStatus over the purchase
 * date, end date and the current time. The text and colour getters resolve a Context through the
 * weakly held fragment and return a fallback when it has none. getExpiryText and getExpiryNote
 * share one branch order: used, missing end date, days left, then the end-date fallback.
 */
package app.coupon.list;

import app.ui.BaseFragment;

import app.util.AppUtils;
import app.util.AppUtils.CampaignStatus;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.databinding.BaseObservable;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.swagger.middleware.CouponCampaign;

import java.lang.ref.WeakReference;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class CouponCampaignViewModel extends BaseObservable {

    /**
     * Held weakly, so this model does not keep the fragment reachable; getters read it on each
     * call.
     */
    private WeakReference<BaseFragment> fragmentRef;
    private CouponCampaign campaign;

    /**
     * USED is decided from the coupon's own flag and wins over any date-based status; the other
     * four mirror AppUtils.CampaignStatus.
     */
    public enum CouponStatus {
        NEW,
        EXPIRING,
        EXPIRED,
        USED,
        NORMAL
    }

    /**
     * Status is not cached: each call reads the clock again, so a row built before midnight can
     * change status on its next rebind.
     */
    private CouponStatus computeStatus() {
        if(campaign.getUsed())
            return CouponStatus.USED;
        DateTime dt = new DateTime(new Date());
        // Joda's DateTime.toString gives an ISO-8601 timestamp with offset, the string form in
        // which "now" is handed to the AppUtils date helpers.
        String closeToday = dt.toString();
        CampaignStatus status = AppUtils.getCampaignStatus(campaign.getPurchaseAt(), campaign.getActiveTo(), closeToday);
        // Maps each CampaignStatus to the same-named CouponStatus; any other value, including
        // null, falls through to NORMAL.
        if(status == CampaignStatus.NEW)
            return CouponStatus.NEW;
        else if(status == CampaignStatus.NORMAL)
            return CouponStatus.NORMAL;
        else if(status == CampaignStatus.EXPIRING)
            return CouponStatus.EXPIRING;
        else if(status == CampaignStatus.EXPIRED)
            return CouponStatus.EXPIRED;
        else
            return CouponStatus.NORMAL;
    }

    public CouponCampaignViewModel(WeakReference<BaseFragment> fragment, CouponCampaign campaign) {
        this.fragmentRef = fragment;
        this.campaign = campaign;
    }

    public String getBrandIconUrl() {
        if(TextUtils.isEmpty(campaign.getCampaign().getBrandIconUrl()))
            return "";
        return campaign.getCampaign().getBrandIconUrl();
    }

    public int getStatusColor() {
        // getContext is null while the fragment is not attached, in which case red is returned
        // instead of a resource colour.
        Context context = fragmentRef.get().getContext();
        if(context == null)
            return Color.RED;
        if (computeStatus() == CouponStatus.NEW) {
            return ContextCompat.getColor(context, R.color.campaign_status_label_new);
        } else if(computeStatus() == CouponStatus.EXPIRING) {
            return ContextCompat.getColor(context, R.color.campaign_status_label_expiring);
        } else if(computeStatus() == CouponStatus.USED) {
            return ContextCompat.getColor(context, R.color.campaign_status_label_used);
        } else if(computeStatus() == CouponStatus.EXPIRED) {
            return ContextCompat.getColor(context, R.color.campaign_status_label_expired);
        } else
            return ContextCompat.getColor(context, R.color.very_dark_pink_40);
    }

    public SpannableStringBuilder getStatusLabel() {
        Context context = fragmentRef.get().getContext();
        if(context == null)
            return new SpannableStringBuilder("");
        SpannableStringBuilder spannableStringBuilder;
        if (computeStatus() == CouponStatus.NEW) {
            String string = context.getString(R.string.campaign_status_new);
            spannableStringBuilder = new SpannableStringBuilder(string);
            // SPAN_EXCLUSIVE_INCLUSIVE makes text later appended at the end inherit the bold style
            // as well.
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return spannableStringBuilder;
        } else if(computeStatus() == CouponStatus.EXPIRING) {
            String string = context.getString(R.string.campaign_status_expiring);
            spannableStringBuilder = new SpannableStringBuilder(string);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return spannableStringBuilder;
        } else if(computeStatus() == CouponStatus.USED) {
            String string = context.getString(R.string.campaign_status_used);
            spannableStringBuilder = new SpannableStringBuilder(string);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return spannableStringBuilder;
        } else if(computeStatus() == CouponStatus.EXPIRED) {
            String string = context.getString(R.string.campaign_status_expired);
            spannableStringBuilder = new SpannableStringBuilder(string);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return spannableStringBuilder;
        } else {
            return new SpannableStringBuilder("");
        }
    }

    public SpannableStringBuilder getExpiryText() {
        Context context = fragmentRef.get().getContext();
        if(context == null)
            return new SpannableStringBuilder("");
        SpannableStringBuilder spannableStringBuilder;
        if(computeStatus() == CouponStatus.USED) {
            // usedAt is parsed as ISO-8601 by Joda and shown as a formatted date, in place of any
            // end-date or countdown text.
            org.joda.time.DateTime dateTime = org.joda.time.DateTime.parse(campaign.getUsedAt());
            Date date = dateTime.toDate();
            String dateString = AppUtils.formatDate(new WeakReference<>(context), date);
            spannableStringBuilder = new SpannableStringBuilder(dateString);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, dateString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return spannableStringBuilder;
        }
        String closeValue = campaign.getActiveTo();
        // With no end date there is nothing to count down or format, so non-used coupons show
        // empty text.
        if (TextUtils.isEmpty(closeValue))
            return new SpannableStringBuilder("");
        if(computeStatus() == CouponStatus.EXPIRING || computeStatus() == CouponStatus.NEW) {
            DateTime dt = new DateTime(new Date());
            String closeToday = dt.toString();
            // Only NEW and EXPIRING coupons get a countdown. Example: a count of 3 from
            // daysBetween prints "4 days left" because of the +1 below; 0 or negative prints the
            // today text; 7 or more falls through to the formatted end date.
            org.joda.time.Days diff = AppUtils.daysBetween(closeValue, closeToday);
            if(diff.getDays() <= 0) {
                String string = context.getString(R.string.campaign_expiry_text_today);
                spannableStringBuilder = new SpannableStringBuilder(string);
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                return spannableStringBuilder;
            } else if(diff.getDays() < 7) {
                String daysStr = String.format(context.getString(R.string.campaign_expiry_text_xx_days_left), diff.getDays() + 1);
                spannableStringBuilder = new SpannableStringBuilder(daysStr);
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, daysStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                return spannableStringBuilder;
            }
        }
        // Reached by NORMAL and EXPIRED coupons, and by NEW or EXPIRING ones with seven or more
        // days to go; closeValue must be ISO-8601 parseable by Joda.
        org.joda.time.DateTime dateTime = org.joda.time.DateTime.parse(closeValue);
        Date date = dateTime.toDate();
        String dateString = AppUtils.formatDate(new WeakReference<>(context), date);
        spannableStringBuilder = new SpannableStringBuilder(dateString);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, dateString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Follows the same branches as getExpiryText. Used gives the used note. Missing date or today
     * gives empty. 1 to 6 days gives the under-a-week note. Otherwise it gives the expired note for an
     * expired coupon and the valid note for the rest.
     */
    public SpannableStringBuilder getExpiryNote() {
        Context context = fragmentRef.get().getContext();
        if(context == null)
            return new SpannableStringBuilder("");
        SpannableStringBuilder spannableStringBuilder;
        if(computeStatus() == CouponStatus.USED) {
            String string = context.getString(R.string.campaign_expiry_note_used);
            spannableStringBuilder = new SpannableStringBuilder(string);
            // A NORMAL style span keeps the note unbolded, unlike the bold expiry text it
            // accompanies.
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), 0, string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return spannableStringBuilder;
        }
        String closeValue = campaign.getActiveTo();
        if (TextUtils.isEmpty(closeValue))
            return new SpannableStringBuilder("");
        if(computeStatus() == CouponStatus.EXPIRING || computeStatus() == CouponStatus.NEW) {
            DateTime dt = new DateTime(new Date());
            String closeToday = dt.toString();
            org.joda.time.Days diff = AppUtils.daysBetween(closeValue, closeToday);
            // Mirrors the today branch of getExpiryText, but the note is left empty there instead.
            if(diff.getDays() <= 0) {
                return new SpannableStringBuilder("");
            } else if(diff.getDays() < 7) {
                String string = context.getString(R.string.campaign_expiry_note_less_than_a_week);
                spannableStringBuilder = new SpannableStringBuilder(string);
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), 0, string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                return spannableStringBuilder;
            }
        }
        // An EXPIRED coupon reuses the expired status string as its note; every other coupon
        // reaching here gets the valid note.
        String string = context.getString(computeStatus() == CouponStatus.EXPIRED
                ? R.string.campaign_status_expired : R.string.campaign_expiry_note_valid);
        spannableStringBuilder = new SpannableStringBuilder(string);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), 0, string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    public String getPhotoId() {
        // A campaign without photos yields an empty id; otherwise only the first photo is used.
        if (campaign.getCampaign().getPhotos().isEmpty())
            return "";
        return campaign.getCampaign().getPhotos().get(0).getPhotoId().getId();
    }

    public boolean isHighlighted() {
        // Highlights every non-NORMAL coupon, so USED and EXPIRED rows are highlighted too, not
        // only NEW and EXPIRING.
        return computeStatus() != CouponStatus.NORMAL;
    }

    public boolean isUsed() {
        return computeStatus() == CouponStatus.USED;
    }

    public String getCampaignName() {
        return campaign.getCampaign().getName();
    }

}
