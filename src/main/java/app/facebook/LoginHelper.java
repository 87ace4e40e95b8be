/*
 * Drives a Facebook login for a fragment and turns its outcomes into calls on a Callback. The
 * FacebookLoginManager built in the constructor gets this object as its listener, so its results
 * arrive in the overrides at the end. A login passes the token on to onFacebookLogin, an updated
 * token goes to onFacebookLinked, a failure that carries a token goes to onFacebookSignUp, and a
 * cancel goes to onDismiss. The fragment is held weakly, and the dialog methods read its context
 * at the moment they are called.
 */
package app.facebook;

import com.facebook.CallbackManager;
import com.lanritro.loyalty.models.FacebookAccessToken;
import com.lanritro.loyalty.models.register.facebook.Facebook;

import java.lang.ref.WeakReference;

import app.dialog.MessageDialog;
import app.dialog.TipPopover;
import app.ui.BaseFragment;
import facebook.FacebookLoginManager;

/**
 * The login screen's Facebook flow: a Facebook login goes to the callback (onFacebookLogin), the
 * token is exchanged with the connector (handleFacebookLogin): accepted means the account is
 * linked (onFacebookLinked), refused means it is not (onFacebookSignUp).
 */
public class LoginHelper implements FacebookLoginManager.FacebookLoginListener {

    public interface Callback {
        void onFacebookSignUp(FacebookAccessToken credentials);

        void onFacebookLinked(FacebookAccessToken credentials);

        void onFacebookLogin(FacebookAccessToken token);

        void onDismiss();
    }

    private final WeakReference<BaseFragment> fragmentRef;
    private final Callback callback;
    private final FacebookLoginManager loginManager;

    public LoginHelper(WeakReference<BaseFragment> fragmentRef, Callback callback) {
        this.fragmentRef = fragmentRef;
        this.callback = callback;
        // The manager gets the same weak fragment reference and this helper as listener; it is
        // created once and kept for the helper's life.
        this.loginManager = new FacebookLoginManager(fragmentRef, this);
    }

    /** Takes the Facebook login's activity results. */
    public CallbackManager getResultHandler() {
        // The host has to forward its activity results to this handler for the Facebook SDK to
        // deliver the login outcome.
        return loginManager.getCallbackManager();
    }

    public void restart() {
        loginManager.restart();
    }

    public void handleFacebookLogin(FacebookAccessToken token) {
        loginManager.handleToken(token);
    }

    /**
     * Keeps the token for a Facebook sign-up and tells the user the Facebook account is not linked
     * to a member yet.
     */
    public void handleFacebookSignUp(FacebookAccessToken token) {
        // Stores the raw token in the shared Facebook singleton before the warning is shown, so
        // the token outlives this helper.
        Facebook.getInstance().setAccessToken(token.getAccessToken());
        // Only the positive button reacts, by calling onDismiss; the negative and neutral handlers
        // do nothing.
        new MessageDialog(new WeakReference<>(fragmentRef.get().getContext()),
                MessageDialog.DialogType.FACEBOOK_WARNING_DIALOG, new MessageDialog.ButtonListener() {
            @Override
            public void onPositive() {
                callback.onDismiss();
            }

            @Override
            public void onNegative() {
            }

            @Override
            public void onNeutral() {
            }
        }).showOneButton();
    }

    /**
     * The caller's listener receives the presses of both buttons; the message replaces the dialog
     * type's own text.
     */
    public void showDialog(String message, MessageDialog.ButtonListener listener) {
        MessageDialog dialog = new MessageDialog(new WeakReference<>(fragmentRef.get().getContext()),
                MessageDialog.DialogType.ACCOUNT_LINKED_WITH_FACEBOOK_DIALOG, listener);
        dialog.setMessage(message);
        dialog.showTwoButtons();
    }

    @Override
    public void onFacebookLogin(FacebookAccessToken accessToken) {
        callback.onFacebookLogin(accessToken);
    }

    @Override
    public void onFacebookLoginFailed(FacebookAccessToken accessToken) {
        // A failure that still carries a token is routed to sign-up; without a token, only a
        // popover with the default message is shown.
        if (accessToken != null) {
            callback.onFacebookSignUp(accessToken);
        } else {
            TipPopover.newWithDefaultMessage(new WeakReference<>(fragmentRef.get().getContext())).show();
        }
    }

    @Override
    public void onFacebookCancel() {
        callback.onDismiss();
    }

    @Override
    public void onFacebookTokenUpdated(FacebookAccessToken accessToken) {
        // An updated token is reported to the callback as a linked account.
        callback.onFacebookLinked(accessToken);
    }
}
