/*
 * Wraps the system fingerprint service and reports whether at least one fingerprint is enrolled,
 * counting a device without that service as having none.
 */
package security;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

/**
 * Answers whether the device has a fingerprint enrolled, from the framework's FingerprintManager.
 */
public class KeyStoreHelper {
    private final FingerprintManager fingerprintManager;

    private KeyStoreHelper(Context context) {
        this.fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public static KeyStoreHelper from(Context context) {
        return new KeyStoreHelper(context);
    }

    public boolean hasEnrolledFingerprints() {
        // The null check covers a device where getSystemService returned no fingerprint service.
        return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
    }
}
