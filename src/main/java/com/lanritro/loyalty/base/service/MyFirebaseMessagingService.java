/*
 * Handles Firebase Cloud Messaging callbacks. onMessageReceived reads the notification body and
 * the data map. Only when PushNotifier.isAppInBackground reports false does it build an intent for
 * AppLinkReceiverActivity and show a local notification through PushNotifier, stamped with the
 * arrival time. onNewToken stores the new token in the "ah_firebase" preferences and asks
 * PushNotifier to register it. It then broadcasts "registrationComplete" inside the app.
 */
package com.lanritro.loyalty.base.service;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.applink.AppLinkReceiverActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.PushNotifier;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    private void sendRegistrationToServer(String token) {
        Log.d(TAG, "sendRegistrationToServer");
        PushNotifier.registerPushToken(getApplicationContext());
    }

    private void saveRegistrationId(String token) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app reads the stored token.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        editor.apply();
    }

    /**
     * Called when message is received.
     *
     * @param message remote message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.e(TAG, "From: " + message.getFrom());

        // Starts empty so the log lines and the "message" extra still have a value when the
        // message has no notification part.
        String notification = "";
        // Starts as an empty map so the containsKey checks below work when the message carries no
        // data.
        Map<String, String> data = new HashMap<>();

        if (message.getNotification() != null) {
            notification = message.getNotification().getBody();
        }

        if (message.getData().size() > 0) {
            data = message.getData();
        }

        Log.e(TAG, "Notification Body: " + notification);
        Log.e(TAG, "Data Payload: " + data.toString());

        if (!PushNotifier.isAppInBackground(getApplicationContext())) {
            Intent intent = new Intent(this, AppLinkReceiverActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("message", notification);
            // A "url" entry becomes the intent's data URI, and the message_id is passed through as
            // an extra.
            if (data.containsKey("url")) {
                intent.setData(Uri.parse(data.get("url")));
            }
            if (data.containsKey("message_id")) {
                bundle.putString("message_id", data.get("message_id"));
            }
            intent.putExtras(bundle);
            // NEW_TASK is needed to start an activity from a service context. CLEAR_TOP removes
            // activities above an existing AppLinkReceiverActivity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PushNotifier pushNotifier = new PushNotifier(getApplicationContext());
            // The notification shows the time the message arrived, in the form parseTimestamp reads.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
            pushNotifier.showNotification(getString(R.string.app_name), notification, time, intent);
        }
    }

    /**
     * Called when a new Firebase Cloud Messaging token is generated.
     *
     * @param s the new token.
     */
    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);

        // The token is saved locally before registration is requested and before listeners are
        // told.
        saveRegistrationId(s);

        sendRegistrationToServer(s);

        // Notify that registration has completed.
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", s);
        // LocalBroadcastManager delivers the broadcast only to receivers registered in this app's
        // process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
