/*
 * Holds the widget's display values; every field is nullable, so consumers must handle absent
 * values, including updatedAt.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cluster.avgCheck.widget.model

import kotlinx.datetime.LocalDateTime

data class AvgCheckClusterModel(
    val hasDetail: Boolean?,
    val period: String?,
    val primaryText: String?,
    val descriptionText1: String?,
    val descriptionText2: String?,
    val mainColor: String?,
    val updatedAt: LocalDateTime?
)
