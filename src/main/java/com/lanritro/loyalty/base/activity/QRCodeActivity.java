/*
 * Scans a QR code with the live camera or decodes one from a picked gallery image, then finishes
 * and hands the text back to the caller in the "code" extra with RESULT_OK. onCreate builds the
 * layout and reader, and onResume and onPause start and stop the camera around each visible
 * period. Live reads arrive through onQRCodeRead and are returned after a 500 ms delay. Gallery
 * picks come back through onActivityResult under request code 90. Both paths end in returnResult,
 * which also serves cancel with an empty string, while an image with no readable code shows a
 * dialog and leaves the scanner open.
 */
package com.lanritro.loyalty.base.activity;

import app.databinding.ScannerLayoutBinding;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.diag.TraceSection;

import app.util.QrCodeDecoder;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.lanritro.loyalty.R;

import java.io.IOException;
import java.lang.ref.WeakReference;

import app.base.BaseActivity;

public class QRCodeActivity extends BaseActivity implements QRCodeReaderView.OnQRCodeReadListener {
    /**
     * Assigned in setupScanner during onCreate; onResume, onPause and returnResult dereference it,
     * so they depend on onCreate having run first.
     */
    ScannerLayoutBinding binding;
    private WeakReference<Context> contextRef;

    private void onCancelClicked(View view){
        // Cancel still reports RESULT_OK, so the caller can tell cancellation only by the empty
        // "code" extra.
        returnResult("");
    }

    private void onGalleryClicked(View view){
       openGalleryPicker();
    }

    private void openGalleryPicker() {
        try{
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            // Request code 90 is matched in onActivityResult; changing one requires changing the
            // other.
            startActivityForResult(photoPickerIntent, 90);
        }catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            // When no app handles ACTION_PICK, the user gets a dialog and the scanner stays open.
            showGalleryErrorDialog();
        }
    }

    private void setupScanner(){
        contextRef = new WeakReference<>(getBaseContext());
        // Inflates the layout and returns its binding in one step, so it must come before any use
        // of binding below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qrcode_v1);
        binding.qrReader.setOnQRCodeReadListener(this);
        binding.qrReader.setQRDecodingEnabled(true);
        // Refocuses every 2000 ms.
        binding.qrReader.setAutofocusInterval(2000L);
        binding.qrReader.setTorchEnabled(true);

        binding.qrReader.setBackCamera();
        binding.qrReader.forceAutoFocus();

        // The logo image acts as the cancel button; each click runs between
        // TraceSection.onClickEnter and onClickExit, and the finally block makes the exit call
        // even if the handler throws.
        binding.logoImage.setOnClickListener(view -> {
            TraceSection.onClickEnter(view);
            try {
                onCancelClicked(view);
            } finally {
                TraceSection.onClickExit();
            }
        });
        binding.galleryButton.setOnClickListener(view -> {
            TraceSection.onClickEnter(view);
            try {
                onGalleryClicked(view);
            } finally {
                TraceSection.onClickExit();
            }
        });
    }

    private void showNoQrCodeDialog(){
        //No QR code found
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TGAlertDialogTheme);
        builder.setMessage(R.string.no_qr_code_found);
        // Not cancelable, so only OK closes it; the activity stays open for another attempt.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showGalleryErrorDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TGAlertDialogTheme);
        builder.setTitle(R.string.gallery_error_title);
        builder.setMessage(R.string.gallery_error_msg);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void returnDecodedCode(String text){
        returnResult(text);
    }

    /**
     * Callback triggered when a QR is detected.
     *
     * @param text   The text encoded in the QR
     * @param points Points where the QR control points are placed in the image
     */
    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // The hint changes at once and the result is delivered 500 ms later on the thread that
        // received this callback, so the "found" text is visible before the screen closes.
        binding.hintText.setText(R.string.code_found);
        new Handler().postDelayed(() -> returnDecodedCode(text), 500L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        switch(requestCode) {
            case 90:
                // A cancelled pick or a null intent is ignored and the scanner carries on.
                if(resultCode == RESULT_OK && imageReturnedIntent != null){
                    Uri selectedImage = imageReturnedIntent.getData();
                    Log.d("TG", selectedImage.toString());
                    try {

                        // An unreadable URI raises IOException, which is handled the same as an
                        // image without a QR code.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),     selectedImage);

                        // The three ZXing exceptions caught below each mean no readable code was
                        // found; all of them lead to the same dialog.
                        String decode = QrCodeDecoder.decodeQrCode(bitmap);
                        returnResult(decode);
                    } catch (IOException e) {
                        e.printStackTrace();
                        showNoQrCodeDialog();
                    } catch (NotFoundException e) {
                        e.printStackTrace();
                        showNoQrCodeDialog();
                    } catch (ChecksumException e) {
                        e.printStackTrace();
                        showNoQrCodeDialog();
                    } catch (FormatException e) {
                        e.printStackTrace();
                        showNoQrCodeDialog();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupScanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera while paused; onResume starts it again.
        binding.qrReader.stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request code 1: a grant recreates the activity so setupScanner runs again with the
            // permission in place; a denial, or empty arrays from a cancelled request, finishes
            // without setResult, leaving the default cancelled result.
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    recreate();

                } else {
                    finish();

                }
                return;
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.qrReader.startCamera();
    }

    /**
     * Method to finish activity with good code
     *
     */

    public void returnResult(String code){
        // Stops the camera before finishing so no further read callbacks arrive while the screen
        // closes.
        binding.qrReader.stopCamera();
        binding.containerLayout.setBackgroundResource(R.color.no_alpha_grey_background);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("code", code);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
        // Called right after finish: no enter animation, and this screen slides out to the bottom.
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

}
