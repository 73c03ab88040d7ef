/*
 * Reads and updates the Una migration settings by combining the local database with a remote API.
 * Reading loads the local settings rows together with the delegated employee they point to.
 * Reassignment and delegation changes go only to the API, and local parameter changes go only to
 * the settings table. The two reset methods fetch fresh employees or segments from the API on the
 * IO dispatcher and rewrite the matching local tables, while the delegate list joins remote
 * employees with locally stored departments.
 */
package ru.x5.dalnetra.features.settings.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.database.dao.DepartmentDao
import ru.x5.dalnetra.aura.common.database.dao.EmployeeDao
import ru.x5.dalnetra.aura.common.database.dao.ScheduleDao
import ru.x5.dalnetra.aura.common.database.dao.SettingsDao
import ru.x5.dalnetra.aura.common.database.entities.SettingsEntity
import ru.x5.dalnetra.aura.common.database.model.UnaMigrationReassignmentEmployeeId
import ru.x5.dalnetra.features.settings.data.api.UnaMigrationSettingsApi
import ru.x5.dalnetra.features.settings.data.mapper.DepartmentMapper
import ru.x5.dalnetra.features.settings.data.mapper.EmployeeMapper
import ru.x5.dalnetra.features.settings.data.mapper.EmployeeToEntityMapper
import ru.x5.dalnetra.features.settings.data.mapper.SegmentToEntityMapper
import ru.x5.dalnetra.features.settings.data.mapper.UnaMigrationSettingsMapper
import ru.x5.dalnetra.features.settings.data.model.UpdateConfigRequest
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationEmployeesWithDepartmentsWrapper
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationSettings
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationSettingsType
import ru.x5.dalnetra.features.settings.domain.repository.UnaMigrationSettingsRepository

class UnaMigrationSettingsRepositoryImpl(
    private val settingsDao: SettingsDao,
    private val employeeDao: EmployeeDao,
    private val scheduleDao: ScheduleDao,
    private val unaMigrationSettingsApi: UnaMigrationSettingsApi,
    private val departmentDao: DepartmentDao
) : UnaMigrationSettingsRepository {

    /**
     * Loads all settings rows once. If the delegation row holds an employee id, that employee is
     * read from the local table and given to the mapper; otherwise the mapper receives null.
     */
    override suspend fun getSettings(): UnaMigrationSettings {
        val allSettings = settingsDao.getAll()
        val id = getEmployeeId(allSettings)
        return if (id == null) {
            UnaMigrationSettingsMapper(
                null,
                allSettings
            )
        } else {
            val employee = employeeDao.getEmployeeByIdSuspend(id)
            UnaMigrationSettingsMapper(
                employee,
                allSettings
            )
        }
    }

    /**
     * Sends the four values to the API as they are, nulls included, and writes nothing to the
     * local database.
     */
    override suspend fun updateReassignmentAndDelegation(
        delegationIsActive: Boolean?,
        delegationEmployeeId: Int?,
        reassignmentIsActive: Boolean?,
        reassignmentType: String?
    ) {
        unaMigrationSettingsApi.updateConfigSettings(
            UpdateConfigRequest(
                delegationIsActive,
                delegationEmployeeId,
                reassignmentIsActive,
                reassignmentType
            )
        )
    }

    override suspend fun updateLocalParams(
        settingsType: UnaMigrationSettingsType,
        isActive: Boolean,
        params: String
    ) {
        // The settings row is keyed by the type's id converted to a string, which is the same key
        // getEmployeeId uses to find the delegation row.
        settingsDao.updateParams(settingsType.id.toString(), isActive, params)
    }

    override suspend fun resetEmployeesToDepartments() {
        withContext(Dispatchers.IO) {
            // The remote call runs before anything is deleted, so a failing request throws before
            // the employee table is touched.
            val retroEmployees = unaMigrationSettingsApi.getUpdatedEmployees()
            val employeesToDepartmentWithRelations = EmployeeToEntityMapper(
                retroEmployees
            )
            // Clearing the table before inserting means no employee absent from the API response
            // remains. Employees are inserted before the cross-reference rows that link them to
            // departments.
            employeeDao.nukeCascadeEmployeeTableSuspend()
            employeeDao.insertEmployeesSuspend(employeesToDepartmentWithRelations.employees)
            employeeDao.insertCrossEmployeeWithDepartmentsSuspend(
                employeesToDepartmentWithRelations.employeeToDepartmentEntity
            )
            // Schedules are updated from wrappers produced by the same mapped response.
            scheduleDao.updateSuspend(
                employeesToDepartmentWithRelations.scheduleEntityWrappers
            )
        }
    }

    override suspend fun resetDepartmentsToCategory() {
        withContext(Dispatchers.IO) {
            val segmentsDto = unaMigrationSettingsApi.getUpdatedSegments()
            val segmentsWithCategories = SegmentToEntityMapper(
                segmentsDto
            )
            // Segments are written with insert-or-update, so unlike the employee reset nothing is
            // cleared first.
            departmentDao.insertOrUpdateDepartmentWithCategoriesEntitiesSuspend(
                segmentsWithCategories
            )
        }
    }

    override suspend fun getEmployeesWithDepartments(): List<UnaMigrationEmployeesWithDepartmentsWrapper> {
        return withContext(Dispatchers.IO) {
            // Local departments are mapped first so that EmployeeMapper can match each remote
            // employee against them.
            val departments = departmentDao.getDepartmentsSuspend().map { DepartmentMapper(it) }
            val retroEmployees = unaMigrationSettingsApi.getDelegateEmployees()
            val employees = retroEmployees.map { EmployeeMapper(it, departments) }
            val list = arrayListOf<UnaMigrationEmployeesWithDepartmentsWrapper>()
            // Each mapped employee yields one wrapper holding its own departments, so the result
            // keeps the API list's size and order. An empty response gives an empty list.
            employees.map {
                list.add(
                    UnaMigrationEmployeesWithDepartmentsWrapper(
                        employee = it,
                        departments = it.departments
                    )
                )
            }
            return@withContext list
        }
    }

    /**
     * Finds the delegation row by its type id, parses its params JSON and returns the id it
     * contains. Returns null when that row is missing or its params are null.
     */
    private fun getEmployeeId(settings: List<SettingsEntity>): Int? {
        return settings.firstOrNull { it.id == UnaMigrationSettingsType.DELEGATION.id.toString() }?.params
            ?.let { UnaMigrationReassignmentEmployeeId.fromJson(it).id }
    }
}
