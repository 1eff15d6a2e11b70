/*
 * Wraps one Settings record in a single data field.
 */
package com.calnomex.twod.data.model

data class SettingsResponse(val data: Settings)
