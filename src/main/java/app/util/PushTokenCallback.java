package app.util;

import android.content.Context;

import app.api.ApiResponse;
import app.dialog.ApiCallback;
import okhttp3.ResponseBody;

/**
 * Callback class for handling the response of "registerPushToken".
 */
class PushTokenCallback extends ApiCallback<ResponseBody>{

    /**
     * Constructor.
     *
     * @param context The context to init callback
     */
    PushTokenCallback(Context context) {
        super(context);
    }

    /**
     * Both overrides are empty, so a failed token registration leaves no trace beyond what
     * ApiCallback itself does.
     */
    @Override
    public void hideProgress() {
    }

    /**
     * A successful reply needs no handling.
     *
     * @param response The server response
     */
    @Override
    public void handleSuccessResponse(ApiResponse response) {
    }
}
