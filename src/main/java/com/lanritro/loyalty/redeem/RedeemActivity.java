package com.lanritro.loyalty.redeem;

import android.content.Intent;
import android.transition.Slide;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.lanritro.loyalty.models.redeemitem.RedeemItem;
import com.lanritro.loyalty.models.swagger.middleware.Campaign;

import base.ImageCache;
import delivery.DeliveryFragment;

/**
 * Hosts the redeem flow of one campaign: the delivery choice (DeliveryFragment), then the
 * confirmation and payment (RedeemFragment), which closes it with RESULT_OK.
 */
public class RedeemActivity extends ImageCache {
    /**
     * Set by the screen that starts the flow, before it starts this activity; the latest call wins.
     */
    private static Campaign campaign;
    private static int campaignIndex;

    /**
     * Starts the flow for a result: RESULT_OK comes back to the fragment when the flow ends.
     */
    public static void start(Fragment fragment, Campaign campaign, int index, int requestCode) {
        RedeemActivity.campaign = campaign;
        RedeemActivity.campaignIndex = index;
        fragment.startActivityForResult(new Intent(fragment.getContext(), RedeemActivity.class), requestCode);
    }

    @Override
    public Slide createTransition() {
        return new Slide(Gravity.BOTTOM);
    }

    @Override
    public void addInitialFragment() {
        // A new redeem request for this campaign, prefilled from the customer's details.
        RedeemItem.getInstance().init(campaign);
        navigateTo(DeliveryFragment.newInstance(campaign, campaignIndex), null);
    }
}
