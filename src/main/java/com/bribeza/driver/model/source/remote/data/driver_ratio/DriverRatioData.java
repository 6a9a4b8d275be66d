/*
 * Holds a driver's rating and call statistics as read from a JSON response, each field bound by
 * @SerializedName to its JSON key and exposed through plain getters and setters. Nothing here
 * computes or checks values: the counts, the ratios and the nested weekly report are stored
 * exactly as the mapper fills them.
 */
package com.bribeza.driver.model.source.remote.data.driver_ratio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverRatioData {
    /**
     * Every field is a boxed type, so a key missing from the JSON leaves the field null rather
     * than zero, and callers must null-check before unboxing.
     */
    @SerializedName("rating")
    @Expose
    private Float rating;
    @SerializedName("totalCalls")
    @Expose
    private Integer totalCalls;
    @SerializedName("accepted")
    @Expose
    private Integer accepted;
    /**
     * This field is a String, so the ratio keeps the server's text and is never parsed to a number
     * here; callers that need arithmetic must parse it themselves.
     */
    @SerializedName("acceptanceRatio")
    @Expose
    private String acceptanceRatio;
    @SerializedName("rejected")
    @Expose
    private Integer rejected;
    @SerializedName("cancelRatio")
    @Expose
    private String cancelRatio;
    @SerializedName("points")
    @Expose
    private Integer points;
    @SerializedName("weeklyReport")
    @Expose
    private WeeklyReport weeklyReport;

    public Float getRating() {
        return rating;
}

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public Integer getTotalCalls() {
        return totalCalls;
    }

    public void setTotalCalls(Integer totalCalls) {
        this.totalCalls = totalCalls;
    }

    public Integer getAccepted() {
        return accepted;
    }

    public void setAccepted(Integer accepted) {
        this.accepted = accepted;
    }

    public String getAcceptanceRatio() {
        return acceptanceRatio;
    }

    public void setAcceptanceRatio(String acceptanceRatio) {
        this.acceptanceRatio = acceptanceRatio;
    }

    public Integer getRejected() {
        return rejected;
    }

    public void setRejected(Integer rejected) {
        this.rejected = rejected;
    }

    public String getCancelRatio() {
        return cancelRatio;
    }

    public void setCancelRatio(String cancelRatio) {
        this.cancelRatio = cancelRatio;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public WeeklyReport getWeeklyReport() {
        return weeklyReport;
    }

    public void setWeeklyReport(WeeklyReport weeklyReport) {
        this.weeklyReport = weeklyReport;
    }

}
