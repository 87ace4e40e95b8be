package app.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import offers.SortOptions;

import java.util.List;

/**
 * Pages of paged lists, one per CategoryPageItem. Each page view is tagged with its position as a
 * string ("2" for page 2), which is how the fragments find the page on screen.
 */
public class CategoryPagerAdapter extends PagerAdapter {
    private final Context context;
    private List<CategoryPageItem> pages;
    private int currentPage = 0;

    public CategoryPagerAdapter(Context context, List<CategoryPageItem> pages) {
        this.context = context;
        this.pages = pages;
    }

    public void setPages(List<CategoryPageItem> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    /** Returns the page at position, or null when there is none. */
    public CategoryPageItem getPageItem(int position) {
        return position >= 0 && position < pages.size() ? pages.get(position) : null;
    }

    public void setCurrentPage(int position) {
        this.currentPage = position;
    }

    /**
     * Empties every page. The page on screen reloads at once, the others when they are selected.
     */
    public void clearPages() {
        for (CategoryPageItem page : pages) {
            page.clear();
        }
        CategoryPageItem current = getPageItem(currentPage);
        if (current != null) {
            current.refresh();
        }
    }

    /** Reloads every page from page 1 in the given order. */
    public void sortPages(SortOptions.SortType sortType) {
        for (CategoryPageItem page : pages) {
            page.sort(sortType);
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pages.get(position).createView(context);
        view.setTag(String.valueOf(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // Pages are rebuilt whenever the list of pages changes.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
