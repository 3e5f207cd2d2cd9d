/*
 * Declares Retrofit calls for the channel store, its items and its item options. Each is a GET
 * with the key in the x-tmbill-key header and the tracking id or store id as a query parameter. A
 * POST sends a JSON body to the mpos platform stores path. All paths are relative, so the base URL
 * comes from the Retrofit builder.
 */
package com.velvavia.tmbillmpos.common;

import com.velvavia.tmchannel.order_pojo.StoreItemsMain;
import com.velvavia.tmchannel.order_pojo.StoreModel;
import com.velvavia.tmchannel.order_pojo.StoreOptionsMain;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("channel/v1/store")
    Call<StoreModel> getStore(@Header("x-tmbill-key") String key, @Query("tracking_id") String v);

    @GET("channel/v1/items")
    Call<StoreItemsMain> getStoreItems(@Query("store_id") String store_id, @Header("x-tmbill-key") String key);

    @GET("channel/v1/options")
    Call<StoreOptionsMain> getItemsOptions(@Query("store_id") String store_id, @Header("x-tmbill-key") String key);

    @POST("mpos/v1/platform/stores")
    Call<JSONObject> getStoreDirect(@Header("x-tmbill-key") String key, @Body  JSONObject org_json);

}
