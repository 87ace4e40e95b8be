/*
 * Gates the QR scan and location flows behind runtime permissions. startScan and checkLocation
 * either proceed at once or record a ScanStep and permission type, blur the current screen and
 * then open a permission activity over the blurred image. When the hosting fragment gets an
 * activity result it calls onPermissionResult, which uses the recorded step to continue to the
 * scanner or to the location callback. Both the scanner and the permission activity are started
 * with request code 1, so the step field, not the code, tells them apart.
 */
package app.campaign;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import app.cache.ImageCache;
import app.dialog.MessageDialog;
import app.ui.BaseFragment;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.activity.QRCodeActivity;
import com.lanritro.loyalty.permission.PermissionActivity;

import java.lang.ref.WeakReference;

public class QrScanner {

    private WeakReference<BaseFragment> fragmentRef;
    private WeakReference<Context> contextRef;
    private WeakReference<PermissionCallback> callbackRef;
    /**
     * Sent as the PERMISSION_TYPE extra: 1 for camera, 0 for location.
     */
    private int permissionType;
    /**
     * Null until startScan, checkLocation or openQrScanner sets it.
     */
    private ScanStep scanStep;

    enum ScanStep {
        QR_CODE_ACTIVITY,
        QR_CODE_PERMISSION_ACTIVITY,
        GPS_PERMISSION_ACTIVITY,
    }

    public interface PermissionCallback {
        void onLocationPermissionGranted();
    }

    public QrScanner(WeakReference<BaseFragment> fragmentRef, PermissionCallback callback) {
        this.fragmentRef = fragmentRef;
        this.contextRef = new WeakReference<>(fragmentRef.get().getContext());
        this.callbackRef = new WeakReference<>(callback);
    }

    private void onBlurred(BitmapDrawable drawable) {
        openPermissionActivity(drawable);
    }
    public void startScan() {
        boolean cameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(contextRef.get(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        if (cameraPermission) {
            openQrScanner();
        } else {
            scanStep = ScanStep.QR_CODE_PERMISSION_ACTIVITY;
            permissionType = 1;
            showBlurredBackground();
        }
    }

    public void checkLocation()
    {
        // isLocationOn returns true when the location mode reads off, so this branch asks the user
        // to turn location on and stops.
        if (isLocationOn()){
            showLocationSettingsDialog();
            return;
        }

        // Either fine or coarse location is enough here.
        boolean gpsPermission =
                (androidx.core.content.ContextCompat.checkSelfPermission(contextRef.get(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                        || (androidx.core.content.ContextCompat.checkSelfPermission(contextRef.get(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);

        if (gpsPermission) {
            callbackRef.get().onLocationPermissionGranted();
        } else {
            scanStep = ScanStep.GPS_PERMISSION_ACTIVITY;
            permissionType = 0;
            showBlurredBackground();
        }

    }
    public ScanStep getScanStep() {
        return scanStep;
    }


    /**
     * Returns true when LOCATION_MODE is 0, the off mode, and also when the setting is not found,
     * since locationMode then stays 0.
     */
    public boolean isLocationOn() {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(contextRef.get().getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        // 0 is LOCATION_MODE_OFF
        return locationMode == 0;
    }

    public void showBlurredBackground() {
        // blur the current background
        int colorFilter = Color.argb(60, 0, 0, 0);
        // Prefers the campaign completion view and falls back to the main container when the
        // activity has no such view.
        View viewContainer = fragmentRef.get().getActivity().findViewById(R.id.completeCampaigView);

        if(viewContainer == null)
        {
            viewContainer = fragmentRef.get().getActivity().findViewById(R.id.mainContainerView);
        }

        // Touches are blocked while the blur is built and the permission activity opens; nothing
        // in this class clears the flag.
        fragmentRef.get().getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Alpha 60 of 255 gives a light black tint over the capture; the blurred drawable is
        // handled through the onBlurred listener registered here, which opens the permission
        // activity.
        app.blur.BlurBuilder.with(contextRef.get())
                .onBlurred(drawable -> this.onBlurred(drawable))
                .color(colorFilter)
                .radius(5)
                .sampling(16)
                .capture(viewContainer)
                .into(null);
    }

    public void openQrScanner() {
        // Recorded so that a later onPermissionResult does nothing for the scanner's own result.
        scanStep = ScanStep.QR_CODE_ACTIVITY;
        final Intent intent = new Intent(fragmentRef.get().getActivity(), QRCodeActivity.class);
        fragmentRef.get().startActivityForResult(intent, 1);
        fragmentRef.get().getActivity().overridePendingTransition(R.anim.lp_push_up_in, 0);
    }

    public void onPermissionResult() {
        // A null scanStep makes this switch throw, so call it only after one of the flows has set
        // the step; QR_CODE_ACTIVITY matches no case and is ignored.
        switch (scanStep) {
            case QR_CODE_PERMISSION_ACTIVITY:
                openQrScanner();
                break;
            case GPS_PERMISSION_ACTIVITY:
                callbackRef.get().onLocationPermissionGranted();
                break;
        }
    }

    public void showLocationSettingsDialog() {
        // Only the positive button acts, opening the system location source settings.
        MessageDialog dialog = new MessageDialog(contextRef, MessageDialog.DialogType.ENABLE_DEVICE_LOCATION_STATUS_DIALOG, new MessageDialog.ButtonListener() {
            @Override
            public void onPositive() {
                Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                fragmentRef.get().getActivity().startActivity(locationIntent);
            }
            @Override
            public void onNegative() {
            }

            @Override
            public void onNeutral() {

            }
        });

        dialog.showTwoButtons();
    }

    public void openPermissionActivity(BitmapDrawable drawable) {
        // The blurred bitmap is passed through a static field rather than the intent extras.
        ImageCache.bitmap = drawable.getBitmap();
        Intent intent = new Intent(fragmentRef.get().getActivity(), PermissionActivity.class);
        intent.putExtra("PERMISSION_TYPE", permissionType);
        fragmentRef.get().startActivityForResult(intent, 1);
    }
}
