/*
 * Display-ready category row, where each column holds text already formatted by the category
 * mapper.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model

data class WriteOffCategoryUi(
    val nameCategory: String,
    val yesterday: String,
    val yesterdayPercent: String,
    val week: String,
    val weekPercent: String,
    val lastWeek: String,
    val lastWeekPercent: String,
    val month: String,
    val monthPercent: String,
    val monthUiPercent: String,
    val lossesNormCurMonth: String,
)
