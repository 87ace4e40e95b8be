/*
 * Checks whether the user may join a household. A tap triggers an async limit request, and the
 * response either shows a limit-reached alert or opens the join screen. A separate submit path
 * goes to create-household. Both paths dismiss the popup, mark it busy and navigate through the
 * host fragment, so setHost must be called before any click reaches this presenter.
 */
package ui.household;

import app.api.LoyaltyApiClient;
import app.household.CreateHouseholdFragment;
import app.household.JoinHouseholdFragment2;
import app.ui.BaseFragment;
import app.util.RegistrationFields;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanritro.loyalty.models.swagger.middleware.HouseholdLimit;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdLimitResponse;
import com.lanritro.loyalty.R;

import java.lang.ref.WeakReference;

public class HouseholdLimitPresenter extends BasePresenterObservable {
  private BaseFragment host;

  /**
   * Dismisses first, then marks the dialog busy and moves on to household creation.
   */
  public void onSubmitClick(View view) {
    notifyDismissed();
    setBusy(true);
    CreateHouseholdFragment createHouseholdFragment = new CreateHouseholdFragment();
    host.navigateTo(createHouseholdFragment);
  }

  /**
   * The request is queued and returns at once, and its result arrives through the callback below.
   */
  public void checkHouseholdLimit(View view) {
    Callback<HouseholdLimitResponse> householdLimitCallback = new Callback<HouseholdLimitResponse>() {

      @Override
      public void onFailure(Call<HouseholdLimitResponse> call, Throwable throwable) {
        // A failed request is only logged, and the popup stays as it is.
        Log.d("API", "test@85");
      }

      @Override
      public void onResponse(Call<HouseholdLimitResponse> call, Response<HouseholdLimitResponse> response) {
        // Only status 200 is treated as success, and any other status is just logged.
        if (response.code() == 200) {
          HouseholdLimit result = response.body().getResult();
          boolean reachLimit = result.getReachLimit();

          if (reachLimit) {
            Integer limitTime = result.getLimitTime();
            Integer limitDurationDay = result.getLimitDurationDay();

            // Stops if the fragment has no context, since no alert can be built without one.
            Context context = host.getContext();
            if (context == null) {
              return;
            }
            String message = context.getString(R.string.household_limit_reached);
            // The literal words limitTime and limitDurationDay in the string are replaced by their
            // numbers. For limitTime 2 and limitDurationDay 30, both words are swapped for 2 and
            // 30.
            message = message.replace("limitTime", String.valueOf(limitTime)).replace("limitDurationDay", String.valueOf(limitDurationDay));
            new AlertDialog.Builder(context)
                    .setTitle("")
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int whichButton) {
                        // Pressing OK closes the presenter's popup as well.
                        notifyDismissed();
                      }
                    }).show();
          } else {
            // The limit has not been reached, so it mirrors onSubmitClick but goes to the join
            // screen.
            notifyDismissed();
            setBusy(true);
            JoinHouseholdFragment2 joinHouseholdFragment2 = new JoinHouseholdFragment2();
            host.navigateTo(joinHouseholdFragment2);
          }
        } else {
          Log.d("API", "test@79");
        }
      }
    };

    // The client gets a weak reference to the host context.
    LoyaltyApiClient.create(new WeakReference<Context>(host.getContext()), RegistrationFields.ConnectorType.CONNECTOR)
            .getSessionHelper().getJoinLimit()
            .enqueue(householdLimitCallback);
  }

  public void setHost(BaseFragment host) {
    this.host = host;
  }

}
