package com.lanritro.loyalty.models;

import android.content.Context;

import java.io.File;

/**
 * Common superclass of the app's stored models.
 */
public class BaseModel {

    /**
     * Deletes everything under the app's cache dir (the HTTP cache among it), so the next user
     * is served no reply cached for the one before.
     */
    public static void deleteCache(Context context) {
        if (context != null) {
            deleteContents(context.getCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
