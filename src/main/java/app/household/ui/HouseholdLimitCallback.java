/*
 * Handles the invite-limit response for the household limit button. On status 200 with the limit
 * reached, it shows an alert built from the limit values. Otherwise it stores a new member
 * presenter in ItemFactory, resets RelationshipStore and opens the invite popup with that stored
 * presenter. Failures and other status codes are only logged.
 */
package app.household.ui;

import com.lanritro.loyalty.R;
import app.ui.BaseFragment;
import app.popup.PopupDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.household2.RelationshipStore;

import com.lanritro.loyalty.models.swagger.middleware.HouseholdLimit;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdLimitResponse;

class HouseholdLimitCallback implements Callback<HouseholdLimitResponse> {

  final BaseFragment fragment;
  final View view;

  HouseholdLimitCallback(final View view, final BaseFragment fragment) {
    this.view = view;
    this.fragment = fragment;
  }

  @Override
  public void onFailure(final Call<HouseholdLimitResponse> call, final Throwable t) {
    Log.d("API", "test@106");
  }

  @Override
  public void onResponse(
      final Call<HouseholdLimitResponse> call, final Response<HouseholdLimitResponse> response) {
    // Only exactly 200 counts as success; a 201 or 204 goes to the logging branch.
    if (response.code() == 200) {
      HouseholdLimit limit = response.body().getResult();
      if (limit.getReachLimit()) {
        Integer time = limit.getLimitTime();
        Integer day = limit.getLimitDurationDay();
        // The resource text holds the literal tokens limitTime and limitDurationDay. With a time
        // of 3 and a duration of 30 they become 3 and 30, and a null Integer becomes the text
        // null.
        String msg =
            view.getContext()
                .getString(R.string.household_create_limit)
                .replace("limitTime", String.valueOf(time))
                .replace("limitDurationDay", String.valueOf(day));

        // The OK listener does nothing, so pressing it only closes the dialog.
        new AlertDialog.Builder(view.getContext())
            .setTitle("")
            .setMessage(msg)
            .setPositiveButton(
                android.R.string.ok,
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {}
                })
            .show();
      } else {
          ui.household.HouseholdMemberPresenter
            p = new ui.household.HouseholdMemberPresenter(fragment);

        BaseItem.ItemFactory.setProgressDialog(p);
        // Runs before the popup is built, so the popup sees the store only after the reset.
        RelationshipStore.getInstance().reset();
        new PopupDialog(fragment.getHostActivity(), R.layout.dialog_household_invite_member, BaseItem.ItemFactory.getProgressDialog())
                .show();
      }
    }  else{
        Log.d("API", "test@100");
    }
  }
}
