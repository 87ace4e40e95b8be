package me.aflak.libraries.callback;

/**
 * Stand-in for FingerprintDialogCallback of the me.aflak fingerprint-dialog library (not served by
 * any registry): the two results the app handles.
 */
public interface FingerprintDialogCallback {
    void onAuthenticationSucceeded();

    void onAuthenticationCancel();
}
