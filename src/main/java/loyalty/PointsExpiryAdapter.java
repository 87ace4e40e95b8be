/*
 * Lists the customer's points grouped by expiry date, under a header row that shows the current
 * points total. Construction creates the loading dialog and calls setRefreshing(true). Its
 * callback parses the response body into a CustomerStatus and turns each entry of the
 * expiring-points map into an ExpiringPoints item. Adapter position 0 is always the header, so
 * item positions are shifted by one across getItemCount, getItemViewType and onBindViewHolder.
 */
package loyalty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PagedRecyclerAdapter;
import app.api.ApiResponse;
import app.databinding.SummaryRowBinding;
import app.databinding.TwoTextBinding;
import app.dialog.ApiCallback;
import app.dialog.LoadingDialog;
import app.list.InfoViewHolder;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.middleware.CustomerStatus;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class PointsExpiryAdapter extends PagedRecyclerAdapter<PointsExpiryAdapter.ExpiringPoints> {

    private WeakReference<Context> contextRef;
    private WeakReference<NavHost> callbackRef;
    private LoadingDialog loader;

    public PointsExpiryAdapter(WeakReference<NavHost> callback, WeakReference<Context> ctx) {
        this.contextRef = ctx;
        this.callbackRef = callback;
        // Created before setRefreshing, which shows it immediately.
        this.loader = new LoadingDialog(contextRef);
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

        loader.showLoading();
        ApiCallback<ResponseBody> loginCallback = new ApiCallback<ResponseBody>(contextRef.get()) {
            @Override
            public void hideProgress() {
                callbackRef.get().popBackStack();
                if (loader != null)
                    loader.dismissDialog();
            }

            @Override
            public void handleSuccessResponse(ApiResponse response) {

                if (refresh) {
                    // On a refresh the old items are cleared before parsing, so an empty breakdown
                    // leaves no date rows.
                    getItems().clear();
                }
                Gson gson = new GsonBuilder().create();
                // The breakdown is read from the body of the response passed to
                // handleSuccessResponse.
                CustomerStatus status = gson.fromJson(response.getBody().toString(), CustomerStatus.class);
                Map<String, BigDecimal> data = status.getPointsExpiringBreakdown();
                if (data.isEmpty())
                    return;

                setExpiringPoints(data);
            }
        };

        callbackRef.get().getToolbar().logout().enqueue(loginCallback);
    }

    @Override
    public void loadNextPage() {}

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder_, int position) {
        // Expects the PointsViewHolder created for view type 1 and shows the customer's total
        // points, formatted by formatAmount.
        PointsViewHolder holder = (PointsViewHolder) holder_;
        String points = AppUtils.formatAmount(String.valueOf(Customer.getInstance().getStatus().getPoints()));
        holder.setPoints(points);
    }

    @Override
    public int getItemCount() {

        // One extra slot for the header: with three expiry dates the list reports four rows.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the header at position 0, and type 0 marks every date row.
        // onCreateViewHolder(parent, viewType) uses the same values to pick the layout.
        if (position == 0)
            return 1;

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {

        // Header rows are bound here too, with the same total as onBindHeaderViewHolder, and
        // return before the position shift.
        if (holder_ instanceof PointsViewHolder) {
            PointsViewHolder temp = (PointsViewHolder) holder_;
            temp.setPoints(AppUtils.formatAmount(String.valueOf(Customer.getInstance().getStatus().getPoints())));
            return;
        }

        // Removes the header offset: with three dates, adapter position 3 reads item 2, the last
        // one.
        position = position - 1;
        String points = AppUtils.formatAmount(String.valueOf(getItem(position).getPoints()));
        String expiryDateData = contextRef.get().getString(2131755761);
        String expiryDate = AppUtils.formatDateString(contextRef, expiryDateData, getItem(position).getDate());

        InfoViewHolder holder = (InfoViewHolder) holder_;
        holder.bindTitleSubtitle(points, expiryDate);
        holder.setTitleTextColor(2131099981);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType 1 gets the two-text layout wrapped in a PointsViewHolder; any other type gets a
        // summary row.
        if (viewType == 1) {
            TwoTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    2131493009, parent, false);
            return new PointsViewHolder(binding.getRoot(), binding);
        }

        SummaryRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                2131493039, parent, false);
        return new InfoViewHolder(binding.getRoot(), binding);
    }

    private void setExpiringPoints(Map<String, BigDecimal> data) {
        List<ExpiringPoints> points = new ArrayList<>();

        // Creates one item per map entry, in the map's iteration order; the key becomes the date
        // and the value the points.
        for (Map.Entry<String, BigDecimal> entry : data.entrySet()) {
            ExpiringPoints expiringPoints = new ExpiringPoints();
            expiringPoints.setDate(entry.getKey());
            expiringPoints.setPoints(entry.getValue());
            points.add(expiringPoints);
        }

        addItems(points);
    }

    /**
     * Starts with an empty date and zero points until the setters run.
     */
    public class ExpiringPoints {
        private String date;
        private BigDecimal points;

        public ExpiringPoints() {
            date = "";
            points = BigDecimal.valueOf(0);
        }

        public String getDate() { return date; }

        public BigDecimal getPoints() { return points; }

        public void setDate(String d) { this.date = d; }

        public void setPoints(BigDecimal p) { this.points = p; }
    }
}
