/*
 * Single-page prompt for camera access, requested with code 1 so the base class reports true only
 * when access is granted.
 */
package com.lanritro.loyalty.permission;

import android.Manifest;
import android.view.View;

import com.lanritro.loyalty.R;

public class CameraPermissionFragment extends BasePermissionFragment {
    @Override
    public void requestPermission() {
        // The first button is hidden before the system dialog opens and is not shown again here.
        binding.firstButton.setVisibility(View.INVISIBLE);
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void bindTexts() {
        binding.fourthButton.setText(R.string.permission_dont_allow_camera_button);
        binding.secondButton.setText(R.string.permission_allow_camera_button);
    }

    @Override
    public void initViews() {
        titles.add(getString(R.string.permission_camera_title));
        descriptions.add(getString(R.string.permission_camera_grid_desc_text));
        imageUrls.add("qr_permission.json");
    }
}
