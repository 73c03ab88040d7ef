/*
 * Describes one calendar period, and every field is nullable, so consumers must handle each one
 * being absent.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.calendar.model

data class CalendarItem(
    val slice: String?,
    val currentDt: String?,
    val depth: Int?,
    val startDt: String?,
    val endDt: String?,
    val number: Int?,
    val humanized: String?,
    val insightStyle: String?,
    val mrmStyle: String?,
    val auraStyle: String?
)
