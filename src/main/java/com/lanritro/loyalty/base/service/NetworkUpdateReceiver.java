package com.lanritro.loyalty.base.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for network update broadcasts; currently takes no action.
 */
public class NetworkUpdateReceiver extends BroadcastReceiver {

    /**
     * The public no-arg constructor lets the system create this receiver from the manifest.
     */
    public NetworkUpdateReceiver() { }

    @Override
    public void onReceive(final Context context, final Intent intent) {
    }

}
