package com.lanritro.towngas.base.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * The image button the detail and redeem layouts use for their back and more buttons.
 */
public class ImageButton extends AppCompatImageButton {

    public ImageButton(Context context) {
        super(context);
    }

    public ImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
