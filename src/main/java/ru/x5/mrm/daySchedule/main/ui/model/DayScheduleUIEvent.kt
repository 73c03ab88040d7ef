/*
 * Sealed set of screen events: ChangeDay carries a day position, while Load and ShowScreen carry
 * nothing.
 */
package ru.x5.mrm.daySchedule.main.ui.model

sealed class DayScheduleUIEvent {

    data class ChangeDay(val dayPosition: Int) : DayScheduleUIEvent()

    object Load : DayScheduleUIEvent()
    object ShowScreen : DayScheduleUIEvent()

}
