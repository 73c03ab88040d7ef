/*
 * Route events; RangeDatePicker carries a fromDate and toDate pair as Long values.
 */
package ru.x5.mrm.statistic.main.ui.model

sealed class StatisticRouteEvent {
    class RangeDatePicker(val fromDate: Long, val toDate: Long) : StatisticRouteEvent()
}
