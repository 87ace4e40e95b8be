/*
 * Reuses DatePickerDialog to pick a month and year, with a centered custom TextView as the title.
 * onDateChanged rewrites that title as the picked month and year, and the neutral button reports
 * to a CancelListener instead of the date listener.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lanritro.loyalty.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MonthYearPickerDialog extends DatePickerDialog {
    private TextView titleView;
    private CancelListener cancelListener;

    public MonthYearPickerDialog(
            final Context context, final int theme,
            final DatePickerDialog.OnDateSetListener listener,
            CancelListener cancelListener,
            final int year, final int month, final int day
    ) {
        super(context, theme, listener, year, month, day);
        this.cancelListener = cancelListener;
        // 自定义标题
        titleView = new TextView(getContext());
        titleView.setTextColor(getContext().getResources().getColorStateList(R.color.logout_textview_color_selector));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.simpleBigTextSize));
        titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        this.setCustomTitle(titleView);

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The neutral button notifies the cancel listener and closes the dialog
        if (which == BUTTON_NEUTRAL) {
            // cancelListener is called without a null check, so a listener must be passed whenever
            // a neutral button is present.
            cancelListener.onCancel();
            cancel();
            return;
        }
        super.onClick(dialog, which);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        super.onDateChanged(view, year, month, dayOfMonth);
        // The day is forced to 1 before the month is set. Otherwise, picking February on the 31st
        // would resolve to early March when formatted. The default locale names the month, for
        // example "March, 2024".
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month);
        SimpleDateFormat monthDateFormat = new SimpleDateFormat("MMMM, yyyy");
        titleView.setText(monthDateFormat.format(cal.getTime()));
    }

    public interface CancelListener {
        void onCancel();
    }
}
