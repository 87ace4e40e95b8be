/*
 * Fills a looping image carousel: each page index is folded back onto the slide list, a page view
 * is inflated, and it shows either a looping animation or a still image. The still image comes
 * from a drawable resource when its string is numeric and is loaded with Glide otherwise. The
 * inflated root view is the page key, added to the container here and removed again in
 * destroyItem.
 */
package app.adapter;

import app.databinding.LottieBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lanritro.loyalty.models.slideImage.SlideImage;

import java.util.List;

import app.util.NumericChecks;

public class SlideImagePagerAdapter extends PagerAdapter {
    private LottieBinding binding;
    private Context context;
    private List<SlideImage> slides;

    public SlideImagePagerAdapter(Context context, List<SlideImage> slides) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // Many times the slide count, so the pager seems to loop through the slides.
    @Override
    public int getCount() {
        return this.slides.size() * 100;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Folds the virtual index onto a real slide: with 3 slides the count is 300, and position
        // 7 gives 7 % 3 = 1, the second slide.
        position %= this.slides.size();
        SlideImage slideImage = this.slides.get(position);
        String imageUrl = slideImage.getImage();
        LottieBinding lottieBinding = (LottieBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), 2131492964, container, false);
        // Only the most recent page's binding is kept; earlier pages live on through the views
        // already in the container.
        this.binding = lottieBinding;
        // Exactly one of the two views is made visible and the other gone, chosen by isAnimation.
        lottieBinding.lottieView.setVisibility(slideImage.isAnimation() ? 0 : 8);
        this.binding.thumbnailImage.setVisibility(slideImage.isAnimation() ? 8 : 0);
        this.binding.thumbnailImage.setScaleType(slideImage.getStyleType());
        if (slideImage.isAnimation()) {
            this.binding.lottieView.setAnimation(imageUrl);
            this.binding.lottieView.loop(true);
            this.binding.lottieView.playAnimation();
        } else if (NumericChecks.isNumeric(imageUrl)) {
            // A numeric string is taken as a resource id rather than a URL.
            this.binding.thumbnailImage.setImageResource(Integer.parseInt(imageUrl));
        } else {
            Glide.with(this.context).load(imageUrl).into(this.binding.thumbnailImage);
        }
        container.addView(this.binding.getRoot());
        return this.binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
