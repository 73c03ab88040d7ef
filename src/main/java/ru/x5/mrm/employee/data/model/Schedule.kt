/*
 * Holds one shift's date together with its start and end date-times.
 */
package ru.x5.mrm.employee.data.model

import java.time.LocalDateTime

class Schedule(
    val date: LocalDateTime,
    val timeBegin: LocalDateTime,
    val timeEnd: LocalDateTime,
)
