/*
 * Rating tag name parsed from JSON, plus a selection flag that Gson skips because it is transient.
 * Selection is therefore local state that starts false after every parse.
 */
package com.bribeza.driver.model.source.remote.data.tag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagData {

    @SerializedName("tagName")
    @Expose
    private String tagName;
    private transient boolean selected;

    public String getTagName() {
        return tagName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
