package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stand-in for UltimateRecyclerView of the UltimateRecyclerView library (not served by any
 * registry). Only the members the app calls: a RecyclerView inside a SwipeRefreshLayout, an empty
 * view inflated from a layout id, and a load-more callback when the list is scrolled to its end.
 */
public class UltimateRecyclerView extends FrameLayout {
    /** Empty-view policy: while the empty view shows, the list is hidden. */
    public static final int EMPTY_CLEAR_ALL = 0;
    /** Empty-view policy: the list stays visible under the empty view. */
    public static final int EMPTY_KEEP_HEADER_AND_LOARMORE = 3;
    /** Start policy: the empty view stays hidden until the first online items are in. */
    public static final int STARTWITH_ONLINE_ITEMS = 1;

    public interface OnLoadMoreListener {
        void loadMore(int itemsCount, int maxLastVisiblePosition);
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private View emptyView;
    private int emptyViewPolicy = EMPTY_CLEAR_ALL;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = false;
    // Item count at the last load-more call; the next call waits until the count has changed.
    private int loadMoreCount = -1;

    public UltimateRecyclerView(Context context) {
        this(context, null);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Pull-to-refresh is on only once a refresh listener is set.
        swipeRefreshLayout.setEnabled(false);
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    private void checkLoadMore() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        UltimateViewAdapter adapter = getAdapter();
        if (!loadMoreEnabled || onLoadMoreListener == null || adapter == null || !adapter.loadMoreEnabled
                || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int itemCount = adapter.getItemCount();
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (itemCount > 0 && lastVisible >= itemCount - 1 && itemCount != loadMoreCount) {
            loadMoreCount = itemCount;
            onLoadMoreListener.loadMore(itemCount, lastVisible);
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void setAdapter(UltimateViewAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public UltimateViewAdapter getAdapter() {
        return (UltimateViewAdapter) recyclerView.getAdapter();
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public void setDefaultOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setOnRefreshListener(listener);
        swipeRefreshLayout.setEnabled(true);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /** Turns the load-more callback on and lets it fire again at the current item count. */
    public void reenableLoadmore() {
        loadMoreEnabled = true;
        loadMoreCount = -1;
    }

    public void setEmptyView(int layoutId, int emptyViewPolicy, int initPolicy) {
        if (emptyView != null) {
            removeView(emptyView);
        }
        this.emptyViewPolicy = emptyViewPolicy;
        emptyView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(emptyView);
        if (initPolicy == STARTWITH_ONLINE_ITEMS) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
    }

    public void showEmptyView() {
        if (emptyView == null) {
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
        if (emptyViewPolicy == EMPTY_CLEAR_ALL) {
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    public void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void scrollVerticallyToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }
}
