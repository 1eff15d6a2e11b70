/*
 * Wraps a non-null list of HistoryNumber entries under the data key.
 */
package com.calnomex.twod.data.model

data class HistoryDetailsResponse(val data: List<HistoryNumber>)
