/*
 * Banner entry whose fields may all be null; Parcelize generates the code that lets it be passed
 * in a Parcel.
 */
package com.calnomex.twod.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Banner(
    val description: String?,
    val image: String?,
    val link: String?,
    val name: String?,
    val type: String?
) : Parcelable
