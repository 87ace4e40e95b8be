/*
 * Switch-row callbacks the account adapter fires for the Facebook and biometric toggles.
 */
package account;

public interface AccountCallbacks {

    void onFacebookClick();

    void onBiometricClick();
}
