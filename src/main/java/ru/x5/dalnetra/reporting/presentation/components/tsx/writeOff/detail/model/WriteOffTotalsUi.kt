/*
 * Holds write-off totals for yesterday, the week, last week and the month as preformatted strings,
 * each sum paired with a percentage.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model

data class WriteOffTotalsUi(
    val yesterdaySum: String,
    val yesterdayPercent: String,
    val weekSum: String,
    val weekPercent: String,
    val lastWeekSum: String,
    val lastWeekPercent: String,
    val monthSum: String,
    val monthPercent: String,
    val monthUiPercent: String,
    val lossesNormCurMonth: String,
)
