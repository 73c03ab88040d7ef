/*
 * Plain employee-and-schedules pair, assembled in code rather than through relations.
 */
package ru.x5.mrm.database.entities.wrapper

import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.ScheduleEntity

class EmployeeWithSchedules(
    val employee: EmployeeEntity,
    val schedules: List<ScheduleEntity>
)
