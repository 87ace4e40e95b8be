/*
 * Runs a version check through UpdateChecker and reacts to its two callbacks. When an update is
 * available, it stores whether the update is forced in the shared UpdateState. It then shows a
 * dialog whose positive button opens the update link and finishes the activity. When the check is
 * skipped, it clears the forced flag.
 */
package startup;

import app.dialog.MessageDialog;
import app.dialog.UpdateChecker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * The version check run again from a screen while an update may still be due: when a newer
 * version is out it shows the update dialog (one button when the update is forced).
 */
public class StartupTask implements UpdateChecker.UpdateCallback {

    private final WeakReference<Activity> activityRef;
    private final WeakReference<Fragment> fragmentRef;
    /**
     * Set only in execute and read by onUpdateAvailable and the positive button, so the callbacks
     * rely on execute having run first.
     */
    private UpdateChecker versionChecker;

    public StartupTask(WeakReference<Activity> activityRef, WeakReference<Fragment> fragmentRef) {
        this.activityRef = activityRef;
        this.fragmentRef = fragmentRef;
    }

    public void execute() {
        Activity activity = activityRef.get();
        // With the activity gone there is no context to check with, so no checker is created and
        // no callback can follow.
        if (activity == null) {
            return;
        }
        versionChecker = new UpdateChecker(new WeakReference<Context>(activity), this);
        versionChecker.checkForUpdate();
    }

    @Override
    public void onUpdateAvailable() {
        Activity activity = activityRef.get();
        Fragment fragment = fragmentRef.get();
        // A fragment that is no longer added gets no dialog, even if the activity is still alive.
        if (activity == null || fragment == null || !fragment.isAdded()) {
            return;
        }
        boolean force = versionChecker.isForceUpdate();
        // The forced flag goes into the shared UpdateState singleton, where other code can read
        // it.
        UpdateChecker.UpdateState.getInstance().setForceUpdate(force);
        MessageDialog messageDialog = new MessageDialog(new WeakReference<>(activity),
                force ? MessageDialog.DialogType.APP_VERSION_FORCE_UPDATE : MessageDialog.DialogType.APP_VERSION_UPDATE,
                new MessageDialog.ButtonListener() {
                    @Override
                    public void onPositive() {
                        // The update message is used as the URI of the view intent.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionChecker.getUpdateMessage())));
                        // The activity is finished right after the update link is launched.
                        activity.finish();
                    }

                    // Declining or dismissing does nothing further here.
                    @Override
                    public void onNegative() {
                    }

                    @Override
                    public void onNeutral() {
                    }
                });
        // A forced update gets a single button, leaving no way to decline; an optional one gets
        // two.
        if (force) {
            messageDialog.showOneButton();
        } else {
            messageDialog.showTwoButtons();
        }
    }

    @Override
    public void onUpdateSkipped() {
        // A skipped check resets the flag, so an earlier forced state does not persist.
        UpdateChecker.UpdateState.getInstance().setForceUpdate(false);
    }
}
