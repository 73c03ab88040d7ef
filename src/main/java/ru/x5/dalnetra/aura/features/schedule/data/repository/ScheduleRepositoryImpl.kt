/*
 * Serves the schedule feature's reads from the local database. Each method queries a DAO for one
 * employee's rows on the IO dispatcher, converts every entity to its domain model and keeps the
 * DAO's order.
 */
package ru.x5.dalnetra.aura.features.schedule.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.database.dao.ProfileScheduleDao
import ru.x5.dalnetra.aura.common.database.dao.VacationDao
import ru.x5.dalnetra.aura.features.schedule.data.mapper.ProfileScheduleMapper
import ru.x5.dalnetra.aura.features.schedule.data.mapper.VacationMapper
import ru.x5.dalnetra.aura.features.schedule.domain.model.Schedule
import ru.x5.dalnetra.aura.features.schedule.domain.model.Vacation
import ru.x5.dalnetra.aura.features.schedule.domain.repository.ScheduleRepository

class ScheduleRepositoryImpl(
    private val profileScheduleDao: ProfileScheduleDao,
    private val vacationDao: VacationDao
) : ScheduleRepository {

    override suspend fun getScheduleByEmployeeId(id: Int): List<Schedule> =
        withContext(Dispatchers.IO) {
            // A new mapper is created for each row, and the mapper holds no state. An empty query
            // result maps to an empty list.
            return@withContext profileScheduleDao.getByEmployeeId(id)
                .map { ProfileScheduleMapper().invoke(it) }
        }

    override suspend fun getVacationByEmployeeId(id: Int): List<Vacation> =
        withContext(Dispatchers.IO) {
            return@withContext vacationDao.getByEmployeeId(id).map { VacationMapper().invoke(it) }
        }
}
