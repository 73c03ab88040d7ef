/*
 * Shift start and end plus nullable employee entry and exit timestamps, all local times without a
 * zone.
 */
package ru.x5.una.features.employees.common.domain.model

import java.time.LocalDateTime

data class TodayShift(
    val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime,
    val employeeEnterDateTime: LocalDateTime?,
    val employeeExitDateTime: LocalDateTime?
)
