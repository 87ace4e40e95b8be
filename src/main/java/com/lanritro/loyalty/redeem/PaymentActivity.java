package com.lanritro.loyalty.redeem;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.lanritro.loyalty.base.activity.WebViewActivity;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows the payment page of a redemption. On closing it asks the payment page for the order's
 * state and hands it back: PAYMENT_RESULT ("Succeeded" once the order is paid, else "Canceled")
 * and INVOICE_NUMBER. The payment service is outside; its page marks the state on the element
 * #payment-status (data-status "paid" or "unpaid", data-invoice).
 */
public class PaymentActivity extends WebViewActivity {

    private static final Pattern PAYMENT_STATUS = Pattern.compile(
            "id=\"payment-status\"[^>]*data-status=\"([^\"]*)\"[^>]*data-invoice=\"([^\"]*)\"");

    @Override
    public void finishWithResult() {
        Request request = new Request.Builder().url(url).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                runOnUiThread(() -> finishWithPayment(null, null));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                Matcher matcher = PAYMENT_STATUS.matcher(response.body() != null ? response.body().string() : "");
                boolean found = matcher.find();
                String status = found ? matcher.group(1) : null;
                String invoiceNumber = found ? matcher.group(2) : null;
                runOnUiThread(() -> finishWithPayment(status, invoiceNumber));
            }
        });
    }

    private void finishWithPayment(String status, String invoiceNumber) {
        Intent data = new Intent();
        data.putExtra("PAYMENT_RESULT", "paid".equalsIgnoreCase(status) ? "Succeeded" : "Canceled");
        data.putExtra("INVOICE_NUMBER", invoiceNumber);
        setResult(RESULT_OK, data);
        finish();
    }
}
