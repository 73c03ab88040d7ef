/*
 * Holds one category row of write-off figures for several periods; every field is nullable, so
 * values missing from the source stay null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model

data class WriteOffCategoryModel(
    val nameCategory: String?,
    val yesterday: Int?,
    val yesterdayPercent: Double?,
    val week: Int?,
    val weekPercent: Double?,
    val lastWeek: Int?,
    val lastWeekPercent: Double?,
    val month: Int?,
    val monthPercent: Double?,
    val monthUiPercent: Double?,
    val lossesNormCurMonth: Double?,
)
