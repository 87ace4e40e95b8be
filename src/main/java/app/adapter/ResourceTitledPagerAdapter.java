/*
 * Pager adapter whose tab titles come from string resources: subclasses map each position to a
 * resource id, and getPageTitle resolves it through the context of the fragment passed in, which
 * is held by weak reference.
 */
package app.adapter;

import app.ui.BaseFragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class ResourceTitledPagerAdapter extends CachingFragmentPagerAdapter {
    private WeakReference<Context> contextRef;
    private List<Fragment> fragments;

    protected abstract int getTitleResId(int i);

    public ResourceTitledPagerAdapter(FragmentManager fm, BaseFragment ctx) {
        super(fm);
        this.contextRef = new WeakReference<>(ctx.getContext());
        this.fragments = new ArrayList();
        // getCount runs here, before any subclass constructor body, so the count it gives at this
        // point sets how many null slots the list starts with.
        for (int i = 0; i < getCount(); i++) {
            this.fragments.add(null);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // -1 is POSITION_NONE, so on notifyDataSetChanged the pager drops and rebuilds every page
        // instead of reusing them.
        return -1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.contextRef.get().getString(getTitleResId(position));
    }

    protected List<Fragment> getFragments() {
        return this.fragments;
    }
}
