/*
 * Declares the backend's REST endpoints for Retrofit, which ServiceProvider turns into a working
 * implementation. Each method returns an RxJava2 Observable of retrofit2 Response, so non-2xx
 * statuses arrive as a Response and not as onError, and callers must check isSuccessful
 * themselves. Endpoints that need a session take the Authorization header value as a parameter and
 * send it verbatim. Paths begin with a slash, so they resolve from the host root of the base URL.
 * Paged lists pair a first-page method with a ...More method that takes a whole URL through @Url.
 */
package com.calnomex.twod.data.network.service

import com.calnomex.twod.data.model.BannerListResponse
import com.calnomex.twod.data.model.BaseResponse
import com.calnomex.twod.data.model.Calender2DByMonthResponse
import com.calnomex.twod.data.model.Calender3DByMonthResponse
import com.calnomex.twod.data.model.CashInRequest
import com.calnomex.twod.data.model.CashOutRequest
import com.calnomex.twod.data.model.CommissionListResponse
import com.calnomex.twod.data.model.FriendCodeUpdateRequest
import com.calnomex.twod.data.model.FriendCodeUpdateResponse
import com.calnomex.twod.data.model.HistoryDetailsResponse
import com.calnomex.twod.data.model.HistoryListResponse
import com.calnomex.twod.data.model.LoginRequest
import com.calnomex.twod.data.model.LoginResponse
import com.calnomex.twod.data.model.PasswordChangeRequest
import com.calnomex.twod.data.model.PasswordChangeResponse
import com.calnomex.twod.data.model.PasswordResetRequest
import com.calnomex.twod.data.model.PasswordResetResponse
import com.calnomex.twod.data.model.PaymentListResponse
import com.calnomex.twod.data.model.PlayRequest
import com.calnomex.twod.data.model.PlaySettingsResponse
import com.calnomex.twod.data.model.RegisterRequest
import com.calnomex.twod.data.model.RegisterResponse
import com.calnomex.twod.data.model.ResultResponse
import com.calnomex.twod.data.model.SectionListResponse
import com.calnomex.twod.data.model.SettingsResponse
import com.calnomex.twod.data.model.TransactionListResponse
import com.calnomex.twod.data.model.UpdateProfileResponse
import com.calnomex.twod.data.model.UpdatePushTokenRequest
import com.calnomex.twod.data.model.WinnerListResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    /**
     * Sends no Authorization header, though ResponseInterceptor's fixed headers are still added.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/setting")
    fun getSettings(): Observable<Response<SettingsResponse>>

    /**
     * accessToken goes out exactly as given, so any scheme prefix must already be in the string.
     * The body is decoded as LoginResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/profile")
    fun getProfile(
        @Header("Authorization") accessToken: String
    ): Observable<Response<LoginResponse>>

    /**
     * The path is /home, but the body is decoded into ResultResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/home")
    fun getResult(
        @Header("Authorization") accessToken: String
    ): Observable<Response<ResultResponse>>
    /**
     * date is URL-encoded into the query string, and its format is left to the caller.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/2d-calendar")
    fun getCalender2D(
        @Query("date") date: String,
    ): Observable<Response<Calender2DByMonthResponse>>

    /**
     * Reuses the 2D calendar response type.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/tw-calendar")
    fun getCalenderTw(
        @Query("date") date: String,
    ): Observable<Response<Calender2DByMonthResponse>>

    @Headers("Content-Type: application/json")
    @GET("/api/v2/3d-calendar")
    fun getCalender3D(
        @Query("date") date: String,
    ): Observable<Response<Calender3DByMonthResponse>>

    /**
     * Shares Calender3DByMonthResponse with the 3D calendar.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/4d-calendar")
    fun getCalender4D(
        @Query("date") date: String,
    ): Observable<Response<Calender3DByMonthResponse>>

    /**
     * First page, fixed path, no Authorization.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/winners")
    fun getWinners(): Observable<Response<WinnerListResponse>>

    @Headers("Content-Type: application/json")
    @GET
    fun getWinnersMore(
        @Url nextPageUrl: String
    ): Observable<Response<WinnerListResponse>>

    /**
     * type is sent as a query parameter alongside the token.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/playable-rounds")
    fun getPlayableRounds(
        @Header("Authorization") accessToken: String,
        @Query("type") type: String
    ): Observable<Response<SectionListResponse>>

    /**
     * First page of the list, filtered by the type query.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/play-logs")
    fun getHistory(
        @Header("Authorization") accessToken: String,
        @Query("type") type: String
    ): Observable<Response<HistoryListResponse>>

    @Headers("Content-Type: application/json")
    @GET
    fun getHistoryMore(
        @Url nextPageUrl: String,
        @Header("Authorization") accessToken: String,
    ): Observable<Response<HistoryListResponse>>

    /**
     * First page, filtered by type.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/transactions")
    fun getTransaction(
        @Header("Authorization") accessToken: String,
        @Query("type") type: String
    ): Observable<Response<TransactionListResponse>>

    @Headers("Content-Type: application/json")
    @GET
    fun getTransactionMore(
        @Url nextPageUrl: String,
        @Header("Authorization") accessToken: String,
    ): Observable<Response<TransactionListResponse>>

    /**
     * Takes no type query, unlike history and transactions.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/commissions")
    fun getCommission(
        @Header("Authorization") accessToken: String
    ): Observable<Response<CommissionListResponse>>

    @Headers("Content-Type: application/json")
    @GET
    fun getCommissionMore(
        @Url nextPageUrl: String,
        @Header("Authorization") accessToken: String,
    ): Observable<Response<CommissionListResponse>>

    /**
     * id is URL-encoded into the path, so id "42" gives /api/v2/play-logs/42.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/play-logs/{id}")
    fun getHistoryDetails(
        @Header("Authorization") accessToken: String,
        @Path("id") id: String,
    ): Observable<Response<HistoryDetailsResponse>>

    @Headers("Content-Type: application/json")
    @GET("/api/v2/payment-methods")
    fun getPaymentMethods(
        @Query("cash_in") cash_in: Boolean?,
        @Query("cash_out") cash_out: Boolean?
    ): Observable<Response<PaymentListResponse>>

    @Headers("Content-Type: application/json")
    @GET("/api/v2/play-2d-setting/{section}")
    fun getPlay2dSettings(
        @Header("Authorization") accessToken: String,
        @Path("section") section: String?
    ): Observable<Response<PlaySettingsResponse>>

    /**
     * Unlike the 2D call, this takes no section in the path.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/play-3d-setting")
    fun getPlay3dSettings(
        @Header("Authorization") accessToken: String,
    ): Observable<Response<PlaySettingsResponse>>

    /**
     * Token only; the response type is shared with the other play settings calls.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/play-4d-setting")
    fun getPlay4dSettings(
        @Header("Authorization") accessToken: String
    ): Observable<Response<PlaySettingsResponse>>

    @Headers("Content-Type: application/json")
    @GET("/api/v2/play-tw-setting")
    fun getPlayTWSettings(
        @Header("Authorization") accessToken: String
    ): Observable<Response<PlaySettingsResponse>>

    /**
     * Needs no Authorization.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/banners")
    fun getBanner(): Observable<Response<BannerListResponse>>

    /**
     * The four play posts share PlayRequest and BaseResponse and differ only in path. Gson
     * serializes the body to JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/2d")
    fun postPlay2d(
        @Header("Authorization") accessToken: String,
        @Body body: PlayRequest
    ): Observable<Response<BaseResponse>>

    @Headers("Content-Type: application/json")
    @POST("/api/v2/3d")
    fun postPlay3d(
        @Header("Authorization") accessToken: String,
        @Body body: PlayRequest
    ): Observable<Response<BaseResponse>>

    @Headers("Content-Type: application/json")
    @POST("/api/v2/4d")
    fun postPlay4d(
        @Header("Authorization") accessToken: String,
        @Body body: PlayRequest
    ): Observable<Response<BaseResponse>>

    @Headers("Content-Type: application/json")
    @POST("/api/v2/tw")
    fun postPlayTW(
        @Header("Authorization") accessToken: String,
        @Body body: PlayRequest
    ): Observable<Response<BaseResponse>>

    /**
     * Gson serializes CashInRequest into the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/cash-in")
    fun postCashIn(
        @Header("Authorization") accessToken: String,
        @Body body: CashInRequest
    ): Observable<Response<BaseResponse>>

    /**
     * Same shape as cash-in but with CashOutRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/cash-out")
    fun postCashOut(
        @Header("Authorization") accessToken: String,
        @Body body: CashOutRequest
    ): Observable<Response<BaseResponse>>

    /**
     * Sends no token. Since the path contains /login, a 401 here raises no UNAUTHORIZED event.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/login")
    fun postLogin(
        @Body body: LoginRequest
    ): Observable<Response<LoginResponse>>

    /**
     * The path lacks /login, so a 401 here would still emit UNAUTHORIZED.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/register")
    fun postRegister(
        @Body body: RegisterRequest
    ): Observable<Response<RegisterResponse>>

    /**
     * Sends no token, and the path lacks /login as well.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/reset-password")
    fun postPasswordReset(
        @Body body: PasswordResetRequest
    ): Observable<Response<PasswordResetResponse>>

    /**
     * Authorized JSON post that returns FriendCodeUpdateResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/friend-code")
    fun postFriendCodeUpdate(
        @Header("Authorization") accessToken: String,
        @Body body: FriendCodeUpdateRequest
    ): Observable<Response<FriendCodeUpdateResponse>>

    /**
     * Authorized JSON post, whose body is decoded as PasswordChangeResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/update-password")
    fun postPasswordChange(
        @Header("Authorization") accessToken: String,
        @Body body: PasswordChangeRequest
    ): Observable<Response<PasswordChangeResponse>>

    /**
     * This is a multipart request, so there is no JSON Content-Type header here. Retrofit skips
     * null parts, so only the fields given are sent. The profile part carries its own name. The
     * POST uses the same path as getProfile's GET.
     */
    @Multipart
    @POST("/api/v2/profile")
    fun postUpdateProfile(
        @Header("Authorization") accessToken: String,
        @Part profile: MultipartBody.Part?,
        @Part("name") name: RequestBody?,
        @Part("phone") phone: RequestBody?,
        @Part("password") password: RequestBody?,
    ): Observable<Response<UpdateProfileResponse>>

    /**
     * Authorized JSON post that returns the generic BaseResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/update-push-token")
    fun postUpdatePushToken(
        @Header("Authorization") accessToken: String,
        @Body body: UpdatePushTokenRequest
    ): Observable<Response<BaseResponse>>
}
