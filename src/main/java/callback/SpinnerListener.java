package callback;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

/**
 * Item-selected listener that a binding creates for each onItemSelected expression of its layout.
 * It hands the selection back to the binding with the number that identifies the expression.
 */
public final class SpinnerListener implements AdapterViewBindingAdapter.OnItemSelected {
  final ItemSelectedCallback mListener;
  final int mSourceId;

  public SpinnerListener(ItemSelectedCallback listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onItemSelected(AdapterView callbackArg_0, View callbackArg_1, int callbackArg_2, long callbackArg_3) {
    mListener.onItemSelected(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
  }

  public interface ItemSelectedCallback {
    void onItemSelected(int sourceId, AdapterView callbackArg_0, View callbackArg_1, int callbackArg_2, long callbackArg_3);
  }
}
