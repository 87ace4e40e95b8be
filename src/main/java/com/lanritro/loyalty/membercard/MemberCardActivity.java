/*
 * Hosts the loyalty tab screen through two ImageCache hooks: a Slide from the top, and a
 * LoyaltyTabFragment whose start tab comes from the launching Intent.
 */
package com.lanritro.loyalty.membercard;

import android.transition.Slide;
import android.view.Gravity;

import app.loyalty.home.LoyaltyTabFragment;
import app.util.RegistrationFields;

import base.ImageCache;

/**
 * Card Activity.
 */
public class MemberCardActivity extends ImageCache {
    @Override
    public Slide createTransition() {
        return new Slide(Gravity.TOP);
    }

    @Override
    public void addInitialFragment() {
        RegistrationFields.RedeemType memberCardPage = (RegistrationFields.RedeemType) getIntent().getSerializableExtra("memberCardPage");

        LoyaltyTabFragment loyaltyTabFragment = new LoyaltyTabFragment();
        // Set before navigateTo hands the fragment over; a missing "memberCardPage" extra passes
        // null.
        loyaltyTabFragment.setStartTab(memberCardPage);

        navigateTo(loyaltyTabFragment, null);
    }
}
