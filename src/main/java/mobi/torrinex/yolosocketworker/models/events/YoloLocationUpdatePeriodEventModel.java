/*
 * Creates a location-update-period event from socket callback arguments. The arguments feed only a
 * debug log line, and the returned instance carries no data from them.
 */
package mobi.torrinex.yolosocketworker.models.events;

import android.util.Log;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloLocationUpdatePeriodEventModel extends YoloSocketBaseModel {
    public static YoloLocationUpdatePeriodEventModel createFromEventArgs(Object[] args){
        Log.d("Url","args "+args.toString());
        return new YoloLocationUpdatePeriodEventModel();
    }
}
