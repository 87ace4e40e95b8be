package app.api;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON object a server reply carries, parsed whole. Model fields sit at the root; a "message"
 * or "error" text marks a reply whose text the app shows instead of using its data.
 */
public class ApiResponse extends JSONObject {

    public ApiResponse(String json) throws JSONException {
        super(json);
    }

    public JSONObject getBody() {
        return this;
    }

    public JSONObject getData() {
        return this;
    }

    /**
     * The "result" object when the reply wraps its data in one, else the whole reply.
     */
    public JSONObject getResult() {
        JSONObject result = optJSONObject("result");
        return result != null ? result : this;
    }

    public String getMessage() {
        return optString("message", optString("error", ""));
    }

    public boolean hasError() {
        return !TextUtils.isEmpty(getMessage());
    }

    public boolean isSuccess() {
        return optBoolean("success", !hasError());
    }
}
