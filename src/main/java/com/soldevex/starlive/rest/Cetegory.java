package com.soldevex.starlive.rest;

import bc.o_2;

import com.soldevex.starlive.model.categoty.CategoryResponse;

import zb.b_2;

public interface Cetegory {

    @o_2("get_category.php")
    b_2<CategoryResponse>getCategoryResponse();
}
