/*
 * Holds an employee's planned shift times for one date, with nullable actual start and end
 * timestamps.
 */
package ru.x5.dalnetra.aura.features.schedule.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

class Schedule(
    val employeeId: Long,
    val date: LocalDate,
    val timeBegin: LocalTime,
    val timeEnd: LocalTime,
    val actualTimeBegin: LocalDateTime?,
    val actualTimeEnd: LocalDateTime?
)
