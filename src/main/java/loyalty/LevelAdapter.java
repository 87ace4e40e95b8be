/*
 * Shows the customer's loyalty level as one row built from the shared Customer instance, not from
 * adapter items. getItemCount reports one row of view type 0. Each bind reads the level name and
 * the level expiry date afresh.
 */
package loyalty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PagedRecyclerAdapter;
import app.databinding.SummaryRowBinding;
import app.list.InfoViewHolder;
import app.util.AppUtils;

import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.middleware.CustomerStatus;

import java.lang.ref.WeakReference;

/**
 * Adapter class for loyalty levels.
 */
public class LevelAdapter extends PagedRecyclerAdapter<CustomerStatus> {

    private WeakReference<Context> contextRef;
    private WeakReference<NavHost> callbackRef;

    public LevelAdapter(WeakReference<NavHost> callback, WeakReference<Context> ctx) {
        this.contextRef = ctx;
        this.callbackRef = callback;
        setRefreshing(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        SummaryRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                2131493039, parent, false);
        return new InfoViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void setRefreshing(Boolean refresh) {

        callbackRef.get().popBackStack();
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder_, int position) {

    }

    @Override
    public int getItemCount() {
        // Fixed at one, and onBindViewHolder never reads the inherited item list.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {

        String title = Customer.getInstance().getLevelName(contextRef.get());
        // For VIP customers the template is an empty string, so String.format returns an empty
        // subtitle and the expiry date is dropped. Otherwise the date fills the expiry template.
        String expiryDateData = Customer.getInstance().isVIP(contextRef.get()) ? "" :
                contextRef.get().getString(2131755756);
        String expiryDate = AppUtils.getLevelExpiryDate(contextRef);

        InfoViewHolder holder = (InfoViewHolder) holder_;
        holder.bindTitleSubtitle(title, String.format(expiryDateData, expiryDate));
        holder.setTitleTextColor(2131099981);
    }
}
