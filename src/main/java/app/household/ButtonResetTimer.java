/*
 * Counts down the given time, then hands the button to the adapter's listener through onClick;
 * ticks do nothing. The adapter starts one for 2000 ms after a successful join.
 */
package app.household;

import android.os.CountDownTimer;

import com.lanritro.loyalty.base.LPLoadingButtonView;

class ButtonResetTimer extends CountDownTimer {

    final InviteCodeAdapter adapter;
    final LPLoadingButtonView view;

    ButtonResetTimer(InviteCodeAdapter adapter, long millisInFuture, long countDownInterval, LPLoadingButtonView view) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
        adapter.listener.onClick(view);
    }

}
