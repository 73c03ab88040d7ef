/*
 * Immutable UI state for a schedule screen: the selected page, the day cells of both months, and
 * an optional vacation text.
 */
package ru.x5.dalnetra.features.schedule.presentation.model

import androidx.compose.runtime.Immutable

@Immutable
data class UiSchedule(
    val id: Long = 0L,
    val type: PageType = PageType.CURRENT_MONTH,
    val daysOfCurrentMonth: List<UiScheduleDay> = emptyList(),
    val daysOfNextMonth: List<UiScheduleDay> = emptyList(),
    val vacation: String? = null
)
