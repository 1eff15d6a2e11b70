package com.calnomex.twod.domain.repository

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
 * Every call returns Observable<*>, so the emitted type is not fixed here and consumers must cast
 * the items they receive. The *More methods take a next argument instead of the arguments their
 * base calls take.
 */
interface ApiRepository {
    fun getSettings(): Observable<*>
    fun getProfile(): Observable<*>
    fun getPlayableRounds(time: String?): Observable<*>
    fun getResult(): Observable<*>
    fun getTransaction(transactionId: String?): Observable<*>
    fun getTransactionMore(next: String?): Observable<*>
    fun getHistory(time: String?): Observable<*>
    fun getHistoryMore(next: String?): Observable<*>
    fun getCommission(): Observable<*>
    fun getCommissionMore(next: String?): Observable<*>
    fun getHistoryDetails(id: String?): Observable<*>
    fun getWinnerList(): Observable<*>
    fun getWinnerMore(next: String?): Observable<*>
    fun getCalender2DByMonth(time: String): Observable<*>
    fun getCalender3DByMonth(time: String): Observable<*>
    fun getCalender4DByMonth(time: String): Observable<*>
    fun getCalenderTWByMonth(time: String): Observable<*>
    fun getPlay2dSettings(time: String): Observable<*>
    fun getPlay3dSettings(): Observable<*>
    fun getPlay4dSettings(): Observable<*>
    fun getPlayTWSettings(): Observable<*>
    fun postPlay2d(request: PlayRequest): Observable<*>
    fun postPlay3d(request: PlayRequest): Observable<*>
    fun postPlay4d(request: PlayRequest): Observable<*>
    fun postPlayTW(request: PlayRequest): Observable<*>
    /**
     * type is an Int here, while the payment type constants are strings.
     */
    fun getPaymentMethods(type: Int): Observable<*>
    fun postLogin(request: LoginRequest): Observable<*>
    fun postCashIn(request: CashInRequest): Observable<*>
    fun postCashOut(request: CashOutRequest): Observable<*>
    fun postPasswordChange(request: PasswordChangeRequest): Observable<*>
    fun postFriendCodeUpdate(request: FriendCodeUpdateRequest): Observable<*>
    fun postRegister(request: RegisterRequest): Observable<*>
    fun updateProfile(request: ProfileUpdateRequest): Observable<*>
    fun updatePushToken(request: UpdatePushTokenRequest): Observable<*>
}
