/*
 * Holds a shift's planned start and end, plus the employee's optional entry and exit times.
 */
package ru.x5.dalnetra.aura.common.features.employees.domain.model

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class TodayShift(
    val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime,
    val employeeEnterDateTime: LocalDateTime?,
    val employeeExitDateTime: LocalDateTime?,
)
