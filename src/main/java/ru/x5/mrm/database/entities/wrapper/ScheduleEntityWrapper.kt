/*
 * Plain holder, without Room annotations, that groups schedules under one employee id.
 */
package ru.x5.mrm.database.entities.wrapper

import ru.x5.mrm.database.entities.ScheduleEntity

class ScheduleEntityWrapper(
    val employeeId: Int,
    val schedules: List<ScheduleEntity>
)
