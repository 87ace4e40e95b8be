/*
 * Base for a paged list in an UltimateRecyclerView: items accumulate in one list, a page counter
 * advances on loadNextPage and resets to 1 on loadFirstPage or onRefreshEvent, and the subclass's
 * setRefreshing receives true for a first-page load and false for a next-page load. Header and
 * footer holders are built here, while item holders and the actual fetching are left to
 * subclasses.
 */
package app.adapter;

import app.databinding.BaseLayoutBinding;

import offers.SortOptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.api.LoyaltyApiClient;
import app.list.ActionViewHolder;
import app.ui.BaseFragment;
import app.ui2.ViewCacheHolder;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class PagedRecyclerAdapter<T> extends com.marshalchen.ultimaterecyclerview.UltimateViewAdapter {
    protected int pageSize = 10;
    protected int pageNumber = 1;
    /**
     * The live backing list: getItems returns this same object, so changes made through it get no
     * notifyDataSetChanged.
     */
    private List<T> items = new ArrayList();

    public abstract void setRefreshing(Boolean bool);

    protected PagedRecyclerAdapter() {
    }

    public void refresh() {
        clearInternal(this.items);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1, for example position
        // 10 when the list holds 10 items.
        return getItems().get(position);
    }

    public List<T> getItems() {
        return this.items;
    }

    public void loadNextPage() {
        // Unlike loadFirstPage, which picks the clear-all empty-view policy, a next-page load
        // keeps the header and load-more views; pageNumber goes 1, 2, 3 with successive calls.
        setEmptyViewPolicy(UltimateRecyclerView.EMPTY_KEEP_HEADER_AND_LOARMORE);
        this.pageNumber++;
        setRefreshing(Boolean.valueOf(false));
    }

    public void loadFirstPage() {
        setEmptyViewPolicy(UltimateRecyclerView.EMPTY_CLEAR_ALL);
        this.pageNumber = 1;
        setRefreshing(Boolean.valueOf(true));
    }

    public void onRefreshEvent(SortOptions.SortType event) {
        setEmptyViewPolicy(UltimateRecyclerView.EMPTY_CLEAR_ALL);
        this.pageNumber = 1;
        setRefreshing(Boolean.valueOf(true));
    }

    public void addItems(List<T> newItems) {
        // An empty list changes nothing and triggers no redraw; a null list throws
        // NullPointerException.
        if (newItems.size() > 0) {
            insertInternal(newItems, this.items);
            notifyDataSetChanged();
        }
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        BaseLayoutBinding binding = (BaseLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131493006, parent, false);
        return new ActionViewHolder(binding.getRoot(), binding);
    }

    @Override
    public long generateHeaderId(int position) {
        // Returns 0 for every position, so no position gets a header id of its own.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder newFooterHolder(View itemView) {
        return new ViewCacheHolder<>(itemView);
    }

    @Override
    public RecyclerView.ViewHolder newHeaderHolder(View itemView) {
        return new ViewCacheHolder<>(itemView);
    }

    public interface NavHost {
        LoyaltyApiClient getToolbar();

        void navToFragment(BaseFragment baseFragment);

        void popBackStack();
    }
}
