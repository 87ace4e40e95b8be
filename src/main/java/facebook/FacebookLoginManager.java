package facebook;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.lanritro.loyalty.models.FacebookAccessToken;
import com.lanritro.loyalty.models.register.facebook.Facebook;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.dialog.MessageDialog;
import app.dialog.TipPopover;
import app.util.RegistrationFields;
import app.util.SessionManager;

/**
 * Facebook sign-in on the Facebook SDK. login() opens the Facebook login; the token it hands back
 * goes to the listener, and handleToken exchanges it with the connector for a session token. The
 * sign-in is Facebook's own service: nothing here completes a login without it.
 */
public class FacebookLoginManager {
    private static final List<String> PERMISSIONS = Arrays.asList("public_profile", "email");

    public interface FacebookLoginListener {
        void onFacebookLogin(FacebookAccessToken accessToken);

        /** accessToken is null when the Facebook login itself failed. */
        void onFacebookLoginFailed(FacebookAccessToken accessToken);

        void onFacebookCancel();

        /** The connector accepted the token and the session token is saved. */
        void onFacebookTokenUpdated(FacebookAccessToken accessToken);
    }

    private final WeakReference<? extends Fragment> fragmentRef;
    private final FacebookLoginListener listener;
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public FacebookLoginManager(WeakReference<? extends Fragment> fragmentRef, FacebookLoginListener listener) {
        this.fragmentRef = fragmentRef;
        this.listener = listener;
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public void login() {
        Fragment fragment = fragmentRef.get();
        FacebookSdk.sdkInitialize(fragment.requireContext().getApplicationContext());
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                listener.onFacebookLogin(new FacebookAccessToken(result.getAccessToken().getToken()));
            }

            @Override
            public void onCancel() {
                listener.onFacebookCancel();
            }

            @Override
            public void onError(FacebookException error) {
                listener.onFacebookLoginFailed(null);
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(fragment, callbackManager, PERMISSIONS);
    }

    /** Starts over: drops the Facebook session and opens the Facebook login again. */
    public void restart() {
        FacebookSdk.sdkInitialize(fragmentRef.get().requireContext().getApplicationContext());
        LoginManager.getInstance().logOut();
        login();
    }

    /**
     * Logs in to the connector with the Facebook token. A refusal (400) goes to
     * onFacebookLoginFailed with the token.
     */
    public void handleToken(FacebookAccessToken accessToken) {
        Context context = fragmentRef.get().getContext();
        Facebook.getInstance().setAccessToken(accessToken.getAccessToken());
        LoyaltyApiClient.create(new WeakReference<>(context), RegistrationFields.ConnectorType.CONNECTOR)
                .getSessionHelper()
                .loginFacebook(accessToken.getAccessToken())
                .enqueue(new ApiCallback<ResponseBody>(context) {
                    @Override
                    public void hideProgress() {
                    }

                    @Override
                    public void handleSuccessResponse(ApiResponse response) {
                        SessionManager.saveTokenFromJson(response.toString(), context);
                        listener.onFacebookTokenUpdated(accessToken);
                    }

                    @Override
                    public void handleBadRequest(Response<ResponseBody> response) {
                        listener.onFacebookLoginFailed(accessToken);
                    }
                });
    }

    /**
     * Drops the Facebook session. A token the connector refused is not linked to a member; any
     * other failure gets the general message.
     */
    public void handleError(FacebookAccessToken accessToken) {
        Context context = fragmentRef.get().getContext();
        LoginManager.getInstance().logOut();
        if (accessToken != null) {
            new MessageDialog(new WeakReference<>(context), MessageDialog.DialogType.FACEBOOK_WARNING_DIALOG,
                    new MessageDialog.ButtonListener() {
                        @Override
                        public void onPositive() {
                        }

                        @Override
                        public void onNegative() {
                        }

                        @Override
                        public void onNeutral() {
                        }
                    }).showOneButton();
        } else {
            TipPopover.newWithDefaultMessage(new WeakReference<>(context)).show();
        }
    }
}
