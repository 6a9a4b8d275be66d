/*
 * Outgoing body for rating a rider. It has setters and no getters, and Gson writes the issuer,
 * ride id, comments, rating and tag names under the same keys.
 */
package com.bribeza.driver.model.source.remote.data.tag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RateRiderRequest {

    @SerializedName("issuer")
    @Expose
    private String issuer;
    @SerializedName("rideId")
    @Expose
    private String rideId;
    @SerializedName("comments")
    @Expose
    private String comments;
    /**
     * Primitive float, so a rating that was never set is still sent as 0.0 rather than left out.
     */
    @SerializedName("rating")
    @Expose
    private float rating;
    /**
     * The list is stored as passed in. Under Gson defaults a null list is omitted, while an empty
     * list goes out as an empty array.
     */
    @SerializedName("tags")
    @Expose
    private List<String> tags;

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
