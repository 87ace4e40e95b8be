/*
 * Chooses the first screen for a deep link from flags on the shared DeepLink object, checked in
 * order: account activation, then password reset, then campaign detail. A reset link goes straight
 * to the reset step only if the Customer singleton already holds a verify code; otherwise it falls
 * back to the request step. If no flag is set, no fragment is added.
 */
package com.lanritro.loyalty.applink;

import passwordreset.ForgotPasswordFragment;
import passwordreset.ResetPasswordFragment;

import android.text.TextUtils;
import android.transition.Slide;
import android.view.Gravity;

import base.ImageCache;
import app.campaign.CampaignDetailActivity;
import app.login.SplashFragment;
import app.util.RegistrationFields;

import com.lanritro.loyalty.base.tablayout.TransitionConfig;
import com.lanritro.loyalty.models.DeepLink;
import com.lanritro.loyalty.models.customer.Customer;

public class AppDeepLinkActivity extends ImageCache {

    @Override
    public void addInitialFragment() {
        if (DeepLink.getInstance().isActivateAccountDeepLink()) {
            navigateTo(new SplashFragment(), null);
        } else if (DeepLink.getInstance().isResetPasswordDeepLink()) {
            // With no code from the link or the app's own steps, the reset starts at its first
            // step, which sends one.
            if (TextUtils.isEmpty(Customer.getInstance().getVerifyCode())) {
                // Clears the reset flag before the fallback, so later checks of
                // isResetPasswordDeepLink see false.
                DeepLink.getInstance().setIsResetPasswordDeepLink(false);
                navigateTo(new ForgotPasswordFragment(), null);
            } else {
                navigateTo(new ResetPasswordFragment(), null);
            }
        } else if (DeepLink.getInstance().isCampaignDetailDeepLink()) {
            openCampaignDetail();
        }
    }

    @Override
    public Slide createTransition() {
        // New screens slide in from the bottom edge.
        return new Slide(Gravity.BOTTOM);
    }

    public void openCampaignDetail() {
        CampaignDetailActivity fragment = CampaignDetailActivity.newInstance(null, RegistrationFields.FeatureType.NONE);
        // The campaign comes from the DeepLink object through a static setter, since newInstance
        // receives null as its first argument.
        CampaignDetailActivity.setCampaign(DeepLink.getInstance().getCampaign());
        navigateTo(fragment, new TransitionConfig(3));
    }
}
