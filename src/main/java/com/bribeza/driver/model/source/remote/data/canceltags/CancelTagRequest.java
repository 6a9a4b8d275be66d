/*
 * Request body for the driver ride cancel call, holding the ride id, a reason, an admin approval
 * flag, a cancel location and an ETA model under the JSON keys named in the annotations. All five
 * fields carry Expose, so a Gson instance that excludes unexposed fields still writes every one.
 */
package com.bribeza.driver.model.source.remote.data.canceltags;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mobi.torrinex.yolosocketworker.models.YoloEtaModel;

public class CancelTagRequest {

  @Expose
  @SerializedName("rideId")
  private String rideId;

  @Expose
  @SerializedName("reason")
  private String reason;

  /**
   * Boolean rather than boolean, so it can stay null; default Gson settings leave a null value out
   * of the JSON.
   */
  @Expose
  @SerializedName("adminApproval")
  private Boolean adminApproval;

  @Expose
  @SerializedName("cancelLocation")
  private CancelLocation cancelLocation;

  @Expose
  @SerializedName("eta")
  private YoloEtaModel eta;

  public String getReason() {
    return reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public String getRideId() {
    return rideId;
  }

  public void setRideId(String rideId) {
    this.rideId = rideId;
  }

  public Boolean getAdminApproval() {
    return adminApproval;
  }

  public void setAdminApproval(Boolean adminApproval) {
    this.adminApproval = adminApproval;
  }

  public CancelLocation getCancelLocation() {
    return cancelLocation;
  }

  public void setCancelLocation(CancelLocation cancelLocation) {
    this.cancelLocation = cancelLocation;
  }

  public YoloEtaModel getEta() {
    return eta;
  }

  public void setEta(YoloEtaModel eta) {
    this.eta = eta;
  }
}
