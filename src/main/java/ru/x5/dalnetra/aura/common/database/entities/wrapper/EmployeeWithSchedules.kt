/*
 * Pairs one employee row with a list of schedule rows in a read-only holder with no behaviour.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.ScheduleEntity

@Deprecated("")
class EmployeeWithSchedules(
    val employee: EmployeeEntity,
    val schedules: List<ScheduleEntity>
)
