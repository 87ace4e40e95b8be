/*
 * Holds typed references to a carousel layout's views: five image views, two constraint layouts
 * and a NonSwipeableViewPager. Callers reach them as fields instead of looking each one up. The
 * protected constructor only stores what a subclass hands in; the class declares no variables and
 * no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.pager.NonSwipeableViewPager;

public abstract class CarouselBinding extends ViewDataBinding {
  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ConstraintLayout layout;

  public final ImageView imageThree;

  public final ImageView imageFour;

  public final ImageView imageFive;

  public final ConstraintLayout footerLayout;

  public final NonSwipeableViewPager carouselPager;

  protected CarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageOne, ImageView imageTwo, ConstraintLayout layout, ImageView imageThree,
      ImageView imageFour, ImageView imageFive, ConstraintLayout footerLayout,
      NonSwipeableViewPager carouselPager) {
    // Each argument is stored as given; the subclass supplies views already resolved from the
    // inflated hierarchy, in this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.layout = layout;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.footerLayout = footerLayout;
    this.carouselPager = carouselPager;
  }
}
