/*
 * Turns a campaign's expiry date into a localized warning, counting whole calendar days from
 * currentDate with AppUtils.daysBetween.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.lanritro.loyalty.R;

import org.joda.time.Days;

public class ExpiryMessages {
    public static String getExpiryMessage(String expiryDate, String currentDate, Context context) {
        String message = "";
        if (TextUtils.isEmpty(expiryDate)) {
            return message;
        }
        Days daysDiff = AppUtils.daysBetween(expiryDate, currentDate);
        // A past date gives the expired text and the same day gives the today text. A date 1 to 6
        // days ahead shows days + 1, so 2 days ahead shows 3. A week or more leaves the message
        // empty.
        if (daysDiff.getDays() < 0) {
            message = context.getString(R.string.campaign_expired);

        } else if (daysDiff.getDays() == 0) {
            message = context.getString(R.string.campaign_expiring_today);

        } else if (daysDiff.getDays() < 7) {
            message = String.format(context.getString(R.string.campaign_expiring_within_week), daysDiff.getDays() + 1);

        }

        return message;
    }
}
