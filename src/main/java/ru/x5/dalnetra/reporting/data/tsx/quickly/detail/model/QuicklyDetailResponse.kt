/*
 * Describes one page of a paginated detail payload: a total count, next and previous page strings,
 * four overall totals and this page's category rows.
 */
package ru.x5.dalnetra.reporting.data.tsx.quickly.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field is nullable with a null default, so a key missing from the JSON decodes as null
 * instead of failing.
 */
@Serializable
data class QuicklyDetailResponse(
    val count: Int? = null,
    val next: String? = null,
    val previous: String? = null,
    @SerialName("picking_quality_total")
    val pickingQualityTotal: Double? = null,
    @SerialName("picking_speed_total")
    val pickingSpeedTotal: Double? = null,
    @SerialName("rto_total")
    val rtoTotal: Double? = null,
    @SerialName("stars_total")
    val starsTotal: Double? = null,
    val results: List<QuicklyCategoryResponse>? = null
)
