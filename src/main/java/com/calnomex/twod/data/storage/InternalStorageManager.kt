/*
 * Keeps the app's session and preference values in one private SharedPreferences file: Settings
 * and Customer objects as Gson JSON strings, plus the auth token, lucky date and numbers, and
 * flags for notifications and showing the balance. Login state is read from the saved customer, so
 * saveCustomer makes the user count as logged in and logOut removes both the customer and the
 * token. Every write uses apply(), which updates the in-memory values at once and writes to disk
 * in the background.
 */
package com.calnomex.twod.data.storage

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.calnomex.twod.data.model.Customer
import com.calnomex.twod.data.model.Settings
import com.calnomex.twod.utils.DataUtils

class InternalStorageManager(private val context: Context, private val dataUtils: DataUtils) {

    private val SETTINGS = "settings"
    private val CUSTOMER = "customer"
    private val TOKEN = "token"
    private val FIRST_OPEN = "isFirstOpen"
    private val NOTIFICATION = "notification"
    private val LUCKY_DATE = "lucky_date"
    private val LUCKY_NUMBERS = "lucky_numbers"
    private val SHOW_BALANCE = "show_balance"

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("ShweOe", Context.MODE_PRIVATE)

    val isLoggedIn: Boolean
        /**
         * The JvmName renames the property getter, which would otherwise clash on the JVM with the
         * isLoggedIn() function below; settings and customer use the same trick against
         * getSettings() and getCustomer().
         */
        @JvmName("loggedIn") get() = sharedPreferences.getString(CUSTOMER, null) != null

    fun isLoggedIn(): Boolean = isLoggedIn

    val settings: Settings? @JvmName("settings") get() = getSettings()

    val customer: Customer? @JvmName("customer") get() = getCustomer()

    fun saveSettings(settings: Settings) {
        sharedPreferences.edit().putString(SETTINGS, Gson().toJson(settings)).apply()
    }

    fun getSettings(): Settings? {
        val settingsString = sharedPreferences.getString(SETTINGS, null)
        // A missing key returns null without calling Gson, and a new Gson instance is built on
        // each call.
        return if (settingsString != null) Gson().fromJson(settingsString, Settings::class.java) else null
    }

    fun saveCustomer(customer: Customer) {
        sharedPreferences.edit().putString(CUSTOMER, Gson().toJson(customer)).apply()
    }

    fun getCustomer(): Customer? {
        val customerString = sharedPreferences.getString(CUSTOMER, null)
        return if (customerString != null) Gson().fromJson(customerString, Customer::class.java) else null
    }

    fun saveAuthToken(token: String) {
        sharedPreferences.edit().putString(TOKEN, token).apply()
    }

    fun getAuthToken(): String {
        val token = sharedPreferences.getString(TOKEN, "")
        // A stored token "abc" comes back as "Bearer abc"; an unset or blank token gives "" with
        // no prefix.
        return if (token.isNullOrBlank()) "" else "Bearer $token"
    }

    fun logOut() {
        sharedPreferences.edit().remove(CUSTOMER).apply()
        sharedPreferences.edit().remove(TOKEN).apply()
    }

    fun saveNotification(isEnabled: Boolean) {
        sharedPreferences.edit()
            .putBoolean(NOTIFICATION, isEnabled)
            .apply()
    }

    fun saveLuckyDate(date: String) {
        sharedPreferences.edit().putString(LUCKY_DATE, date).apply()
    }

    fun getLuckyDate(): String? {
        // Although the return type is nullable, an unset date returns the "" default, and
        // getLuckyNumbers does the same.
        return sharedPreferences.getString(LUCKY_DATE, "")
    }

    fun saveLuckyNumbers(numbers: String) {
        sharedPreferences.edit().putString(LUCKY_NUMBERS, numbers).apply()
    }

    fun getLuckyNumbers(): String? {
        return sharedPreferences.getString(LUCKY_NUMBERS, "")
    }

    fun saveShowBalance(isShowBalance: Boolean) {
        sharedPreferences.edit().putBoolean(SHOW_BALANCE, isShowBalance).apply()
    }

    fun getShowBalance(): Boolean {
        // The balance counts as shown until saveShowBalance(false) is stored.
        return sharedPreferences.getBoolean(SHOW_BALANCE, true)
    }

}
