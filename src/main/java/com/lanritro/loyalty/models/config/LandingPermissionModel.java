/*
 * Supplies the image, title and message for one of six onboarding slides, chosen by
 * LandingPermissionModelType. Each getter switches on the type and maps SLIDE_n to the drawable or
 * string resources numbered n. Adding a slide therefore means a new enum value plus a case in all
 * three getters. Text is read through a weakly held context, which must still be alive when
 * getMessage or getTitle runs.
 */
package com.lanritro.loyalty.models.config;

import android.content.Context;

import com.lanritro.loyalty.R;

import java.lang.ref.WeakReference;

public class LandingPermissionModel {
    public enum LandingPermissionModelType {
        SLIDE_1, SLIDE_2, SLIDE_3, SLIDE_4, SLIDE_5, SLIDE_6
    }

    private WeakReference<Context> mWeakContext;
    private LandingPermissionModelType mModelType;

    /**
     * The context is kept only through the given WeakReference, so this model does not stop it
     * from being garbage-collected.
     */
    public LandingPermissionModel(WeakReference<Context> mWeakContext, LandingPermissionModelType mModelType) {
        this.mWeakContext = mWeakContext;
        this.mModelType = mModelType;
    }

    /**
     * The switch covers every enum value. The trailing 0 is there because Java requires a return
     * after a switch with no default.
     */
    public int getImage() {
        switch (mModelType) {
            case SLIDE_1:
                return R.drawable.img_steps_01;
            case SLIDE_2:
                return R.drawable.img_steps_02;
            case SLIDE_3:
                return R.drawable.img_steps_03;
            case SLIDE_4:
                return R.drawable.img_steps_04;
            case SLIDE_5:
                return R.drawable.img_steps_05;
            case SLIDE_6:
                return R.drawable.img_steps_06;
        }

        return 0;
    }

    /**
     * This uses the same slide-to-resource mapping as getImage. The empty-string return is reached
     * only if an enum value lacks a case.
     */
    public String getMessage() {
        switch (mModelType) {
            case SLIDE_1:
                return mWeakContext.get().getString(R.string.lbl_landing_slide_1);
            case SLIDE_2:
                return mWeakContext.get().getString(R.string.lbl_landing_slide_2);
            case SLIDE_3:
                return mWeakContext.get().getString(R.string.lbl_landing_slide_3);
            case SLIDE_4:
                return mWeakContext.get().getString(R.string.lbl_landing_slide_4);
            case SLIDE_5:
                return mWeakContext.get().getString(R.string.lbl_landing_slide_5);
            case SLIDE_6:
                return mWeakContext.get().getString(R.string.lbl_landing_slide_6);
        }

        return "";
    }

    public String getTitle() {
        switch (mModelType) {
            case SLIDE_1:
                return mWeakContext.get().getString(R.string.lbl_landing_slide_title_1);
            case SLIDE_2:
                return mWeakContext.get().getString(R.string.lbl_landing_slide_title_2);
            case SLIDE_3:
                return mWeakContext.get().getString(R.string.lbl_landing_slide_title_3);
            case SLIDE_4:
                return mWeakContext.get().getString(R.string.lbl_landing_slide_title_4);
            case SLIDE_5:
                return mWeakContext.get().getString(R.string.lbl_landing_slide_title_5);
            case SLIDE_6:
                return mWeakContext.get().getString(R.string.lbl_landing_slide_title_6);

        }

        return "";
    }
}
