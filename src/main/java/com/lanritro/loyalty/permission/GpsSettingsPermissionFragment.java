package com.lanritro.loyalty.permission;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.lanritro.loyalty.R;

public class GpsSettingsPermissionFragment  extends BasePermissionFragment {
    @Override
    public void requestPermission() {
        binding.firstButton.setVisibility(View.INVISIBLE);
        // No runtime permission is requested here; the location settings open. If a result comes
        // back through onActivityResult, it is always reported as true.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2);
    }

    @Override
    public void bindTexts() {
        binding.fourthButton.setText(R.string.permission_skip);
    }

    @Override
    public void initViews() {
        // Reuses the location title and animation, with a GPS-specific description.
        titles.add(getString(R.string.permission_location_title));
        descriptions.add(getString(R.string.permission_gps_desc_text));
        imageUrls.add("location_permission.json");
    }
}
