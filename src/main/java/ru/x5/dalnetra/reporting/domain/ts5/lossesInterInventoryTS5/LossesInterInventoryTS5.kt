/*
 * One month's fact and plan losses, percent and value; all nullable.
 */
package ru.x5.dalnetra.reporting.domain.ts5.lossesInterInventoryTS5

data class LossesInterInventoryTS5(
    val monthName: String?,
    val factLossesPct: Double?,
    val factLossesValue: Int?,
    val planLossesPct: Double?,
)
