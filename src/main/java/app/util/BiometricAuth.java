/*
 * Decides whether fingerprint login can be offered, stores the username and password encrypted for
 * it, and shows the dialogs for enabling, disabling and using it. isBiometricAvailable runs the
 * API-level, OS, hardware and enrollment checks in order and stops at the first false, so the
 * fingerprint service is queried only on supported API levels. Each credential is encrypted by
 * KeystoreCipher under its own alias. The returned IV and ciphertext go into a private
 * SharedPreferences file, and reading needs both values. A separate preference file holds the
 * enabled flag, which defaults to false.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.lanritro.loyalty.R;

import app.dialog.MessageDialog;
import security.KeyStoreHelper;
import app.ui.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.Map;

import me.aflak.libraries.callback.FingerprintDialogCallback;
import me.aflak.libraries.dialog.FingerprintDialog;

public class BiometricAuth {
    /**
     * Requires API level 28 (Android 9) or later.
     */
    public static boolean isApiLevelSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isOsSupported() {
        // Always true, so it never blocks isBiometricAvailable.
        return true;
    }

    public static boolean isFingerprintHardwareDetected(Context context) {
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        // getSystemService returns null when the device has no fingerprint service, which counts
        // as no hardware.
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    public static boolean hasFingerprintEnrolled(Context context) {
        KeyStoreHelper keyStoreHelper = KeyStoreHelper.from(context);
        return keyStoreHelper.hasEnrolledFingerprints();
    }

    public static boolean isBiometricAvailable(Context context) {
        return isApiLevelSupported()
                && isOsSupported()
                && isFingerprintHardwareDetected(context)
                && hasFingerprintEnrolled(context);
    }

    public static void showBiometricLoginDialog(Context context, MessageDialog.ButtonListener buttonListener) {
        new MessageDialog(
                new WeakReference<>(context),
                MessageDialog.DialogType.BIOMETRIC_LOGIN_DIALOG,
                buttonListener).
                showTwoButtons();
    }

    public static void saveEncryptedPassword(String password, Context context) {
        // The alias and the preference file share one name. The single apply at the end of the
        // chain commits both puts together.
        Map<String, String> encryptedText = KeystoreCipher.encrypt("EncryptPassword", password);
        SharedPreferences.Editor preferences = context.getSharedPreferences("EncryptPassword", Context.MODE_PRIVATE).edit();
        preferences.putString("EncryptPasswordIvString", encryptedText.get("encryptionIvString"));
        preferences.putString("EncryptPasswordDataString", encryptedText.get("encryptedDataString")).apply();
    }

    public static String getEncryptedPassword(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("EncryptPassword", Context.MODE_PRIVATE);
        // Missing entries read as "". If either value is empty, no decryption is attempted and ""
        // is returned, so an unsaved credential and an empty one look the same to callers.
        String encryptionIvText = preferences.getString("EncryptPasswordIvString", "");
        String encryptedDataText = preferences.getString("EncryptPasswordDataString", "");

        if (!TextUtils.isEmpty(encryptionIvText) && !TextUtils.isEmpty(encryptedDataText)) {
            return KeystoreCipher.decrypt("EncryptPassword", encryptionIvText, encryptedDataText);
        } else {
            return "";
        }
    }

    public static void saveEncryptedUsername(String username, Context context) {
        // Mirrors the password storage with its own alias, file and keys, so the two credentials
        // never share entries.
        Map<String, String> encryptedText = KeystoreCipher.encrypt("EncryptUsername", username);
        SharedPreferences.Editor preferences = context.getSharedPreferences("EncryptUsername", Context.MODE_PRIVATE).edit();
        preferences.putString("EncryptUsernameIvString", encryptedText.get("encryptionIvString"));
        preferences.putString("EncryptUsernameDataString", encryptedText.get("encryptedDataString")).apply();
    }

    public static String getEncryptedUsername(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("EncryptUsername", Context.MODE_PRIVATE);
        String encryptionIvText = preferences.getString("EncryptUsernameIvString", "");
        String encryptedDataText = preferences.getString("EncryptUsernameDataString", "");

        if (!TextUtils.isEmpty(encryptionIvText) && !TextUtils.isEmpty(encryptedDataText)) {
            return KeystoreCipher.decrypt("EncryptUsername", encryptionIvText, encryptedDataText);
        } else {
            return "";
        }
    }

    public static void setBiometricEnabled(Context context, boolean isEnable) {
        // Any exception, such as one from a null context, is printed and the stored flag is left
        // unchanged.
        try {
            SharedPreferences.Editor preferences = context.getSharedPreferences("IsBiometricEnable", Context.MODE_PRIVATE).edit();
            preferences.putBoolean("IsBiometricEnable", isEnable).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Boolean isBiometricEnabled(Context context) {
        // Returns false when the flag was never set or when an exception occurs. The return type
        // is a boxed Boolean, but this method never returns null.
        try {
            SharedPreferences preferences = context.getSharedPreferences("IsBiometricEnable", Context.MODE_PRIVATE);
            return preferences.getBoolean("IsBiometricEnable", false);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void showPasswordChangedDialog(WeakReference<Context> context) {
        // One-button notice whose listener does nothing on any button.
        new MessageDialog(
                context,
                MessageDialog.DialogType.FAIL_LOGIN_BECAUSE_OF_PASSWORD_CHANGED_DIALOG,
                new MessageDialog.ButtonListener() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNeutral() {

                    }

                    @Override
                    public void onNegative() {

                    }
                }).
                showOneButton();
    }

    public static void showDisableBiometricDialog(Context context, MessageDialog.ButtonListener listener) {
        new MessageDialog(
                new WeakReference<>(context),
                MessageDialog.DialogType.DISABLE_BIOMETRIC_LOGIN_DIALOG,
                listener).
                showTwoButtons();
    }

    public static void showDeviceSettingsDialog(WeakReference<BaseFragment> fragmentRef) {
        // The fragment is read from the weak reference when the dialog is built and again on
        // confirm; both reads assume it is still alive.
        new MessageDialog(
                new WeakReference<>(fragmentRef.get().getContext()),
                MessageDialog.DialogType.DISABLE_BIOMETRIC_IN_DEVICE_SETTING_DIALOG,
                new MessageDialog.ButtonListener() {
                    @Override
                    public void onPositive() {
                        try {
                            final Intent intent;

                            // From API 28 on, except when the manufacturer string matches the
                            // excluded value, this opens fingerprint enrollment directly;
                            // otherwise it opens the general security settings. A missing settings
                            // screen is printed and ignored.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
                                intent = new Intent(Settings.ACTION_FINGERPRINT_ENROLL);
                            } else {
                                intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                            }
                            // Uses request code 0, so the result comes back to the fragment's
                            // activity-result handler.
                            fragmentRef.get().startActivityForResult(intent, 0);

                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNeutral() {

                    }

                    @Override
                    public void onNegative() {

                    }
                }).
                showTwoButtons();
    }

    public static void showFingerprintDialog(BaseFragment fragment, FingerprintDialogCallback callback) {
        // The title and message come from string resources, and the supplied callback receives the
        // outcome.
        FingerprintDialog.initialize(fragment.getContext())
                .title(fragment.getString(R.string.biometric_dialog_title))
                .message(fragment.getString(R.string.biometric_dialog_message))
                .callback(callback)
                .show();
    }
}
