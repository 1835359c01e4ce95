/*
 * Declares one POST to get_category.php with no fields; Gson turns the reply into a
 * CategoryResponse.
 */
package com.soldevex.starlive.rest;

import retrofit2.http.POST;

import com.soldevex.starlive.model.categoty.CategoryResponse;

import retrofit2.Call;

public interface Cetegory {

    @POST("get_category.php")
    Call<CategoryResponse>getCategoryResponse();
}
