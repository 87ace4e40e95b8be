/*
 * Holds final references to a loading layout's animation view and retry button, assigned once by
 * the subclass constructor along with the number of observed objects the binding tracks.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanritro.loyalty.base.LPFontButton;

public abstract class LoadingBinding extends ViewDataBinding {


    public final LottieAnimationView animationView;

    public final LPFontButton retryButton;


    protected LoadingBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView,
                          LPFontButton retryButton) {
        super(bindingComponent, root, localFieldCount);
            this.animationView = animationView;
            this.retryButton = retryButton;
    }
}
