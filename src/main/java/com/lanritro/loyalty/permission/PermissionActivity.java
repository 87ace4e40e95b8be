/*
 * Shows one permission prompt chosen by the PERMISSION_TYPE intent extra and turns its Boolean
 * result into the next step. Camera, location and GPS results finish the activity with RESULT_OK
 * or RESULT_CANCELED for the caller. The notification result instead relaunches the main tab
 * screen and, when true, opens the app's notification settings. The prompt appears 500 ms after
 * the base class asks for the first fragment.
 */
package com.lanritro.loyalty.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Slide;
import android.view.Gravity;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;

import app.util.NavigationHelper;

import base.ImageCache;

public class PermissionActivity extends ImageCache {
    int permissionType;

    private void handleCameraResult(Boolean result) {
        finishWithResult(result);
    }

    private void handleLocationResult(Boolean result) {
        finishWithResult(result);
    }

    private void handleGpsResult(Boolean result) {
        finishWithResult(result);
    }

    private void handleNotificationResult(Boolean result) {
        navigateToMain(result);
    }

    private void showPermissionFragment() {
        BasePermissionFragment fragment = null;
        // Type 1 is camera, 0 location, 2 GPS settings and 3 notifications; any other value,
        // including the default 99, leaves fragment null when it reaches navigateTo.
        if (permissionType == 1) {
            fragment = new CameraPermissionFragment();
            fragment.setResultCallback(result -> {
                handleCameraResult(result);
            });
        } else if (permissionType == 0) {
            fragment = new LocationPermissionFragment();
            fragment.setResultCallback(result -> {
                handleLocationResult(result);
            });
        } else if (permissionType == 2) {
            fragment = new GpsSettingsPermissionFragment();
            fragment.setResultCallback(result -> {
                handleGpsResult(result);
            });
        } else if (permissionType == 3) {
            fragment = new NotificationPermissionFragment();
            fragment.setResultCallback(result -> {
                handleNotificationResult(result);
            });
        }
        navigateTo(fragment, null);
    }

    public void navigateToMain(Boolean result) {
        // No enter animation is used; this screen leaves with the slide_down animation.
        overridePendingTransition(0, R.anim.slide_down);
        NavigationHelper.relaunchWithIntent(new Intent(this, TabActivity.class), this);
        if (result)
            openNotificationSettings();
    }


    public void finishWithResult(Boolean result) {
        Intent returnIntent = new Intent();
        // true maps to RESULT_OK and false to RESULT_CANCELED; the returned intent carries no
        // extras.
        setResult(result ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                returnIntent);
        overridePendingTransition(0, R.anim.slide_down);
        finish();
    }

    public void openNotificationSettings() {
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        // Both the older "app_package"/"app_uid" extras and the standard package extra are set, so
        // the settings screen can find this app across Android versions; the request code is 2.
        intent.putExtra("app_package", getApplicationContext().getPackageName());
        intent.putExtra("app_uid", getApplicationContext().getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", getApplicationContext().getPackageName());
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the type is set before the base class's creation code
        // runs.
        permissionType = getIntent().getIntExtra("PERMISSION_TYPE", 99);
        super.onCreate(savedInstanceState);
        if (permissionType == 3) {
            // Only the notification type changes transitionDelay and the header image.
            transitionDelay = 500;
            binding.image.setImageResource(R.drawable.header_notification_grey);
        }
    }

    @Override
    public void addInitialFragment() {
        new Handler().postDelayed(() -> {
            showPermissionFragment();
        }, 500);
    }

    @Override
    public Slide createTransition() {
        return new Slide(Gravity.BOTTOM);
    }
}
