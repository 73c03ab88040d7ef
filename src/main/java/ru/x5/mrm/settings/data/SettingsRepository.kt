/*
 * Coordinates settings between the local database and the server. It reads stored settings, sends
 * delegation and reassignment config to the server, writes local params keyed by settings type id,
 * and replaces local employee and department-category data with lists fetched from the API. Each
 * reset method fetches first, then maps, then writes, so a failed network call leaves local tables
 * untouched; both run on the IO dispatcher.
 */
package ru.x5.mrm.settings.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.features.settings.data.model.UpdateConfigRequest
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.dao.EmployeeDao
import ru.x5.mrm.database.dao.ScheduleDao
import ru.x5.mrm.database.dao.SettingsDao

class SettingsRepository internal constructor(
    private val settingsDao: SettingsDao,
    private val employeeDao: EmployeeDao,
    private val scheduleDao: ScheduleDao,
    private val settingsApi: SettingsApi,
    private val departmentDao: DepartmentDao,
) {
    suspend fun getSettings() = settingsDao.getSettings()

    /**
     * Null arguments go straight into the request, and the raw Retrofit Response is returned, so
     * HTTP error codes are not thrown and callers must check it.
     */
    suspend fun updateReassignmentAndDelegation(
        delegationIsActive: Boolean?,
        delegationEmployeeId: Int?,
        reassignmentIsActive: Boolean?,
        reassignmentType: String?,
    ) =
        settingsApi.updateConfigSettings(
            UpdateConfigRequest(
                delegationIsActive = delegationIsActive,
                delegationEmployeeId = delegationEmployeeId,
                reassignmentIsActive = reassignmentIsActive,
                reassignmentType = reassignmentType
            )
        )

    suspend fun updateLocalParams(
        settingsType: SettingsType,
        isActive: Boolean,
        params: String
    ) {
        settingsDao.updateParams(settingsType.id, isActive, params)
    }

    suspend fun resetEmployeesToDepartments() {
        withContext(Dispatchers.IO) {
            val employeesByDepartment = settingsApi.getUpdatedEmployees()
            val wrapperEntity = EmployeeToEntityMapper(employeesByDepartment)
            // Wipes employees before reinserting, so employees absent from the response do not
            // remain.
            employeeDao.nukeCascadeEmployeeTableSuspend()
            employeeDao.insertEmployeesSuspend(wrapperEntity.employees)
            employeeDao.insertCrossEmployeeWithDepartmentsSuspend(wrapperEntity.employeeToDepartmentEntity)
            scheduleDao.updateSuspend(wrapperEntity.scheduleEntityWrappers)
        }
    }

    suspend fun resetDepartmentsToCategory() {
        withContext(Dispatchers.IO) {
            val segmentsResponse = settingsApi.getUpdatedSegments()
            val departmentCategoriesList = SegmentToEntityMapper(segmentsResponse)
            // Unlike the employee reset, no table is cleared before writing.
            departmentDao.insertOrUpdateDepartmentWithCategoriesEntitiesSuspend(
                departmentCategoriesList
            )
        }
    }
}
