/*
 * Formats campaign point costs through a localized pattern string, maps registration field keys to
 * input widget types, and answers date checks on activation and expiry. Amounts pass through
 * AppUtils.formatAmount before String.format puts them into the pattern. The formatters reach
 * their context through a WeakReference.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.lanritro.loyalty.models.swagger.middleware.Campaign;
import com.lanritro.loyalty.models.swagger.middleware.CouponCampaign;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

import org.joda.time.DateTime;

public class CampaignUtils {

    /**
     * Returns one fixed string resource looked up through the referenced context.
     */
    public static String getCampaignLabel(Campaign campaign, WeakReference<Context> ctx) {

        return ctx.get().getString(2131755740);

    }

    /**
     * Turns the cost into a string, formats it with AppUtils.formatAmount, and inserts it into the
     * resource pattern unless noTextfix is true.
     */
    public static String formatCostInPoints(Campaign campaign, WeakReference<Context> ctx, boolean noTextfix) {

        String s = String.valueOf(campaign.getCostInPoints());
        String amount = AppUtils.formatAmount(s);

        if (noTextfix){
            return amount;
        }

        String pattern = ctx.get().getString(2131755720);
        String result = String.format(pattern, amount);

        return result;
    }


    public static String formatTotalCost(Campaign campaign, WeakReference<Context> ctx, int selectedQuantity) {
        String pattern = ctx.get().getString(2131755720);

        // The total is cost times quantity in BigDecimal; for example, 250 points with quantity 3
        // gives "750" before formatting, and quantity 0 gives 0.
        BigDecimal totalPriceInPoints = campaign.getCostInPoints().multiply(BigDecimal.valueOf(selectedQuantity));
        String s = String.valueOf(totalPriceInPoints);
        s = AppUtils.formatAmount(s);
        return String.format(pattern, s);
    }

    /**
     * Checks the key lists in a fixed order and returns the first match, so a key present in two
     * lists gets the earlier type; any unknown key gives NONE.
     */
    public static RegistrationFields.FieldType getFieldType(String fieldKey) {
        if (Arrays.asList(RegistrationFields.registrationFieldKeys).contains(fieldKey)) {
            return RegistrationFields.FieldType.EDIT_TEXT;
        }
        if (Arrays.asList(RegistrationFields.accountNumberKeys).contains(fieldKey)) {
            return RegistrationFields.FieldType.EDIT_NUMBER;
        }
        if (Arrays.asList(RegistrationFields.mobileKeys).contains(fieldKey)) {
            return RegistrationFields.FieldType.EDIT_PHONE_NUMBER;
        }
        if (Arrays.asList(RegistrationFields.genderKeys).contains(fieldKey)) {
            return RegistrationFields.FieldType.DROP_DOWN;
        }
        if (Arrays.asList(RegistrationFields.directMarketingKeys).contains(fieldKey)) {
            return RegistrationFields.FieldType.SWITCH_BUTTON;
        }
        if (Arrays.asList(RegistrationFields.passwordKeys).contains(fieldKey)) {
            return RegistrationFields.FieldType.EDIT_PASSWORD;
        }
        if (Arrays.asList(RegistrationFields.dobKeys).contains(fieldKey)) {
            return RegistrationFields.FieldType.DATE;
        }
        if (Arrays.asList(RegistrationFields.messageKeys).contains(fieldKey)) {
            return RegistrationFields.FieldType.MESSAGE;
        }


        return RegistrationFields.FieldType.NONE;
    }

    /**
     * An empty or null activeSince counts as active. Otherwise Joda parses the string and compares
     * it with now in epoch milliseconds, and the campaign is active only when now is strictly
     * later.
     */
    public static boolean isActive(CouponCampaign campaign) {
        boolean result = false;
        String strActiveSince = campaign.getActiveSince();

        if (TextUtils.isEmpty(strActiveSince)){
            result=true;
            return result;
        }

        Date activeSinceDate = DateTime.parse(strActiveSince).toDate();

        Date todayDate = new Date();

        long activeTime = activeSinceDate.getTime();
        long toDayTime = todayDate.getTime();
        if (toDayTime > activeTime) {
            result=true;
        }
        return result;
    }

    /**
     * True only when isChinese is true and isContainsName2 is false. A null isContainsName2 throws
     * on unboxing, while a true one short-circuits before isChinese is read.
     */
    public static Boolean andNot(Boolean isChinese,
                                 Boolean isContainsName2)
    {
        return !isContainsName2 && isChinese;
    }
    /**
     * An empty expireOn gives false here but true in isNegativeOrEmpty; otherwise both return true
     * when AppUtils.daysFromToday reports a negative count.
     */
    public static Boolean isNegativeCost(String expireOn)
    {
        if (TextUtils.isEmpty(expireOn)) {
            return Boolean.FALSE;
        }
        return (AppUtils.daysFromToday(expireOn) < 0);
    }
    public static Boolean isNegativeOrEmpty(String expireOn)
    {
        if (TextUtils.isEmpty(expireOn)) {
            return Boolean.TRUE;
        }
        return (AppUtils.daysFromToday(expireOn) < 0);
    }
}
