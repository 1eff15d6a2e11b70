/*
 * Converts date and time strings between the server's formats and the app's display formats with
 * SimpleDateFormat, and answers simple clock questions about the current time. Most parsers use
 * Locale.US and the device's default time zone, and they return a fallback string instead of
 * throwing when the input does not parse.
 */
package com.calnomex.twod.utils

import com.calnomex.twod.utils.extensions.getRound

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {
    const val APP_DATE_FORMAT = "dd MMM yyyy"
    const val APP_DAY_DATE_TIME_FORMAT = "EEE, dd MMM yyyy, h:mm a"
    const val APP_DATE_TIME_FORMAT = "dd MMM yyyy, h:mm a"
    const val APP_DATE_FORMAT_SHORT = "dd MMM"
    const val APP_DATE_TIME_FORMAT_SHORT = "dd MMM, h:mm a"
    const val APP_DAY_DATE_TIME_FORMAT_SHORT = "EEE, dd MMM, h:mm a"
    const val APP_TIME_FORMAT = "h:mm a"
    const val APP_DATE_TIME_FORMAT_SECTION = "dd MMM yyyy, h:mm"
    /**
     * The server formats use 24-hour HH, while SERVER_CLOSE_TIME_FORMAT uses 12-hour h with no
     * am/pm marker.
     */
    const val SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val SERVER_CLOSE_TIME_FORMAT = "yyyy-MM-dd h:mm"
    const val SERVER_DATE_FORMAT = "yyyy-MM-dd"
    const val SERVER_TIME_FORMAT = "HH:mm:ss"
    const val SERVER_TIME_FORMAT_SHORT = "HH:mm"

    /**
     * Keys are 1-based, so a 0-based Calendar.MONTH value needs one added before lookup.
     */
    private val months = mapOf(
        1 to "January",
        2 to "February",
        3 to "March",
        4 to "April",
        5 to "May",
        6 to "June",
        7 to "July",
        8 to "August",
        9 to "September",
        10 to "October",
        11 to "November",
        12 to "December"
    )

    /**
     * These three builders differ only in time zone: the device default, UTC, or Asia/Yangon.
     */
    private fun getLocalDateFormat(format: String): SimpleDateFormat {
        val dateFormat = SimpleDateFormat(format, Locale.US)
        dateFormat.timeZone = TimeZone.getDefault()
        return dateFormat
    }

    private fun getUTCDateFormat(format: String): SimpleDateFormat {
        val dateFormat = SimpleDateFormat(format, Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat
    }

    private fun getMyanmarDateFormat(format: String): SimpleDateFormat {
        val dateFormat = SimpleDateFormat(format, Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("Asia/Yangon")
        return dateFormat
    }

    fun formatDate(date: Calendar): String {
        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            return formatter.format(date.time)
        } catch (ex: Exception) {
            return "-"
        }
    }

    fun getDayDate(dateString: String): String {
        try {
            val existingDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val newDateFormat = SimpleDateFormat("EEE, d MMM, yyyy", Locale.US)
            // SimpleDateFormat.parse(String) stops at the end of the pattern and ignores trailing
            // text, so a full date-time string still parses here.
            val date: Date = existingDateFormat.parse(dateString)
            return newDateFormat.format(date)
        } catch (ex: Exception) {
            return "-"
        }
    }

    fun getFormattedDate(dateString: String, existingFormat: String, returnFormat: String): String {
        try {
            val existingDateFormat = SimpleDateFormat(existingFormat, Locale.US)
            val newDateFormat = SimpleDateFormat(returnFormat, Locale.US)
            val date: Date = existingDateFormat.parse(dateString)
            return newDateFormat.format(date)
        } catch (ex: Exception) {
            // Any format or parse error gives "-".
            return "-"
        }
    }

    fun getPlayDate(dateString: String, round: String): String {
        var result = "-"
        try {
            val existingDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val newDateFormat = SimpleDateFormat("dd MMM", Locale.US)
            val date: Date = existingDateFormat.parse(dateString)
            result = newDateFormat.format(date)
        } catch (e: Exception) {
        }
        // On a parse failure the "-" fallback is still passed through getRound with the round.
        return result.getRound(round)
    }

    fun getMonthAsString(month: Int): String? {
        // Month 0 or 13 returns null, because only keys 1 to 12 exist.
        return months[month]
    }

    fun getDate(dateString: String): String {
        try {
            val existingDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val newDateFormat = SimpleDateFormat("d MMM yyyy", Locale.US)
            val date: Date = existingDateFormat.parse(dateString)
            return newDateFormat.format(date)
        } catch (ex: Exception) {
        }
        // Unlike the other parsers, a failure here returns "" rather than "-".
        return ""
    }

    fun getUpdatedTime(dateString: String): String {
        try {
            val serverDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
            val phoneDateFormat = SimpleDateFormat("h:mm a", Locale.US)
            val date: Date = serverDateFormat.parse(dateString)
            // For example, an input ending in 14:05 is shown as 2:05 PM.
            return phoneDateFormat.format(date)
        } catch (ex: Exception) {
        }
        return ""
    }

    fun isLiveTimeMorning(): Boolean {
        val calendar: Calendar = Calendar.getInstance()
        // Hours 0 to 12 count as morning; during hour 13 neither this nor isLiveTimeEvening
        // returns true.
        return calendar[Calendar.HOUR_OF_DAY] < 13
    }

    fun isLiveTimeEvening(): Boolean {
        val calendar: Calendar = Calendar.getInstance()
        return calendar[Calendar.HOUR_OF_DAY] > 13
    }

    fun getCurrentDate(): String {
        // Uses the device locale, so month names follow the device language, unlike the Locale.US
        // formatters above.
        val formatter = SimpleDateFormat(APP_DATE_FORMAT, Locale.getDefault())
        val currentDate = Date()
        return formatter.format(currentDate)
    }

}
