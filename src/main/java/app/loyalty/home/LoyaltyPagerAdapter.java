/*
 * Supplies the pages of the loyalty home pager: a card page and, when the client config turns
 * coupons on, a coupon list page. Pages are built lazily in getItem and kept in the fragment list
 * held by the base class, so each position's fragment is made once and then reused. Titles come
 * from a fixed array indexed by page position.
 */
package app.loyalty.home;

import app.ui.BaseFragment;

import app.coupon.list.CouponListFragment;

import app.card.CardFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.config.ConfigManager;

import app.adapter.ResourceTitledPagerAdapter;

public class LoyaltyPagerAdapter extends ResourceTitledPagerAdapter {
    /**
     * Title per page: index 0 is the card, index 1 is the coupon page. Static, because the super
     * constructor calls getCount before this constructor's body runs.
     */
    private static final int[] titleResIds = {
        R.string.my_membercard, R.string.coupon_ecoupon
    };

    public LoyaltyPagerAdapter(FragmentManager fragmentManager,
                               final BaseFragment parent) {
        super(fragmentManager, parent);
    }

    private Fragment createPage(int position) {
        // Any position above 1 gets null, which getItem stores, so such a slot is rebuilt on every
        // call.
        switch (position) {
            case 0:
                return CardFragment.newInstance();
            case 1:
                return CouponListFragment.newInstance();
            default:
                    return null;
        }
    }

    @Override
    public int getCount() {
        // The flag is read on every call, so the page count follows the current config: 2 (the
        // array length) with coupons on, otherwise 1, leaving only the card page.
        boolean coupon = ConfigManager.getInstance().getClientConfig()
            .getRootConfig().getGeneral().isHasCouponFeature();
        return coupon ? titleResIds.length : 1;
    }

    @Override
    public Fragment getItem(int position) {
        // A null slot means the page was not built yet. List.set below does not grow a list, so
        // the base list must already hold an entry at this index.
        if (getFragments().get(position) != null) {
            return getFragments().get(position);
        }

        Fragment fragment = createPage(position);
        getFragments().set(position, fragment);
        return fragment;
    }

    @Override
    protected int getTitleResId(int pagerPosition) {
        return titleResIds[pagerPosition];
    }
}
