/*
 * Wraps the driver-status reply. Gson fills its single "data" field, which getData returns, or
 * null when the JSON lacks that field.
 */
package mobi.torrinex.yolosocketworker.models.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YoloDriverStatusEventSuccessModel {

    @SerializedName("data")
    @Expose
    private YoloDriverStatusEventSuccessDataModel data;

    public YoloDriverStatusEventSuccessDataModel getData() {
        return data;
    }
}
