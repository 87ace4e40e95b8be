/*
 * Maps each MyAccountModelType constant to a row of an account list: a localized label, a URL, an
 * ActionType, a fragment, a screen key and an action name. Three rows open as WEBVIEW with a URL.
 * EDIT_PROFILE and DIRECT_MARKETING are NAVTIGATION rows that build a fresh fragment. The other
 * six listed rows are ACTION, and four of those carry an action name. EMPTY has only a screen key:
 * its label and URL are empty and its ActionType is null.
 */
package com.lanritro.loyalty.models.config.list;

import app.ui.BaseFragment;

import android.content.Context;

import com.lanritro.loyalty.R;

import java.lang.ref.WeakReference;

import app.account.DirectMarketingFragment;
import app.account.EditProfileFragment;

public class MyAccountModel extends AbstractListModel {

    public enum MyAccountModelType {
        CHAT_WITH_MERCHANT,
        MY_PRODUCT_REVIEW,
        ADDRESS_BOOK,
        EDIT_PROFILE,
        BIOMETRIC,
        FACEBOOK,
        RESET_PASSWORD,
        REFER_FRIEND,
        DIRECT_MARKETING,
        EMPTY,
        LOGOUT,
        DELETE_ACCOUNT
    }

    /**
     * Set once in the constructor; every getter switches on it.
     */
    private MyAccountModelType mModelType;

    /**
     * modelType must not be null, since every getter's switch would throw NullPointerException on
     * it. The Context must outlive calls to getNameInStringFormat, which calls get() and uses the
     * result directly.
     */
    public MyAccountModel(WeakReference<Context> weakContext, MyAccountModelType modelType) {
        mWeakContext = weakContext;
        mModelType = modelType;
    }

    public MyAccountModelType getModelType() {
        return mModelType;
    }

    @Override
    public String getNameInStringFormat() {
        // EMPTY has no case here and falls to the default, so that row's label is an empty string.
        switch (mModelType) {
            case CHAT_WITH_MERCHANT:
                return mWeakContext.get().getString(R.string.app_my_account_chat_with_merchant);
            case MY_PRODUCT_REVIEW:
                return mWeakContext.get().getString(R.string.app_my_account_my_product_review);
            case ADDRESS_BOOK:
                return mWeakContext.get().getString(R.string.app_my_account_address_book);
            case EDIT_PROFILE:
                return mWeakContext.get().getString(R.string.app_my_account_edit_profile);
            case BIOMETRIC:
                return mWeakContext.get().getString(R.string.app_my_account_biometric);
            case FACEBOOK:
                return mWeakContext.get().getString(R.string.app_my_account_facebook);
            case RESET_PASSWORD:
                return mWeakContext.get().getString(R.string.app_my_account_reset_password);
            case REFER_FRIEND:
                return mWeakContext.get().getString(R.string.app_my_account_refer_friend);
            case DIRECT_MARKETING:
                return mWeakContext.get().getString(R.string.app_my_account_direct_marketing);
            case LOGOUT:
                return mWeakContext.get().getString(R.string.app_my_account_logout);
            case DELETE_ACCOUNT:
                return mWeakContext.get().getString(R.string.app_my_account_delete_account);
            default:
                return "";
        }
    }

    @Override
    public String getUrl() {
        // Only the three WEBVIEW rows return a path, and each keeps the literal ${magento_host}
        // prefix. Every other constant, listed or not, yields an empty string.
        switch (mModelType) {
            case CHAT_WITH_MERCHANT:
                return "${magento_host}/mpsellerbuyercommunication/customer/history/";
            case MY_PRODUCT_REVIEW:
                return "${magento_host}/review/customer/";
            case ADDRESS_BOOK:
                return "${magento_host}/customer/address/";
            case EDIT_PROFILE:
                return "";
            case BIOMETRIC:
                return "";
            case FACEBOOK:
                return "";
            case RESET_PASSWORD:
                return "";
            case REFER_FRIEND:
                return "";
            case DIRECT_MARKETING:
                return "";
            default:
                return "";
        }
    }

    @Override
    public ActionType getActionType() {
        // EMPTY is the only constant without a case, so it is the one row whose type is null. Code
        // that dispatches on the type has to allow for a null value.
        switch (mModelType) {
            case CHAT_WITH_MERCHANT:
                return ActionType.WEBVIEW;
            case MY_PRODUCT_REVIEW:
                return ActionType.WEBVIEW;
            case ADDRESS_BOOK:
                return ActionType.WEBVIEW;
            case EDIT_PROFILE:
                return ActionType.NAVTIGATION;
            case BIOMETRIC:
                return ActionType.ACTION;
            case FACEBOOK:
                return ActionType.ACTION;
            case RESET_PASSWORD:
                return ActionType.ACTION;
            case REFER_FRIEND:
                return ActionType.ACTION;
            case DIRECT_MARKETING:
                return ActionType.NAVTIGATION;
            case LOGOUT:
                return ActionType.ACTION;
            case DELETE_ACCOUNT:
                return ActionType.ACTION;
            default:
                return null;
        }
    }

    @Override
    public BaseFragment getFragment() {
        // Builds a new fragment on every call, so two calls never return the same object. Only the
        // two NAVTIGATION rows get a fragment; every other constant gets null.
        switch (mModelType) {
            case EDIT_PROFILE:
                return new EditProfileFragment();
            case DIRECT_MARKETING:
                return new DirectMarketingFragment();
            default:
                return null;
        }
    }

    @Override
    public String getSubtitle() {
        // Always empty for account rows.
        switch (mModelType) {
            default:
                return "";
        }
    }

    @Override
    public String getScreenKey() {
        // Each key is the constant name with its underscores removed; for example DELETE_ACCOUNT
        // gives DELETEACCOUNT. EMPTY is the only constant that has a key but no label.
        switch (mModelType) {
            case CHAT_WITH_MERCHANT:
                return "CHATWITHMERCHANT";
            case MY_PRODUCT_REVIEW:
                return "MYPRODUCTREVIEW";
            case ADDRESS_BOOK:
                return "ADDRESSBOOK";
            case EDIT_PROFILE:
                return "EDITPROFILE";
            case BIOMETRIC:
                return "BIOMETRIC";
            case FACEBOOK:
                return "FACEBOOK";
            case RESET_PASSWORD:
                return "RESETPASSWORD";
            case REFER_FRIEND:
                return "REFERFRIEND";
            case DIRECT_MARKETING:
                return "DIRECTMARKETING";
            case LOGOUT:
                return "LOGOUT";
            case DELETE_ACCOUNT:
                return "DELETEACCOUNT";
            case EMPTY:
                return "EMPTY";
            default:
                return "";
        }
    }

    @Override
    public String getActionName() {
        // Only four ACTION rows name an action. BIOMETRIC and FACEBOOK are also ACTION rows but
        // get an empty string here, so an empty action name does not mean a row is not an ACTION
        // row.
        switch (mModelType) {
            case RESET_PASSWORD:
                return "ResetPassword";
            case REFER_FRIEND:
                return "ReferAFriend";
            case LOGOUT:
                return "LogoutDialog";
            case DELETE_ACCOUNT:
                return "DeleteAccountDialog";
            default:
                return "";
        }
    }
}
