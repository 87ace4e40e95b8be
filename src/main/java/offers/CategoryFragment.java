/*
 * Pages the campaigns of one category into a recycler adapter. setRefreshing(true) starts again at
 * page 1 and replaces the list. setRefreshing(false) fetches the page at pageNumber and appends
 * it, until the returned total shows nothing is left. The category id picks which request is sent
 * and the sort type picks its sort argument. Each parsed page is both recorded in OfferCampaigns
 * and added as TransitionModel rows. A tap reports the card to the shared elements service and
 * sends the host to the campaign's detail screen.
 */
package offers;

import app.adapter.PagedRecyclerAdapter;
import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.campaign.CampaignDetailActivity;
import app.databinding.ProfileBinding;
import app.diag.TraceSection;
import app.dialog.ApiCallback;
import app.treasurehunt.view.CampaignItem;
import app.ui.BaseFragment;
import app.util.AppUtils;
import app.util.RegistrationFields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.cache.OfferCampaigns;
import com.lanritro.loyalty.models.swagger.middleware.Campaign;
import com.lanritro.loyalty.models.swagger.middleware.Campaigns;
import com.lanritro.loyalty.models.view.TransitionModel;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import offers.SortOptions.SortType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * The campaign list of one offer category, a page of 10 at a time, in the current sort order.
 * LATEST lists every campaign, FEATURED the featured ones, ONLYFORYOU the exclusive ones, any
 * other id the campaigns of that category. Each page is also kept in OfferCampaigns.
 */
public class CategoryFragment extends PagedRecyclerAdapter<TransitionModel<Campaign>> {

    /**
     * The host is held weakly; once it is cleared, taps do nothing and no back stack pop happens.
     */
    private final WeakReference<? extends NavHost> hostRef;
    private final WeakReference<TransitionModel.SharedElementsService> sharedElementsRef;
    private final WeakReference<Context> contextRef;
    private final WeakReference<? extends BaseFragment.NetworkStateListener> networkRef;
    private final String categoryId;
    private final String categoryName;
    private final LoyaltyApiClient apiClient;
    /**
     * Read on each request, so a new sort applies from the next request on.
     */
    private SortType sortType = SortType.Latest;
    /** Set once the last page has arrived; a reload from page 1 clears it. */
    private boolean allLoaded = false;

    public CategoryFragment(
            WeakReference<? extends NavHost> hostRef,
            WeakReference<TransitionModel.SharedElementsService> sharedElementsRef,
            WeakReference<Context> contextRef,
            WeakReference<? extends BaseFragment.NetworkStateListener> networkRef,
            String categoryId,
            String categoryName) {
        // The page size of 10 also feeds the end test: page 3 with a total of 25 gives 30 >= 25,
        // so loading stops.
        setPageSize(10);
        this.hostRef = hostRef;
        this.sharedElementsRef = sharedElementsRef;
        this.contextRef = contextRef;
        this.networkRef = networkRef;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        // Built from the context present at construction.
        apiClient = LoyaltyApiClient.create(new WeakReference<>(contextRef.get()), RegistrationFields.ConnectorType.CONNECTOR);
        setEmptyViewPolicy(UltimateRecyclerView.STARTWITH_ONLINE_ITEMS);
    }

    public void setSortType(SortType sortType) {
        this.sortType = sortType;
    }

    @Override
    public void onRefreshEvent(SortType event) {
        // The sort is stored before the base refresh runs, so any reload it starts uses the new
        // order.
        setSortType(event);
        super.onRefreshEvent(event);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int count) {
        // No header.
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        ProfileBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_vertical_card, parent, false);
        return new CardHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the data, such as extra adapter rows, and other holder types are left
        // untouched.
        if (position >= getAdapterItemCount() || !(holder instanceof CardHolder)) {
            return;
        }
        TransitionModel<Campaign> model = getItem(position);
        CardHolder cardHolder = (CardHolder) holder;
        // A new item view model on each bind, with the binding flushed at once so the card is
        // filled before it is drawn.
        cardHolder.binding.setViewModel(new CampaignItem(contextRef.get(), model.getModel()));
        cardHolder.binding.executePendingBindings();
        String photoUrl = getPhotoUrl(model.getModel());
        // With no photo, the request on the image is cleared so a recycled card does not keep the
        // previous campaign's picture.
        if (!photoUrl.isEmpty()) {
            Glide.with(holder.itemView.getContext()).load(photoUrl).into(cardHolder.binding.avatarImage);
        } else {
            Glide.with(holder.itemView.getContext()).clear(cardHolder.binding.avatarImage);
        }
        holder.itemView.setOnClickListener(view -> {
            TraceSection.onClickEnter(view);
            try {
                // Uses the position captured at bind time.
                openDetail(holder, position);
            } finally {
                TraceSection.onClickExit();
            }
        });
    }

    private static String getPhotoUrl(Campaign campaign) {
        if (campaign.getPhotos() != null && !campaign.getPhotos().isEmpty()) {
            // Only the first photo is used; the URL joins the connector base, the campaign id and
            // that photo's id.
            return AppUtils.getConnectorUrl() + "/api/campaign/" + campaign.getCampaignId()
                    + "/photo/" + campaign.getPhotos().get(0).getPhotoId().getId();
        }
        return "";
    }

    private void openDetail(RecyclerView.ViewHolder holder, int position) {
        // With no host the tap is ignored.
        if (hostRef.get() == null) {
            return;
        }
        sharedElementsRef.get().onSharedElementsUpdate(position, holder.itemView);
        // FEATURED and ONLYFORYOU map to their feature types; LATEST and every real category id
        // map to NONE.
        RegistrationFields.FeatureType featureType = "FEATURED".equals(categoryId)
                ? RegistrationFields.FeatureType.FEATURED
                : "ONLYFORYOU".equals(categoryId)
                        ? RegistrationFields.FeatureType.EXCLUSIVE
                        : RegistrationFields.FeatureType.NONE;
        CampaignDetailActivity detail = CampaignDetailActivity.newInstance(getItem(position), featureType);
        detail.setCategory(categoryName);
        hostRef.get().navToFragment(detail);
    }

    /**
     * true loads page 1 and replaces the list; false appends the next page unless all are loaded.
     */
    @Override
    public void setRefreshing(Boolean isRefreshing) {
        // A refresh clears the end flag first, so it always reaches the request, even after the
        // last page.
        if (isRefreshing) {
            allLoaded = false;
        }
        if (allLoaded) {
            return;
        }
        // Offline: the network listener is told, the host pops its back stack, and nothing is
        // requested.
        if (!AppUtils.isNetworkAvailable(contextRef)) {
            if (networkRef.get() != null) {
                networkRef.get().onNetworkChanged(false);
            }
            if (hostRef.get() != null) {
                hostRef.get().popBackStack();
            }
            return;
        }
        // Captured so the callback chooses between replacing and appending by the page this
        // request asked for.
        final int page = pageNumber;
        // A descending sort gets a minus prefix: a desc sort on field X sends -X, an ascending one
        // sends X.
        String sort = ("desc".equals(SortOptions.getSortDirection(sortType)) ? "-" : "")
                + SortOptions.getSortField(sortType);
        String pageText = String.valueOf(page);
        String sizeText = String.valueOf(pageSize);
        Call<ResponseBody> call;
        // FEATURED, ONLYFORYOU and LATEST each send their own request with no category filter; any
        // other id is passed as the category.
        if ("FEATURED".equals(categoryId)) {
            call = apiClient.forgotPasswordByContact(pageText, sizeText, null, sort);
        } else if ("ONLYFORYOU".equals(categoryId)) {
            call = apiClient.registerCustomer(pageText, sizeText, null, sort);
        } else if ("LATEST".equals(categoryId)) {
            call = apiClient.getCampaigns(pageText, sizeText, null, sort);
        } else {
            call = apiClient.getCampaigns(pageText, sizeText, categoryId, sort);
        }
        call.enqueue(new ApiCallback<ResponseBody>(contextRef.get()) {
            @Override
            public void hideProgress() {
                // Whenever this callback hides its progress, the host pops its back stack.
                if (hostRef.get() != null) {
                    hostRef.get().popBackStack();
                }
            }

            @Override
            public void handleSuccessResponse(ApiResponse apiResponse) {
                // The whole body parses as Campaigns; its total drives the end test below.
                Campaigns campaigns = new GsonBuilder().create()
                        .fromJson(apiResponse.getBody().toString(), Campaigns.class);
                List<TransitionModel<Campaign>> models = new ArrayList<>();
                for (Campaign campaign : campaigns.getCampaigns()) {
                    models.add(new TransitionModel<>(campaign));
                }
                // Page 1 goes to initCampaignList and calls refresh before the items are added;
                // later pages go to updateCampaignList.
                if (page == 1) {
                    OfferCampaigns.getInstance().initCampaignList(categoryId, campaigns);
                    refresh();
                } else {
                    OfferCampaigns.getInstance().updateCampaignList(categoryId, campaigns);
                }
                addItems(models);
                // Example: page 2 of size 10 with a total of 20 gives 20 >= 20, so no further page
                // is fetched until a refresh.
                if (page * pageSize >= campaigns.getTotal()) {
                    allLoaded = true;
                }
            }
        });
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final ProfileBinding binding;

        CardHolder(ProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
