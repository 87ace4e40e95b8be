package ui.household;

import popup.PopupDialog;

import android.view.View;

import androidx.databinding.a_2;

public class BasePresenterObservable extends a_2 {
  private PopupDialog presenter;

  /**
   * Does nothing until setPresenter has supplied a dialog.
   */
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

  /**
   * Ignored when no dialog is set.
   */
  public void setBusy(boolean busy) {
    if (presenter != null) {
      presenter.setBusy(busy);
    }
  }
}
