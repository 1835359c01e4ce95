/*
 * Retrofit interface whose two calls POST form-encoded fields to paths relative to the Retrofit
 * instance's base URL. getRequestList fetches one user's requests, and requestUrl adds a new one.
 */
package request;

import com.soldevex.starlive.model.request.AddRequestUrlResponse;
import com.soldevex.starlive.model.request.RequestURLResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * URL requests: the user sends a name, and the backend fills its URL later ("na" until then).
 */
public interface RequestUrlApi {

    @FormUrlEncoded
    @POST("get_request.php")
    Call<RequestURLResponse> getRequestList(@Field("user_id") String userId);

    /**
     * Sends two form fields, request_name and user_id, together in one body.
     */
    @FormUrlEncoded
    @POST("insert_request.php")
    Call<AddRequestUrlResponse> requestUrl(@Field("request_name") String requestName,
                                           @Field("user_id") String userId);
}
