/*
 * Binds one store row and sends checkbox clicks to the abstract onSelect, which StoreAdapter
 * implements as toggleStore. It passes the position stored in the item, not the holder's current
 * adapter position.
 */
package delivery;

import android.view.View;

import com.lanritro.loyalty.models.store.ItemDeliveryStore;

import app.databinding.SelectableRowBinding;
import app.diag.TraceSection;
import app.ui2.ViewCacheHolder;

public abstract class StoreViewHolder extends ViewCacheHolder {
    private SelectableRowBinding binding;

    public StoreViewHolder(View itemView, SelectableRowBinding binding) {
        super(itemView);
        this.binding = binding;
    }

    // Runs the item click between the click trace enter and exit calls.
    private static void onItemClick(StoreViewHolder holder, ItemDeliveryStore itemDeliveryStore, View view) {
        TraceSection.onClickEnter(view);
        try {
            holder.handleClick(itemDeliveryStore, view);
            TraceSection.onClickExit();
        } catch (Throwable e) {
            TraceSection.onClickExit();
            throw e;
        }
    }

    public abstract void onSelect(int position);

    private void handleClick(ItemDeliveryStore itemDeliveryStore, View view) {
        onSelect(itemDeliveryStore.getPosition());
    }

    /**
     * A remaining quota of 0 shows the divider and value text and disables the checkbox. The
     * listener is set again on every bind, so a recycled holder reports the item it now shows.
     */
    public void bind(ItemDeliveryStore itemDeliveryStore) {
        binding.subtitleText.setText(itemDeliveryStore.getStore().getBrand());
        binding.labelText.setText(itemDeliveryStore.getStore().getName());
        binding.titleText.setText(itemDeliveryStore.getStore().getAddress());
        binding.checkBox.setChecked(itemDeliveryStore.getIsSelectedStore());
        binding.bottomDivider.setVisibility(itemDeliveryStore.getStore().getRemainQuota() == 0
                ? View.VISIBLE : View.GONE);
        binding.valueText.setVisibility(itemDeliveryStore.getStore().getRemainQuota() == 0
                ? View.VISIBLE : View.GONE);
        binding.checkBox.setEnabled(itemDeliveryStore.getStore().getRemainQuota() != 0);
        binding.checkBox.setOnClickListener(view -> onItemClick(this, itemDeliveryStore, view));
    }
}
