/*
 * Wraps an UltimateRecyclerView, inflated from a binding, inside a ConstraintLayout. The wrapper
 * sets up a vertical smooth-scrolling layout manager, load-more, and an empty view that starts
 * hidden. The constructor must run initLayout first, because every other method uses the binding.
 * Refresh and load-more listeners, the adapter and scroll requests are passed straight through to
 * the inner recycler. stopRefreshing also decides, from the adapter's item count, whether the
 * empty view is shown.
 */
package app.recycler.ui;

import com.lanritro.loyalty.R;
import app.databinding.UltimateRecyclerBinding;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanritro.loyalty.base.view.LinearLayoutManagerWithSmoothScroller;

public class RefreshableRecyclerView extends ConstraintLayout {
    /**
     * Set only in initLayout. It is null until initLayout runs.
     */
    protected UltimateRecyclerBinding binding;

    @Override
    public void restoreHierarchyState(SparseArray<Parcelable> container) {
        // Reads the layout manager state under key 932, the same key that saveHierarchyState
        // writes. This restores the scroll position along with the rest of the hierarchy.
        binding.topRecycler.getLayoutManager().onRestoreInstanceState(container.get(932));
        super.restoreHierarchyState(container);
    }

    @Override
    public void saveHierarchyState(SparseArray<Parcelable> container) {
        container.put(932, binding.topRecycler.getLayoutManager().onSaveInstanceState());
        super.saveHierarchyState(container);
    }

    public RefreshableRecyclerView(@NonNull Context context) {
        super(context);
        initLayout();
    }

    /**
     * Shows the empty view only when the adapter has no items. This requires an adapter to be set,
     * because getAdapter() is dereferenced directly.
     */
    private void updateEmptyState() {
        if(binding.topRecycler.getAdapter().getItemCount() < 1) {
            binding.topRecycler.showEmptyView();
        } else {
            binding.topRecycler.hideEmptyView();
        }
    }

    public void setDefaultOnRefreshListener(SwipeRefreshLayout.OnRefreshListener defaultOnRefreshListener) {
        binding.topRecycler.setDefaultOnRefreshListener(defaultOnRefreshListener);
    }

    public void setOnLoadMoreListener(UltimateRecyclerView.OnLoadMoreListener onLoadMoreListener) {
        binding.topRecycler.setOnLoadMoreListener(onLoadMoreListener);
    }

    public void initLayout() {
        // Inflates with attachToParent set to true, so the recycler layout becomes a child of this
        // view.
        this.binding = UltimateRecyclerBinding
            .inflate(LayoutInflater.from(getContext()), this, true);

        LinearLayoutManager layoutManager = new LinearLayoutManagerWithSmoothScroller(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        binding.topRecycler.setLayoutManager(layoutManager);
        binding.topRecycler.reenableLoadmore();

        // Uses widget_empty as the empty layout. The view is hidden straight away, and
        // updateEmptyState shows it only after a refresh finishes with zero items.
        binding.topRecycler.setEmptyView(
            R.layout.widget_empty,
            UltimateRecyclerView.EMPTY_CLEAR_ALL,
            UltimateRecyclerView.STARTWITH_ONLINE_ITEMS);
        binding.topRecycler.hideEmptyView();
    }

    /**
     * Stops the refresh spinner and then re-evaluates the empty state, so callers should call this
     * after the adapter's data has been updated.
     */
    public void stopRefreshing() {
        binding.topRecycler.setRefreshing(false);
        updateEmptyState();
    }

    public void scrollToPosition(int position) {
        binding.topRecycler.scrollVerticallyToPosition(position);
    }

    public void setAdapter(UltimateViewAdapter adapter) {
        binding.topRecycler.setAdapter(adapter);
    }
}
