/*
 * Lists the states that a socket connection can be reported in.
 */
package mobi.torrinex.yolosocketworker.models.base;

public class YoloSocketConnection {

    public enum State {
        CONNECTED, DISCONNECTED, ERROR, UNKNOWN
    }

}
