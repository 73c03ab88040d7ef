/*
 * Serializable calendar reply wrapper; every field defaults to null, so missing keys decode
 * without error.
 */
package ru.x5.dalnetra.reporting.data.tsAll.calendar.model

import kotlinx.serialization.Serializable

@Serializable
data class CalendarResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: CalendarResultData? = null
)
