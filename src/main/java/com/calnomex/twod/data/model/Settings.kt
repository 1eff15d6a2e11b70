package com.calnomex.twod.data.model

/**
 * Unknown keys and null multipliers both give 0, so callers cannot tell them apart.
 */
fun Settings.multiplier(key: String): Int {
    return when (key) {
        "am_09_30" -> two_d_am_09_30_multiply
        "pm_14_00" -> two_d_pm_14_00_multiply
        "3d" -> three_d_multiply
        "4d" -> four_d_multiply
        "tw" -> tw_multiply
        "am" -> two_d_multiply
        "pm" -> two_d_pm_multiply
        else -> 0
    } ?: 0
}

/**
 * Uses the same keys as multiplier; a null or unknown percentage gives 0.
 */
fun Settings.cashback(key: String): Int {
    return when (key) {
        "am_09_30" -> am_09_30_cashback_percentage
        "pm_14_00" -> pm_14_00_cashback_percentage
        "3d" -> three_d_cashback_percentage
        "4d" -> four_d_cashback_percentage
        "tw" -> tw_cashback_percentage
        "am" -> am_cashback_percentage
        "pm" -> pm_cashback_percentage
        else -> 0
    } ?: 0
}
