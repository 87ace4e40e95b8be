package facebook;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.lanritro.loyalty.models.FacebookAccessToken;

import java.lang.ref.WeakReference;

import app.ui.BaseFragment;

/**
 * The account screen's Facebook link: a Facebook login hands its token to linkFacebookAccount; a
 * cancelled or failed one only refreshes the list. Once started it also follows the Facebook
 * token: a new one is reported as refreshed, a dropped one as unlinked, until stopTracking.
 */
public class FacebookPresenter implements FacebookLoginManager.FacebookLoginListener {

    public interface Callback {
        void linkFacebookAccount(FacebookAccessToken token);

        void onFacebookTokenRefreshed(FacebookAccessToken token);

        void onFacebookUnlinked(FacebookAccessToken token);

        void refreshList();
    }

    private final Callback callback;
    private final FacebookLoginManager loginManager;
    private AccessTokenTracker tokenTracker;

    public FacebookPresenter(WeakReference<BaseFragment> fragmentRef, Callback callback) {
        this.callback = callback;
        this.loginManager = new FacebookLoginManager(fragmentRef, this);
    }

    public CallbackManager getCallbackManager() {
        return loginManager.getCallbackManager();
    }

    public void startLogin() {
        loginManager.login();
        if (tokenTracker == null) {
            tokenTracker = new AccessTokenTracker() {
                @Override
                protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                    if (currentAccessToken != null) {
                        callback.onFacebookTokenRefreshed(new FacebookAccessToken(currentAccessToken.getToken()));
                    } else if (oldAccessToken != null) {
                        callback.onFacebookUnlinked(new FacebookAccessToken(oldAccessToken.getToken()));
                    }
                }
            };
        }
    }

    /** Stops following the Facebook token; the screen calls it when its view goes. */
    public void stopTracking() {
        if (tokenTracker != null) {
            tokenTracker.stopTracking();
        }
    }

    @Override
    public void onFacebookLogin(FacebookAccessToken accessToken) {
        callback.linkFacebookAccount(accessToken);
    }

    @Override
    public void onFacebookLoginFailed(FacebookAccessToken accessToken) {
        callback.refreshList();
    }

    @Override
    public void onFacebookCancel() {
        callback.refreshList();
    }

    @Override
    public void onFacebookTokenUpdated(FacebookAccessToken accessToken) {
        callback.onFacebookTokenRefreshed(accessToken);
    }
}
