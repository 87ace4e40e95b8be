package app.util;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.diag.TraceSection;
import okhttp3.ResponseBody;

/**
 * Utility class to send system push notifications with optional image content.
 */
public class PushNotifier {
    /**
     * The same tag is used for both register and deregister log lines.
     */
    private static String TAG = "t";
    /**
     * Resources, the notification manager and badge updates always use this instance context. The
     * context parameter of the private show methods only feeds the builder.
     */
    private Context context;
    public PushNotifier(Context context) {
        this.context = context;
    }

    /**
     * Cancels all active notifications and resets badge count.
     *
     * @param context Application context.
     */
    public static void cancelAllNotifications(Context context) {
         // Removes every notification this app posted, including ids 100 and 101 below, and zeroes
         // both badge counters.
         NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Cancel all active notifications
        manager.cancelAll();
        BadgeCounter.setBadgeCount(context, 0);
        BadgeCounter.setBadgeCount(context, 0);
    }

    /**
     * De-registers the stored push token.
     * @param context
     */
    public static void deregisterPushToken(Context context) {
        // Same preferences file and key that registerPushToken writes.
        SharedPreferences preferences = context.getSharedPreferences("PushNotification", Context.MODE_PRIVATE);
        String token = preferences.getString("DevicePushNotificationToken", "");
        Log.d(TAG, "deregister push token");
        // An empty stored token means nothing to deregister, so no Firebase or server call is
        // made.
        if(token.isEmpty()) return;
        // The token is cleared before the async work, so a second call returns early. The local
        // copy is still sent to the server below.
        preferences.edit().putString("DevicePushNotificationToken", "").apply();
        // deleteToken runs on AsyncTask's background executor and its outcome is not awaited here.
        AsyncTask.execute(() -> {
            FirebaseMessaging.getInstance().deleteToken();
        });
        // The old token is sent to checkToken; the empty callback ignores both success and
        // failure.
        LoyaltyApiClient.create(new WeakReference<>(context), RegistrationFields.ConnectorType.CONNECTOR)
                .checkToken(token)
                .enqueue(new ApiCallback<ResponseBody>(context) {
                    @Override
                    public void hideProgress() {

                    }

                    @Override
                    public void handleSuccessResponse(ApiResponse response) {
                    }
                });
    }

    /**
     * Converts a timestamp string to epoch time in milliseconds.
     *
     * @param dateString Timestamp in "yyyy-MM-dd HH:mm:ss" format.
     * @return Long epoch time in milliseconds, or 0 if parsing fails.
     */
    public static long parseTimestamp(String dateString) {
        // A new formatter per call, because SimpleDateFormat is not thread-safe. Locale.ENGLISH
        // keeps parsing independent of the device locale; the device's default time zone applies.
        // Only ParseException is caught, so null input still throws.
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            return simpleFormat.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Text that cannot be parsed yields 0, which the notification builders then receive as the
        // time.
        return 0;
    }

    /**
     * Checks whether the current app is in background.
     *
     * @param context Application context.
     * @return true if app is in background; false otherwise.
     */
    public static boolean isAppInBackground(Context context) {
        // Starts as true and flips only if a foreground process lists this package. pkgList can
        // hold several packages that share one process.
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Check running processes and verify if app is in foreground
        for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }
        return isInBackground;
    }

    /**
     * Requests a push token from FCM and stores it in SharedPreferences.
     *
     * @param context Application context.
     */
    public static void registerPushToken(Context context) {
        // Skip if notifications are disabled
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return;

        // Tasks calls this listener on the main thread. The token is stored and sent only when the
        // task succeeded with a non-null result.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful() && task.getResult() != null) {
                        String token = task.getResult();

                        SharedPreferences preferences = context.getSharedPreferences("PushNotification", Context.MODE_PRIVATE);
                        // Stored before the server call, so a later deregisterPushToken finds the
                        // token even if this registration fails.
                        preferences.edit().putString("DevicePushNotificationToken", token).apply();

                        Log.d(TAG, "register push token");

                        // The token is registered together with the current language code;
                        // PushTokenCallback ignores the result.
                        LoyaltyApiClient.create(new WeakReference<>(context), RegistrationFields.ConnectorType.CONNECTOR)
                                .setLanguage(LocaleHelper.resolveLanguageCode(context), token)
                                .enqueue(new PushTokenCallback(context));

                    } else {
                        Log.w(TAG, "getInstanceId failed", task.getException());
                    }
                });
    }


    /**
     * Displays a push notification with a large image.
     *
     * @param context    Context for displaying the notification.
     * @param image      Image to be displayed in the notification.
     * @param smallIcon  Resource ID of the small icon used in the status bar.
     * @param title      Title of the notification.
     * @param text       Message body.
     * @param time       Timestamp string for the notification.
     * @param intent     PendingIntent triggered when the notification is clicked.
     * @param sound      URI of the sound resource.
     */
    private void showBigPictureNotification(Context context, Bitmap image, int smallIcon, String title, String text, String time, PendingIntent intent, Uri sound) {
        // This receives an HTML-stripped copy of the text; the builder below gets the text
        // unmodified.
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        bigPictureStyle.setSummaryText(Html.fromHtml(text).toString());
        bigPictureStyle.bigPicture(image);

        // From API 26 on, the channel id here must match the channel created below, or the
        // notification is not shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "com.towngas.towngasfun")
                .setSmallIcon(smallIcon)
                .setTicker(title)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(intent)
                .setSound(sound)
                .setStyle(bigPictureStyle)
                .setWhen(parseTimestamp(time))
                .setSmallIcon(2131558400)
                .setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), smallIcon))
                .setNumber(1)
                .setContentText(text)
                .setPriority(1);

        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 (O). Creating an existing channel again
        // does not reset the settings the user changed.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("com.towngas.towngasfun", "com.towngas.towngasfun", NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 101 means each new picture notification replaces the previous one instead
        // of stacking.
        notificationManager.notify(101, notificationBuilder.build());
        // Both counters are set to 1, not incremented, however many notifications have arrived.
        BadgeCounter.setBadgeCount(this.context.getApplicationContext(), 1);
        BadgeCounter.setBadgeCount(this.context.getApplicationContext(), 1);
    }

    /**
     * Shows a simple text-based push notification.
     *
     * @param context   Application context.
     * @param smallIcon Icon for notification status bar.
     * @param title     Title text.
     * @param text      Body message.
     * @param time      Time string for notification timestamp.
     * @param intent    PendingIntent for when user clicks notification.
     * @param sound     Custom sound URI for alert.
     */
    private void showTextNotification(Context context, int smallIcon, String title, String text, String time, PendingIntent intent, Uri sound) {

        NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
        textStyle.bigText(text);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "com.towngas.towngasfun")
                .setSmallIcon(smallIcon)
                .setTicker(title)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(intent)
                .setChannelId("com.towngas.towngasfun")
                .setSound(sound)
                .setStyle(textStyle)
                .setWhen(parseTimestamp(time))
                .setSmallIcon(2131558400)
                .setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), smallIcon))
                .setNumber(1)
                .setContentText(text)
                .setPriority(1);

        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("com.towngas.towngasfun", "com.towngas.towngasfun", NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }

        // Id 100 differs from the picture notification's 101, so one of each can be visible at
        // once.
        notificationManager.notify(100, notificationBuilder.build());
        BadgeCounter.setBadgeCount(this.context.getApplicationContext(), 1);
        BadgeCounter.setBadgeCount(this.context.getApplicationContext(), 1);
    }

    /**
     * Downloads a bitmap image from a given URL.
     *
     * @param imageUrl URL pointing to an image.
     * @return Downloaded Bitmap, or null if an error occurred.
     */
    public Bitmap downloadBitmap(String imageUrl) {
        Bitmap image = null;
        try {
            // This is blocking network I/O and throws NetworkOnMainThreadException on the main
            // thread. It runs inline from showNotificationWithImageUrl whenever an image URL is
            // given.
            URLConnection urlConnection = new URL(imageUrl).openConnection();
            TraceSection.instrument(urlConnection);
            // The cast holds only for http or https URLs; other schemes throw ClassCastException,
            // which this method does not catch.
            HttpURLConnection connection = (HttpURLConnection) urlConnection;
            connection.setDoInput(true);
            connection.connect();
            try (InputStream inputStream = TraceSection.getInputStream(connection)) {
                // decodeStream returns null for bytes that are not a decodable image, and the caller
                // then falls back to a text notification.
                image = BitmapFactory.decodeStream(inputStream);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Shows a text-only notification.
     *
     * @param title   Notification title.
     * @param text    Notification message body.
     * @param time    Timestamp of the message.
     * @param intent  Intent to open when notification is clicked.
     */
    public void showNotification(String title, String text, String time, Intent intent) {
        showNotificationWithImageUrl(title, text, time, intent , null);
    }

    /**
     * Shows a notification, optionally with an image from a URL.
     *
     * @param title    Notification title.
     * @param text     Notification message body.
     * @param time     Timestamp of the message.
     * @param intent   Intent wrapped in a PendingIntent to launch on click.
     * @param imageUrl Optional image URL for a big picture notification.
     */
    public void showNotificationWithImageUrl(String title, String text, String time, Intent intent, String imageUrl){
        // A null or empty body shows nothing at all, even when a title or image is given.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // A time-based request code gives each notification its own PendingIntent, so a later
        // intent's extras do not replace those of older notifications still in the tray.
        // FLAG_IMMUTABLE is required when targeting API 31 and up.
        android.app.PendingIntent pendingIntent = android.app.PendingIntent.getActivity(this.context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The sound is addressed by the raw resource name "notification" in this package.
        Uri sound = Uri.parse("android.resource://" + this.context.getPackageName() + "/raw/" + "notification");
        // A non-empty imageUrl that is 4 characters or shorter, or that does not match WEB_URL,
        // falls back to a plain text notification.
        if(TextUtils.isEmpty(imageUrl)) {
            // Display plain text notification if no image is provided
            showTextNotification(this.context, 2131558400, title, text, time, pendingIntent , sound);
        } else if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
            // The download is synchronous here, so this call blocks until the image has arrived or
            // failed.
            Bitmap bitmap = downloadBitmap(imageUrl);
            if(bitmap != null) {
                showBigPictureNotification(this.context, bitmap, 2131558400, title, text, time, pendingIntent , sound);
            } else {
                showTextNotification(this.context, 2131558400, title, text, time, pendingIntent , sound);
            }
        } else {
            showTextNotification(this.context, 2131558400, title, text, time, pendingIntent , sound);
        }
    }
}
