/*
 * Loads coupon campaigns of one kind (valid, used or expired) from the loyalty API, one page at a
 * time, into a recycler list, and handles taps on rows. setRefreshing sends a request for the
 * current page. Its callback parses the body, clears the items on a refresh, appends the page,
 * tells the host to stop its spinners, and marks the list complete once the pages cover the server
 * total. A tap runs inside a trace section and goes to dispatchClick, which either opens the
 * detail screen or shows a dialog, depending on the coupon type. Context, host, fragment and
 * shared-element service are all held through weak references.
 */
package app.coupon.list;

import app.adapter.PagedRecyclerAdapter;
import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.databinding.CardDetailBinding;
import app.campaign.CouponDetailActivity;
import app.diag.TraceSection;
import app.dialog.ApiCallback;
import app.dialog.MessageDialog;
import app.event.NewCouponCountEvent;
import app.ui.BaseFragment;
import app.util.AppUtils;
import app.util.CampaignUtils;
import app.util.RegistrationFields;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.swagger.middleware.CouponCampaign;
import com.lanritro.loyalty.models.swagger.middleware.CouponCampaigns;
import com.lanritro.loyalty.models.view.TransitionModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class CouponListAdapter extends PagedRecyclerAdapter<TransitionModel<CouponCampaign>> {

    private LoyaltyApiClient apiClient;
    private CouponType couponType;
    private WeakReference<Context> contextRef;
    private WeakReference<NavHost> hostRef;
    private WeakReference<BaseFragment> fragmentRef;
    private WeakReference<TransitionModel.SharedElementsService> sharedElementsRef;
    Boolean loadingFlag = false;
    /**
     * Set once the last page has arrived. After that setRefreshing(false) returns without a
     * request, while setRefreshing(true) clears it first.
     */
    Boolean allLoaded = false;

    public CouponListAdapter(
            CouponType couponType,
            WeakReference<NavHost> hostRef,
            WeakReference<Context> contextRef,
            WeakReference<TransitionModel.SharedElementsService> sharedElementsRef,
            WeakReference<BaseFragment> fragmentRef) {
        // Pages hold ten items. The completion check in setRefreshing compares pageNumber times
        // this size with the server total.
        setPageSize(10);
        this.couponType = couponType;
        this.contextRef = contextRef;
        this.hostRef = hostRef;
        this.sharedElementsRef = sharedElementsRef;
        this.fragmentRef = fragmentRef;
        // contextRef must still hold a context here, because the next call already sends the first
        // page request from inside the constructor.
        apiClient = LoyaltyApiClient.create(new WeakReference<>(contextRef.get()), RegistrationFields.ConnectorType.CONNECTOR);
        setRefreshing(true);
        setEmptyViewPolicy(UltimateRecyclerView.STARTWITH_ONLINE_ITEMS);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int count) {
        // Do nothing.
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        CardDetailBinding binding = CardDetailBinding.inflate(
                LayoutInflater.from(contextRef.get()), parent, false);
        return new CouponViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Positions past the items or past the item count are skipped. With a header view the
        // limit is inclusive.
        if (position >= getItemCount() ||
                ((customHeaderView == null && position >= getAdapterItemCount()) ||
                        (customHeaderView != null && position > getAdapterItemCount()))) {
            return;
        }
        // With a header view, position 0 is not bound as a coupon.
        if (customHeaderView == null || position > 0) {
            // With a header, the adapter position is shifted down by one, so position 3 reads item
            // 2.
            final TransitionModel<CouponCampaign> model = getItems().get(customHeaderView != null ? position - 1 : position);
            CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
            couponViewHolder.bind(fragmentRef, model);
            // The listener keeps the model and position from bind time, not the position the row
            // has when it is tapped.
            holder.itemView.setOnClickListener(
                    view -> handleItemClick(this, model, holder, position, view));
        }
    }

    // Wraps the click handling in a trace section.
    private static void handleItemClick(
            CouponListAdapter self, TransitionModel<CouponCampaign> model,
            RecyclerView.ViewHolder holder, int position, View view) {
        // The finally block makes sure onClickExit runs even if handling the click throws.
        TraceSection.onClickEnter(view);
        try {
            self.dispatchClick(model, holder, position, view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    /**
     * Used coupons show a dialog with their use time. Valid coupons open the detail screen.
     * Expired coupons open the detail screen only while CampaignUtils.isActive still holds, and
     * otherwise show the expired dialog. Any other type does nothing.
     */
    private void dispatchClick(
            TransitionModel<CouponCampaign> model, RecyclerView.ViewHolder holder, int position,
            View view) {
        if(couponType == CouponType.COUPON_USED) {
            showUsedDialog(model);
        }
        else if(couponType == CouponType.COUPON_VALID) {
            openDetail(holder, position);
        } else if(couponType == CouponType.COUPON_EXPIRED) {
            CouponCampaign campaign = model.getModel();
            if(CampaignUtils.isActive(campaign)) {
                openDetail(holder, position);
            } else {
                showExpiredDialog(model);
            }
        }
    }

    /**
     * Records the tapped row's views as shared elements before navigating, so the host can hand
     * them to the transition. The detail screen gets the campaign, the transition name, the
     * position and an update callback.
     */
    protected void openDetail(RecyclerView.ViewHolder holder, int position) {
        CouponCampaign campaign = getItems().get(position).getModel();
        // Both the shared-element service and the host are dereferenced without a null check, so
        // the fragment must still be alive when a row is tapped.
        sharedElementsRef.get().onSharedElementsUpdate(position, holder.itemView);
        hostRef.get().navToFragment(CouponDetailActivity.newInstance(
                campaign, RegistrationFields.FeatureType.NONE,
                getItems().get(position).getTransitionName(),
                position, (couponCampaign, position1) -> {
                    // Any update from the detail screen reloads the lists from the first page.
                    onDetailUpdated(couponCampaign, position1);
                }));
    }

    /**
     * fragmentRef must point to a fragment that implements OnCouponClickListener, or this cast
     * fails.
     */
    private void onDetailUpdated(CouponCampaign model, int position) {
        // The fragment reloads all three lists, so a coupon used on the detail screen moves from
        // the valid list to the used one.
        ((OnCouponClickListener) fragmentRef.get()).onCouponSelected(model, position);
    }

    /**
     * All three button handlers are empty, so the dialog only informs. Its message contains the
     * campaign's activeSince, parsed by Joda's DateTime.parse and formatted as a date only.
     */
    protected void showExpiredDialog(TransitionModel<CouponCampaign> campaign) {
        final MessageDialog messageDialog = new MessageDialog(contextRef,
                MessageDialog.DialogType.COUPON_NOT_AVAILABLE_DIALOG, new MessageDialog.ButtonListener() {
            @Override
            public void onPositive() {

            }

            @Override
            public void onNegative() {
            }

            @Override
            public void onNeutral() {

            }
        });
        messageDialog.setMessage(String.format(contextRef.get().getString(R.string.coupon_expired_dialog_body_msg), AppUtils.formatDate(contextRef, DateTime.parse(campaign.getModel().getActiveSince()).toDate())));
        messageDialog.showOneButton();
    }

    /**
     * Same empty-button dialog as the expired one. Here usedAt is parsed and shown with both date
     * and time.
     */
    protected void showUsedDialog(TransitionModel<CouponCampaign> campaign) {
        final MessageDialog messageDialog = new MessageDialog(contextRef,
                MessageDialog.DialogType.COUPON_NOT_AVAILABLE_DIALOG, new MessageDialog.ButtonListener() {
            @Override
            public void onPositive() {

            }

            @Override
            public void onNegative() {
            }

            @Override
            public void onNeutral() {

            }
        });
        messageDialog.setMessage(String.format(contextRef.get().getString(R.string.coupon_used_dialog_body_msg), AppUtils.formatDateTime(contextRef, DateTime.parse(campaign.getModel().getUsedAt()).toDate())));
        messageDialog.showOneButton();
    }

    /**
     * Passing true resets allLoaded, so a pull-to-refresh always sends a request. The same flag
     * tells the callback to clear the current items before adding the page.
     */
    public void setRefreshing(Boolean isRefreshing) {
        if (isRefreshing) {
            allLoaded = false;
        }
        if (allLoaded)
            return;
        // The page payload is handled in handleSuccessResponse. The body is turned back into text
        // and read as CouponCampaigns.
        ApiCallback<ResponseBody> emptyCallback = new ApiCallback<ResponseBody>(contextRef.get()) {
            @Override
            public void hideProgress() {
                Log.d("TG","dismissProgressDialog");
            }
            @Override
            public void handleSuccessResponse(ApiResponse apiResponse) {
                Gson gson = new GsonBuilder().create();
                CouponCampaigns response;
                // The response body's string form is parsed by Gson into CouponCampaigns, which
                // holds the total, the new count and the campaigns of this page.
                response = gson.fromJson(apiResponse.getBody().toString(), CouponCampaigns.class);
                Log.d("TG","onSuccessApiResponseJSONResponse");
                int totalCount = response.getTotal();
                // Convert to model for RecyclerView adapter.
                List<TransitionModel<CouponCampaign>> modelList = new ArrayList<>();
                for (CouponCampaign couponCampaign : response.getCampaigns()) {
                    modelList.add(new TransitionModel<>(couponCampaign));
                }
                // refresh() runs before addItems, so a refreshed first page takes the place of the
                // old rows instead of being appended to them. Only the valid list reports the
                // new-coupon count.
                if (isRefreshing) {
                    refresh();
                    if (couponType == CouponType.COUPON_VALID) {
                        postCouponCount(response.getNewCount());
                    }
                }
                addItems(modelList);
                // The host stops the refresh indicators and shows or hides each empty view.
                if (hostRef.get() != null) {
                    hostRef.get().popBackStack();
                }
                // pageNumber is read when the response arrives. For example, with a total of 25
                // and a page size of 10, a pageNumber of 3 gives 30 >= 25, so allLoaded is set and
                // later calls with false send nothing.
                if (((pageNumber * pageSize) >= totalCount)) {
                    allLoaded = true;
                }
                Log.d("TAG", "@128 modelList.size(): "+String.valueOf(modelList.size())+"\n" +
                        "mCouponType: "+couponType+" mPageNumber: "+String.valueOf(pageNumber));
            }
        };
        // This local int hides the field of the same name. The request uses 1 for valid, 2 for
        // used and 3 for expired, and because the switch has no COUPON_VALID case, valid keeps the
        // initial 1.
        int couponType = 1;
        switch (this.couponType) {
            case COUPON_EXPIRED:
                couponType = 3;
                break;
            case COUPON_USED:
                couponType = 2;
                break;
        }
        // The page is requested with the adapter's pageNumber and pageSize as they are at the
        // moment of the call.
        apiClient.getSessionHelper().getCouponsV3(
                couponType, pageNumber, pageSize)
                .enqueue(emptyCallback);
    }

    public enum CouponType {
        COUPON_VALID,
        COUPON_USED,
        COUPON_EXPIRED
    }

    /**
     * The event is posted as sticky, so a subscriber that registers later, like the fragment in
     * onStart, still receives the latest count.
     */
    private void postCouponCount(int newCount) {
        NewCouponCountEvent event = new NewCouponCountEvent(newCount);
        EventBus.getDefault().postSticky(event);
    }

    /**
     * The fragment passed as fragmentRef implements this. onDetailUpdated reaches it through a
     * cast.
     */
    public interface OnCouponClickListener {
        void onCouponSelected(CouponCampaign item, int position);
    }
}
