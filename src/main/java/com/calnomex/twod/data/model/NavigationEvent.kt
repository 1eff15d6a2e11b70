/*
 * Wraps a single integer position so it can travel as an event.
 */
package com.calnomex.twod.data.model

data class NavigationEvent(
    val position: Int
)
