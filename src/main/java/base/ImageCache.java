package base;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.transition.Slide;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TransitionConfig;

import app.base.BaseActivity;
import app.databinding.ContentBaseBinding;
import app.ui.BaseFragment;

/**
 * Hosts one stack of fragments over the blurred snapshot of the screen that opened it
 * (app.cache.ImageCache.bitmap). Subclasses pick the slide the window enters with and the first
 * fragment.
 */
public abstract class ImageCache extends BaseActivity implements BaseFragment.NavigationHost {
    protected ContentBaseBinding binding;
    /**
     * Delay in ms before the window's enter slide starts. Subclasses may set it in onCreate after
     * super.onCreate.
     */
    protected int transitionDelay;

    /**
     * The slide the window enters with.
     */
    public abstract Slide createTransition();

    /**
     * Shows the first fragment, from onCreate on a fresh start.
     */
    public abstract void addInitialFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setEnterTransition(createTransition());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_card);
        if (app.cache.ImageCache.bitmap != null) {
            getWindow().setBackgroundDrawable(new BitmapDrawable(getResources(), app.cache.ImageCache.bitmap));
        }
        // After recreation the fragment manager restores the fragments itself.
        if (savedInstanceState == null) {
            addInitialFragment();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Read here, after the subclass's onCreate has set it.
        if (getWindow().getEnterTransition() != null) {
            getWindow().getEnterTransition().setStartDelay(transitionDelay);
        }
    }

    /**
     * The first fragment is added; each later one replaces the shown one on the back stack.
     */
    @Override
    public void navigateTo(BaseFragment fragment, TransitionConfig transition) {
        if (fragment == null) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment current = fragmentManager.findFragmentById(R.id.frame2);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (transition != null) {
            transition.applyTransition(this, transaction, current, fragment);
        }
        if (current == null) {
            transaction.add(R.id.frame2, fragment);
        } else {
            transaction.replace(R.id.frame2, fragment).addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Goes back one fragment, or closes with RESULT_OK from the first one.
     */
    @Override
    public void popWithResult(TransitionConfig transition) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }
}
