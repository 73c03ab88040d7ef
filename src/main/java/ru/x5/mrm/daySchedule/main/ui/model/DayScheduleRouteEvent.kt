/*
 * Sealed set of route events, holding only the Finish object.
 */
package ru.x5.mrm.daySchedule.main.ui.model

sealed class DayScheduleRouteEvent {

    object Finish : DayScheduleRouteEvent()
}
