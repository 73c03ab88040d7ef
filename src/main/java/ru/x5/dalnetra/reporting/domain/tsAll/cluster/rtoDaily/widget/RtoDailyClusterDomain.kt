/*
 * Carries the widget's data: display texts and a color, turnover amounts and percent, remaining
 * amount and percent, and an update timestamp, all nullable.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.widget

import kotlinx.datetime.LocalDateTime

data class RtoDailyClusterDomain(
    val primaryText: String?,
    val descriptionText1: String?,
    val descriptionText2: String?,

    val mainColor: String?,

    val turnoverVatRubAmt: Double?,
    val turnoverMotivationPlanRubAmt: Double?,
    val turnoverPct: Double?,

    val remainAmt: Double?,
    val remainPct: Double?,

    val updatedAt: LocalDateTime?,
)
