/*
 * Serializable result pairing a page of store rows with pagination details.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.detail

import kotlinx.serialization.Serializable

/**
 * The list, its entries and the pagination may each be null.
 */
@Serializable
data class RtoDailyClusterDetailResult(
    val data: List<RtoDailyClusterStore?>?,
    val pagination: DetailPagination?
)
