package app.pager;

import android.content.Context;
import android.view.View;

import app.adapter.PagedRecyclerAdapter;
import app.recycler.ui.RefreshableRecyclerView;

import offers.SortOptions;

/**
 * One page of a CategoryPagerAdapter: a tab title and a paged list adapter, shown in a
 * RefreshableRecyclerView (pull to reload page 1, scroll to the end for the next page).
 */
public class CategoryPageItem<T> {
    private final PagedRecyclerAdapter<?> adapter;
    private String title;

    /**
     * data is what the page is built for (a category, a status...) and host the screen; the
     * adapter already holds what it needs of both to load its pages.
     */
    public CategoryPageItem(T data, PagedRecyclerAdapter<?> adapter, PagedRecyclerAdapter.NavHost host) {
        this.adapter = adapter;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    View createView(Context context) {
        RefreshableRecyclerView view = new RefreshableRecyclerView(context);
        view.setAdapter(adapter);
        view.setDefaultOnRefreshListener(adapter::loadFirstPage);
        view.setOnLoadMoreListener((itemsCount, maxLastVisiblePosition) -> adapter.loadNextPage());
        return view;
    }

    /** Reloads the list from page 1. */
    public void refresh() {
        adapter.loadFirstPage();
    }

    /** A page shown for the first time, or after its items were cleared, loads page 1. */
    public void onSelected() {
        if (adapter.getItems().isEmpty()) {
            adapter.loadFirstPage();
        }
    }

    void clear() {
        adapter.refresh();
    }

    void sort(SortOptions.SortType sortType) {
        adapter.onRefreshEvent(sortType);
    }
}
