/*
 * Lists five permission constants whose ordinals run 0 to 4 in declaration order.
 */
package ru.x5.una.providers.userPermission.types.statistic

enum class StatisticPermissionType {
    STATISTIC_WIDGET_RTO,
    STATISTIC_WIDGET_RTODAILY,
    STATISTIC_WIDGET_VERIFICATION,
    STATISTIC_HAPPINESS_INDEX,
    STATISTIC_TASK_PROGRESS,
}
