/*
 * Gives typed access to three views of a verification layout: a header binding included from
 * another layout, a phone text and a recycler list. The fields are final and set only in the
 * constructor, so they never change for the binding's life.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the account verification screen (fragment_verify_biometric_account): the included
 * header, the form list and the phone number text.
 */
public abstract class FragmentPhoneVerificationBinding extends ViewDataBinding {
  @NonNull
  public final RewardItemBinding headerBinding;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontTextView phoneText;
  @NonNull
  public final com.marshalchen.ultimaterecyclerview.UltimateRecyclerView recyclerView;

  protected FragmentPhoneVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RewardItemBinding headerBinding
      , com.lanritro.loyalty.base.LPFontTextView phoneText
      , com.marshalchen.ultimaterecyclerview.UltimateRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.phoneText = phoneText;
    this.recyclerView = recyclerView;
  }
}
