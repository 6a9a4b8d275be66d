/*
 * Turns the object into an org.json JSONObject by serializing it with Gson and parsing that text
 * back, printing the stack trace and returning null if parsing fails.
 */
package mobi.torrinex.yolosocketworker.models.base;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class YoloSocketDataModel {

    public JSONObject toJSONObject ()
    {
        JSONObject jsonData = null;

        try {
            Gson gson = new Gson();
            // Gson uses the runtime class, so subclass fields are included.
            String jsonString = gson.toJson(this);
            jsonData = new JSONObject(jsonString);
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
        }

        return jsonData;
    }

}
