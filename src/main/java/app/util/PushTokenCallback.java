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
     * Handle server response if call API fail.
     *
     * @param failureResponse The server failure response
     */
    @Override
    public void handleSuccessResponse(ApiResponse response) {
    }
}
