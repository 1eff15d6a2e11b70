package com.calnomex.twod.data.model

/**
 * Data class representing a play request
 * Contains the date, play type, and list of numbers to play
 */
data class PlayRequest(
    val date: String,
    val type: String,
    val numbers: List<PlayItem>
)
