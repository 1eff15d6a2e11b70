/*
 * Wraps each ApiService call so callers get an RxJava Observable of just the response body instead
 * of a Retrofit Response. Every method runs the service Observable through flatMap: a 2xx response
 * emits its body, and any other status becomes an error. That error is a new generic Throwable, a
 * method-specific message, or InvalidLoginException. Login, register, profile, friend-code and
 * profile-update calls save the returned customer to InternalStorageManager before emitting, and
 * login and register also save the token. Settings are saved the same way. Most other calls send
 * the stored token as read at the moment the method is called.
 */
package com.calnomex.twod.data.repository

import com.google.gson.Gson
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
import com.calnomex.twod.data.model.PaymentListResponse
import com.calnomex.twod.data.model.PlayRequest
import com.calnomex.twod.data.model.PlaySettingsResponse
import com.calnomex.twod.data.model.ProfileUpdateRequest
import com.calnomex.twod.data.model.RegisterRequest
import com.calnomex.twod.data.model.RegisterResponse
import com.calnomex.twod.data.model.ResultResponse
import com.calnomex.twod.data.model.SectionListResponse
import com.calnomex.twod.data.model.SettingsResponse
import com.calnomex.twod.data.model.TransactionListResponse
import com.calnomex.twod.data.model.UpdateProfileResponse
import com.calnomex.twod.data.model.UpdatePushTokenRequest
import com.calnomex.twod.data.model.WinnerListResponse
import com.calnomex.twod.data.model.exceptions.InvalidLoginException
import com.calnomex.twod.data.network.service.ApiService
import com.calnomex.twod.data.storage.InternalStorageManager
import com.calnomex.twod.domain.repository.ApiRepository
import com.calnomex.twod.utils.Constants
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Keeps no mutable state of its own: HTTP work goes through the service and persisted customer,
 * token and settings live in InternalStorageManager. Failures reach subscribers as onError, not as
 * Response objects, so callers never look at status codes themselves.
 */
class ApiRepositoryImpl(
    private val apiService: ApiService,
    private val internalStorageManager: InternalStorageManager
) : ApiRepository {
    // Common error for api requests
    private val generalApiError get() = Throwable("Something went wrong!")

    //Get Settings
    override fun getSettings(): Observable<SettingsResponse> {
        //flatMap - get network request & local storage operation
        return apiService.getSettings().flatMap { response ->
            if (response.isSuccessful) {
                // Settings are persisted before the body is emitted, so the stored copy already
                // matches by the time a subscriber's onNext runs. If a 2xx body or its data is
                // null, the !! throws inside flatMap, and RxJava turns that into an onError on the
                // returned Observable.
                internalStorageManager.saveSettings(response.body()?.data!!)
                return@flatMap Observable.just(response.body())
            } else {
                // generalApiError is a getter, so each failure builds a new Throwable with the
                // same message and its own stack trace; no error instance is shared between
                // requests. Any non-2xx status here, for example 404 or 500, ends up as this
                // generic error.
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    //Get Calender by Month - 2D
    override fun getCalender2DByMonth(date: String): Observable<Calender2DByMonthResponse> {
        // The date string goes to the service unchanged. A 2xx status emits the parsed body once,
        // and every other status becomes the generic error with no status-specific message.
        return apiService.getCalender2D(date).flatMap { response ->
            if (response.isSuccessful) {
                //Successful
                return@flatMap Observable.just(response.body())
            } else {
                //Failed
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    //Get Calender by Month - TW
    override fun getCalenderTWByMonth(date: String): Observable<Calender2DByMonthResponse> {
        // Same handling as the 2D calendar and the same Calender2DByMonthResponse type, only
        // through the service's TW calendar call.
        return apiService.getCalenderTw(date).flatMap { response ->
            if (response.isSuccessful) {
                //Successful
                return@flatMap Observable.just(response.body())
            } else {
                //Failed
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    //Get Calender by Month - 3D
    override fun getCalender3DByMonth(date: String): Observable<Calender3DByMonthResponse> {
        // No stored auth token is passed for calendar lookups. As in the other calendar calls, the
        // body is emitted as-is without checking its contents.
        return apiService.getCalender3D(date).flatMap { response ->
            if (response.isSuccessful) {
                //Successful
                return@flatMap Observable.just(response.body())
            } else {
                //Failed
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    //Get Calender by Month - 4D
    override fun getCalender4DByMonth(date: String): Observable<Calender3DByMonthResponse> {
        // The 4D calendar reuses Calender3DByMonthResponse, so 3D and 4D months are parsed into
        // one body shape.
        return apiService.getCalender4D(date).flatMap { response ->
            if (response.isSuccessful) {
                //Successful
                return@flatMap Observable.just(response.body())
            } else {
                //Failed
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    // Login
    override fun postLogin(request: LoginRequest): Observable<LoginResponse> {
        //flatMap - get network request & local storage operation
        return apiService.postLogin(request).flatMap { response ->
            if (response.isSuccessful) {
                // A 2xx status alone is not enough: the body must hold a customer and a token that
                // is not null, empty or whitespace. For example, a 200 whose token is "  " fails
                // isNullOrBlank, so nothing is saved and the caller gets the generic error.
                if (response.body()?.customer != null && !response.body()?.token.isNullOrBlank()) {
                    // The customer is written before the token, and both writes finish before
                    // emitting, so a subscriber reacting to onNext can read either from storage.
                    // Both !! operators follow the check above, which already proved these values
                    // non-null.
                    internalStorageManager.saveCustomer(response.body()?.customer!!)
                    internalStorageManager.saveAuthToken(response.body()?.token!!)
                    return@flatMap Observable.just(response.body())
                } else {
                    return@flatMap Observable.error(generalApiError)
                }
            } else {
                //Failed
                val errorResponse = runCatching { Gson().fromJson(response.errorBody()?.charStream(), BaseResponse::class.java) }.getOrNull()
                // Only the status code picks the error. 401 and 422 both map to
                // InvalidLoginException, so a caller can tell a credential rejection from any
                // other failure; a 500, for instance, gets the generic Throwable.
                when (response.code()) {
                    422 -> {
                        return@flatMap Observable.error(InvalidLoginException())
                    }
                    401 -> {
                        return@flatMap Observable.error(InvalidLoginException())
                    }
                    else -> {
                        return@flatMap Observable.error(generalApiError)
                    }
                }
            }
        }
    }

    //Register
    override fun postRegister(request: RegisterRequest): Observable<RegisterResponse> {
        //flatMap - get network request & local storage operation
        return apiService.postRegister(request).flatMap { response ->
            if (response.isSuccessful) {
                // Register applies the same acceptance rule as login and stores the new customer
                // and token on success. A successful registration therefore leaves storage in the
                // same state as a login.
                if (response.body()?.customer != null && !response.body()?.token.isNullOrBlank()) {
                    internalStorageManager.saveCustomer(response.body()?.customer!!)
                    internalStorageManager.saveAuthToken(response.body()?.token!!)
                    return@flatMap Observable.just(response.body())
                } else {
                    return@flatMap Observable.error(generalApiError)
                }
            } else {
                //Failed
                when (response.code()) {
                    // 400 and 422 both produce one combined phone, password and OTP message. Every
                    // other status, including 401, falls through to the generic error.
                    400 -> {
                        return@flatMap Observable.error(Throwable("Invalid Phone number or Password or OTP!"))
                    }
                    422 -> {
                        return@flatMap Observable.error(Throwable("Invalid Phone number or Password or OTP!"))
                    }
                    else -> {
                        return@flatMap Observable.error(generalApiError)
                    }
                }
            }
        }
    }

    //Password Change
    override fun postPasswordChange(request: PasswordChangeRequest): Observable<PasswordChangeResponse> {
        // The token is evaluated as an argument while the request Observable is built, so it is
        // the one stored when this method is called, not when it is subscribed. Nothing is saved
        // locally on success.
        return apiService.postPasswordChange(internalStorageManager.getAuthToken(), request).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                //Failed
                when (response.code()) {
                    // Unlike register, the two client-error codes carry different messages: 400
                    // names only the old password, while 422 names both passwords.
                    400 -> {
                        return@flatMap Observable.error(Throwable("Invalid Old Password!"))
                    }
                    422 -> {
                        return@flatMap Observable.error(Throwable("Invalid Old or New Password!"))
                    }
                    else -> {
                        return@flatMap Observable.error(generalApiError)
                    }
                }
            }
        }
    }

    //Profile
    override fun getProfile(): Observable<LoginResponse> {
        //flatMap - get network request & local storage operation
        return apiService.getProfile(internalStorageManager.getAuthToken()).flatMap { response ->
            if (response.isSuccessful) {
                // Only the customer is required here; the body's token is neither checked nor
                // saved, so the stored token is left as it was. A 2xx body without a customer
                // becomes the generic error and leaves the stored customer unchanged.
                if (response.body()?.customer != null) {
                    internalStorageManager.saveCustomer(response.body()?.customer!!)
                    return@flatMap Observable.just(response.body())
                } else {
                    return@flatMap Observable.error(generalApiError)
                }
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    //Friend Code Update

    override fun postFriendCodeUpdate(request: FriendCodeUpdateRequest): Observable<FriendCodeUpdateResponse> {
        //flatMap - get network request & local storage operation
        //Add Friend
        return apiService.postFriendCodeUpdate(internalStorageManager.getAuthToken(), request).flatMap { response ->
            if (response.isSuccessful) {
                // The customer returned by the server replaces the stored one, so local customer
                // data reflects the friend-code change as soon as onNext fires.
                if (response.body()?.customer != null) {
                    internalStorageManager.saveCustomer(response.body()?.customer!!)
                    return@flatMap Observable.just(response.body())
                } else {
                    return@flatMap Observable.error(generalApiError)
                }
            } else {
                //Failed
                when (response.code()) {
                    // 400 and 422 share one referral-code message; any other failure, such as 401
                    // or 500, is the generic error.
                    400 -> {
                        return@flatMap Observable.error(Throwable("Invalid Referral Code!"))
                    }
                    422 -> {
                        return@flatMap Observable.error(Throwable("Invalid Referral Code!"))
                    }
                    else -> {
                        return@flatMap Observable.error(generalApiError)
                    }
                }
            }
        }
    }

    //History List
    override fun getHistory(type: String): Observable<HistoryListResponse> {
        // The type string is forwarded unchanged together with the stored token. List responses
        // are emitted but not cached locally.
        return apiService.getHistory(internalStorageManager.getAuthToken(), type).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    /**
     * Fetches one history entry by id with the stored token. Every non-2xx status, including 404,
     * becomes the generic error.
     */
    override fun getHistoryDetails(id: String): Observable<HistoryDetailsResponse> {
        return apiService.getHistoryDetails(internalStorageManager.getAuthToken(), id).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }


    /**
     * Takes a URL string instead of a type. The service receives the URL first and the token
     * second, the reverse of the argument order used by the non-paged calls.
     */
    override fun getHistoryMore(url: String): Observable<HistoryListResponse> {
        return apiService.getHistoryMore(url, internalStorageManager.getAuthToken()).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    //Transaction List
    override fun getTransaction(type: String): Observable<TransactionListResponse> {
        // Same shape as getHistory: the stored token and type go out, and the body comes back
        // unchanged.
        return apiService.getTransaction(internalStorageManager.getAuthToken(), type).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    /**
     * The URL is passed through untouched with the stored token after it, matching
     * getHistoryMore's argument order.
     */
    override fun getTransactionMore(url: String): Observable<TransactionListResponse> {
        return apiService.getTransactionMore(url, internalStorageManager.getAuthToken()).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    /**
     * Commission takes no filter argument; only the stored token is passed.
     */
    override fun getCommission(): Observable<CommissionListResponse> {
        return apiService.getCommission(internalStorageManager.getAuthToken()).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    /**
     * Mirrors getCommission but with a caller-supplied URL placed before the token.
     */
    override fun getCommissionMore(url: String): Observable<CommissionListResponse> {
        return apiService.getCommissionMore(url, internalStorageManager.getAuthToken()).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    /**
     * Winner lists take no stored token, so they do not depend on an earlier login or register
     * having saved one.
     */
    override fun getWinnerList(): Observable<WinnerListResponse> {
        return apiService.getWinners().flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    /**
     * Paged winner call; like getWinnerList, it sends only the URL and no token.
     */
    override fun getWinnerMore(url: String): Observable<WinnerListResponse> {
        return apiService.getWinnersMore(url).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    //Get Result
    override fun getResult(): Observable<ResultResponse> {
        // Result uses the stored token, and failures of any status collapse to the generic error.
        return apiService.getResult(internalStorageManager.getAuthToken()).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    //Get Play 2D Settings
    override fun getPlay2dSettings(section: String): Observable<PlaySettingsResponse> {
        // The section string is forwarded with the token. The TW, 3D and 4D settings calls below
        // take no section argument.
        return apiService.getPlay2dSettings(internalStorageManager.getAuthToken(), section).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    //Post Play 2D
    override fun postPlay2d(request: PlayRequest): Observable<BaseResponse> {
        // All four play posts share this error table: 402 gets a fixed message string, 406 gets
        // "Closed!", and every other non-2xx status gets the generic error. A 2xx emits the
        // BaseResponse without checking its fields.
        return apiService.postPlay2d(internalStorageManager.getAuthToken(),request).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                when (response.code()) {
                    // The 402 text is a Unicode-escaped string literal repeated identically in all
                    // four play methods, so changing the wording means editing each copy.
                    402 -> {
                        return@flatMap Observable.error(Throwable("\u101c\u1000\u103a\u1000\u103b\u1014\u103a\u1004\u103d\u1031\u1019\u101c\u102f\u1036\u101c\u1031\u102c\u1000\u103a\u1015\u102b\u104b"))
                    }
                    // 406 is reported with the fixed text "Closed!" instead of the generic
                    // message, giving callers a separate message for this status.
                    406 -> {
                        return@flatMap Observable.error(Throwable("Closed!"))
                    }
                    else -> {
                        return@flatMap Observable.error(generalApiError)
                    }
                }

            }
        }
    }


    //Get Play TW Settings
    override fun getPlayTWSettings(): Observable<PlaySettingsResponse> {
        // TW settings take only the stored token; any non-2xx status is the generic error.
        return apiService.getPlayTWSettings(internalStorageManager.getAuthToken()).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    //Post Play TW
    override fun postPlayTW(request: PlayRequest): Observable<BaseResponse> {
        // Posts a TW play with the same 402, 406 and fallback handling as postPlay2d.
        return apiService.postPlayTW(internalStorageManager.getAuthToken(),request).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                when (response.code()) {
                    402 -> {
                        return@flatMap Observable.error(Throwable("\u101c\u1000\u103a\u1000\u103b\u1014\u103a\u1004\u103d\u1031\u1019\u101c\u102f\u1036\u101c\u1031\u102c\u1000\u103a\u1015\u102b\u104b"))
                    }
                    406 -> {
                        return@flatMap Observable.error(Throwable("Closed!"))
                    }
                    else -> {
                        return@flatMap Observable.error(generalApiError)
                    }
                }
            }
        }
    }


    //Get Play 3D Settings
    override fun getPlay3dSettings(): Observable<PlaySettingsResponse> {
        // 3D settings send only the token, and every failure is generic.
        return apiService.getPlay3dSettings(internalStorageManager.getAuthToken()).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    //Post Play 3D
    override fun postPlay3d(request: PlayRequest): Observable<BaseResponse> {
        // Same 402 and 406 mapping as the other play posts.
        return apiService.postPlay3d(internalStorageManager.getAuthToken(),request).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                when (response.code()) {
                    402 -> {
                        return@flatMap Observable.error(Throwable("\u101c\u1000\u103a\u1000\u103b\u1014\u103a\u1004\u103d\u1031\u1019\u101c\u102f\u1036\u101c\u1031\u102c\u1000\u103a\u1015\u102b\u104b"))
                    }
                    406 -> {
                        return@flatMap Observable.error(Throwable("Closed!"))
                    }
                    else -> {
                        return@flatMap Observable.error(generalApiError)
                    }
                }
            }
        }
    }

    //Get Play 4D Settings
    override fun getPlay4dSettings(): Observable<PlaySettingsResponse> {
        // Follows the 3D settings call exactly, through the service's 4D settings call.
        return apiService.getPlay4dSettings(internalStorageManager.getAuthToken()).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    //Post Play 4D
    override fun postPlay4d(request: PlayRequest): Observable<BaseResponse> {
        // Last of the four play posts, with the same error mapping as the others.
        return apiService.postPlay4d(internalStorageManager.getAuthToken(),request).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                when (response.code()) {
                    402 -> {
                        return@flatMap Observable.error(Throwable("\u101c\u1000\u103a\u1000\u103b\u1014\u103a\u1004\u103d\u1031\u1019\u101c\u102f\u1036\u101c\u1031\u102c\u1000\u103a\u1015\u102b\u104b"))
                    }
                    406 -> {
                        return@flatMap Observable.error(Throwable("Closed!"))
                    }
                    else -> {
                        return@flatMap Observable.error(generalApiError)
                    }
                }
            }
        }
    }

    //Get Payment Methods
    override fun getPaymentMethods(type: Int): Observable<PaymentListResponse> {
        // At most one flag is true. type 1 gives (true, null), type 2 gives (null, true), and
        // any other value gives (null, null).
        val cashIn: Boolean? = if (type == Constants.TRANSACTION_TYPE_CASH_IN) true else null
        val cashOut: Boolean? = if (type == Constants.TRANSACTION_TYPE_CASH_OUT) true else null

        // Payment methods are requested with the two nullable flags and no stored token.
        return apiService.getPaymentMethods(cashIn, cashOut).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    //Post CashIn
    override fun postCashIn(request: CashInRequest): Observable<BaseResponse> {
        // Cash-in has no status-specific messages: any non-2xx status, including 402 or 422, ends
        // up as the generic error, and a 2xx emits the BaseResponse unchecked.
        return apiService.postCashIn(internalStorageManager.getAuthToken(),request).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    //Post CashOut
    override fun postCashOut(request: CashOutRequest): Observable<BaseResponse> {
        // Identical to postCashIn apart from the request type and the service call.
        return apiService.postCashOut(internalStorageManager.getAuthToken(),request).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    //Post update PushToken
    override fun updatePushToken(request: UpdatePushTokenRequest): Observable<BaseResponse> {
        // Sends the push-token request with the stored auth token. The body is emitted, but
        // nothing is stored locally.
        return apiService.postUpdatePushToken(internalStorageManager.getAuthToken(),request).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    /**
     * Builds multipart pieces only for the fields the request carries, sends them with the stored
     * token, and replaces the stored customer on success. Example: a request with only name set
     * yields a name part, while image, phone and password stay null.
     */
    override fun updateProfile(request: ProfileUpdateRequest): Observable<UpdateProfileResponse> {

        // Each part starts as null and stays null when the matching request field is null. Those
        // nulls are passed to the service as they are.
        var multipartBody: MultipartBody.Part? = null
        var namePart: RequestBody? = null
        var phonePart: RequestBody? = null
        var passwordPart: RequestBody? = null

        //Handle image
        if (request.image != null) {
            val requestFile: RequestBody =
                request.image.asRequestBody("image/*".toMediaTypeOrNull())
            multipartBody =
                MultipartBody.Part.createFormData("image", request.image.name, requestFile)
        }

        //Handle Name
        if (request.name != null) {
            // Text fields become parts typed with MultipartBody.FORM. Because that type has no
            // charset, OkHttp encodes the string as UTF-8 and adds charset=utf-8.
            namePart = request.name.toRequestBody(MultipartBody.FORM)
        }

        //Handle Phone
        if (request.phone != null) {
            phonePart = request.phone.toRequestBody(MultipartBody.FORM)
        }

        //Handle Password
        if (request.password != null) {
            passwordPart = request.password.toRequestBody(MultipartBody.FORM)
        }

        //flatMap - get network request & local storage operation
        return apiService.postUpdateProfile(
            internalStorageManager.getAuthToken(),
            multipartBody,
            namePart,
            phonePart,
            passwordPart
        ).flatMap { response ->
            if (response.isSuccessful) {
                // As in getProfile, a 2xx body without a customer counts as a failure, and nothing
                // is saved.
                if (response.body()?.customer != null) {
                    internalStorageManager.saveCustomer(response.body()?.customer!!)
                    return@flatMap Observable.just(response.body())
                } else {
                    return@flatMap Observable.error(generalApiError)
                }
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

    //Get Sections
    override fun getPlayableRounds(type: String): Observable<SectionListResponse> {
        // The type string is forwarded with the stored token, and the section list is emitted
        // unchanged.
        return apiService.getPlayableRounds(internalStorageManager.getAuthToken(),type).flatMap { response ->
            if (response.isSuccessful) {
                return@flatMap Observable.just(response.body())
            } else {
                return@flatMap Observable.error(generalApiError)
            }
        }
    }

}
