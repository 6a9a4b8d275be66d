package mobi.torrinex.yolosocketworker;

import io.reactivex.Observable;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketConnection;
import mobi.torrinex.yolosocketworker.models.events.YoloRideStatusEventModel;

/**
 * Shared connection operations for riders and drivers. Call initRider or initDriver before
 * connect.
 */
public interface YoloSocketWorkerInterface {

    /**
     * Set the address of the socket server
     * @param address URL to connect to
     */
     public void setAddress(String address);


    /**
     * Set up the worker for a rider
     * @param userId unique id for the user
     */
     public YoloSocketWorkerRiderInterface initRider(String userId);


    /**
     * Set up the worker for a driver
     * @param userId unique id for the user
     */
    public YoloSocketWorkerDriverInterface initDriver(String userId);


    /**
     * Start connecting process to the socket
     * @return Observable<YoloSocketConnection.State> listen to it to take an action based on the change in the state
     */
     public Observable<YoloSocketConnection.State> connect();


    /**
     * Start connecting process to the socket
     * @return Observable<YoloSocketConnection.State> listen to it to take an action based on the change in the state
     * @param rideId the id of the ride that the rider is following
     */
     public Observable<YoloSocketConnection.State> connect(String rideId);


    /**
     * Close the connection to the socket server
     * @return the connection state observable
     */
     public Observable<YoloSocketConnection.State> disconnect();


     /**
      * Carries "getRideStatus" events. The listener object stays the same across reconnects.
      */
     public Observable<YoloRideStatusEventModel> getRideStatusObservable();

     /**
      * False while connected to a specific ride's namespace.
      */
     public boolean isGlobalNamespace();

}
