/*
 * Gson maps the JSON keys named in SerializedName onto these public fields; a key absent from the
 * body leaves its field null.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of GET /api/payment_blacklist: {"status":"success","data":{"domains":[...]}}.
 */
public class PaymentBlacklistResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("domains")
        public List<String> domains;
    }
}
