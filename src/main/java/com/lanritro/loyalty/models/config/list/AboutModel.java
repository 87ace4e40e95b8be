/*
 * Maps each AboutModelType constant to the data a list row needs: a localized label, a URL, an
 * ActionType, a screen key and an action name. The constant is fixed at construction, and each
 * getter switches on it, so the getters agree only while their case lists are kept in step. The
 * nine WEBVIEW constants each have a URL. FEEDBACK is the only ACTION row, and it carries the
 * action name ReportIssue instead of a URL.
 */
package com.lanritro.loyalty.models.config.list;

import app.ui.BaseFragment;

import android.content.Context;

import com.lanritro.loyalty.R;

import java.lang.ref.WeakReference;

public class AboutModel extends AbstractListModel {

    public enum AboutModelType {
        ABOUT_CLIENT_NAME,
        ABOUT_REWARD_PROGRAMME,
        ABOUT_OUR_MERCHANTS,
        TERMS_AND_CONDITIONS,
        DATA_PRIVACY,
        PERSONAL_INFORMATION_COLLECTION_STATEMENT,
        PRIVACY_POLICY,
        USER_GUIDE,
        FAQ,
        FEEDBACK,
    }

    /**
     * Set once in the constructor and never reassigned, so every getter answers for the same row.
     */
    private AboutModelType mModelType;

    /**
     * modelType must not be null, because each getter switches on it and a switch on a null enum
     * throws NullPointerException. The Context behind weakContext must still be reachable when
     * getNameInStringFormat runs, since that method calls get() and uses the result directly.
     */
    public AboutModel(WeakReference<Context> weakContext, AboutModelType modelType) {
        mWeakContext = weakContext;
        mModelType = modelType;
    }

    public AboutModelType getAboutModelType() {
        return mModelType;
    }

    @Override
    public String getNameInStringFormat() {
        // Labels are read from the Context's string resources, so they follow its current locale;
        // for example FAQ resolves R.string.app_faq.
        switch (mModelType) {
            case ABOUT_CLIENT_NAME:
                return mWeakContext.get().getString(R.string.app_about_client_name);
            case ABOUT_REWARD_PROGRAMME:
                return mWeakContext.get().getString(R.string.app_about_reward_programme);
            case ABOUT_OUR_MERCHANTS:
                return mWeakContext.get().getString(R.string.app_about_our_merchant);
            case TERMS_AND_CONDITIONS:
                return mWeakContext.get().getString(R.string.app_term_and_condition);
            case DATA_PRIVACY:
                return mWeakContext.get().getString(R.string.app_data_privacy);
            case PERSONAL_INFORMATION_COLLECTION_STATEMENT:
                return mWeakContext.get().getString(R.string.app_personal_information_collection_statement);
            case PRIVACY_POLICY:
                return mWeakContext.get().getString(R.string.app_data_privacy);
            case USER_GUIDE:
                return mWeakContext.get().getString(R.string.app_user_guide);
            case FAQ:
                return mWeakContext.get().getString(R.string.app_faq);
            case FEEDBACK:
                return mWeakContext.get().getString(R.string.app_feedback);
            // Reached only by a constant with no case here; all ten current constants have one.
            default:
                return "";
        }
    }

    @Override
    public String getUrl() {
        // URLs are returned with the literal ${magento_host} prefix, and nothing in this class
        // replaces it. FEEDBACK has no case, so it falls to the default and gets an empty string,
        // which fits its ACTION type.
        switch (mModelType) {
            case ABOUT_CLIENT_NAME:
                return "${magento_host}/about-examplecorp";
            case ABOUT_REWARD_PROGRAMME:
                return "${magento_host}/about-examplecorp-fun";
            case ABOUT_OUR_MERCHANTS:
                return "${magento_host}/about-our-merchants";
            case TERMS_AND_CONDITIONS:
                return "${magento_host}/terms";
            case DATA_PRIVACY:
                return "${magento_host}/privacy-policy";
            case PERSONAL_INFORMATION_COLLECTION_STATEMENT:
                return "${magento_host}/pics";
            case PRIVACY_POLICY:
                return "${magento_host}/promo/examplecorppdpp";
            case USER_GUIDE:
                return "${magento_host}/user-guide";
            case FAQ:
                return "${magento_host}/faq";
            default:
                return "";
        }
    }

    @Override
    public ActionType getActionType() {
        // Every constant except FEEDBACK opens as WEBVIEW. The null default is reached only by a
        // constant added to the enum without a case here.
        switch (mModelType) {
            case ABOUT_CLIENT_NAME:
                return ActionType.WEBVIEW;
            case ABOUT_REWARD_PROGRAMME:
                return ActionType.WEBVIEW;
            case ABOUT_OUR_MERCHANTS:
                return ActionType.WEBVIEW;
            case TERMS_AND_CONDITIONS:
                return ActionType.WEBVIEW;
            case DATA_PRIVACY:
                return ActionType.WEBVIEW;
            case PERSONAL_INFORMATION_COLLECTION_STATEMENT:
                return ActionType.WEBVIEW;
            case PRIVACY_POLICY:
                return ActionType.WEBVIEW;
            case USER_GUIDE:
                return ActionType.WEBVIEW;
            case FAQ:
                return ActionType.WEBVIEW;
            case FEEDBACK:
                return ActionType.ACTION;
            default:
                return null;
        }
    }

    @Override
    public BaseFragment getFragment() {
        // No about row opens a fragment, so this always returns null.
        switch (mModelType) {
            default:
                return null;
        }
    }

    @Override
    public String getSubtitle() {
        // Always empty, because about rows carry no subtitle.
        switch (mModelType) {
            default:
                return "";
        }
    }

    @Override
    public String getScreenKey() {
        // Most keys are the constant name with its underscores removed, but
        // PERSONAL_INFORMATION_COLLECTION_STATEMENT and PRIVACY_POLICY keep theirs. A key must
        // therefore be matched exactly as written here, not derived from the name.
        switch (mModelType) {
            case ABOUT_CLIENT_NAME:
                return "ABOUTCLIENTNAME";
            case ABOUT_REWARD_PROGRAMME:
                return "ABOUTREWARDPROGRAMME";
            case ABOUT_OUR_MERCHANTS:
                return "ABOUTOURMERCHANTS";
            case TERMS_AND_CONDITIONS:
                return "TERMSANDCONDITIONS";
            case DATA_PRIVACY:
                return "DATAPRIVACY";
            case PERSONAL_INFORMATION_COLLECTION_STATEMENT:
                return "PERSONAL_INFORMATION_COLLECTION_STATEMENT";
            case PRIVACY_POLICY:
                return "PRIVACY_POLICY";
            case USER_GUIDE:
                return "USERGUIDE";
            case FAQ:
                return "FAQ";
            case FEEDBACK:
                return "FEEDBACK";
            default:
                return "";
        }
    }

    @Override
    public String getActionName() {
        // Only FEEDBACK names an action; every WEBVIEW row gets an empty string.
        switch (mModelType) {
            case FEEDBACK:
                return "ReportIssue";
            default:
                return "";
        }
    }
}
