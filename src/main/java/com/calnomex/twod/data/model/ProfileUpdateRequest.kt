/*
 * Packs an optional profile image file, name, phone and password into one Parcelable request; each
 * field defaults to null.
 */
package com.calnomex.twod.data.model

import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileUpdateRequest(
    val image: File? = null,
    val name: String? = null,
    val phone: String? = null,
    val password: String? = null
) : Parcelable
