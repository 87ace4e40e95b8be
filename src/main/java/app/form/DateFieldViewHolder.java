/*
 * Drives a month-and-year date field in a form list. Tapping the title opens a month/year picker,
 * and the chosen date goes into the holder's Calendar. The date is shown as a localized month-year
 * string and saved through saveValue as an ISO yyyy-MM-dd string. For a field keyed DOB, the
 * picked date is checked for an age of at least 18, and the stored day is forced to 1. bind
 * attaches the click listener and registers the holder under its config key, so the field does not
 * react to taps until bind has run. Choosing Clear empties the text and saves an empty value.
 */
package app.form;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import app.databinding.ItemLayoutBinding;
import app.diag.TraceSection;
import app.dialog.MonthYearPickerDialog;
import app.util.LocaleHelper;
import app.util.ResourceLookup;

import com.lanritro.loyalty.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.joda.time.DateTime;

import validation.FieldConfig;

public abstract class DateFieldViewHolder extends FieldViewHolder implements MonthYearPickerDialog.CancelListener {


    private ItemLayoutBinding binding;
    Boolean valid = true;

    /**
     * The selected date. onDateSet and setText write it; getText, validate and the picker's
     * starting values read it.
     */
    private Calendar calendar;


    public DateFieldViewHolder(View itemView, ItemLayoutBinding binding, Context context, FieldConfig config) {
        super(itemView);

        this.binding = binding;

        this.config = config;
        this.context = context;
        calendar = new GregorianCalendar();

    }

    /**
     * Shows the DOB error message, and the cross icon when the age is under 18, always treating
     * the field as touched.
     */
    private void refreshAdultCheck() {

        boolean isAdult = isAdult(calendar.getTimeInMillis());

        String errorMsg = context.getString(R.string.fields_dob_invalid);

        showMessage(isAdult, true, errorMsg);
        showStatus(isAdult, true);

    }

    /**
     * Puts the year first only when the context locale is the Traditional Chinese constant itself,
     * since == compares references; every other Locale object gets the month-first pattern.
     */
    private String formatMonthYear() {
        Locale locale = LocaleHelper.getLocale(context);
        SimpleDateFormat format;
        if (locale == Locale.TRADITIONAL_CHINESE){
            format = new SimpleDateFormat("yyyy年MMMM", locale);
        } else {
            format = new SimpleDateFormat("MMMM yyyy", locale);
        }
        return  format.format(calendar.getTime());
    }

    /**
     * Runs showPicker between the trace enter and exit hooks; the finally block runs the exit hook
     * even if showing the picker throws.
     */
    private static void showPickerSafely(DateFieldViewHolder holder, View view) {
        TraceSection.onClickEnter(view);
        try {
            holder.showPicker(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    /**
     * Age is the difference in calendar years, minus one when today's month comes before the birth
     * month; days are never compared. Example: born in month 3 of year Y-18 and checked in month 2
     * of year Y gives 18 - 1 = 17, so false; checked in month 3 it stays 18, so true.
     */
    private boolean isAdult(long timeInMillis) {
        Calendar dob = new GregorianCalendar();
        dob.setTimeInMillis(timeInMillis);

        Calendar today = new GregorianCalendar();
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)) age--;

        return age >= 18;
    }

    /**
     * Called by the picker with a zero-based month. For a DOB key the adult check runs before the
     * day is reset to 1, so the stored value is always the first of the month.
     */
    private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Formats with the default locale; formatMonthYear replaces this text further down.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy");
        binding.titleText.setText(sdf.format(calendar.getTime()));

        if (config.getKey().equalsIgnoreCase("DOB")) {
            refreshAdultCheck();
            // When value stored, day is always set to 1
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }

        // Update text
        binding.titleText.setText(formatMonthYear());

        // Save value in ISO date format
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Locale.ENGLISH keeps the formatted digits ASCII whatever the device locale.
        String dobString = sdf2.format(calendar.getTime());
        saveValue(config, dobString);

    }

    /**
     * Seeds the picker from the current calendar. The OK, Cancel and Clear buttons all use the
     * picker itself as their click listener, and this holder is passed as the cancel listener.
     */
    private void showPicker(View v) {

        // Show date picker dialog

        DatePickerDialog.OnDateSetListener listener = (view, year, monthOfYear, dayOfMonth) -> onDateSet(view, year, monthOfYear, dayOfMonth);

        MonthYearPickerDialog picker = new MonthYearPickerDialog(context, R.style.FullScreenDatePicker, listener, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));


        picker.setButton(DatePickerDialog.BUTTON_POSITIVE, context.getString(R.string.botton_ok), picker);
        picker.setButton(DatePickerDialog.BUTTON_NEUTRAL, context.getString(R.string.botton_cancel), picker);
        picker.setButton(DatePickerDialog.BUTTON_NEGATIVE, context.getString(R.string.clear), picker);

        // Allowed dates run from 120 years ago, at midnight on the same month and day, up to the
        // present moment.
        long now = System.currentTimeMillis();
        picker.getDatePicker().setMaxDate(now);

        Calendar minCal = new GregorianCalendar();

        minCal.set(minCal.get(Calendar.YEAR) - 120, minCal.get(Calendar.MONTH), minCal.get(Calendar.DAY_OF_MONTH),
                0, 0, 0);

        picker.getDatePicker().setMinDate(minCal.getTimeInMillis());




        // Hide the day column so only month and year can be picked
        View dayField = picker.getDatePicker().
                findViewById(ResourceLookup.getIdResId(context, "day"));

        // Lookup through the platform's android id; it is hidden only when the app-level lookup
        // above returned null.
        ViewGroup dayField2 = (ViewGroup) picker.getDatePicker().findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));


        if (dayField != null) {
            dayField.setVisibility(View.GONE);
        } else if (dayField2!= null){
            dayField2.setVisibility(View.GONE);
        }

        picker.show();

    }

    /**
     * Clear resets the field to empty and untouched, with no icon or message, and saves an empty
     * value.
     */
    @Override
    public void onCancel() {
        binding.titleText.setText("");
        showMessage(true,false,"");
        showStatus(true,false);
        saveValue(config,"");
    }

    @Override
    public void showStatus(Boolean isValid, Boolean touched){

        binding.arrowIcon.setVisibility(View.INVISIBLE);

        // The cross icon shows only for touched invalid input; in every other case the icon stays
        // hidden.
        if (isValid == false && touched){

            binding.arrowIcon.setVisibility(View.VISIBLE);
            binding.arrowIcon.setImageResource(R.drawable.icon_cross);

        }

    }

    @Override
    public void showMessage(Boolean isValid, Boolean touched, String text){
        // A null text means the caller gave no message, so the generic invalid message is used.
        String  errorMsg   = (text == null) ? context.getString(R.string.fields_default_invalid) : text;
        showError(binding.badgeText, errorMsg, isValid, touched);
    }

    @Override
    public String getText(){
        // An empty title means no date has been chosen, so the calendar is ignored and an empty
        // string is returned.
        if (TextUtils.isEmpty(binding.titleText.getText())) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return sdf.format(calendar.getTime());
    }

    @Override
    public void setText(String value){

        // Date is formatted in ISO for storage only
        if (value == null || value.isEmpty()){
            binding.titleText.setText("");
        } else {
            // Parses the stored ISO string with Joda DateTime; a string it cannot parse throws
            // here.
            calendar.setTime(DateTime.parse(value).toDate());
            binding.titleText.setText(formatMonthYear());
        }
    }

    @Override
    public void setEnabled(boolean enabled){

        binding.titleText.setEnabled(enabled);
        binding.titleText.setTextColor(context.getResources().getColor(enabled  ? R.color.black : R.color.dark_grey));
        binding.iconImage.setEnabled(enabled);

    }



    @Override
    public void bind(){

        showHeader();
        attachClickListener();
        // Registration under the config key comes last, after the header and click listener are
        // set up.
        register(this, config.getKey());

    }

    @Override
    public Boolean validate(String text){

        // The text argument is not used. An empty field counts as valid; only a DOB key with a
        // chosen date can fail, and only when isAdult returns false.
        boolean valid =false;

        if (TextUtils.isEmpty(binding.titleText.getText())){
            valid = true;
        } else {

            if (config.getKey().equalsIgnoreCase("DOB")){
                valid  =  isAdult(calendar.getTimeInMillis());
            } else {
                valid = true;
            }
        }
        return valid;
    }

    public void attachClickListener(){


        // Show month/year picker dialog
        binding.titleText.setOnClickListener(v -> showPickerSafely(this, v));

    }

    /**
     * Shows the optional label only for optional fields; the hint text is read as HTML.
     */
    public void showHeader(){

        {

            if (config.isOptional()){
                binding.primaryText.setVisibility(View.VISIBLE);

                binding.primaryText.setText(context.getString(R.string.fields_optional));


            }

            binding.secondaryText.setText(Html.fromHtml(config.getHintText()));
        }
    }

}
