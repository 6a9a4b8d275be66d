/*
 * Holds the error text that Gson reads from a JSON object's "message" field, or null when that
 * field is absent.
 */
package mobi.torrinex.yolosocketworker.models.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YoloErrorModel {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
