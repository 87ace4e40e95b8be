/*
 * Single-page prompt for fine location, requested with code 0 so the result is true only when
 * granted; the fourth button reads as a skip.
 */
package com.lanritro.loyalty.permission;

import android.Manifest;
import android.view.View;

import com.lanritro.loyalty.R;

public class LocationPermissionFragment extends BasePermissionFragment{
    @Override
    public void requestPermission() {
        binding.firstButton.setVisibility(View.INVISIBLE);
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
    }

    @Override
    public void bindTexts() {
        binding.fourthButton.setText(R.string.permission_skip);
    }

    @Override
    public void initViews() {
        // Shares its title and animation asset with the GPS settings prompt; only the description
        // differs.
        titles.add(getString(R.string.permission_location_title));
        descriptions.add(getString(R.string.permission_location_desc_text));
        imageUrls.add("location_permission.json");
    }
}
