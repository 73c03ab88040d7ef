/*
 * Holds one month's header values as display strings, with an above-plan flag that defaults to
 * false.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model

data class LossesMonthDetailHeaderModel(
    val monthName: String,
    val lossesRubles: String,
    val lossesPercent: String,
    val lossesLimitPercent: String,
    val isAbovePlan: Boolean = false
)
