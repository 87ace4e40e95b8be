package app.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text-change listener that a binding creates for each onTextChanged expression of its layout. It
 * hands the change back to the binding with the number that identifies the expression.
 */
public final class ClickHandler2 implements TextViewBindingAdapter.OnTextChanged {
  final ClickCallback mListener;
  final int mSourceId;

  public ClickHandler2(ClickCallback listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onTextChanged(CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
    mListener.onTextChanged(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
  }

  public interface ClickCallback {
    void onTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
  }
}
