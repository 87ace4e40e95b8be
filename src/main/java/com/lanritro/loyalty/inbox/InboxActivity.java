/*
 * Hosts the inbox by overriding two ImageCache hooks: a Slide from the top edge, and InboxFragment
 * as the first fragment passed to navigateTo.
 */
package com.lanritro.loyalty.inbox;

import offer.InboxFragment;

import base.ImageCache;

import android.transition.Slide;
import android.view.Gravity;

/**
 * Inbox Activity.
 */
public class InboxActivity extends ImageCache {

    @Override
    public Slide createTransition() {
        return new Slide(Gravity.TOP);
    }

    @Override
    public void addInitialFragment() {
        navigateTo(new InboxFragment(), null);
    }
}
