/*
 * A RecyclerView holder that looks up child views by id and remembers them in a two-level cache.
 * The first key is a container id, with 0 meaning the item's root view, and the second is the view
 * id. findView searches the root. findViewCached with a non-zero first key finds that container
 * through the root cache, then searches inside it. A root-level miss falls back to views already
 * cached under any container.
 */
package app.ui2;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.HeaderView;

public class ViewCacheHolder<T> extends RecyclerView.ViewHolder {
    public HeaderView headerView = null;
    private View rootView;
    private SparseArray<SparseArray<View>> viewCache = new SparseArray<SparseArray<View>>();
    public int position = -1;
    public HeaderView.Listener clickListener = null;

    public ViewCacheHolder(View view) {
        super(view);
        // The header view is looked up once, at construction, and is null if the item layout lacks
        // it.
        this.headerView = (HeaderView) view.findViewById(ItemViewIds.headerView);
        this.rootView = view;
    }

    private View findViewInItem(int index, int viewID) {
        View targetView;
        View view = null;
        // Index 0 means the root; any other index is treated as a view id, resolved through the
        // root cache and then searched inside.
        if (index == 0) {
            view = this.rootView.findViewById(viewID);
        } else if ((targetView = findView(index)) != null) {
            view = targetView.findViewById(viewID);
        }
        return view;
    }

    private View searchCaches(int viewID) {
        int size = this.viewCache.size();
        View foundView = null;
        // The loop stops at the first container cache that holds the id; with duplicates, the
        // first key in SparseArray order wins.
        for (int i = 0; i < size && foundView == null; ++i) {
            int index2 = this.viewCache.keyAt(i);
            if (index2 != 0) {
                foundView = findCachedView(index2, viewID);
            }
        }
        return foundView;
    }

    private View findCachedView(int index1, int index2) {
        SparseArray<View> arrayView = this.viewCache.get(index1);
        View view = null;
        if (arrayView != null) {
            view = arrayView.get(index2);
            if (view == null) {
                arrayView.remove(index2);
            }
        }
        // Only root lookups fall back to container caches; container lookups do not.
        if (view == null && index1 == 0) {
            view = searchCaches(index2);
        }
        return view;
    }

    private void cacheView(int index1, int key, View value) {
        SparseArray<View> arrayView = this.viewCache.get(index1);
        if (arrayView == null) {
            arrayView = new SparseArray<View>();
            this.viewCache.put(index1, arrayView);
        }
        arrayView.put(key, value);
    }

    public <T extends View> T findView(int viewID) {
        return findViewCached(0, viewID);
    }

    public <T extends View> T findViewCached(int index1, int index2) {
        View view = findCachedView(index1, index2);
        if (view == null) {
            view = findViewInItem(index1, index2);
            // Misses are not cached, so an absent view is searched for again on every call.
            if (view != null) {
                cacheView(index1, index2, view);
            }
        }
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) view;
    }

    public Context getContext() {
        return this.rootView.getContext();
    }
}
