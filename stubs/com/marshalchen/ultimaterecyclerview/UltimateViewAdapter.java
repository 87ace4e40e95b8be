package com.marshalchen.ultimaterecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.stickyheader.StickyHeaderAdapter;

import java.util.List;

/**
 * Stand-in for UltimateViewAdapter of the UltimateRecyclerView library (not served by any
 * registry). Only the members the app calls: a RecyclerView adapter whose rows are the data rows
 * (getAdapterItemCount) plus an optional header view in row 0, with sticky-header ids for
 * app.stickyheader.StickyHeaderDecoration.
 */
public abstract class UltimateViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyHeaderAdapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = -1;

    /** When set, row 0 shows this view through newHeaderHolder. */
    protected View customHeaderView = null;
    // Read by UltimateRecyclerView before it calls its load-more listener.
    boolean loadMoreEnabled = true;
    private int emptyViewPolicy = UltimateRecyclerView.EMPTY_CLEAR_ALL;

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder newHeaderHolder(View view);

    public abstract RecyclerView.ViewHolder newFooterHolder(View view);

    public abstract int getAdapterItemCount();

    public abstract long generateHeaderId(int position);

    @Override
    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    @Override
    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        return customHeaderView != null && position == 0 ? VIEW_TYPE_HEADER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return newHeaderHolder(customHeaderView);
        }
        return onCreateViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        int count = getAdapterItemCount();
        // With EMPTY_CLEAR_ALL an empty list drops the header row too.
        if (count == 0 && emptyViewPolicy == UltimateRecyclerView.EMPTY_CLEAR_ALL) {
            return 0;
        }
        return customHeaderView != null ? count + 1 : count;
    }

    /** The header row and the rows past the data get no sticky header (-1). */
    @Override
    public long getHeaderId(int position) {
        if (customHeaderView != null && position == 0) {
            return -1;
        }
        if (position >= getAdapterItemCount()) {
            return -1;
        }
        return generateHeaderId(position);
    }

    public void setEmptyViewPolicy(int policy) {
        this.emptyViewPolicy = policy;
    }

    public void enableLoadMore(boolean enable) {
        this.loadMoreEnabled = enable;
    }

    public <T> void insertInternal(List<T> newItems, List<T> items) {
        items.addAll(newItems);
    }

    public <T> void clearInternal(List<T> items) {
        items.clear();
    }
}
