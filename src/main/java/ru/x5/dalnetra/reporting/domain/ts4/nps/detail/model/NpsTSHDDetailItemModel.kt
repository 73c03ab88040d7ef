/*
 * One detail row whose fields are all nullable: a metric value, its delta, and the delta's colour
 * and icon strings.
 */
package ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model

data class NpsTSHDDetailItemModel(
    val firstDayOfMonthDt: String?,
    val questNm: String?,
    val metricAmt: Double?,
    val metricDeltaAmt: Double?,
    val metricDeltaColor: String?,
    val metricDeltaIcon: String?
)
