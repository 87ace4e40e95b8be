/*
 * Static helpers for number and date formatting, day counts and campaign status, keyboard and
 * network checks, string masking, template substitution, and site URLs. The day-counting helpers
 * set parsed times to midnight before comparing, so they count calendar days rather than elapsed
 * 24-hour spans. Each URL getter builds a URI for a fixed host and passes it to
 * ServerConfig.resolve, returning "" if the URI cannot be built. getHomeUrl also supplies
 * replaceTemplateVariables and the terms and privacy links opened by ViewHelpers.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.attrs.PortConfig;
import app.attrs.ServerConfig;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.customer.Customer;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.text.StrSubstitutor;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;

public class AppUtils {
    /**
     * Returned by getCampaignStatus, which explains how each value is chosen.
     */
    public enum CampaignStatus {
        NEW, NORMAL, EXPIRING, EXPIRED
    }

    /**
     * Blank input or the literal "null" becomes "0". Other input has its commas stripped, is
     * parsed exactly as a BigDecimal, and is regrouped with up to five decimals in the default
     * locale's symbols, so "1234567.5" becomes "1,234,567.5". Input that cannot be parsed is
     * returned unchanged.
     */
    public static String formatAmount(String amount) {

        try {
            if (amount.equalsIgnoreCase("null") || amount.equalsIgnoreCase("")) {
                return "0";
            }

            // Commas must be removed first because BigDecimal rejects grouping separators.
            BigDecimal amountBig = new BigDecimal(removeCommas(amount));
            DecimalFormat formatter = new DecimalFormat("#,###,###,###.#####");
            return formatter.format(amountBig);

        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /**
     * Adds days to the current moment in the device calendar, keeping the time of day; negative
     * values move backwards.
     */
    public static Date getDateAfterDays(int days) {
        Date resultDate;
        Date currentDate = new Date();
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(currentDate);
        currentCalendar.add(Calendar.DAY_OF_YEAR, days);
        resultDate = currentCalendar.getTime();
        return resultDate;

    }

    /**
     * Returns whole calendar days from today to the date: tomorrow at any hour gives 1 and today
     * gives 0. Blank input gives 0, and any past date gives -1 through millisToDays.
     */
    public static int daysFromToday(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return 0;
        }

        // Joda parses the string, and the result is converted to java.util.Date so Calendar can
        // zero its time fields in the device time zone.
        Date futureDate = DateTime.parse(dateString).toDate();
        Date currentDate = new Date();
        Calendar futureCalendar = Calendar.getInstance();
        futureCalendar.setTime(futureDate);
        futureCalendar.set(Calendar.HOUR_OF_DAY, 0);
        futureCalendar.set(Calendar.MINUTE, 0);
        futureCalendar.set(Calendar.SECOND, 0);
        futureCalendar.set(Calendar.MILLISECOND, 0);

        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(currentDate);
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
        currentCalendar.set(Calendar.MINUTE, 0);
        currentCalendar.set(Calendar.SECOND, 0);
        currentCalendar.set(Calendar.MILLISECOND, 0);

        long diff = futureCalendar.getTime().getTime() - currentCalendar.getTime().getTime();

        return millisToDays(diff);
    }

    /**
     * Does nothing for a null activity or when no view has focus, because the window token comes
     * from the focused view.
     */
    public static void hideKeyboard(Activity context) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);

            View currentFocus = context.getCurrentFocus();
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }

        }
    }


    /**
     * The arguments are reversed: datetime2 is the start, so the result is positive when datetime1
     * is later. For example, datetime1 two days after datetime2 gives 2.
     */
    public static Days daysBetween(String datetime1, String datetime2) {
        DateTime startDate = DateTime.parse(datetime2).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
        DateTime endDate = DateTime.parse(datetime1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
        return Days.daysBetween(startDate, endDate);
    }

    /**
     * Builds an https URI with the port from PortConfig and no path. A URISyntaxException is
     * printed and "" is returned, so callers must handle an empty URL.
     */
    public static String getConnectorUrl() {
        try {
            URI uri = new URI(
                    "https",
                    null,
                    "connector.shop.example",
                    PortConfig.HTTPS_PORT,
                    null,
                    null,
                    null);
            return ServerConfig.resolve(uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static CampaignStatus getCampaignStatus(String activeFrom, String activeTo, String currentDate) {
        // currentDate is parsed before the empty-activeFrom check, so it must be parseable in
        // every case.
        DateTime currentDateTime = DateTime.parse(currentDate).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
        if (TextUtils.isEmpty(activeFrom)) {
            return CampaignStatus.EXPIRED;
        }

        DateTime activeFromDateTime = DateTime.parse(activeFrom).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
        Hours diffActiveFromInHours = Hours.hoursBetween(activeFromDateTime, currentDateTime);

        if (TextUtils.isEmpty(activeTo)) {
            // With both times at midnight the hour difference is a multiple of 24 outside
            // daylight-saving shifts, so this holds only when the campaign starts today. A future
            // start gives negative hours and counts as NORMAL.
            if (diffActiveFromInHours.getHours() >= 0 && diffActiveFromInHours.getHours() < 24) {
                return CampaignStatus.NEW;
            } else {
                return CampaignStatus.NORMAL;
            }
        }

        DateTime activeToDateTime = DateTime.parse(activeTo).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
        Hours diffActiveToInHours = Hours.hoursBetween(currentDateTime, activeToDateTime);
        Days diffActiveToInDays = Days.daysBetween(currentDateTime, activeToDateTime);

        // A campaign ending today gives 0 hours and is not expired; it becomes EXPIRED from the
        // day after activeTo.
        if (diffActiveToInHours.getHours() < 0) {
            return CampaignStatus.EXPIRED;
        }

        // NEW is checked before EXPIRING, so a campaign that starts today and ends in three days
        // is NEW.
        if (diffActiveFromInHours.getHours() >= 0 && diffActiveFromInHours.getHours() < 24) {
            return CampaignStatus.NEW;
        }

        // An end 0 to 6 days away gives EXPIRING; for example, 5 days left gives EXPIRING and 7
        // days left gives NORMAL.
        if (diffActiveToInDays.getDays() < 7) {
            return CampaignStatus.EXPIRING;
        }

        return CampaignStatus.NORMAL;
    }

    /**
     * Uses the date-format string resource and the locale from LocaleHelper. The reference must
     * still hold a context, because get() is called without a null check.
     */
    public static String formatDate(WeakReference<Context> context, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(context.get().getString(R.string.input_date_format_filter), LocaleHelper.getLocale(context.get()));
        return format.format(date);
    }

    public static String formatDateTime(WeakReference<Context> context, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(context.get().getString(R.string.input_datetime_format_filter), LocaleHelper.getLocale(context.get()));
        return format.format(date);
    }

    /**
     * Rounds up to whole days, so any remainder counts as a full day: 36 hours gives 2 and zero
     * gives 0. Every negative span becomes -1.
     */
    protected static int millisToDays(long ms) {
        if (ms >= 0) {
            return (int) Math.ceil((double) ms / TimeUnit.DAYS.toMillis(1));
        }

        return -1;
    }


    /**
     * message must be a format string with one %s slot for the formatted date. A blank dateString
     * returns "" without formatting.
     */
    public static String formatDateString(WeakReference<Context> context, String message, String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return "";
        }

        return String.format(message, formatDate(context, DateTime.parse(dateString).toDate()));
    }

    /**
     * Reads days-to-expiry from the Customer singleton; a null or negative value gives "". The
     * date is today plus that many days, formatted with the saved language's locale rather than
     * LocaleHelper.getLocale as in formatDate.
     */
    public static String getLevelExpiryDate(WeakReference<Context> context) {
        Integer willExpireInDays = Customer.getInstance().getStatus().getLevelWillExpireInDays();
        if (willExpireInDays != null && willExpireInDays >= 0) {
            Date expireDate = getDateAfterDays(willExpireInDays);
            Locale locale = LocaleHelper.toLocale(LocaleHelper.getSavedLanguage(context.get()));
            return new SimpleDateFormat(context.get().getString(R.string.input_date_format_filter),
                    locale).format(expireDate);
        }

        return "";
    }

    public static String getHomeUrl() {
        try {
            // The four-argument URI constructor takes scheme, host, path and fragment, so a null
            // path yields just the host.
            URI uri = new URI(
                    "https",
                    "www.shop.example",
                    null,
                    null);
            return ServerConfig.resolve(uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getStoreSwitchUrl() {
        try {
            // Same pattern as getHomeUrl with a path added. The URI constructor quotes any
            // characters that are illegal in a path.
            URI uri = new URI(
                    "https",
                    "www.shop.example",
                    "/stores/store/switch/",
                    null);
            return ServerConfig.resolve(uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getLoginUrl() {
        try {
            URI uri = new URI(
                    "https",
                    "www.shop.example",
                    "/shop/login/authenticate",
                    null);
            return ServerConfig.resolve(uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getCartUrl() {
        try {
            URI uri = new URI(
                    "https",
                    "www.shop.example",
                    "/checkout/cart/",
                    null);
            return ServerConfig.resolve(uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getSitemapUrl() {
        try {
            URI uri = new URI(
                    "https",
                    "www.shop.example",
                    "/sitemap/category/",
                    null);
            return ServerConfig.resolve(uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getWishlistUrl() {
        try {
            URI uri = new URI(
                    "https",
                    "www.shop.example",
                    "/wishlist/",
                    null);
            return ServerConfig.resolve(uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getSsoUrl() {
        try {
            // Same shape as getConnectorUrl with a different host.
            URI uri = new URI(
                    "https",
                    null,
                    "sso.shop.example",
                    PortConfig.HTTPS_PORT,
                    null,
                    null,
                    null);
            return ServerConfig.resolve(uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Keeps number1 leading and number2 trailing characters and replaces each non-whitespace
     * character between them with '*': ("91234567", 2, 2) gives "91****67". Input no longer than
     * number1 + number2 is returned unmasked.
     */
    public static String maskString(String input, int number1, int number2) {
        String output = input;
        int length = input.length();

        if (length > (number1 + number2)) {
            String maskedStart = input.substring(0, number1);
            String maskedMiddle = input.substring(number1, length - number2);
            // replace all no whitespace characters with '*'
            maskedMiddle = maskedMiddle.replaceAll("\\S", "*");
            String maskedEnd = input.substring(length - number2, length);
            output = maskedStart + maskedMiddle + maskedEnd;
        }

        return output;
    }

    public static boolean isNetworkAvailable(WeakReference<Context> context) {
        // A cleared weak reference is treated as offline.
        if (context.get() == null) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline. Otherwise a connection still being set up also
        // counts as available.
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    public static String replaceTemplateVariables(String message, Map<String, String> params) {
        // The home URL is registered under a fixed key first, and params are laid over it, so a
        // caller entry with the same key replaces it. StrSubstitutor fills ${name} placeholders
        // and leaves unknown names as written.
        final Map<String, String> templateVariables = new HashMap<String, String>() {{
            put("magento_host", getHomeUrl());
        }};
        if (params != null) {
            templateVariables.putAll(params);
        }
        final StrSubstitutor substitutor = new StrSubstitutor(templateVariables);
        return substitutor.replace(message);
    }

    public static String removeCommas(String number) {
        // Only ',' is removed; spaces, dots and other grouping characters stay.
        number = number.replace(",", "");
        return number;
    }
}
