/*
 * Events sent from the statistic UI; only DatePickerResult carries data, a fromDate and toDate
 * pair.
 */
package ru.x5.mrm.statistic.main.ui.model

sealed class StatisticUIEvent {
    object Init : StatisticUIEvent()
    object Refresh : StatisticUIEvent()
    object ShowScreen : StatisticUIEvent()
    object DatePicker : StatisticUIEvent()
    class DatePickerResult(val fromDate: Long, val toDate: Long) : StatisticUIEvent()
}
