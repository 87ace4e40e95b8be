/*
 * Checks what the QR scanner activity hands back to its caller on three paths: a code read from a
 * camera frame, a tap on cancel, and a gallery image that holds no code. Each test builds the
 * activity through open(), which first registers a back camera and the camera feature with
 * Robolectric so that the reader view has a camera to start. On the paths that end the screen,
 * returnedCode() asserts that the activity finished with RESULT_OK and then reads its "code"
 * extra.
 */
package com.lanritro.loyalty.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanritro.loyalty.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayInputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: the scanner's activity result ("code"), from the camera, the cancel button and the gallery. */
public class QrScanTest extends AppTestCase {

    private static QRCodeActivity open() {
        // The device has a back camera (the reader view opens it as it is inflated).
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Both the camera info and the package feature are set before setup(), because setup()
        // runs onCreate, and onCreate inflates the reader view.
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        return Robolectric.buildActivity(QRCodeActivity.class).setup().get();
    }

    private static String returnedCode(QRCodeActivity scanner) {
        // A read code and a cancel both come back as RESULT_OK, so a caller can tell them apart
        // only by the "code" extra, which is empty for cancel.
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        return shadowOf(scanner).getResultIntent().getStringExtra("code");
    }

    @Test
    public void codeReadByTheCameraIsReturned() {
        QRCodeActivity scanner = open();
        assertEquals("Hold the QR code in front of the camera.", scanner.binding.hintText.getText().toString());
        // The reader view calls this when the camera frame holds a QR code.
        scanner.onQRCodeRead("SHOP-QR-2026", new PointF[0]);
        // The hint changes as soon as the code is reported; the main looper is then moved on by
        // 500 ms so that a delayed finish has run before returnedCode checks it.
        assertEquals("Code found", scanner.binding.hintText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("SHOP-QR-2026", returnedCode(scanner));
    }

    @Test
    public void cancelReturnsAnEmptyCode() {
        QRCodeActivity scanner = open();
        // The logo image is the control that cancels the scan here.
        scanner.binding.logoImage.performClick();
        assertEquals("", returnedCode(scanner));
    }

    @Test
    public void galleryImageWithoutACodeShowsTheNoCodeDialog() {
        QRCodeActivity scanner = open();
        scanner.binding.galleryButton.performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Uri image = Uri.parse("content://media/external/images/media/1");
        // Sixteen empty bytes do not decode to an image, so the scan finds no code; registering
        // the stream lets the activity's content resolver open the picked URI.
        shadowOf(scanner.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[16]));
        // receiveResult hands the picker's answer back, as Android would, and idle() then runs
        // whatever the activity posted to the main looper while handling it.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No QR code found in this image.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A failed gallery scan leaves the scanner open instead of returning a result.
        assertFalse(scanner.isFinishing());
    }
}
