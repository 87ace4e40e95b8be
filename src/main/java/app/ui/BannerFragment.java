/*
 * Runs an image slider with a row of indicator images, one per slide, under a ViewPager. onCreate
 * calls the subclass's initViews and then loadSlides, which turns each entry of imageUrls into a
 * SlideImage. So any URLs and views a subclass needs must be in place by the end of initViews.
 * setupSlider sizes the indicators for the chosen style, builds them, attaches slideAdapter and
 * then keeps the indicators and onSlideChanged in step with page changes.
 */
package app.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.adapter.SlideImagePagerAdapter;
import app.diag.TraceSection;
import app.util.DimensionHelper;
import com.lanritro.loyalty.models.slideImage.SlideImage;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerFragment extends BaseFragment {

    //指标视图容器
    public LinearLayout indicatorContainer;
    public ViewPager viewPager;
    public SlideImagePagerAdapter slideAdapter;//adapter

    /**
     * Pixel width given to every indicator, set by applyIndicatorStyle and read whenever indicator
     * layout params are built.
     */
    public int indicatorWidth;
    public int selectedIndicatorRes;
    public int unselectedIndicatorRes;
    /**
     * Built by createIndicators with one view per slide; updateIndicators indexes it by slide
     * position, so it must exist and match slides.size() first.
     */
    List<ImageView> indicatorViews;
    public List<SlideImage> slides = new ArrayList<>();
    public List<String> imageUrls = new ArrayList<>();//图片链接

    /**
     * called when the shown slide changes
     * @param position, index of the shown slide
     */
    public abstract void onSlideChanged(int position);

    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs before loadSlides because loadSlides reads imageUrls, which starts empty;
        // with no URLs by then, slides stays empty.
        initViews();
        loadSlides();
    }

    /**
     * 圆点和长方形点
     */
    public enum IndicatorStyle {
        RECTANGLE,
        DOT
    }

    public void applyIndicatorStyle(IndicatorStyle style) {
        // 平分屏幕宽度
        int fullWidth = getResources().getDisplayMetrics().widthPixels / Math.max(1, slides.size());
        switch (style) {
            case RECTANGLE:
                // 选中 / 未选中的指标图片
                selectedIndicatorRes  = 2131231161;
                unselectedIndicatorRes  = 2131231160;

                indicatorWidth =  fullWidth;
                break;
            case DOT:
                selectedIndicatorRes  = 2131231013;
                unselectedIndicatorRes  = 2131231012;

                // Dots keep a fixed 20 dp width however many slides there are, while rectangles
                // share the screen width.
                indicatorWidth = DimensionHelper.dpToPx(getContext(), 20);
                break;
        }
    }

    /**
     * Appends to slides without clearing it first, and marks an entry as an animation when its URL
     * contains ".json".
     */
    public void loadSlides(){
        //取到值
        for( String url: imageUrls){
            SlideImage slide = new SlideImage();
            slide.setStyleType(ImageView.ScaleType.FIT_CENTER);
            slide.setImage(url);
            slide.setIsAnimation( url.contains(".json") );
            slides.add(slide);
        }
    }

    /**
     * 参数设置
     * */
    public void setupSlider(IndicatorStyle style){
        //selected the style
        applyIndicatorStyle(style);
        //indicator views
        createIndicators();

        //no any half full swipe for one slide
        if (slides.size() == 1) {
            // A listener that returns true consumes every touch, so a single slide cannot be
            // dragged part way and bounce back.
            viewPager.setOnTouchListener((view, ev) -> true);
        }

        //view page indicator
        viewPager.setAdapter(slideAdapter);
        // The page listener is added only after these calls, so the first slide's indicator and
        // onSlideChanged(0) are applied by hand here instead of through onPageSelected.
        viewPager.setCurrentItem(0);
        updateIndicators(0);
        onSlideChanged(0);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                TraceSection.enterPageSelected(position);
                try {

                    // Folds the adapter position onto a slide index, e.g. position 7 with 3 slides
                    // gives 1, so indicators and onSlideChanged always get a position inside
                    // slides.
                    position %= slides.size();
                    updateIndicators(position);
                    onSlideChanged(position);
                    // The trace section is exited on both the normal and the throwing path before
                    // the error is rethrown, so enter and exit stay paired.
                    TraceSection.exitPageSelected();
                } catch (Throwable th) {
                    TraceSection.exitPageSelected();
                    throw th;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //设置指标
    public void createIndicators() {
        indicatorViews = new ArrayList<>();
        for (int i = 0; i < slides.size(); i++) {
            ImageView view = new ImageView(getContext());
            // Every indicator starts with the selected image; updateIndicators(0) in setupSlider
            // then switches all but the first to the unselected one.
            view.setImageResource(selectedIndicatorRes);
            // Puts 2 dp on inner sides only, leaving no gap at the row's outer edges.
            view.setPadding(i == 0 ? 0 : DimensionHelper.dpToPx(getContext(), 2), 0,  (i == slides.size()- 1) ? 0 : DimensionHelper.dpToPx(getContext(), 2), 0);
            view.setLayoutParams(new LinearLayout.LayoutParams(indicatorWidth, DimensionHelper.dpToPx(getContext(), 6)));
            indicatorContainer.addView(view);
            indicatorViews.add(view);
        }
    }

    private void updateIndicators(int selectedIndex) {
        for (int i = 0; i < slides.size(); i++) {
            // Layout params are rebuilt from indicatorWidth on every update, so a width changed by
            // applyIndicatorStyle takes effect here too.
            indicatorViews.get(i).setLayoutParams(new LinearLayout.LayoutParams(indicatorWidth, DimensionHelper.dpToPx(getContext(), 6)));
            indicatorViews.get(i).setImageResource(i == selectedIndex ? selectedIndicatorRes : unselectedIndicatorRes);
        }
    }

}
