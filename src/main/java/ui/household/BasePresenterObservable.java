/*
 * Base observable for popup presenters, holding an optional PopupDialog. Until setPresenter
 * receives a non-null dialog, dismiss and busy calls do nothing.
 */
package ui.household;

import app.popup.PopupDialog;

import android.view.View;

import androidx.databinding.BaseObservable;

public class BasePresenterObservable extends BaseObservable {
  private PopupDialog presenter;

  protected void notifyDismissed() {
    if (presenter != null) {
      presenter.dismiss();
    }
  }

  public void onCloseClick(View view) {
    notifyDismissed();
  }

  public void setPresenter(PopupDialog presenter) {
    this.presenter = presenter;
  }

  public void setBusy(boolean busy) {
    if (presenter != null) {
      presenter.setBusy(busy);
    }
  }
}
