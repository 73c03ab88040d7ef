/*
 * Carries a remote sort column name and its direction string.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.model

data class RtoDailyTS5SortData(
    val field: String,
    val direction: String?
)
