/*
 * Retrofit declarations for the music server's REST API. They cover catalogue reads (albums,
 * singers, songs, news, recommendations, ads) and account, rating, library, purchase and points
 * calls. Each method maps to exactly one HTTP request. All but the file download emit a single
 * reply as an RxJava Single. The form-encoded methods send their arguments as url-encoded fields
 * under the lower-case names given in each @Field.
 */
package com.rentera.joymyanmarmusic.data.remote;

import com.rentera.joymyanmarmusic.data.model.UserPointResponse;
import com.rentera.joymyanmarmusic.data.responses.AdsResponse;
import com.rentera.joymyanmarmusic.data.responses.AlbumResponse;
import com.rentera.joymyanmarmusic.data.responses.CryptRequest;
import com.rentera.joymyanmarmusic.data.responses.ForgotPasswordResponse;
import com.rentera.joymyanmarmusic.data.responses.LoginResponse;
import com.rentera.joymyanmarmusic.data.responses.NewsResponse;
import com.rentera.joymyanmarmusic.data.responses.RecommendResponse;
import com.rentera.joymyanmarmusic.data.responses.RegisterResponse;
import com.rentera.joymyanmarmusic.data.responses.SingerResponse;
import com.rentera.joymyanmarmusic.data.responses.SongResponse;
import com.rentera.joymyanmarmusic.data.responses.TransactionResponse;
import com.rentera.joymyanmarmusic.data.responses.UpdateResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The music server. Every call goes through the token client, so it carries the bearer token.
 */
public interface TheSunService {

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    @GET("api/update")
    Single<UpdateResponse> getUpdateStatus();

    /**
     * Only the status line and headers are used. Void means no body converter runs, and the caller
     * reads the result through the Response wrapper.
     */
    @GET("api/token")
    Single<Response<Void>> getToken();

    @POST("api/purchase")
    Single<TransactionResponse> purchaseWithPointsEnc(@Body CryptRequest request);

    @GET("api/albums")
    Single<AlbumResponse> getAlbums();

    @GET("api/albums/bestseller")
    Single<AlbumResponse> getBestSellerAlbums();

    @GET("api/singers")
    Single<SingerResponse> getSingers();

    @GET("api/songs")
    Single<SongResponse> getSongs();

    @GET("api/songs/bestseller")
    Single<SongResponse> getBestSellerSongs();

    /**
     * Same path as getSongs, but Retrofit url-encodes the filter string into the filter query
     * parameter so the server returns a narrowed list.
     */
    @GET("api/songs")
    Single<SongResponse> getUpdatedSong(@Query("filter") String filter);

    /**
     * The user id goes into the query string as userid, on a path separate from the catalogue song
     * lists.
     */
    @GET("api/usersongs")
    Single<SongResponse> getMySong(@Query("userid") long userId);

    @GET("api/recommendsongs")
    Single<SongResponse> getRecommendSongs(@Query("filter") String filter);

    /**
     * Both dates are sent as strings in whatever format the caller built. The reply is read as a
     * bare integer, not a wrapped response object.
     */
    @FormUrlEncoded
    @POST("api/rating")
    Single<Integer> rateSong(@Field("songid") long songId, @Field("userid") long userId,
                             @Field("rating") int rating, @Field("createddate") String createdDate,
                             @Field("updateddate") String updatedDate);

    /**
     * Same path that getMySong reads with GET, but sent as a POST with form fields. The timestamp
     * and both dates are caller-formatted strings.
     */
    @FormUrlEncoded
    @POST("api/usersongs")
    Single<Integer> addToMyLibrary(@Field("userid") long userId, @Field("songid") long songId,
                                   @Field("timestamp") String time, @Field("createddate") String createdDate,
                                   @Field("updateddate") String updatedDate);

    @GET("api/news")
    Single<NewsResponse> getNews();

    @GET("api/recommends")
    Single<RecommendResponse> getRecommends();

    @GET("api/ads")
    Single<AdsResponse> loadAds();

    @FormUrlEncoded
    @POST("api/forgotpassword")
    Single<ForgotPasswordResponse> forgotPassword(@Field("email") String email);

    /**
     * All seven values travel as url-encoded form fields, including the password, under the
     * lower-case names shown.
     */
    @FormUrlEncoded
    @POST("api/register")
    Single<RegisterResponse> registerUser(@Field("username") String username, @Field("fullname") String fullName,
                                          @Field("email") String email, @Field("password") String password,
                                          @Field("gender") String gender, @Field("phone") String phone,
                                          @Field("usertype") String userType);

    @FormUrlEncoded
    @POST("api/login")
    Single<LoginResponse> loginUser(@Field("username") String username, @Field("password") String password);

    /**
     * Retrofit url-encodes the filter string into the filter query parameter. The reply is a
     * points response rather than a song list.
     */
    @GET("api/userpoints")
    Single<UserPointResponse> getUserPoints(@Query("filter") String filter);
}
