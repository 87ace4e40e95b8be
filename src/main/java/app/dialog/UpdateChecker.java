/*
 * Asks the backend for the latest Android version and reports through UpdateCallback whether the
 * user should update. checkForUpdate enqueues the request; an error-free reply goes to
 * handleUpdateInfo, which reads android_version and is_force_update. onUpdateAvailable is called
 * only when the remote version is newer than the installed one and forcing is on, either from the
 * reply or from the process-wide UpdateState, whose flag starts as true. Network failures, error
 * replies and parse failures all end in onUpdateSkipped.
 */
package app.dialog;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.BaseModel;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import org.json.JSONException;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.util.RegistrationFields;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import version.Version;

public class UpdateChecker {
    public interface UpdateCallback {
        void onUpdateAvailable();

        void onUpdateSkipped();
    }

    private WeakReference<Context> contextRef;
    /**
     * The constructor overwrites this initial value with the resource string.
     */
    private String updateMessage = "";
    private UpdateCallback callback;
    /**
     * Set from each successfully handled reply; false until the first one.
     */
    private boolean forceUpdate = false;

    public UpdateChecker(WeakReference<Context> contextRef, UpdateCallback callback) {
        this.contextRef = contextRef;
        this.callback = callback;
        // contextRef must still hold a context at construction time.
        updateMessage = contextRef.get().getString(R.string.update_version_message);
    }


    public void checkForUpdate() {
        LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.CONNECTOR)
                        .getSessionHelper()
                        .getAppVersion()
                        .enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // A network failure is treated as "no update".
                callback.onUpdateSkipped();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body makes string() throw NullPointerException, which the catch below
                    // turns into a skip.
                    ApiResponse ap = new ApiResponse(response.body().string());
                    if (ap.hasError()) {
                        callback.onUpdateSkipped();
                    } else {
                        handleUpdateInfo(ap);
                    }
                } catch (JSONException | IOException | NullPointerException e) {
                    e.printStackTrace();
                    callback.onUpdateSkipped();
                }
            }

            public void handleUpdateInfo(ApiResponse response) {
                String androidUpdateVersion = response.getData().optString("android_version", "");
                forceUpdate = response.getData().optBoolean("is_force_update", false);
                // Because UpdateState starts with forceUpdate true, any newer remote version is
                // offered unless something calls setForceUpdate(false). After that call, the reply
                // must also set is_force_update to true.
                if (isUpdateRequired(androidUpdateVersion) && (UpdateState.getInstance()
                                                                         .isForceUpdate() || forceUpdate)) {
                    callback.onUpdateAvailable();
                } else {
                    callback.onUpdateSkipped();
                }
            }
        });
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    // Compares the remote version with the installed version name, ignoring any "-suffix".
    public boolean isUpdateRequired(String androidUpdateVersion) {
        boolean requiredForceUpdate;
        try {
            String localVersion = contextRef.get()
                                            .getPackageManager()
                                            .getPackageInfo(contextRef.get().getPackageName(), 0)
                                            .versionName;
            // Installed "2.3.1-debug" becomes "2.3.1" before comparison.
            localVersion = localVersion.split("-")[0];
            Version local = new Version(androidUpdateVersion);
            // Despite its name, local wraps the remote version, so the result is true when the
            // remote version is newer than the installed one.
            requiredForceUpdate = local.isNewerThan(localVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            requiredForceUpdate = false;
        }
        return requiredForceUpdate;
    }

    public static class UpdateState extends BaseModel {
        /**
         * Defaults to true and is shared by every check.
         */
        private boolean forceUpdate = true;
        private static UpdateState instance;

        /**
         * Created on first use and kept for the life of the process.
         */
        public static UpdateState getInstance() {
            if (instance == null) {
                instance = new UpdateState();
            }
            return instance;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }
    }
}
