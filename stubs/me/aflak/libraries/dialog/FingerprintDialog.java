package me.aflak.libraries.dialog;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import me.aflak.libraries.callback.FingerprintDialogCallback;

/**
 * Stand-in for FingerprintDialog of the me.aflak fingerprint-dialog library (not served by any
 * registry), on the framework's BiometricPrompt (API 28). Only the builder calls the app makes: a
 * match reports onAuthenticationSucceeded; the cancel button or an error that ends the prompt
 * reports onAuthenticationCancel. A finger that does not match leaves the prompt open.
 */
public class FingerprintDialog {
    private final Context context;
    private String title;
    private String message;
    private FingerprintDialogCallback callback;

    private FingerprintDialog(Context context) {
        this.context = context;
    }

    public static FingerprintDialog initialize(Context context) {
        return new FingerprintDialog(context);
    }

    public FingerprintDialog title(String title) {
        this.title = title;
        return this;
    }

    public FingerprintDialog message(String message) {
        this.message = message;
        return this;
    }

    public FingerprintDialog callback(FingerprintDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        BiometricPrompt prompt = new BiometricPrompt.Builder(context)
                .setTitle(title)
                .setDescription(message)
                .setNegativeButton(context.getString(android.R.string.cancel), context.getMainExecutor(),
                        (dialog, which) -> callback.onAuthenticationCancel())
                .build();
        prompt.authenticate(new CancellationSignal(), context.getMainExecutor(),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        callback.onAuthenticationSucceeded();
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        callback.onAuthenticationCancel();
                    }
                });
    }
}
