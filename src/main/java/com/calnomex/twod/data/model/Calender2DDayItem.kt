/*
 * One calendar day cell: a GregorianCalendar date, status code, today flag and an optionally
 * attached 2D result.
 */
package com.calnomex.twod.data.model

import android.content.Context
import com.calnomex.twod.utils.DateTimeUtils
import java.io.Serializable
import java.util.GregorianCalendar

data class Calender2DDayItem(
    val context: Context,
    val wCal: GregorianCalendar,
    val dateStatus: Int,
    val currentDay: Boolean,
    var twoD: Myanmar2D? = null,
): Serializable {

    /**
     * Recomputed on every read from wCal; day of month unpadded, e.g. 5.
     */
    val engDay: String?
        get() = wCal[GregorianCalendar.DATE].toString()

    val engDate: String?
        get() = DateTimeUtils.formatDate(wCal)

}
