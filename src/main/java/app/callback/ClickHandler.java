package app.callback;

import android.view.View;

/**
 * Click listener that a binding creates for each click expression of its layout. It hands the
 * click back to the binding with the number that identifies the expression.
 */
public final class ClickHandler implements View.OnClickListener {
  final Listener mListener;
  final int mSourceId;

  public ClickHandler(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
  }

  public interface Listener {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
  }
}
