/*
 * Small formatting helpers: append a section label for a round code, group Int digits US-style,
 * and mask all but a string's last characters.
 */
package com.calnomex.twod.utils.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun String.getRound(round: String): String {
    val roundText = when(round) {
        "am" -> "12:01 PM Section"
        "pm" -> "4:30 PM Section"
        "3d" -> "3D"
        "4d" -> "4D"
        "pm_14_00" -> "2:00 PM Section"
        "am_09_30" -> "9:30 AM Section"
        "tw" -> "TW"
        else -> ""
    }

    // An unknown round code gives an empty label, so the result ends in a space.
    return "$this $roundText"
}

fun Int?.toCurrencyFormat(): String {
    val formatter = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
    return formatter.format(this ?: 0)
}

fun String?.maskExceptLast(keep: Int = 3): String {
    // Masks each character that has keep or more characters after it: "123456" with keep 3 gives
    // "***456", and null gives "".
    return this?.replace(".(?=.{${keep}})".toRegex(), "*") ?: ""
}
