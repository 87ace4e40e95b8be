/*
 * Abstract holder for a Lottie animation view and an image view; subclasses pass both to the
 * protected constructor, which forwards the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {

@NonNull
public final LottieAnimationView lottieView;

@NonNull
public final ImageView thumbnailImage;



protected LottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LottieAnimationView lottieView,
      @NonNull ImageView thumbnailImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.thumbnailImage = thumbnailImage;
}

}
