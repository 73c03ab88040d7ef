/*
 * Holds the widget that getWidget returns; every field is nullable, so callers must handle absent
 * values, and updatedAt carries no time zone.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast

import kotlinx.datetime.LocalDateTime

data class RtoForecastClusterDomain(
    val hasDetail: Boolean?,
    val turnoverRub: Double?,
    val turnoverPrc: Double?,
    val motivationPlanRub: Double?,
    val turnoverForecastRub: Double?,
    val turnoverMotivationPlanPrc: Double?,
    val updatedAt: LocalDateTime?,
    val mainColor: String?,
    val period: String?
)
