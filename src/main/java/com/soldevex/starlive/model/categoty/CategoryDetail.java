/*
 * Filled by Gson from the cat_id, name and image keys. It has no setters, so each field stays as
 * parsed, or null if its key was missing.
 */
package com.soldevex.starlive.model.categoty;

import com.google.gson.annotations.SerializedName;

/**
 * One category row.
 */
public class CategoryDetail {

    @SerializedName("cat_id")
    private String catId;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;

    public String getCatId() {
        return catId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
