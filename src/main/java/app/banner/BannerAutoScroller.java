package app.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

/**
 * Moves a banner pager on to its next page at a fixed interval, back to the first page after the
 * last, for as long as the pager is attached to a window.
 */
public class BannerAutoScroller {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private long interval;
    private ViewPager pager;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (activity.isFinishing() || !pager.isAttachedToWindow()) {
                return;
            }
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public BannerAutoScroller(Activity activity) {
        this.activity = activity;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void attach(ViewPager pager) {
        this.pager = pager;
        handler.removeCallbacks(advance);
        handler.postDelayed(advance, interval);
    }
}
