/*
 * Shows one inbox message: onCreate shows the header's back button, reads the InboxMessage from
 * the launching Intent and places an InboxDetailFragment for it in the container. Back taps are
 * traced and finish the activity with custom animations.
 */
package com.lanritro.loyalty.inbox;

import offer.InboxDetailFragment;

import app.databinding.ContainerBinding;
import app.diag.TraceSection;

import android.os.Bundle;
import android.view.View;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.swagger.middleware.InboxMessage;

import app.base.BaseActivity;

public class InboxDetailActivity extends BaseActivity {
    private ContainerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Bind listeners for AppBar
        binding.header.backButton.setVisibility(View.VISIBLE);
        binding.header.backButton.setOnClickListener(view -> onBackClicked(this, view));

        // A missing extra gives null, which is passed to newInstance as is; an extra of another
        // type throws ClassCastException.
        InboxMessage item = (InboxMessage) getIntent().getSerializableExtra("item_key");

        // Skipped after recreation, when the fragment manager already restores the fragment it
        // holds; replacing it again would discard that one.
        if (savedInstanceState == null) {
            // Create fragment
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, InboxDetailFragment.newInstance(item))
                    .commitAllowingStateLoss();
        }
    }

    // Wraps the click handling in a trace section
    private static void onBackClicked(InboxDetailActivity activity, View view) {
        TraceSection.onClickEnter(view);
        // The finally block keeps every onClickEnter paired with onClickExit, even when
        // closeScreen throws.
        try {
            activity.closeScreen(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private void closeScreen(View v) {
        finish();
        // Called right after finish so these animations replace the default exit transition.
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_right);
    }
}
