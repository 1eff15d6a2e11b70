/*
 * Declares the app's remote calls as RxJava Observables. They cover reads of settings, profile,
 * results, history, transactions, commissions, winners and month calendars, play settings and play
 * submissions for 2D, 3D, 4D and TW, and account writes such as login, registration, cash in and
 * out, password, friend code, profile and push token updates. Requests and responses are typed
 * model classes, and several response types are shared between calls.
 */
package com.calnomex.twod.domain.repository

import com.calnomex.twod.data.model.BaseResponse
import com.calnomex.twod.data.model.Calender2DByMonthResponse
import com.calnomex.twod.data.model.Calender3DByMonthResponse
import com.calnomex.twod.data.model.CommissionListResponse
import com.calnomex.twod.data.model.FriendCodeUpdateResponse
import com.calnomex.twod.data.model.HistoryDetailsResponse
import com.calnomex.twod.data.model.HistoryListResponse
import com.calnomex.twod.data.model.LoginResponse
import com.calnomex.twod.data.model.PasswordChangeResponse
import com.calnomex.twod.data.model.PaymentListResponse
import com.calnomex.twod.data.model.PlaySettingsResponse
import com.calnomex.twod.data.model.RegisterResponse
import com.calnomex.twod.data.model.ResultResponse
import com.calnomex.twod.data.model.SectionListResponse
import com.calnomex.twod.data.model.SettingsResponse
import com.calnomex.twod.data.model.TransactionListResponse
import com.calnomex.twod.data.model.UpdateProfileResponse
import com.calnomex.twod.data.model.WinnerListResponse
import com.calnomex.twod.data.model.CashInRequest
import com.calnomex.twod.data.model.CashOutRequest
import com.calnomex.twod.data.model.FriendCodeUpdateRequest
import com.calnomex.twod.data.model.LoginRequest
import com.calnomex.twod.data.model.PasswordChangeRequest
import com.calnomex.twod.data.model.PlayRequest
import com.calnomex.twod.data.model.ProfileUpdateRequest
import com.calnomex.twod.data.model.RegisterRequest
import com.calnomex.twod.data.model.UpdatePushTokenRequest

import io.reactivex.Observable

/**
 * The *More methods take a next argument instead of the arguments their base calls take.
 */
interface ApiRepository {
    fun getSettings(): Observable<SettingsResponse>
    fun getProfile(): Observable<LoginResponse>
    fun getPlayableRounds(type: String): Observable<SectionListResponse>
    fun getResult(): Observable<ResultResponse>
    fun getTransaction(type: String): Observable<TransactionListResponse>
    fun getTransactionMore(next: String): Observable<TransactionListResponse>
    fun getHistory(type: String): Observable<HistoryListResponse>
    fun getHistoryMore(next: String): Observable<HistoryListResponse>
    fun getCommission(): Observable<CommissionListResponse>
    fun getCommissionMore(next: String): Observable<CommissionListResponse>
    fun getHistoryDetails(id: String): Observable<HistoryDetailsResponse>
    fun getWinnerList(): Observable<WinnerListResponse>
    fun getWinnerMore(next: String): Observable<WinnerListResponse>
    fun getCalender2DByMonth(date: String): Observable<Calender2DByMonthResponse>
    fun getCalender3DByMonth(date: String): Observable<Calender3DByMonthResponse>
    /**
     * The 4D month call returns the 3D response type, and the TW call below returns the 2D
     * response type, so those months are read through the 3D and 2D models.
     */
    fun getCalender4DByMonth(date: String): Observable<Calender3DByMonthResponse>
    fun getCalenderTWByMonth(date: String): Observable<Calender2DByMonthResponse>
    /**
     * Only the 2D settings call takes a section; the 3D, 4D and TW settings calls take no
     * argument.
     */
    fun getPlay2dSettings(section: String): Observable<PlaySettingsResponse>
    fun getPlay3dSettings(): Observable<PlaySettingsResponse>
    fun getPlay4dSettings(): Observable<PlaySettingsResponse>
    fun getPlayTWSettings(): Observable<PlaySettingsResponse>
    /**
     * All four play posts take the same PlayRequest and return BaseResponse, so the game kind
     * comes only from which method is called.
     */
    fun postPlay2d(request: PlayRequest): Observable<BaseResponse>
    fun postPlay3d(request: PlayRequest): Observable<BaseResponse>
    fun postPlay4d(request: PlayRequest): Observable<BaseResponse>
    fun postPlayTW(request: PlayRequest): Observable<BaseResponse>
    /**
     * Here type is an Int, unlike the String type filters on the round, transaction and history
     * calls.
     */
    fun getPaymentMethods(type: Int): Observable<PaymentListResponse>
    /**
     * Login answers with LoginResponse, the same type getProfile returns, so both can feed the
     * same handling of the signed-in user.
     */
    fun postLogin(request: LoginRequest): Observable<LoginResponse>
    fun postCashIn(request: CashInRequest): Observable<BaseResponse>
    fun postCashOut(request: CashOutRequest): Observable<BaseResponse>
    fun postPasswordChange(request: PasswordChangeRequest): Observable<PasswordChangeResponse>
    fun postFriendCodeUpdate(request: FriendCodeUpdateRequest): Observable<FriendCodeUpdateResponse>
    fun postRegister(request: RegisterRequest): Observable<RegisterResponse>
    fun updateProfile(request: ProfileUpdateRequest): Observable<UpdateProfileResponse>
    /**
     * The push token update returns only BaseResponse, while the other account writes each have
     * their own response type.
     */
    fun updatePushToken(request: UpdatePushTokenRequest): Observable<BaseResponse>
}
