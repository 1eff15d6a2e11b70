/*
 * Parcelable section record: date, name, key, close window and playable flag, every field
 * nullable.
 */
package com.calnomex.twod.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Section(
    val date: String?,
    val name: String?,
    val key: String?,
    val close_start: String?,
    val close_end: String?,
    val playable: Boolean?
) : Parcelable
