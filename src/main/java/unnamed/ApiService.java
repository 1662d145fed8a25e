/*
 * The app's Retrofit interface to the backend (paths relative to ApiClient.BASE_URL). Every answer
 * is the raw body, {code,msg,...}, read by BaseViewModel. "token" parameters are the stored
 * "Bearer ..." string and travel in the Authorization header.
 */
package unnamed;

import com.talletra.octopus.model.FollowLog;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method returns a cold Observable: nothing is sent until it is subscribed, and each
 * subscription sends the request again. Paths have no leading slash because Retrofit resolves them
 * against BASE_URL, and a leading slash would drop the /prod-api/ segment.
 */
public interface ApiService {

    // 登录、注册、密码

    @POST("login")
    Observable<ResponseBody> login(@Body Map<String, String> params);

    /**
     * The user is identified by the token alone; unlike most user-scoped calls below, no userId is
     * passed.
     */
    @GET("getInfo")
    Observable<ResponseBody> getUserInfo(@Header("Authorization") String token);

    @GET("captchaImage")
    Observable<ResponseBody> getCaptchaImage();

    @FormUrlEncoded
    @POST("sms/send")
    Observable<ResponseBody> sendSmsCode(@Field("phonenumber") String mobile, @Field("captcha") String answer,
                                         @Field("uuid") String uuid, @Field("type") String type);

    @FormUrlEncoded
    @POST("sms/verify")
    Observable<ResponseBody> verifySms(@Field("smsCode") String smsCode, @Field("uuid") String smsCodeUuid);

    /**
     * The argument order differs from verifySms: here uuid comes before smsCode, so callers must
     * not swap the two strings.
     */
    @FormUrlEncoded
    @POST("resetPwd")
    Observable<ResponseBody> resetPassword(@Field("phonenumber") String mobile, @Field("password") String newPassword,
                                           @Field("uuid") String smsUuid, @Field("smsCode") String smsCode);

    /**
     * Shares its name with the customer phone check below; the two are told apart only by argument
     * count (phone alone here, token plus phone there) and hit different paths.
     */
    @GET("checkPhone")
    Observable<ResponseBody> checkPhoneNumber(@Query("phonenumber") String mobile);

    @POST("register")
    Observable<ResponseBody> register(@Body Map<String, Object> params);

    @PUT("user/updatePwd")
    Observable<ResponseBody> changePassword(@Header("Authorization") String token, @Body Map<String, Object> params);

    /**
     * A DELETE with no body: the user to remove travels as a query parameter beside the token.
     */
    @DELETE("user")
    Observable<ResponseBody> deleteAccount(@Header("Authorization") String token, @Query("userId") int userId);

    // 公共数据

    @GET("app/version")
    Observable<ResponseBody> getUpdateInfo(@Query("appId") String appId);

    @GET("area/tree")
    Observable<ResponseBody> getAreaList();

    /**
     * dictType is URL-encoded into one path segment, so a value containing a slash cannot reach a
     * deeper path.
     */
    @GET("system/dict/data/type/{dictType}")
    Observable<ResponseBody> getDictData(@Path("dictType") String dictType);

    @GET("banner/list")
    Observable<ResponseBody> getBanners();

    /**
     * pageSize comes before pageNum in the signature; both are plain ints and so are always sent.
     */
    @GET("notice/list")
    Observable<ResponseBody> getNoticeList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    @GET("notice/{noticeId}")
    Observable<ResponseBody> getNoticeDetail(@Path("noticeId") int noticeId);

    @GET("statistics")
    Observable<ResponseBody> getMonthStatistics(@Query("type") int type);

    // 楼盘

    @GET("houses/list")
    Observable<ResponseBody> getHouses();

    /**
     * Filter overload of the no-argument getHouses on the same path. The Integer filters are boxed
     * so that null leaves them off the URL: pageSize 10, pageNum 1, keyword null, sortType 1,
     * houseClass 2 and the rest null give
     * houses/list?pageSize=10&pageNum=1&sortType=1&houseClass=2.
     */
    @GET("houses/list")
    Observable<ResponseBody> getHouses(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum,
                                       @Query("keyword") String keyword, @Query("sortType") int sortType,
                                       @Query("houseClass") Integer houseClass, @Query("areaId") Integer areaId,
                                       @Query("minPrice") Integer minPrice, @Query("maxPrice") Integer maxPrice,
                                       @Query("bedrooms") Integer bedrooms, @Query("status") Integer status);

    @GET("houses/selection")
    Observable<ResponseBody> getSelectionHouses(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum,
                                                @Query("keyword") String keyword);

    @GET("houses/map")
    Observable<ResponseBody> getMapHouses();

    @GET("houses/type/{id}")
    Observable<ResponseBody> getHouseTypeDetail(@Path("id") int id);

    @GET("houses/detail")
    Observable<ResponseBody> getHouseDetail(@Query("userId") int userId, @Query("houseId") int houseId);

    // 我的楼盘

    @POST("favorite")
    Observable<ResponseBody> addCounselorHouse(@Header("Authorization") String token, @Body Map<String, Object> params);

    @GET("favorite/list")
    Observable<ResponseBody> getFavoriteList(@Header("Authorization") String token, @Query("userId") int userId,
                                             @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * Removes a favorite by the userId and houseId pair, not by a favorite id.
     */
    @DELETE("favorite")
    Observable<ResponseBody> removeFavorite(@Header("Authorization") String token, @Query("userId") int userId,
                                            @Query("houseId") int houseId);

    // 经纪人

    @GET("user/statistics")
    Observable<ResponseBody> getUserStatistics(@Header("Authorization") String token, @Query("userId") int userId);

    @Multipart
    @POST("system/user/profile/avatar")
    Observable<ResponseBody> uploadAvatar(@Header("Authorization") String token, @Part MultipartBody.Part avatarfile);

    @GET("commission/summary")
    Observable<ResponseBody> getCommissionSummary(@Header("Authorization") String token, @Query("type") int type,
                                                  @Query("userId") int userId);

    @GET("commission/list")
    Observable<ResponseBody> fetchBrokerageList(@Header("Authorization") String token, @Query("month") String month,
                                                @Query("userId") int userId);

    @GET("bankCard/list")
    Observable<ResponseBody> getBankCards(@Header("Authorization") String token, @Query("userId") int userId);

    @POST("bankCard")
    Observable<ResponseBody> addBankCard(@Header("Authorization") String token, @Body Map<String, Object> params);

    /**
     * Deletes by the BankCard's id in the path; no userId is sent.
     */
    @DELETE("bankCard/{id}")
    Observable<ResponseBody> deleteBankCard(@Header("Authorization") String token, @Path("id") int id);

    // 客户

    @GET("customer/list")
    Observable<ResponseBody> getCustomerList(@Header("Authorization") String token, @Query("userId") int userId,
                                             @Query("pageSize") int pageSize, @Query("pageNum") int pageNum,
                                             @Query("keyword") String keyword, @Query("followStatus") Integer followStatus);

    /**
     * Unlike getCustomerList this takes no userId; level, keyword and status are each left off the
     * query when null.
     */
    @GET("customer/pool")
    Observable<ResponseBody> getCustomers(@Header("Authorization") String token, @Query("pageSize") int pageSize,
                                          @Query("pageNum") int pageNum, @Query("level") Integer level,
                                          @Query("keyword") String keyword, @Query("status") Integer status);

    /**
     * Same path as getCustomers but with DELETE, and both ids go in the query.
     */
    @DELETE("customer/pool")
    Observable<ResponseBody> deleteCustomer(@Header("Authorization") String token, @Query("userId") int userId,
                                            @Query("customerId") int customerId);

    /**
     * customer/checkPhone, as opposed to the unauthenticated checkPhone overload above.
     */
    @GET("customer/checkPhone")
    Observable<ResponseBody> checkPhoneNumber(@Header("Authorization") String token, @Query("phonenumber") String phone);

    @GET("customer/{id}")
    Observable<ResponseBody> fetchCustomerDetail(@Header("Authorization") String token, @Path("id") int customerId);

    @POST("customer")
    Observable<ResponseBody> addCustomer(@Header("Authorization") String token, @Body Map<String, Object> params);

    @PUT("customer")
    Observable<ResponseBody> updateCustomer(@Header("Authorization") String token, @Body Map<String, Object> params);

    /**
     * The only body that is a model object: Gson writes the FollowLog's fields by name, so unset
     * int fields go out as 0 and null strings are left out.
     */
    @POST("followLog")
    Observable<ResponseBody> addFollowLog(@Header("Authorization") String token, @Body FollowLog followLog);

    /**
     * Edits go through a Map rather than a FollowLog, so only the keys the caller puts in are
     * sent.
     */
    @PUT("followLog")
    Observable<ResponseBody> updateFollowLog(@Header("Authorization") String token, @Body Map<String, Object> params);

    /**
     * clientId is a plain int, so it is always sent and cannot be left off to list the logs of
     * every client.
     */
    @GET("followLog/list")
    Observable<ResponseBody> getFollowLogList(@Header("Authorization") String token, @Query("userId") int userId,
                                              @Query("pageSize") int pageSize, @Query("pageNum") int pageNum,
                                              @Query("clientId") int clientId);

    @GET("order/list")
    Observable<ResponseBody> getOrderList(@Header("Authorization") String token, @Query("userId") int userId,
                                          @Query("clientId") int clientId);

    @POST("order")
    Observable<ResponseBody> addRecommend(@Header("Authorization") String token, @Body Map<String, Object> params);
}
