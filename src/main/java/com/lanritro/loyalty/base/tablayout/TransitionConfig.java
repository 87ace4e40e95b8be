package com.lanritro.loyalty.base.tablayout;

import android.content.Context;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.Visibility;
import android.view.Gravity;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;

/**
 * Fragment Transition config.
 */
public class TransitionConfig {
    /**
     * public constant default.
     */
    public static final TransitionConfig DEFAULT = new TransitionConfig(2);
    /**
     * 1 fades in, 2 slides from the end, 3 slides from the bottom. Type 4 and unknown values give
     * a null enter transition.
     */
    private int transitionType;
    /**
     * Held weakly so the config does not keep the listener alive. getController returns null once
     * it is collected or if it was never set.
     */
    private WeakReference<ControllerListener> controllerRef;

    /**
     * Constructor of the TransitionConfig
     *
     * @param transitionType is type of the transition
     */
    public TransitionConfig(int transitionType) {
        this.transitionType = transitionType;
    }

    /**
     * Apply the corresponding transition of the config.
     * @param transitionType type of the transition.
     * @param context of the Context.
     * @param current of the {@link Fragment}
     * @param enter coming fragment.
     */
    private void applyEnterTransition(int transitionType, Context context, Fragment current, Fragment enter) {
        Visibility transitionCurrent = null, transitionEnter = null;
        final int direction = context.getResources().getConfiguration().getLayoutDirection();
        switch (transitionType) {
            case 1: // fade in
                transitionEnter = new Fade(Fade.IN);
                transitionCurrent = new Slide(GravityCompat.getAbsoluteGravity(Gravity.END, direction));
                break;
            case 2: // slide from the end
                transitionEnter = new Slide(GravityCompat.getAbsoluteGravity(Gravity.END, direction));
                transitionCurrent = new Fade(Fade.OUT);
                break;
            case 3: // slide from the bottom
                transitionEnter = new Slide(Gravity.BOTTOM);
                break;
            case 4:
                transitionCurrent = new Slide(Gravity.BOTTOM);
                break;
        }
        // A null transitionEnter still gets set, which clears any enter transition the fragment
        // had before.
        if (enter != null) {
            enter.setEnterTransition(transitionEnter);
        }
    }

    public ControllerListener getController() {
        return this.controllerRef != null ? this.controllerRef.get() : null;
    }

    /**
     * Callers pass the outgoing fragment as removed and the incoming one as newTab, for both push
     * and pop.
     */
    public void applyTransition(Context context, FragmentTransaction ft, Fragment removed, Fragment newTab) {
        applyEnterTransition(transitionType, context, removed, newTab);

    }

    public interface ControllerListener {
        void onControllerChanged(TabController controller);
    }
}
