/*
 * Cancel reason read from JSON, with a tag name and an approval flag, plus a local selection flag.
 */
package com.bribeza.driver.model.source.remote.data.canceltags;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelTagsData {

    @SerializedName("tagName")
    @Expose
    private String tagName;
    /**
     * Boxed, so a missing key leaves it null, and unboxing the getter's result without a check
     * throws.
     */
    @SerializedName("adminApproval")
    @Expose
    private Boolean adminApproval;
    /**
     * transient keeps Gson from reading or writing it, so selection is local state that starts
     * false after parsing.
     */
    private transient boolean selected;

    public String getTagName() {
        return tagName;
    }

    public Boolean getAdminApproval() {
        return adminApproval;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
