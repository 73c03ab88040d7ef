/*
 * Immutable screen state holding the current day position, which defaults to null.
 */
package ru.x5.mrm.daySchedule.main.ui.model

data class DayScheduleUIState(
    val currentDayPosition: Int? = null,
)
