/*
 * Reads a bundled asset file whole into a byte buffer, decodes it as UTF-8 and parses it into a
 * JSON object.
 */
package app.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class AssetJsonReader {

    public static JSONObject readJsonAsset(Context mContext, String filename) {

        JSONObject obj;
        // Malformed JSON leaves this empty object as the result, while an asset that can't be
        // opened or read returns null instead.
        obj = new JSONObject();
        
        try {

            InputStream is = mContext.getAssets().open(filename);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            String json = new String(buffer, "UTF-8");
            try {
                obj = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return obj;
    }

}
