/*
 * Serializable UI model of one calendar entry; slice is optional and defaults to null when absent.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model

import kotlinx.serialization.Serializable

@Serializable
data class CalendarItemUi(
    val startDt: String?,
    val endDt: String?,
    val number: String,
    val auraStyle: String,
    val slice: String? = null
)
