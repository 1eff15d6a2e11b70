/*
 * Holds shared string and integer constants: notification channel, topic and group names, a
 * generic error message, play types, round keys, OTP kinds, transaction and payment types, payment
 * method names, and bottom-navigation positions.
 */
package com.calnomex.twod.utils

object Constants {

    const val CHANNEL_NAME_GENERAL = "General"
    const val TOPIC_NAME_GENERAL = "general"
    const val TOPIC_NAME_TEST = "test"
    const val NOTIFICATION_GROUP = "ShweOe.NOTIFICATIONS"

    const val ERROR_MESSAGE_GENERIC = "Something went wrong!"

    /*Play TYPE*/
    const val PLAY_TYPE_2D = "2D"
    const val PLAY_TYPE_3D = "3D"
    const val PLAY_TYPE_4D = "4D"
    const val PLAY_TYPE_TW = "TW"

    const val AM_12 = "am"
    const val PM_430 = "pm"
    const val PM_2 = "pm_14_00"
    const val AM_930 = "am_09_30"

    const val PM_3D = "3d"
    const val PM_4D = "4d"
    const val TW = "tw"

    const val OTP_TYPE_REGISTER = "otp"
    const val OTP_TYPE_RESET_PASSWORD = "reset-password"
    const val OTP_TYPE_PROFILE = "profile"
    const val OTP_TYPE_CASH_IN = "cash-in"
    const val OTP_TYPE_CASH_OUT = "cash-out"

    /**
     * Transaction types are Ints, while the play, round and OTP types are Strings.
     */
    const val TRANSACTION_TYPE_CASH_IN = 1
    const val TRANSACTION_TYPE_CASH_OUT = 2

    const val PAYMENT_TYPE_BANK = "Bank"
    const val PAYMENT_TYPE_MOBILE_MONEY = "Mobile Money"

    /*Payment method*/
    const val K_PAY = "K Pay"
    const val WAVE_PAY = "Wave Money"

    /*Navigation*/
    const val NAV_HOME = 0
    const val NAV_WALLET = 1
    const val NAV_HISTORY = 2
    const val NAV_CALENDAR = 3
    const val NAV_PROFILE = 4

}
