package app.login;

import app.databinding.ImageLayoutBinding;
import app.dialog.LoadingDialog;
import app.nav.verify.ActivationFragment;
import app.ui.BaseFragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.DeepLink;
import com.lanritro.loyalty.models.UnverifiedAccount;
import com.lanritro.loyalty.models.customer.Customer;

import java.lang.ref.WeakReference;

/**
 * Fragment that shows a loading dialog once its view is created
 */
public class SplashFragment extends BaseFragment {

  /**
   * Reference to the binding object
   */
  private ImageLayoutBinding binding;

  /**
   * Context reference
   */
  private WeakReference<Context> contextRef;

  /**
   * Handler that runs the delayed navigation
   */
  private Handler handler;

  /**
   * Dialog shown while the delayed navigation is still pending
   */
  private LoadingDialog pendingDialog;

  @Override
  public boolean canGoBack() {
    return true;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.activity_splash, container, false);
    // The deep-link flag is reset every time this view is created.
    DeepLink.getInstance().setIsActivateAccountDeepLink(false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The context is held weakly so the dialog does not keep the fragment's context alive.
    contextRef = new WeakReference<>(getContext());
    scheduleNavigation();
  }

  @Override
  public void onDestroyView() {
    if (pendingDialog != null) {
      handler.removeCallbacksAndMessages(null);
      pendingDialog.dismissDialog();
      pendingDialog = null;
    }
    super.onDestroyView();
  }

  /**
   * The link's token is read once: the activation screen takes over while it is pending, and a
   * return to this screen after it closes the link. The launcher reloads Customer from storage, so
   * the contact of a sign-up in progress comes from the unverified account it kept.
   */
  private void onDelayElapsed(LoadingDialog _dialog) {
    _dialog.dismissDialog();
    String token = DeepLink.getInstance().getActivateToken();
    DeepLink.getInstance().setActivateToken("");
    if (TextUtils.isEmpty(token)) {
      closeWithResult();
      return;
    }
    if (TextUtils.isEmpty(Customer.getInstance().getRegisteredContact())) {
      Customer.getInstance().setRegisteredContact(UnverifiedAccount.getInstance().getUsername());
    }
    navigateTo(new ActivationFragment());
  }

  private void navigateNext(LoadingDialog _dialog) {
    onDelayElapsed(_dialog);
  }

  public void scheduleNavigation() {
    // The dialog is shown right away. navigateNext receives the same instance after the delay.
    LoadingDialog _dialog = new LoadingDialog(contextRef);
    _dialog.showLoading();
    SplashFragment _splash = this;
    // The no-argument Handler posts to the looper of the calling thread. The task runs about 1000
    // ms later, unless the view is destroyed first.
    pendingDialog = _dialog;
    handler = new Handler();
    handler.postDelayed(() -> {
      pendingDialog = null;
      _splash.navigateNext(_dialog);
    }, 1000);
  }
}
