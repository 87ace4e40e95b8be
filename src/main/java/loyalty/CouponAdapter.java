/*
 * Shows the customer's unused coupon campaigns as a paged list. Construction creates the loading
 * dialog and then calls setRefreshing(true). That call shows the dialog and requests one page of
 * coupons through the host toolbar's session helper, using the inherited pageNumber and pageSize.
 * On success the JSON body is parsed, used campaigns are dropped, and any remaining ones are added
 * to the adapter. Each row then binds the campaign name and an expiry line.
 */
package loyalty;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PagedRecyclerAdapter;
import app.api.ApiResponse;
import app.databinding.SummaryRowBinding;
import app.dialog.ApiCallback;
import app.dialog.LoadingDialog;
import app.list.InfoViewHolder;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.models.swagger.middleware.CouponCampaign;
import com.lanritro.loyalty.models.swagger.middleware.CouponCampaigns;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class CouponAdapter extends PagedRecyclerAdapter<CouponCampaign> {

    private WeakReference<Context> contextRef;
    private WeakReference<NavHost> callbackRef;
    private LoadingDialog loader;

    public CouponAdapter(WeakReference<NavHost> callback, WeakReference<Context> ctx) {
        this.contextRef = ctx;
        this.callbackRef = callback;
        // The loader must exist before setRefreshing runs, because setRefreshing calls showLoading
        // on it straight away.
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
        callbackRef.get().getToolbar().getSessionHelper().getCouponsV2(String.valueOf(pageNumber), String.valueOf(pageSize))
                .enqueue(new ApiCallback<ResponseBody>(contextRef.get()) {
                    @Override
                    public void hideProgress() {
                        callbackRef.get().popBackStack();
                        if (loader != null)
                            loader.dismissDialog();
                    }

                    @Override
                    public void handleSuccessResponse(ApiResponse response) {

                        // refresh() runs before the body is parsed, so it also runs when the page
                        // turns out to hold no unused campaigns and nothing is added afterwards.
                        if (refresh) {
                            CouponAdapter.this.refresh();
                        }
                        Gson gson = new GsonBuilder().create();
                        // The campaigns are read from the body of the response passed to
                        // handleSuccessResponse.
                        CouponCampaigns campaigns = gson.fromJson(response.getBody().toString(), CouponCampaigns.class);
                        int unused = 0;
                        // Used campaigns are skipped. For example, 3 campaigns with 1 used gives
                        // 2, and if no campaign is unused, nothing is added.
                        for (CouponCampaign campaign : campaigns.getCampaigns()) {
                            if (!campaign.getUsed())
                                ++unused;
                        }
                        // Skip the update when the page has no unused campaigns
                        if (unused == 0) {
                            return;
                        }

                        // setUnusedCampaigns filters the same list again, so only campaigns whose
                        // getUsed() is false reach addItems.
                        setUnusedCampaigns(campaigns);
                    }
                });
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder_, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {

        // The row title is the campaign's name, and the subtitle is built from its activeTo value.
        String title = getItem(position).getCampaign().getName();
        String expiryDateData = contextRef.get().getString(2131755756);
        String userDate = getItem(position).getActiveTo();
        // A null or empty activeTo shows a fixed string resource instead of a date. Otherwise the
        // date is formatted into the expiry template read on the line above.
        String expiryDate = TextUtils.isEmpty(userDate) ? contextRef.get().getString(2131755758) :
                AppUtils.formatDateString(contextRef, expiryDateData, userDate);

        InfoViewHolder holder = (InfoViewHolder) holder_;
        holder.bindTitleSubtitle(title, expiryDate);
        holder.setTitleTextColor(2131099981);
    }

    private void setUnusedCampaigns(CouponCampaigns coupon) {
        // From handleSuccessResponse this is reached only after the count check, so at least one
        // unused campaign goes to addItems. A null argument adds nothing.
        if (coupon == null)
            return;

        List<CouponCampaign> subscribable = new ArrayList<>();
        for (CouponCampaign campaign : coupon.getCampaigns()) {
            if (!campaign.getUsed())
                subscribable.add(campaign);
        }

        addItems(subscribable);
    }
}
