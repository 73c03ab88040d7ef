/*
 * Links an employee id, a plain Long rather than an entity, to a list of schedule entities.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.ProfileScheduleEntity

@Deprecated("")
class ProfileScheduleEntityWrapper(
    val employeeId: Long,
    val schedules: List<ProfileScheduleEntity>
)
