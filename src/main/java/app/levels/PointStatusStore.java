/*
 * A process-wide singleton holds the selected level index and the level id it was recorded for,
 * persisted with Gson as one JSON string under the key PointStatus in a private SharedPreferences
 * file of the same name. load replaces the singleton with the deserialized copy, save writes the
 * current singleton, and hasLevelChanged compares the stored id with the customer's current level
 * id.
 */
package app.levels;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.models.customer.Customer;

public class PointStatusStore {
    private static PointStatusStore instance;
    private Integer levelIndex;

    private String levelId = "";

    public static PointStatusStore getInstance() {
        if (instance == null) {
            instance = new PointStatusStore();
        }

        return instance;
    }

    public void clear(Context context) {
        SharedPreferences pref = context.getSharedPreferences("PointStatus", 0);
        // commit writes synchronously, unlike apply in save; only the saved entry is removed, the
        // in-memory instance keeps its values.
        pref.edit().remove("PointStatus").commit();
    }

    public Integer getLevelIndex() {
        return this.levelIndex;
    }

    public boolean hasLevelChanged() {
        Customer customer = Customer.getInstance();

        String newLevelId = customer.getInfo().getLevelId();

        // Case-insensitive, so ids differing only in case count as unchanged.
        return !newLevelId.equalsIgnoreCase(levelId);
    }

    public void load(Context context) {
        SharedPreferences pref = context.getSharedPreferences("PointStatus", 0);

        // A missing entry yields an empty string, for which Gson returns null, and that falls back
        // to a fresh store.
        PointStatusStore store = new GsonBuilder().create().
                fromJson(pref.getString("PointStatus", ""), PointStatusStore.class);

        // Replaces the singleton; references taken from getInstance earlier still point at the old
        // object.
        instance = (store == null) ? new PointStatusStore() : store;
    }

    public void save(Context applicationContext) {
        SharedPreferences.Editor editor = applicationContext.getSharedPreferences("PointStatus", 0).edit();
        Gson gson = new Gson();

        // Serializes the singleton rather than this object; Gson skips the static instance field
        // by default.
        editor.putString("PointStatus", gson.toJson(getInstance()));
        editor.apply();
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setLevelIndex(Integer levelIndex) {
        this.levelIndex = levelIndex;
    }
}
