/*
 * Builds a two-row settings list from a fixed array of setting types. A tap on the row whose
 * screen key is "PUSHNOTIFICATION" opens the system notification settings. Every other tap goes to
 * the base list's handling.
 */
package settings;

import app.list.BaseListFragment;
import app.util.AnalyticsUtils;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.config.list.SettingModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The settings list: language, and push notifications, which opens the system notification
 * settings of the app.
 */
public class SettingFragment extends BaseListFragment {

    /**
     * The array order is the row order, and the position passed to onItemClick indexes the list
     * built from it.
     */
    private static final SettingModel.SettingModelType[] settingModelTypes = {
            SettingModel.SettingModelType.LANGUAGE,
            SettingModel.SettingModelType.PUSH_NOTIFICATION
    };

    @Override
    protected void initModels() {
        // Each call starts a fresh list, so rebuilding the models never duplicates rows.
        models = new ArrayList<>();
        for (SettingModel.SettingModelType type : settingModelTypes) {
            models.add(new SettingModel(new WeakReference<>(getContext()), type));
        }
    }

    @Override
    public void onItemClick(int position) {
        // The constant comes first in the equals call, so a null screen key falls through to the
        // base handler.
        if ("PUSHNOTIFICATION".equals(models.get(position).getScreenKey())) {
            openNotificationSettings();
            return;
        }
        super.onItemClick(position);
    }

    @Override
    protected String getModelTitle(int position) {
        // Every position gets the same title, whichever row it is.
        return getString(R.string.app_profile_setting);
    }

    @Override
    public boolean hasFooter() {
        return false;
    }

    /**
     * This screen takes no actions, so a selected action is ignored.
     */
    @Override
    protected void onActionSelected(String action) {
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.logScreen(getActivity(), AnalyticsUtils.remoteParams.get("SETTING"));
    }
}
