/*
 * Maps each ProfileModelType constant to one entry of a profile menu: a localized label, an icon,
 * a URL, an ActionType, a fragment and a screen key. Every constant has a case in each of these
 * switches. The seven NAVTIGATION entries are exactly the seven that getFragment builds a fragment
 * for. The three WEBVIEW entries are exactly the three with a non-empty URL. A caller can
 * therefore dispatch on getActionType and then read the matching getter. No entry has a subtitle
 * or an action name.
 */
package com.lanritro.loyalty.models.config.list;

import app.ui.BaseFragment;

import household.HouseholdFragment;

import app.about.AboutFragment;

import app.activitylog.ActivityLogFragment;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.lanritro.loyalty.R;

import java.lang.ref.WeakReference;

import loyalty.LoyaltyFragment;

import account.AccountFragment;

import settings.SettingFragment;

import recommended.RecommendedFragment;

public class ProfileModel extends AbstractListModel {

    public enum ProfileModelType {
        ACCOUNT,
        MY_HOUSEHOLD,
        STATUS,
        ACTIVITY_LOG,
        MY_ORDER_RECORDS,
        WISH_LIST,
        COMPARE_PRODUCTS,
        ABOUT,
        RECOMMENDED,
        SETTING,
    }

    /**
     * Set once in the constructor; the label, icon, URL, type, fragment and key all derive from
     * it.
     */
    private ProfileModelType mModelType;

    /**
     * modelType must not be null, because each getter switches on it. The Context must still be
     * reachable when getNameInStringFormat or getIcon runs, since both call get() and use the
     * result without a check.
     */
    public ProfileModel(WeakReference<Context> weakContext, ProfileModelType modelType) {
        mWeakContext = weakContext;
        mModelType = modelType;
    }

    public ProfileModelType getModelType() {
        return mModelType;
    }

    @Override
    public String getNameInStringFormat() {
        // Each label comes from the Context's string resources, so it follows the current locale.
        switch (mModelType) {
            case ACCOUNT:
                return mWeakContext.get().getString(R.string.app_profile_account);
            case MY_HOUSEHOLD:
                return mWeakContext.get().getString(R.string.app_profile_my_household);
            case STATUS:
                return mWeakContext.get().getString(R.string.app_profile_status);
            case ACTIVITY_LOG:
                return mWeakContext.get().getString(R.string.app_profile_activity_log);
            case MY_ORDER_RECORDS:
                return mWeakContext.get().getString(R.string.app_profile_order_records);
            case WISH_LIST:
                return mWeakContext.get().getString(R.string.app_wishlist);
            case COMPARE_PRODUCTS:
                return mWeakContext.get().getString(R.string.app_profile_compare_products);
            case ABOUT:
                return mWeakContext.get().getString(R.string.app_profile_about);
            case RECOMMENDED:
                return mWeakContext.get().getString(R.string.app_profile_recommended);
            case SETTING:
                return mWeakContext.get().getString(R.string.app_profile_setting);
            default:
                return "";
        }
    }

    @Override
    public String getUrl() {
        // Only MY_ORDER_RECORDS, WISH_LIST and COMPARE_PRODUCTS return a path, each with the
        // literal ${magento_host} prefix left in place. The other entries return an empty string,
        // matching their NAVTIGATION type.
        switch (mModelType) {
            case ACCOUNT:
                return "";
            case MY_HOUSEHOLD:
                return "";
            case STATUS:
                return "";
            case ACTIVITY_LOG:
                return "";
            case MY_ORDER_RECORDS:
                return "${magento_host}/sales/order/history/";
            case WISH_LIST:
                return "${magento_host}/wishlist/";
            case COMPARE_PRODUCTS:
                return "${magento_host}/catalog/product_compare/";
            case ABOUT:
                return "";
            case RECOMMENDED:
                return "";
            case SETTING:
                return "";
            default:
                return "";
        }
    }

    @Override
    public ActionType getActionType() {
        // The three entries that have a URL are WEBVIEW, and all others are NAVTIGATION. The null
        // default is reached only by a constant added without a case.
        switch (mModelType) {
            case ACCOUNT:
                return ActionType.NAVTIGATION;
            case MY_HOUSEHOLD:
                return ActionType.NAVTIGATION;
            case STATUS:
                return ActionType.NAVTIGATION;
            case ACTIVITY_LOG:
                return ActionType.NAVTIGATION;
            case MY_ORDER_RECORDS:
                return ActionType.WEBVIEW;
            case WISH_LIST:
                return ActionType.WEBVIEW;
            case COMPARE_PRODUCTS:
                return ActionType.WEBVIEW;
            case ABOUT:
                return ActionType.NAVTIGATION;
            case RECOMMENDED:
                return ActionType.NAVTIGATION;
            case SETTING:
                return ActionType.NAVTIGATION;
            default:
                return null;
        }
    }

    @Override
    public BaseFragment getFragment() {
        // Builds a new fragment on each call, so two calls never share an instance. The three
        // WEBVIEW entries fall to the default, so reading this for one of them returns null.
        switch (mModelType) {
            case ACCOUNT:
                return new AccountFragment();
            case ABOUT:
                return new AboutFragment();
            case SETTING:
                return new SettingFragment();
            case ACTIVITY_LOG:
                return new ActivityLogFragment();
            case RECOMMENDED:
                return new RecommendedFragment();
            case MY_HOUSEHOLD:
                return new HouseholdFragment();
            case STATUS:
                return new LoyaltyFragment();
            default:
                return null;
        }
    }

    @Override
    public String getSubtitle() {
        // Always empty for profile entries.
        switch (mModelType) {
            default:
                return "";
        }
    }

    @Override
    public String getScreenKey() {
        // Keys are the constant names without underscores; for example MY_ORDER_RECORDS gives
        // MYORDERRECORDS.
        switch (mModelType) {
            case ACCOUNT:
                return "ACCOUNT";
            case MY_HOUSEHOLD:
                return "MYHOUSEHOLD";
            case STATUS:
                return "STATUS";
            case ACTIVITY_LOG:
                return "ACTIVITYLOG";
            case MY_ORDER_RECORDS:
                return "MYORDERRECORDS";
            case WISH_LIST:
                return "WISHLIST";
            case COMPARE_PRODUCTS:
                return "COMPAREPRODUCTS";
            case ABOUT:
                return "ABOUT";
            case RECOMMENDED:
                return "RECOMMENDED";
            case SETTING:
                return "SETTING";
            default:
                return "";
        }
    }

    @Override
    public String getActionName() {
        // No profile entry names an action, so this is empty for all of them.
        return "";
    }

    /**
     * Loads the entry's icon through Context.getDrawable, which requires API level 21 or later.
     * The null default applies only to a constant with no case, and every current constant has
     * one.
     */
    public Drawable getIcon() {
        switch (mModelType) {
            case ACCOUNT:
                return mWeakContext.get().getDrawable(R.drawable.ic_baseline_account_circle_24);
            case MY_HOUSEHOLD:
                return mWeakContext.get().getDrawable(R.drawable.ic_families);
            case STATUS:
                return mWeakContext.get().getDrawable(R.drawable.ic_baseline_stars_24);
            case ACTIVITY_LOG:
                return mWeakContext.get().getDrawable(R.drawable.ic_baseline_assessment_24);
            case MY_ORDER_RECORDS:
                return mWeakContext.get().getDrawable(R.drawable.ic_baseline_receipt_24);
            case WISH_LIST:
                return mWeakContext.get().getDrawable(R.drawable.ic_wishlist);
            case COMPARE_PRODUCTS:
                return mWeakContext.get().getDrawable(R.drawable.ic_baseline_compare_arrows_24);
            case ABOUT:
                return mWeakContext.get().getDrawable(R.drawable.ic_about_us);
            case RECOMMENDED:
                return mWeakContext.get().getDrawable(R.drawable.ic_baseline_inventory_24);
            case SETTING:
                return mWeakContext.get().getDrawable(R.drawable.ic_baseline_settings_24);
            default:
                return null;
        }

    }
}
