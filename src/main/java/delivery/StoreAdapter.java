/*
 * Lists the delivery stores as one kind of row and lets at most one store be selected at a time.
 * Both a row click and a checkbox click in StoreViewHolder end in toggleStore. A store whose
 * remaining quota is 0 cannot be selected. Selecting a store writes its id and the store itself
 * into the RedeemItem singleton.
 */
package delivery;

import app.adapter.PagedRecyclerAdapter;
import app.databinding.SelectableRowBinding;
import app.diag.TraceSection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.redeemitem.RedeemItem;
import com.lanritro.loyalty.models.store.ItemDeliveryStore;
import com.lanritro.loyalty.models.swagger.middleware.Store;

import java.util.List;

public class StoreAdapter extends PagedRecyclerAdapter<ItemDeliveryStore> {

    public StoreAdapter(List<ItemDeliveryStore> stores) {
        // The items come from the list DeliveryFragment has just filled, with each item's position
        // equal to its index.
        addItems(stores);
    }

    @Override
    public void setRefreshing(Boolean refreshing) {

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        SelectableRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_delivery_store, parent, false);
        return new StoreViewHolder(binding.getRoot(), binding) {
            @Override
            public void onSelect(int position) {
                toggleStore(position);
            }
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!getItems().isEmpty() && getItems().size() >= position) {
            ((StoreViewHolder) holder).bind(getItem(position));
            // The listener captures the bind-time position, which toggleStore then uses to look up
            // the item.
            holder.itemView.setOnClickListener(view -> onStoreClick(this, position, view));
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    // Runs the row click between the click trace enter and exit calls.
    private static void onStoreClick(StoreAdapter adapter, int position, View view) {
        TraceSection.onClickEnter(view);
        try {
            adapter.onClick(position, view);
            TraceSection.onClickExit();
        } catch (Throwable e) {
            TraceSection.onClickExit();
            throw e;
        }
    }

    private void onClick(int position, View view) {
        toggleStore(position);
    }

    public void clearSelection() {
        for (ItemDeliveryStore item : getItems()) {
            item.setIsSelectedStore(false);
        }
    }

    /**
     * Does nothing when the store's remaining quota is 0. Clicking the selected store only clears
     * its flag, and the id and address already in RedeemItem stay as they were. Clicking another
     * store clears every flag first. For example, with store 0 selected, a click on store 2 leaves
     * only store 2 selected and puts store 2's id in RedeemItem.
     */
    private void toggleStore(int position) {
        Store store = getItem(position).getStore();
        if (store.getRemainQuota() != 0) {
            if (getItem(position).getIsSelectedStore()) {
                getItem(position).setIsSelectedStore(false);
            } else {
                clearSelection();
                getItem(position).setIsSelectedStore(true);
                RedeemItem.getInstance().getDeliveryInfo().setStoreId(store.getStoreId());
                RedeemItem.getInstance().setStoreAddress(store);
            }
            // Redraws all rows, because clearSelection may have changed rows other than the one
            // clicked.
            notifyDataSetChanged();
        }
    }
}
