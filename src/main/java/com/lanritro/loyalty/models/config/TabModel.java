/*
 * Describes one tab by TabModelType and derives from it the tab's fragment, index, icon and label.
 * Only CART is flagged both as needing login and as showing a red dot. The icon and label getters
 * read resources through a weakly held context, so that context must still be reachable when they
 * are called.
 */
package com.lanritro.loyalty.models.config;

import category.CategoryFragment;
import app.profile.ProfileFragment;
import app.redemption.RedemptionFragment;
import app.ui.BaseFragment;
import ui.cart.CartFragment;
import offers.OfferListFragment;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.lanritro.loyalty.R;

import java.lang.ref.WeakReference;

public class TabModel  {
    /**
     * These positions follow the enum's declaration order, so REWARDS is 0 and PROFILE is 4,
     * matching the ordinal values. getTabConstant still maps each type explicitly.
     */
    public interface TabIndex {
        int REWARDS = 0;
        int CATEGORY = 1;
        int REDEMPTION = 2;
        int CART = 3;
        int PROFILE = 4;
    }

    public enum TabModelType {
       REWARDS, CATEGORY,  REDEMPTION, CART, PROFILE
    }


    private WeakReference<Context> mWeakContext;
    private TabModelType mModelType;

    public TabModel(WeakReference<Context> weakContext, TabModelType tabModelType) {
        mWeakContext = weakContext;
        mModelType = tabModelType;
    }

    /**
     * Each call returns a new fragment instance. The default branch is reached only by an enum
     * value that has no case here.
     */
    public BaseFragment getFragment() {
        switch(mModelType) {
            case REWARDS:
                return new OfferListFragment();
            case CATEGORY:
                return new CategoryFragment();
            case  REDEMPTION:
                return new RedemptionFragment();
            case CART:
                return new CartFragment();
            case PROFILE:
                return new ProfileFragment();
            default:
                return null;
        }
    }

    public boolean getIsLoginRequired() {
        return mModelType ==TabModelType.CART;
    }

    public boolean getIsShowRedDot() {
        return mModelType == TabModelType.CART;
    }

    public TabModelType getModelType() {
        return mModelType;
    }

    /**
     * REWARDS shares the default branch, so any unmatched type lands on index 0. For example, an
     * enum value added without a case would map to the first tab.
     */
    public int getTabConstant() {
        switch(mModelType) {
            case CATEGORY:
                return TabIndex.CATEGORY;
            case  REDEMPTION:
                return TabIndex.REDEMPTION;
            case CART:
                return TabIndex.CART;
            case PROFILE:
                return TabIndex.PROFILE;
            case REWARDS:
            default:
                return TabIndex.REWARDS;
        }
    }

    /**
     * Icons tab_item1 to tab_item5 follow the same order as the TabIndex values.
     */
    public Drawable getTabIconMap() {
        switch(mModelType) {
            case REWARDS:
                return  mWeakContext.get().getDrawable(R.drawable.tab_item1);
            case CATEGORY:
                return  mWeakContext.get().getDrawable(R.drawable.tab_item2);
            case  REDEMPTION:
                return  mWeakContext.get().getDrawable(R.drawable.tab_item3);
            case CART:
                return  mWeakContext.get().getDrawable(R.drawable.tab_item4);
            case PROFILE:
                return  mWeakContext.get().getDrawable(R.drawable.tab_item5);
            default:
                return null;
        }
    }

    /**
     * Labels follow the same order. A type without a case yields an empty string rather than null.
     */
    public String getTabName() {
        switch(mModelType) {
            case REWARDS:
                return  mWeakContext.get().getString(R.string.lbl_tab_rewards);
            case CATEGORY:
                return mWeakContext.get().getString(R.string.lbl_tab_category);
            case  REDEMPTION:
                return mWeakContext.get().getString(R.string.lbl_tab_redemption);
            case CART:
                return mWeakContext.get().getString(R.string.lbl_tab_cart);
            case PROFILE:
                return mWeakContext.get().getString(R.string.lbl_tab_profile);
            default:
                return "";
        }
    }
}
