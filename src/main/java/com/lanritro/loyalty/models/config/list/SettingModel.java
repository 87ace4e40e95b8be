/*
 * Maps each SettingModelType constant to a settings row. LANGUAGE is a NAVTIGATION row: it opens a
 * new LanguageFragment and shows the current language as its subtitle. PUSH_NOTIFICATION has a
 * label and screen key, but its ActionType and fragment are null. No row has a URL or an action
 * name.
 */
package com.lanritro.loyalty.models.config.list;

import app.ui.BaseFragment;

import android.content.Context;

import com.lanritro.loyalty.R;

import java.lang.ref.WeakReference;

import app.account.LanguageFragment;

import app.util.LocaleHelper;

public class SettingModel extends AbstractListModel {

    public enum SettingModelType {
        LANGUAGE,
        PUSH_NOTIFICATION
    }

    private SettingModelType mModelType;

    /**
     * modelType must not be null, since every getter switches on it.
     */
    public SettingModel(WeakReference<Context> weakContext, SettingModelType modelType) {
        mWeakContext = weakContext;
        mModelType = modelType;
    }

    @Override
    public String getNameInStringFormat() {
        switch (mModelType) {
            case LANGUAGE:
                return mWeakContext.get().getString(R.string.app_setting_language);
            case PUSH_NOTIFICATION:
                return mWeakContext.get().getString(R.string.app_setting_push_notification);
            default:
                return "";
        }
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public ActionType getActionType() {
        // PUSH_NOTIFICATION falls to the default, so its type is null.
        switch (mModelType) {
            case LANGUAGE:
                return ActionType.NAVTIGATION;
            default:
                return null;
        }
    }

    @Override
    public BaseFragment getFragment() {
        switch (mModelType) {
            case LANGUAGE:
                return new LanguageFragment();
            default:
                return null;
        }
    }

    @Override
    public String getSubtitle() {
        switch (mModelType) {
            // Resolves a language code from the Context, maps that code to a string resource id,
            // and reads that string as the subtitle. get() is called twice, so the Context must be
            // reachable for both calls.
            case LANGUAGE: {
                String languageCode = LocaleHelper.resolveLanguageCode(mWeakContext.get());
                return mWeakContext.get().getString(LocaleHelper.getLanguageStringRes(languageCode));
            }
            default:
                return "";
        }
    }

    @Override
    public String getScreenKey() {
        switch (mModelType) {
            case LANGUAGE:
                return "LANGUAGE";
            case PUSH_NOTIFICATION:
                return "PUSHNOTIFICATION";
            default:
                return "";
        }
    }

    @Override
    public String getActionName() {
        return "";
    }

}
