/*
 * Declares suspending lookups of an employee's schedule entries and vacation entries by integer
 * id.
 */
package ru.x5.dalnetra.aura.features.schedule.domain.repository

import ru.x5.dalnetra.aura.features.schedule.domain.model.Schedule
import ru.x5.dalnetra.aura.features.schedule.domain.model.Vacation

@Deprecated("")
interface ScheduleRepository {

    suspend fun getScheduleByEmployeeId(id: Int): List<Schedule>

    suspend fun getVacationByEmployeeId(id: Int): List<Vacation>

}
