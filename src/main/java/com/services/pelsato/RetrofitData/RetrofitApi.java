/*
 * Retrofit interface declaring one form-encoded POST to myprofile.php/ that sends a user id and is
 * typed to answer with a DataModal.
 */
package com.services.pelsato.RetrofitData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RetrofitApi {
    /**
     * The path is resolved against the base URL of whichever Retrofit instance creates this
     * interface.
     */
    @FormUrlEncoded
    @POST("myprofile.php/")
    Call<DataModal> createPost(
            @Field("userid") String userId

    );
}
