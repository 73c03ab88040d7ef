/*
 * Immutable summary holder whose seven fields are all nullable, so readers must handle missing
 * values; data-class equality compares every field.
 */
package ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models

import kotlinx.datetime.LocalDateTime

data class RtoForecastCommonInfoDomainModel(
    val dayDt: String?,
    val updatedAt: LocalDateTime?,
    val turnoverMotivationPlanPercent: Int?,
    val turnoverForecastRub: Int?,
    val motivationPlanRub: Int?,
    val turnoverPercent: Int?,
    val turnoverRub: Int?
)
