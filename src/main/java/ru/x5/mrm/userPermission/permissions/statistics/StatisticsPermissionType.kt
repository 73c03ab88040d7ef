/*
 * Declares the statistics permission kind, one constant.
 */
package ru.x5.mrm.userPermission.permissions.statistics

enum class StatisticsPermissionType {

    STATISTIC_V2
}
