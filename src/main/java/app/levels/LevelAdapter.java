/*
 * Pages level cards: each LevelProgress model becomes a LevelCardView built by createView, and the
 * adapter acts as the click listener for each card's action button. A level click logs an
 * analytics event, stores the next level index and the customer's current level id in
 * PointStatusStore, rebuilds the pages, moves to the next page, then persists the store. Page
 * changes made through setCurrentItem are also forwarded to the PageSelectionListener.
 */
package app.levels;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lanritro.loyalty.models.LevelList;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.middleware.Level;

import app.adapter.GenericAdapter;

import app.util.AnalyticsUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LevelAdapter extends GenericAdapter<LevelProgress> implements LevelCardView.LevelClickListener {

    /**
     * Held weakly so the adapter does not keep the listener reachable on its own; setCurrentItem
     * dereferences it on every page change.
     */
    private WeakReference<PageSelectionListener> listener;
    private Activity activity;

    public LevelAdapter(Context context, PageSelectionListener listener, Activity activity) {
        super(context, new ArrayList<>());

        this.listener = new WeakReference<>(listener);
        this.activity = activity;
    }

    @Override
    public void setCurrentItem(int index) {
        super.setCurrentItem(index);

        // The listener is notified only after the base class has handled the index change.
        listener.get().onPageSelected(index);
    }

    @Override
    protected void onItemBound(String id, View view) {

    }

    @Override
    public int getItemPosition(Object object) {
        // Position none: pages are always recreated when the data changes
        return -2;
    }

    @Override
    protected View createView(int position, LevelProgress model) {
        // No page is built when the adapter has no context to inflate with.
        if (getContext() == null) return null;

        // initViews must run before setModel, because setModel binds straight into the inflated
        // views.
        LevelCardView card = new LevelCardView(getContext(), this);
        card.initViews();
        card.setModel(model);

        return card;
    }

    @Override
    public void onLevelClick(View view, Level level) {
        AnalyticsUtils.logEventWithContent(activity, "level_up", level.getName());
        int nextIndex = LevelList.getInstance().getNextLevelIndex();

        // The store is updated before notifyDataChanged so rebuilt cards read the new index and
        // level id, for example in hasLevelChanged; the page then moves to nextIndex and only
        // afterwards is the store written to preferences.
        PointStatusStore.getInstance().setLevelIndex(nextIndex);
        PointStatusStore.getInstance().setLevelId(Customer.getInstance().getInfo().getLevelId());
        this.notifyDataChanged();
        this.setCurrentItem(nextIndex);
        PointStatusStore.getInstance().save(activity.getApplicationContext());
    }

    public interface PageSelectionListener {
        void onPageSelected(int nextLevelIndex);
    }
}
