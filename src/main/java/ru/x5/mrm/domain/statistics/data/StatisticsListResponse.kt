/*
 * Serializable wrapper that holds a list of statistics records under one property.
 */
package ru.x5.mrm.domain.statistics.data

@kotlinx.serialization.Serializable
data class StatisticsListResponse(
    val statisticsResponse: List<StatisticsResponse>,
)
