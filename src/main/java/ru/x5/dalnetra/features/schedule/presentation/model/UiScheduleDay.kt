/*
 * One calendar cell; by default it holds no day and is marked empty.
 */
package ru.x5.dalnetra.features.schedule.presentation.model

import ru.x5.dalnetra.aura.features.schedule.domain.model.ScheduleDay

data class UiScheduleDay(
    val scheduleDay: ScheduleDay? = null,
    val isEmptyCell: Boolean = true
)
