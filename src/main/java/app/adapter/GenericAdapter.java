package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * A pager adapter over a list of items; subclasses make the view of each page.
 */
public abstract class GenericAdapter<T> extends PagerAdapter {
    private final WeakReference<Context> contextRef;
    private List<T> items;

    public GenericAdapter(Context context, List<T> items) {
        this.contextRef = new WeakReference<>(context);
        this.items = items;
    }

    public Context getContext() {
        return contextRef.get();
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** Called when the page at index becomes the current one. */
    public void setCurrentItem(int index) {
    }

    /** A missing index selects the first page. */
    public void setLevelIndex(Integer index) {
        setCurrentItem(index == null ? 0 : index);
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    protected abstract View createView(int position, T item);

    /** Called once a page's view has been added to the pager; id is the page position. */
    protected void onItemBound(String id, View view) {
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = createView(position, items.get(position));
        container.addView(view);
        onItemBound(String.valueOf(position), view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
