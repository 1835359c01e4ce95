/*
 * Gson target for the category list. success is an Integer, so it too is null when its key is
 * absent, and unboxing it then throws.
 */
package com.soldevex.starlive.model.categoty;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Category list response. The list stays null when the "CategoryDetail" key is absent.
 */
public class CategoryResponse {

    @SerializedName("CategoryDetail")
    private List<CategoryDetail> categoryDetail = null;
    @SerializedName("success")
    private Integer success;

    public List<CategoryDetail> getCategoryDetail() {
        return categoryDetail;
    }

    public Integer getSuccess() {
        return success;
    }
}
