/*
 * Base for socket payload models: adds Java serialization and a helper that parses the first event
 * argument's text as JSON into the given Type, returning null when args is null or empty.
 */
package mobi.torrinex.yolosocketworker.models.base;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;

public class YoloSocketBaseModel extends YoloSocketDataModel implements Serializable {

    public static <T> T createFromEventArgs (Object[] args, Type toClass)
    {
        T result = null;

        if (args != null)
        {
            if (args.length >= 1)
            {
                // A null first element throws NullPointerException here.
                String rawJson = args[0].toString();
                result = new Gson().fromJson(rawJson, toClass);
            }
        }
        return result;
    }
}
