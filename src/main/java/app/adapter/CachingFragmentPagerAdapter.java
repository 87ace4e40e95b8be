/*
 * Tracks, by page position, each fragment this state-saving pager adapter hands out:
 * instantiateItem records the fragment the base class created or restored, and destroyItem drops
 * it, so the map holds only the pages the pager keeps alive.
 */
package app.adapter;

import app.ui.BaseFragment;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class CachingFragmentPagerAdapter<T extends BaseFragment> extends FragmentStatePagerAdapter {
    private SparseArray<T> cachedFragments = new SparseArray<>();
    protected SparseArray<String> titles = new SparseArray<>();

    public CachingFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the base class tears the fragment down, so no entry outlives its page.
        this.cachedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        T fragment = (T) super.instantiateItem(container, position);
        this.cachedFragments.put(position, fragment);
        return fragment;
    }
}
