package com.lanritro.towngas.household.memberrelationship;

import android.transition.Slide;
import android.view.Gravity;

import app.household2.RelationshipFragment;

import base.ImageCache;

/**
 * Picks the relationship of a member to invite. Saving creates the invite code and closes with
 * RESULT_OK.
 */
public class HouseholdMemberRelationshipActivity extends ImageCache {

    @Override
    public Slide createTransition() {
        return new Slide(Gravity.BOTTOM);
    }

    @Override
    public void addInitialFragment() {
        RelationshipFragment fragment = RelationshipFragment.newInstance();
        fragment.setInHousehold(true);
        navigateTo(fragment, null);
    }
}
