/*
 * Wraps a list of Section records in one data field.
 */
package com.calnomex.twod.data.model

data class SectionListResponse(val data: List<Section>)
