/*
 * Turns Retrofit results into what the user sees. onResponse reads a 2xx body into an ApiResponse
 * and passes it through handleSuccess to either handleSuccessResponse or showServerMessage.
 * Non-2xx codes go to handleUnauthorized, showServerError, handleBadRequest or a general error
 * popover, and onFailure goes through handleFailure. Most paths end by calling hideProgress, which
 * subclasses define. The context is reached only through a weak reference, and popovers and
 * dialogs are given that reference. ViewApiCallback swaps popovers for optional listeners, which
 * must be set before the response arrives.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.household.Household;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import app.api.ApiResponse;
import app.util.PushNotifier;
import app.util.SessionManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base handler for API results. It dispatches on the status code, handles the expired session and
 * shows popovers. Subclasses decide what hideProgress and handleSuccessResponse mean.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    /**
     * Weak, so a pending call does not keep the screen alive; get() returns null once the context
     * is collected, which is why several handlers check it before using it.
     */
    private WeakReference<Context> contextRef;

    public ApiCallback(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public abstract void hideProgress();

    public abstract void handleSuccessResponse(ApiResponse response);

    public void showServerMessage(ApiResponse response) {
        TipPopover.newWithMessage(contextRef, response.getMessage()).show();
    }

    public void showNetworkError() {
        TipPopover.newWithDefaultMessage(contextRef).show();
    }

    /**
     * Static entry point used by the session-expired dialog's listener to run the private logout
     * on the given callback.
     */
    static void triggerLogout(ApiCallback back) {
        back.logout();
    }

    /**
     * Clears the stored customer, the session, the household singleton and the push registration,
     * in that order. It then restarts TabActivity only when the context is still an Activity.
     */
    private void logout() {
        Customer.logout(contextRef.get());
        SessionManager.clearSession(contextRef.get());
        Household.getInstance().clear();
        PushNotifier.deregisterPushToken(contextRef.get());

        if (contextRef != null && contextRef.get() instanceof Activity) {
            TabActivity.restart((Activity) contextRef.get());
        }
    }

    @Override
    public void onFailure(Call<T> tCall, Throwable t) {
        // The cast below assumes an Activity. For any other context, the ClassCastException skips
        // handleFailure and hideProgress, and only its stack trace is printed.
        try {
            Context context = contextRef.get();
            // Clearing FLAG_NOT_TOUCHABLE lets the window take touches again. hideProgress then
            // runs twice on this path, because handleFailure also calls it.
            if (context != null)
                ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            handleFailure(tCall, t);
            hideProgress();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    public void handleFailure(Call<T> tCall, Throwable t) {
        hideProgress();
        t.printStackTrace();
        // Only an unknown host shows the network-error popover. Timeouts and every other failure
        // end after the stack trace.
        if (contextRef.get() != null && t instanceof UnknownHostException) {
            showNetworkError();
        }
    }

    @Override
    public void onResponse(Call<T> tCall, Response<T> response) {
        try {
            if (response.isSuccessful()) {
                // The cast means T must be ResponseBody for a 2xx call to be read. A null body
                // throws NullPointerException, which is routed to handleFailure below.
                String responseBody = ((ResponseBody) response.body()).string();
                // An empty or quoted-empty body is treated as an empty JSON object
                responseBody = responseBody.isEmpty() || responseBody.equals("\"\"") ? "{}" : responseBody;
                ApiResponse res = new ApiResponse(responseBody);
                handleSuccess(tCall, response, res);
                return;
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return;
        } catch (JSONException | IOException | NullPointerException e) {
            handleFailure(tCall, e);
            return;
        }
        // Reached only for non-2xx responses, because the successful branch always returns.
        int statusCode = response.code();
        if (statusCode == 401) {
            Log.e("TAG", "Robin@ 64: statusCode" + statusCode + "\nurl: " + tCall.request().url().toString());
            handleUnauthorized();
        } else if (String.valueOf(statusCode).matches("^5\\d\\d$")) {
            showServerError();
        } else if (statusCode == 400) {
            handleBadRequest(response);
        } else {
            // Any other code, such as 403 or 404, hides progress and shows the general error
            // popover.
            hideProgress();
            Context context = contextRef.get();
            if (context != null)
                TipPopover.newWithMessage(contextRef, context.getString(R.string.general_error_msg)).show();
        }
    }

    public void handleUnauthorized() {
        showSessionExpiredDialog();
        hideProgress();
    }

    public void showServerError() {
        hideProgress();
        Context context = contextRef.get();
        if (context != null)
            TipPopover.newWithMessage(contextRef, context.getString(R.string.server_error_msg)).show();
    }

    public void handleBadRequest(Response<T> response) {
        hideProgress();
    }

    /**
     * Dispatches on the parsed body's own error flag, so a 2xx response can still show a server
     * message. hideProgress runs after either branch.
     */
    public void handleSuccess(Call<T> eCall, Response<T> response,
                              ApiResponse res) {
        if (contextRef != null) {
            if (!res.hasError()) {
                handleSuccessResponse(res);
            } else {
                showServerMessage(res);
            }
        }
        hideProgress();
    }

    /**
     * Only the positive button acts, by logging out through triggerLogout. The other two callbacks
     * are empty, so those buttons only close the dialog.
     */
    protected void showSessionExpiredDialog() {
        Log.e("TAG", "Robin@ 117");
        new MessageDialog(contextRef, MessageDialog.DialogType.SESSION_EXPIRED_DIALOG, new MessageDialog.ButtonListener() {
            @Override
            public void onPositive() {
                triggerLogout(ApiCallback.this);
            }

            @Override
            public void onNegative() {

            }

            @Override
            public void onNeutral() {

            }
        }).showTwoButtons();

    }

    /**
     * The listeners are held for as long as the call is: callers pass lambdas that nothing else
     * keeps. A message with no listener falls back to the popover path.
     */
    public static class ViewApiCallback extends ApiCallback<ResponseBody> {

        /**
         * Refers to the same context as the superclass reference and is used for this class's
         * popover fallbacks.
         */
        private WeakReference<Context> appContext;
        /**
         * Each listener is optional. When message and fallback listeners are null, the base
         * popovers are used instead; when finish and success listeners are null, nothing happens.
         */
        private MessageListener messageListener;
        private FinishListener finishListener;
        private FallbackListener fallbackListener;
        private SuccessListener successListener;

        public ViewApiCallback(Context context) {
            super(context);
            this.appContext = new WeakReference<>(context);
        }

        public void setMessageListener(MessageListener messageListener) {
            this.messageListener = messageListener;
        }

        public void setFinishListener(FinishListener finishListener) {
            this.finishListener = finishListener;
        }

        public void setFallbackListener(FallbackListener fallbackListener) {
            this.fallbackListener = fallbackListener;
        }

        public void setSuccessListener(SuccessListener successListener) {
            this.successListener = successListener;
        }

        /**
         * Sends the text to messageListener when one is set, otherwise to a TipPopover on
         * appContext.
         */
        private void showMessage(String message) {
            if (messageListener != null) {
                messageListener.onMessage(message);
            } else {
                TipPopover.newWithMessage(appContext, message).show();
            }
        }

        @Override
        public void hideProgress() {
            // With no finishListener this does nothing, so the caller hides its own progress UI
            // inside that listener.
            if (finishListener != null) {
                finishListener.onFinish();
            }
        }

        @Override
        public void handleUnauthorized() {
            // The finish listener is notified before the session-expired dialog appears, and once
            // more by the base method.
            hideProgress();
            super.handleUnauthorized();
        }

        @Override
        public void showServerMessage(ApiResponse response) {
            showMessage(response.getMessage());
        }

        @Override
        public void showNetworkError() {
            // Reached only for unknown-host failures, because that is the only case in which the
            // base class calls showNetworkError.
            if (fallbackListener != null) {
                fallbackListener.onFallback();
            } else {
                super.showNetworkError();
            }
        }

        @Override
        public void handleBadRequest(Response<ResponseBody> response) {
            hideProgress();

            // The message comes from the formError field of the error body. If that field is
            // absent, optString yields an empty string, which is still passed to showMessage.
            // Unreadable or invalid JSON uses bad_request_error_msg instead, and with no error
            // body nothing is shown.
            if (response.errorBody() != null) {
                String message = "";

                try {
                    String responseData = response.errorBody().string();
                    ApiResponse apiResponse = new ApiResponse(responseData);
                    message = apiResponse.getBody().optString("formError");
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    message = appContext.get().getString(R.string.bad_request_error_msg);
                }
                showMessage(message);
            }
        }

        /**
         * When response.isSuccess() is true, only successListener is notified and no message is shown.
         */
        @Override
        public void handleSuccessResponse(ApiResponse response) {
            // A body that has no error flag can still report isSuccess as false. Its message then
            // goes through showMessage.
            if (response.isSuccess()) {
                if (successListener != null) {
                    successListener.onSuccess(response);
                }
            } else {
                showMessage(response.getMessage());
            }
        }

        public interface SuccessListener {
            void onSuccess(ApiResponse response);
        }

        public interface MessageListener {
            void onMessage(String message);
        }

        public interface FinishListener {
            void onFinish();
        }

        public interface FallbackListener {
            void onFallback();
        }
    }
}
