/*
 * Five kinds of statistics home widget, identified by constant name.
 */
package ru.x5.una.features.statistics.home.presentation.screen.model

internal enum class StatisticsHomeWidgetType {
    RTO_MONTHLY,
    RTO_DAILY,
    HAPPINESS_INDEX,
    VERIFICATION,
    TASK_TODAY
}
