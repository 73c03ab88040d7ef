/*
 * Events sent to the day screen; Init carries the day number.
 */
package ru.x5.mrm.daySchedule.day.ui.model

sealed class DayUIEvent {
    class Init(val day: Int) : DayUIEvent()
}
