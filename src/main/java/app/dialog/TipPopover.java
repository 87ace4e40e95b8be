/*
 * Displays a short message banner as a full-width, bottom-gravity window added directly through
 * WindowManager. A static factory picks the icon and the text. show inflates the layout, shifts
 * the inner wrappingView up by its own height, adds the window and slides the view back into place
 * over 1 s. When that entry animation ends, slideOutView waits 2 s, moves the view up by its
 * height over 4 s, and then removeView detaches the window. A cancelled animation removes it
 * early, and so does a touch when an icon is set.
 */
package app.dialog;

import android.animation.Animator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritro.loyalty.R;

import java.lang.ref.WeakReference;

public class TipPopover {
    /**
     * Common end point for cancellation and exit; removeView tolerates being reached more than
     * once.
     */
    static void onDismissAnimationEnd(TipPopover tipPopover) {
        tipPopover.removeView();
    }

    /**
     * Chains the entry animation to the exit animation.
     */
    static void onEnterAnimationEnd(TipPopover tipPopover, View view) {
        tipPopover.slideOutView(view);
    }

    private WindowManager windowManager;
    private WeakReference<Context> contextRef;

    private WindowManager.LayoutParams layoutParams;
    private View popoverView;
    private int iconResId;
    private String message;
    private int layoutResId;

    private TipPopover(WeakReference<Context> context, int resId, String message) {
        this.contextRef = context;
        this.iconResId = resId;
        this.message = message;
        windowManager = (WindowManager) contextRef.get().getSystemService(Context.WINDOW_SERVICE);
        // configureLayoutParams later replaces this type with TYPE_APPLICATION, and show always
        // calls it before the view is added.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY);
        layoutResId = R.layout.generic_popover;
    }

    private void configureLayoutParams() {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        // FLAG_NOT_FOCUSABLE leaves key input with the window underneath. FLAG_WATCH_OUTSIDE_TOUCH
        // delivers touches outside the banner to the view's touch listener as ACTION_OUTSIDE
        // events.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
    }

    private void removeView() {
        // The isShown check stops a second removal: a touch followed by the exit animation's end
        // both arrive here, and by the second call the view is no longer attached.
        if (windowManager != null && popoverView != null && popoverView.isShown()) {
            windowManager.removeView(popoverView);
        }
    }

    /**
     * Returning false leaves the event unconsumed, so every touch reaching the listener, outside
     * ones included, removes the popover.
     */
    private boolean onPopoverTouched(View view, MotionEvent event) {
        removeView();
        return false;
    }

    public static TipPopover newWithMessage(WeakReference<Context> context, String message) {
        return new TipPopover(context, R.drawable.popover_info, message);
    }

    public static TipPopover newWithDefaultMessage(WeakReference<Context> context) {
        // Uses the alert icon with the generic error string from resources.
        return new TipPopover(context, R.drawable.popover_alert, context.get().getString(R.string.something_went_wrong));
    }

    private void slideOutView(View view) {
        // The layout must give a fixed pixel height. MATCH_PARENT (-1) or WRAP_CONTENT (-2) here
        // would translate the view by only 1 or 2 pixels.
        int viewHeight = view.getLayoutParams().height;
        view.animate()
                .setDuration(4000)
                .translationY(viewHeight * -1)
                .setStartDelay(2000)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        onDismissAnimationEnd(TipPopover.this);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        onDismissAnimationEnd(TipPopover.this);
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                })
                .start();
    }

    public void show() {
        configureLayoutParams();
        popoverView = LayoutInflater.from(contextRef.get()).inflate(layoutResId, null);
        // This default listener consumes nothing; it is replaced below when an icon is shown.
        popoverView.setOnTouchListener((view, event) -> false);
        final View wrapView = popoverView.findViewById(R.id.wrappingView);
        int wrapViewHeight = wrapView.getLayoutParams().height;
        // Starts the view hidden. For example, a height of 120 px gives translationY -120, and the
        // later translationYBy(120) brings it back to 0.
        wrapView.setTranslationY(wrapViewHeight * -1);

        ImageView popoverIcon = popoverView.findViewById(R.id.popoverIcon);
        TextView popoverTextView = popoverView.findViewById(R.id.popoverTextView);

        // An iconResId of 0 means no icon and no touch-to-dismiss; both factories pass real
        // drawable ids.
        if (iconResId == 0) {
            popoverIcon.setVisibility(View.GONE);
        } else {
            popoverIcon.setVisibility(View.VISIBLE);
            popoverIcon.setImageResource(iconResId);
            popoverView.setOnTouchListener((view, event) -> onPopoverTouched(view, event));
        }
        // Newlines become <br> before HTML parsing, because Html.fromHtml collapses raw newlines
        // into spaces; any HTML markup in the message is rendered.
        popoverTextView.setText(Html.fromHtml(message.replace("\n", "<br>")));

        try {
            windowManager.addView(popoverView, layoutParams);

            wrapView.animate()
                    .setDuration(1000)
                    .translationYBy(wrapViewHeight)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            onEnterAnimationEnd(TipPopover.this, wrapView);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                            // Cancelling the entry animation removes the popover at once and skips
                            // the exit slide.
                            onDismissAnimationEnd(TipPopover.this);
                        }

                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    }).start();
        } catch (WindowManager.BadTokenException e) {
            // If the window cannot be added, no animation starts and the view stays detached.
            e.printStackTrace();
        }
    }
}
