/*
 * Declares an empty class with no fields or methods.
 */
package mobi.torrinex.yolosocketworker.models.events;

public class YoloRideRequestEventSuccessModel {

}
