/*
 * Holds the widget summary: update time plus fact and plan losses figures, all nullable.
 */
package ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.widget

import kotlinx.datetime.LocalDateTime

data class LossesMonthTS5(
    val updateDateTime: LocalDateTime?,
    val factLossesPct: Double?,
    val factLossesValue: Int?,
    val planLossesPct: Double?
)
