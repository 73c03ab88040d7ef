/*
 * Groups schedule entities under a single employee id, held as read-only properties.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.ScheduleEntity

@Deprecated("")
class ScheduleEntityWrapper(
    val employeeId: Long,
    val schedules: List<ScheduleEntity>,
)
