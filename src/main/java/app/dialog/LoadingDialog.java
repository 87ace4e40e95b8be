/*
 * Shows a non-cancelable, transparent progress dialog that plays a looping Lottie animation, and
 * holds its Context only through a weak reference. showLoading prepares the window and posts
 * startAnimation to run 200 ms later. startAnimation shows the dialog only while the Activity is
 * neither finishing nor destroyed. dismissDialog first drops any post still pending, so a dismiss
 * within those 200 ms keeps the dialog from appearing at all.
 */
package app.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.lanritro.loyalty.R;

import java.lang.ref.WeakReference;

public class LoadingDialog extends ProgressDialog {
    private WeakReference<Context> contextRef;
    private LottieAnimationView animationView;
    private Handler handler;

    public LoadingDialog(WeakReference<Context> contextRef) {
        super(contextRef.get(), R.style.TransparentProgressDialog);
        setCancelable(false);
        this.contextRef = contextRef;
        // The Handler binds to the Looper of the thread that constructs the dialog, so the delayed
        // startAnimation runs on that thread.
        handler = new Handler();
    }

    private void startAnimation() {
        if (!isActivityAlive()) {
            return;
        }
        // A second call while the dialog is showing skips show and setContentView, so it only
        // restarts the animation on the existing view.
        if (!isShowing()) {
            super.show();
            setContentView(R.layout.popover_loading);
        }
        animationView = findViewById(R.id.animationView);
        animationView.setAnimation("loading_jumping_balls.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    public void dismissDialog() {
        handler.removeCallbacksAndMessages(null);
        Context context = contextRef.get();
        // Nothing is dismissed if the reference was cleared, the context is not an Activity, or
        // the Activity is already destroyed.
        if (isShowing() && context instanceof Activity && !((Activity) context).isDestroyed()) {
            dismiss();
        }
    }

    public boolean isActivityAlive() {
        // Returns false when the reference was cleared or holds a non-Activity context, such as an
        // application context, so no dialog is shown in those cases.
        if (contextRef.get() instanceof Activity) {
            boolean isFinishing = ((Activity) contextRef.get()).isFinishing();
            boolean isDestroyed = ((Activity) contextRef.get()).isDestroyed();
            if (!isFinishing && !isDestroyed) {
                return true;
            }
        }
        return false;
    }

    public void showLoading() {
        try {
            Window window = getWindow();
            if (window != null) {
                window.setWindowAnimations(0);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // The delay lets the window settings above take effect before the dialog is shown and
            // its content is inflated.
            handler.postDelayed(this::startAnimation, 200);
        } catch (WindowManager.BadTokenException e) {
            Log.e("LPPopoverLoadingDialog", "showLoading: " + e.getMessage(), null);
        }
    }
}
