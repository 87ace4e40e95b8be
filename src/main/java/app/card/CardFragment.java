/*
 * Builds the member card screen from the Customer singleton. Name, customer id, level and
 * formatted points are bound through an anonymous ListItem, and the customer id is encoded as a
 * 300-pixel QR bitmap. The fragment also keeps the latest shared-element view for tab transitions
 * and passes navigation requests to navigateTo.
 */
package app.card;

import app.databinding.ItemBaseBinding;
import app.list.ListItem;
import app.ui.BaseFragment;
import app.util.QrCodeEncoder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabController;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.middleware.CustomerInfo;
import com.lanritro.loyalty.models.swagger.middleware.CustomerStatus;
import com.lanritro.loyalty.models.view.TransitionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The member card page: the member's name, level and points, and the member QR code (the
 * customer id) for the counter to scan.
 */
public class CardFragment extends BaseFragment
        implements TabController.SharedElementProvider, TransitionModel.SharedElementsService {

    /**
     * Width and height, in pixels, of the generated QR bitmap.
     */
    private static final int QR_SIZE = 300;

    private final List<Pair<View, String>> sharedElements = new ArrayList<>();

    public static CardFragment newInstance() {
        return new CardFragment();
    }

    @Override
    public boolean canGoBack() {
        // The card screen is a tab root and never handles back itself.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ItemBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_member_card_v5, container, false);
        Customer customer = Customer.getInstance();
        // info and status are read once, when the view is created, so later changes to the
        // customer show only after the view is recreated.
        CustomerInfo info = customer.getInfo();
        CustomerStatus status = customer.getStatus();
        binding.setItem(new ListItem() {
            @Override
            public String getTitle() {
                return customer.getFullName();
            }

            @Override
            public String getCaption() {
                return info == null ? null : info.getCustomerId();
            }

            @Override
            public String getSubtitle() {
                return status == null ? null : status.getLevelName();
            }

            @Override
            public String getTitleAttribute() {
                // A missing status or missing points yields null rather than "0". toPlainString
                // writes the points number without an exponent.
                return status == null || status.getPoints() == null
                        ? null
                        : getString(R.string.points_s, status.getPoints().toPlainString());
            }
        });
        // With no customer id, no QR code is drawn and the icon keeps whatever image the layout
        // gives it.
        if (info != null && info.getCustomerId() != null) {
            binding.iconImage.setImageBitmap(QrCodeEncoder.encodeQrCode(info.getCustomerId(), QR_SIZE, QR_SIZE));
        }
        return binding.getRoot();
    }

    @Override
    public void navToFragment(BaseFragment fragment) {
        navigateTo(fragment);
    }

    @Override
    public void onSharedElementsUpdate(int viewIndex, View view) {
        // Clearing first keeps at most one pair: the view from the latest update, named by its
        // transition name.
        sharedElements.clear();
        sharedElements.add(Pair.create(view, ViewCompat.getTransitionName(view)));
    }

    @Override
    public List<Pair<View, String>> getSharedElements() {
        return sharedElements;
    }
}
