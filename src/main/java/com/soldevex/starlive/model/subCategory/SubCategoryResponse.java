/*
 * Gson-mapped reply with a list of SubcategoryDetail rows under "SubcategoryDetail" and a success
 * value. Unlike the sibling responses, the key is capitalised "Success" and the value is held as a
 * String rather than an Integer.
 */
package com.soldevex.starlive.model.subCategory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoryResponse {

    @SerializedName("SubcategoryDetail")
    private List<SubcategoryDetail> subcategoryDetail = null;
    @SerializedName("Success")
    private String success;

    public List<SubcategoryDetail> getSubcategoryDetail() {
        return subcategoryDetail;
    }

    public String getSuccess() {
        return success;
    }

    public void setSubcategoryDetail(List<SubcategoryDetail> subcategoryDetail) {
        this.subcategoryDetail = subcategoryDetail;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}
