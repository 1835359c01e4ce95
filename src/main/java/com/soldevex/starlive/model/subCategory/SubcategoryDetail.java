/*
 * One sub-category row mapped by Gson from snake_case JSON keys: integer c_id, s_id and s_active,
 * plus text s_image, s_name and s_order. The getters and setters only read and write fields;
 * nothing is checked.
 */
package com.soldevex.starlive.model.subCategory;

import com.google.gson.annotations.SerializedName;

public class SubcategoryDetail {

    @SerializedName("c_id")
    private Integer cId;
    @SerializedName("s_active")
    private Integer sActive;
    @SerializedName("s_id")
    private Integer sId;
    @SerializedName("s_image")
    private String sImage;
    @SerializedName("s_name")
    private String sName;
    /**
     * Held as a String, so comparing two orders as text puts "10" before "9"; parse to a number
     * before sorting numerically.
     */
    @SerializedName("s_order")
    private String sOrder;

    public Integer getCId() {
        return cId;
    }

    public Integer getSActive() {
        return sActive;
    }

    public Integer getSId() {
        return sId;
    }

    public String getSImage() {
        return sImage;
    }

    public String getSName() {
        return sName;
    }

    public String getSOrder() {
        return sOrder;
    }

    public void setCId(Integer cId) {
        this.cId = cId;
    }

    public void setSActive(Integer sActive) {
        this.sActive = sActive;
    }

    public void setSId(Integer sId) {
        this.sId = sId;
    }

    public void setSImage(String sImage) {
        this.sImage = sImage;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public void setSOrder(String sOrder) {
        this.sOrder = sOrder;
    }

}
