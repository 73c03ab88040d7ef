/*
 * Pairs a list of detail store entries with pagination data for kotlinx serialization.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.detail

import kotlinx.serialization.Serializable

/**
 * The list, its elements and pagination may each be null.
 */
@Serializable
data class RtoForecastClusterDetailResult(
    val data: List<RtoForecastClusterDetailStore?>?,
    val pagination: RtoForecastClusterDetailPaginationResponse?
)
