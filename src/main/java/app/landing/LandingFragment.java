/*
 * Runs the landing screen. onCreateView inflates the layout, creates the Facebook login manager
 * and fills a list with a login row and a mobile row. Row taps come back through onModelClick,
 * which logs an analytics event, shows a tip popover when the network is down and otherwise
 * navigates for the row's model. Facebook login, failure and click callbacks and activity results
 * go to the login manager, which exists only after onCreateView has run. onClick handles the close
 * and register views.
 */
package app.landing;

import app.databinding.ListBaseBinding;
import app.diag.TraceSection;
import app.dialog.TipPopover;
import facebook.FacebookLoginManager;
import app.login.LoginFragment;
import app.ui.AbstractLoginFragment;
import app.util.AnalyticsUtils;
import app.util.AppUtils;
import app.util.ViewHelpers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.CallbackManager;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TransitionConfig;
import com.lanritro.loyalty.models.FacebookAccessToken;
import com.lanritro.loyalty.models.config.LandingModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LandingFragment extends AbstractLoginFragment implements View.OnClickListener, LandingViewHolder.ItemListener, FacebookLoginManager.FacebookLoginListener {


    /**
     * Set in onCreateView; until then it is null and onModelClick skips its network check.
     */
    protected WeakReference<Context> contextRef;
    private ListBaseBinding binding;
    private CallbackManager callbackManager;
    private FacebookLoginManager loginManager;


    public static LandingFragment newInstance() {
        LandingFragment fragment = new LandingFragment();
        return fragment;
    }




    @Override
    public void onFacebookLogin(FacebookAccessToken accessToken) {
        loginManager.handleToken(accessToken);
    }



    /**
     * Only NAVTIGATION models navigate, opening the model's fragment with the default transition.
     * Any other action type falls through and the tap does nothing.
     */
    public void navigateForModel(LandingModel model) {
        switch (model.getActionType()) {
            case NAVTIGATION:
                navigateWithResult(model.getFragment(), TransitionConfig.DEFAULT);
                break;
        }
    }

    /**
     * The list order is the row order: LOGIN first, MOBILE second. Each model gets its own weak
     * reference to the current context.
     */
    private List<LandingModel> buildLandingItems() {
        List<LandingModel> models = new ArrayList<>();
        models.add(new LandingModel(new WeakReference<Context>(getContext()), LandingModel.LandingModelType.LOGIN));
        models.add(new LandingModel(new WeakReference<Context>(getContext()), LandingModel.LandingModelType.MOBILE));
        return models;
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public void onModelClick(LandingModel landingModel) {
        // The event is logged before the network check, so taps are counted even when the tip
        // popover then blocks navigation.
        AnalyticsUtils.logEventWithContent(getHostActivity(), "sign_up", landingModel.getScreenKey());
        if (this.contextRef != null && !AppUtils.isNetworkAvailable(this.contextRef)) {
            TipPopover.newWithDefaultMessage(this.contextRef).show();
            return;
        }
        navigateForModel(landingModel);
    }

    @Override
    public void onFacebookLoginFailed(FacebookAccessToken accessToken) {
        loginManager.handleError(accessToken);
    }

    @Override
    public void onFacebookCancel() {

    }

    @Override
    public void onFacebookTokenUpdated(FacebookAccessToken accessToken) {
        refreshTabsNoPoints();
    }

    @Override
    public void onFacebookClick() {
        loginManager.login();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to the login manager's callback manager lets a Facebook login
        // begun in onFacebookClick complete.
        loginManager.getCallbackManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        TraceSection.onClickEnter(v);
        try {
            switch (v.getId()) {
                // The break after this block keeps the close case from falling into the register
                // case.
                case R.id.close: {
                    closeWithResult();
                }

                break;
                case R.id.regiter:
                    this.navigateWithResult(new LoginFragment(), new TransitionConfig(2));
                    break;
            }
        } finally {
            TraceSection.onClickExit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_board_v1, container, false);
        contextRef = new WeakReference<>(getContext());
        loginManager = new FacebookLoginManager(new WeakReference<>(this), this);
        callbackManager = CallbackManager.Factory.create();
        binding.leadingIcon.setImageResource(R.drawable.ic_close);
        binding.trailingIcon.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        ViewHelpers.setTermsText(binding.subtitleText, getContext(), getHostActivity());
        // Asks the host window to keep the soft keyboard hidden when this screen takes focus.
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The fragment serves as both the holders' fragment reference and their click listener, so
        // row taps reach onModelClick or onFacebookClick here.
        LandingAdapter adapter = new LandingAdapter(buildLandingItems(), new WeakReference<>(this), this);
        binding.itemList.setAdapter(adapter);
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view on every resume, not only on first creation.
        AnalyticsUtils.logScreen(getHostActivity(), AnalyticsUtils.remoteParams.get("LANDING"));
    }
}
