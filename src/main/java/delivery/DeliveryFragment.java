/*
 * Shows the stores a campaign item can be delivered to or picked up from, along with a city
 * picker, and keeps the choices in the shared RedeemItem singleton. newInstance must run first,
 * because it puts the campaign, its id and its position into static fields. onCreateView then
 * reads those fields to load stores and later to navigate. The fragment acts as the callback for
 * DeliveryViewModel: city picks and submit come back through onCitySelected and submit. Store rows
 * are shown by StoreAdapter once the voucher detail call returns.
 */
package delivery;

import app.databinding.EditFormBinding3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.redeemitem.RedeemItem;
import com.lanritro.loyalty.models.store.ItemDeliveryStore;
import com.lanritro.loyalty.models.swagger.middleware.Campaign;
import com.lanritro.loyalty.models.swagger.middleware.ItemDeliver;
import com.lanritro.loyalty.models.swagger.middleware.Store;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import app.dialog.ApiCallback;
import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.util.RegistrationFields;
import app.diag.TraceSection;
import app.redeem.ui.RedeemFragment;
import app.ui.BaseFragment;

public class DeliveryFragment extends BaseFragment implements DeliveryViewModel.Callback {
    /**
     * Static, so every DeliveryFragment shares these three fields, and each newInstance call
     * overwrites the values from the call before it.
     */
    private static String campaignId;
    private static int campaignPosition;
    private static Campaign campaign;
    private DeliveryViewModel viewModel;
    private EditFormBinding3 binding;
    private List<ItemDeliveryStore> stores = new ArrayList<>();
    private StoreAdapter adapter;

    public static DeliveryFragment newInstance(Campaign universalCampaign, int position) {
        campaignId = universalCampaign.getCampaignId();
        campaignPosition = position;
        campaign = universalCampaign;
        return new DeliveryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model keeps only a weak reference to this fragment, so the fragment itself must
        // stay alive while the form is shown.
        viewModel = new DeliveryViewModel(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_delivery, container, false);
        binding.setEditViewModel(viewModel);
        setupCitySpinner();
        // Starts an asynchronous request; the store list stays unset until a response with at
        // least one store arrives.
        loadStores();
        setupButtons();
        return binding.getRoot();
    }

    // Runs the submit click between the click trace enter and exit calls.
    private static void onSubmitClickTracked(DeliveryFragment fragment, View view) {
        TraceSection.onClickEnter(view);
        try {
            fragment.onSubmitClick(view);
            TraceSection.onClickExit();
        } catch (Throwable e) {
            TraceSection.onClickExit();
            throw e;
        }
    }

    private void onSubmitClick(View view) {
        closeWithResult();
    }

    /**
     * Maps the city already saved in RedeemItem to a spinner position, ignoring case. An empty
     * city, or one that matches none of the strings below, gives 0. For example, a saved city
     * equal to the Selangor string gives 13. That is the index setupCitySpinner passes to
     * setSelection, so a city picked earlier is shown again when the form is rebuilt.
     */
    private int getCityIndex() {
        int index = 0;
        String city = RedeemItem.getInstance().getDeliveryInfo().getDeliverAddressCity();
        if (TextUtils.isEmpty(city)) {
            return index;
        }
        if (city.equalsIgnoreCase(getString(R.string.February))) {
            index = 1;
        } else if (city.equalsIgnoreCase(getString(R.string.Malacca))) {
            index = 2;
        } else if (city.equalsIgnoreCase(getString(R.string.Negeri_Sembilan))) {
            index = 3;
        } else if (city.equalsIgnoreCase(getString(R.string.Pahang))) {
            index = 4;
        } else if (city.equalsIgnoreCase(getString(R.string.Melaka))) {
            index = 5;
        } else if (city.equalsIgnoreCase(getString(R.string.January))) {
            index = 6;
        } else if (city.equalsIgnoreCase(getString(R.string.Johor))) {
            index = 7;
        } else if (city.equalsIgnoreCase(getString(R.string.Putrajaya))) {
            index = 8;
        } else if (city.equalsIgnoreCase(getString(R.string.Sarawak))) {
            index = 9;
        } else if (city.equalsIgnoreCase(getString(R.string.Kuala_Lumpur))) {
            index = 10;
        } else if (city.equalsIgnoreCase(getString(R.string.Kedah))) {
            index = 11;
        } else if (city.equalsIgnoreCase(getString(R.string.Perak))) {
            index = 12;
        } else if (city.equalsIgnoreCase(getString(R.string.Selangor))) {
            index = 13;
        } else if (city.equalsIgnoreCase(getString(R.string.Perlis))) {
            index = 14;
        } else if (city.equalsIgnoreCase(getString(R.string.Terengganu))) {
            index = 15;
        } else if (city.equalsIgnoreCase(getString(R.string.Labuan))) {
            index = 16;
        } else if (city.equalsIgnoreCase(getString(R.string.Sabah))) {
            index = 17;
        } else if (city.equalsIgnoreCase(getString(R.string.Penang))) {
            index = 18;
        }
        return index;
    }

    private void setupCitySpinner() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getContext(), R.array.cities, R.layout.city_spinner_item);
        Spinner citySpinner = binding.formModel.genderSpinner;
        adapter.setDropDownViewResource(R.layout.city_spinner_item_dropdown);
        citySpinner.setAdapter(adapter);

        // The selection is applied after the adapter is set, because setSelection needs the
        // adapter's items to be in place.
        int index = getCityIndex();
        citySpinner.setSelection(index);
    }

    @Override
    public void submit() {
        // Uses the static campaign and position stored by newInstance, not any state held by this
        // instance.
        navigateTo(RedeemFragment.newInstance(campaign,campaignPosition));
    }

    @Override
    public void onCitySelected(int position) {
        // position indexes the same cities array the spinner adapter is built from, so the stored
        // text is the label shown at that row.
        String[] cities = getResources().getStringArray(R.array.cities);
        RedeemItem.getInstance().getDeliveryInfo().setDeliverAddressCity(cities[position]);
    }

    public void setupButtons() {
        // The header's close button closes through closeWithResult. The next control (closeIcon)
        // calls the view model's submit through the binding's click handler.
        binding.headerBinding.closeButton.setVisibility(View.VISIBLE);
        binding.headerBinding.closeButton.setOnClickListener(view -> onSubmitClickTracked(this, view));

        binding.closeIcon.setVisibility(View.VISIBLE);
        binding.closeIcon.setContentDescription(getString(R.string.next));
    }

    public void setupStoreList() {
        // A new adapter is built over the shared stores list each time this runs; it is called
        // only after that list has been refilled.
        adapter = new StoreAdapter(stores);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.stateModel.recyclerView.setLayoutManager(layoutManager);
        binding.stateModel.recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the list scrolls together with its enclosing layout.
        binding.stateModel.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public boolean canGoBack() {
        // Always returns false, so this screen reports that it cannot go back.
        return false;
    }

    public void loadStores() {
        LoyaltyApiClient.create(new WeakReference<>(getContext()), RegistrationFields.ConnectorType.CONNECTOR)
                .getVoucherDetail(campaignId).enqueue(new ApiCallback<ResponseBody>(getContext()) {
            @Override
            public void hideProgress() {

            }

            @Override
            public void showServerError() {
                // On a server error only the empty view is hidden; the title and list are left as
                // they were.
                binding.stateModel.emptyView.setVisibility(View.GONE);
            }

            @Override
            public void handleSuccessResponse(ApiResponse apiResponse) {
                Gson gson = new GsonBuilder().create();
                // Parses the response body's string form with Gson into an ItemDeliver.
                ItemDeliver itemDeliver = gson.fromJson(apiResponse.getBody().toString(), ItemDeliver.class);

                // The title and list update only when the parse gives a non-empty store list; an
                // empty list leaves the screen unchanged.
                if (itemDeliver != null && itemDeliver.getItemDeliverInfo() != null &&
                        !itemDeliver.getItemDeliverInfo().getStoreList().isEmpty()) {
                    binding.stateModel.titleText.setVisibility(View.VISIBLE);
                    stores.clear();
                    for (Store store : itemDeliver.getItemDeliverInfo().getStoreList()) {
                        ItemDeliveryStore itemDeliveryStore = new ItemDeliveryStore();
                        itemDeliveryStore.setStore(store);
                        // Each store's position equals its index in the list, e.g. three stores
                        // get 0, 1 and 2, which StoreAdapter later passes to getItem. The list is
                        // cleared before the stores are appended.
                        itemDeliveryStore.setPosition(stores.size());
                        stores.add(itemDeliveryStore);
                    }
                    setupStoreList();
                }
            }
        });
    }
}
