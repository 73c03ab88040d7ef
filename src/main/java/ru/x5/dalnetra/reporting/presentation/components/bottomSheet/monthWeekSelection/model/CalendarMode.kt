/*
 * Enumerates four calendar selection modes covering month, week and day periods.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model

enum class CalendarMode {
    MONTH_WEEK,
    WEEK_ONLY,
    MONTH_ONLY,
    DAY_ONLY
}
