/*
 * Holds the app-wide configuration record and looks up a per-key payout multiplier and cashback
 * percentage from it. Both lookups take one of seven fixed key strings and pick the matching field
 * with a when expression. They fold unknown keys and null fields into 0, so callers always get a
 * plain Int.
 */
package com.calnomex.twod.data.model

/**
 * Non-null fields sit alongside nullable ones, so every Int?, Boolean? or String? read directly
 * from here needs its own fallback, as multiplier and cashback show.
 */
data class Settings(
    val cash_in_limit: Int,
    val cash_in_video: String?,
    val cash_out_limit: Int,
    val cash_out_video: String?,
    val description: String,
    val force_update: Boolean,
    val how_to_video: String,
    val service_phone_numbers: List<String>,
    val three_d_max_amount: Int,
    val three_d_min_amount: Int,
    val three_d_multiply: Int,
    val three_d_multiply_round: Int,
    val three_d_live_link: String?,
    val three_d_live_image: String?,
    val title: String,
    val two_d_max_amount: Int,
    val two_d_min_amount: Int,
    val two_d_multiply: Int,
    val two_d_pm_multiply: Int,
    val two_d_am_09_30_multiply: Int,
    val two_d_pm_14_00_multiply: Int,
    val version_code: Int,
    val version_name: String,
    val apk_url: String?,
    val playstore_url: String?,
    val commission: Int?,
    val display_winner: Boolean?,
    val service_time: String?,
    val am_09_30_close_start_time: String?,
    val am_09_30_close_end_time: String?,
    val am_close_start_time: String?,
    val am_close_end_time: String?,
    val pm_14_00_close_start_time: String?,
    val pm_14_00_close_end_time: String?,
    val pm_close_start_time: String?,
    val pm_close_end_time: String?,
    val three_d_close_start_time: String?,
    val three_d_close_end_time: String?,
    val am_cashback_percentage: Int?,
    val am_09_30_cashback_percentage: Int?,
    val pm_14_00_cashback_percentage: Int?,
    val pm_cashback_percentage: Int?,
    val three_d_cashback_percentage: Int?,
    val tw_cashback_percentage: Int?,
    val four_d_cashback_percentage: Int?,
    val open_am: Boolean?,
    val open_am_09_30: Boolean?,
    val open_pm: Boolean?,
    val open_pm_14_00: Boolean?,
    val open_three_d: Boolean?,
    val can_referral: Boolean?,
    val referral_message: String?,
    val terms_and_conditions: String?,
    val privacy_policy: String?,
    val how_to_play: String?,
    val viber: String?,
    val telegram: String?,
    val banners: List<Banner>,
    val tw_close_start_time: String?,
    val tw_close_end_time: String?,
    val tw_force_close: Boolean?,
    val tw_multiply: Int?,
    val tw_default_max_amount: Int?,
    val open_tw: Boolean?,
    val four_d_close_start_time: String?,
    val four_d_close_end_time: String?,
    val four_d_force_close: Boolean?,
    val four_d_multiply: Int?,
    val four_d_default_max_amount: Int?,
    val open_four_d: Boolean?,
    val tw_min_amount: Int?,
    val tw_max_amount: Int?,
    val four_d_min_amount: Int?,
    val four_d_max_amount: Int?,
    val four_d_multiply_round: Int?,
)

/**
 * The when yields Int? because tw_multiply and four_d_multiply are nullable, and the trailing
 * elvis turns that null into 0: "tw" with tw_multiply null gives 0, while "am" gives
 * two_d_multiply. Matching is exact and case-sensitive, so "AM" falls to else and also yields 0.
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
 * Uses the same key table as multiplier but reads the cashback percentage fields, all of which are
 * nullable. A missing percentage and an unrecognised key both give 0 and cannot be told apart.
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
