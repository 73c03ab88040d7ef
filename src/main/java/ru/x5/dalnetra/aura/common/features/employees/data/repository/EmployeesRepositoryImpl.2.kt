/*
 * Keeps local employee data in step with the remote employee API and exposes that data to callers
 * as database-backed flows and suspend calls. Read paths either return DAO flows directly or fetch
 * from the API and map the responses into domain models. Write paths call the API first and then
 * store the server's answer through the employee, vacation and schedule DAOs. Most suspend methods
 * switch to the IO dispatcher around both the network and database work. Employee ids arrive as
 * Long and are narrowed with toInt for DAO and most API calls, so only their low 32 bits are used.
 */
package ru.x5.dalnetra.aura.common.features.employees.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import ru.x5.dalnetra.aura.common.database.dao.DepartmentDao
import ru.x5.dalnetra.aura.common.database.dao.EmployeeDao
import ru.x5.dalnetra.aura.common.database.dao.ProfileDao
import ru.x5.dalnetra.aura.common.database.dao.ScheduleDao
import ru.x5.dalnetra.aura.common.database.dao.VacationDao
import ru.x5.dalnetra.aura.common.database.entities.DepartmentWithEmployeesEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.EmployeeWithDepartmentsWrapper
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.aura.common.features.employees.data.api.EmployeeApi
import ru.x5.dalnetra.aura.common.features.employees.data.api.request.ActivateEmployeeRequest
import ru.x5.dalnetra.aura.common.features.employees.data.api.request.EditShiftRequest
import ru.x5.dalnetra.aura.common.features.employees.data.api.request.TodayShiftRequest
import ru.x5.dalnetra.aura.common.features.employees.data.api.request.UpdateDepartmentsRequest
import ru.x5.dalnetra.aura.common.features.employees.data.mapper.DepartmentWithEmployeesRawQuery
import ru.x5.dalnetra.aura.common.features.employees.data.mapper.EmployeeMapper
import ru.x5.dalnetra.aura.common.features.employees.data.mapper.EmployeeShortenedMapper
import ru.x5.dalnetra.aura.common.features.employees.data.mapper.EmployeeToEntityWrapperMapper
import ru.x5.dalnetra.aura.common.features.employees.data.mapper.ProfileToEmployeeMapper
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EditShiftResult
import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeShortened
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository

class EmployeesRepositoryImpl(
    private val api: EmployeeApi,
    private val dao: EmployeeDao,
    private val departmentsDao: DepartmentDao,
    private val vacationDao: VacationDao,
    private val scheduleDao: ScheduleDao,
    private val profileDao: ProfileDao,
    private val dbTransaction: DbTransaction
) : EmployeesRepository {

    /**
     * Returns the departments-with-employees flow built from the raw query created with the flag
     * false, so the content follows whatever that query selects.
     */
    override fun subscribeOnEmployeesWithDepartment(): Flow<List<DepartmentWithEmployeesEntity>> {
        val (query, params) = DepartmentWithEmployeesRawQuery().create(false)
        return departmentsDao.getDepartmentsWithEmployeesByQueryFlow(query, params)
    }

    /**
     * Joins the employee's own departments with the department list from the raw query built with
     * the flag true. A failing employee flow emits null, which filterNotNull drops, so that
     * failure stops further employee updates without reaching the caller. A failing department
     * flow becomes an empty list. onStart seeds an empty list so combine can emit as soon as the
     * first employee value arrives.
     */
    override fun subscribeOnEmployeeWithDepartments(employeeId: Long): Flow<EmployeeWithDepartmentsWrapper> {
        val (query, params) = DepartmentWithEmployeesRawQuery().create(true)
        return combine(
            dao.subscribeOnEmployeeWithDepartments(employeeId.toInt())
                .catch { emit(null) }
                .filterNotNull(),
            departmentsDao.subscribeOnDepartments(query, params)
                .catch { emit(listOf()) }
                .onStart { emit(listOf()) }
        ) { employeeWithDepartments, notRelatedDepartmentsList ->
            val activeDepartmentsIds = employeeWithDepartments.departments.map { it.id }
            EmployeeWithDepartmentsWrapper(
                employee = employeeWithDepartments.employee,
                vacations = employeeWithDepartments.vacations,
                departments = employeeWithDepartments.departments,
                notRelatedDepartments = notRelatedDepartmentsList.filterNot {
                    activeDepartmentsIds.contains(it.id)
                }
            )
        }
    }

    override fun subscribeOnEmployee(employeeId: Long): Flow<EmployeeEntity?> {
        return dao.subscribeOnEmployee(employeeId.toInt())
    }

    override suspend fun fetchStoreEmployees(storeSapId: String?, query: String): List<Employee> {
        return fetchEmployeesInternal(storeSapId, query)
    }

    override suspend fun fetchAllEmployees(query: String): List<Employee> {
        return fetchEmployeesInternal(storeSapId = null, query)
    }

    /**
     * Shared by the store and all-employee searches; a null storeSapId is passed through unchanged
     * to the API.
     */
    private suspend fun fetchEmployeesInternal(storeSapId: String?, query: String): List<Employee> {
        return withContext(Dispatchers.IO) {
            // Only page 1 with size 200 is requested, so any employees past that page are never
            // fetched.
            val response = api.fetchEmployees(
                storeSapId = storeSapId,
                name = query,
                page = 1,
                size = 200
            )
            response.map { EmployeeMapper(it) }
        }
    }

    override suspend fun fetchEmployee(id: Long): Employee {
        return withContext(Dispatchers.IO) {
            EmployeeMapper(api.fetchEmployee(id))
        }
    }

    /**
     * Uses the same fetchEmployee endpoint as fetchEmployee but maps the response to the shortened
     * model.
     */
    override suspend fun fetchEmployeeShortened(id: Long): EmployeeShortened {
        return withContext(Dispatchers.IO) {
            EmployeeShortenedMapper(api.fetchEmployee(id))
        }
    }

    /**
     * The server is called before the database, so a failing request leaves the local row
     * untouched.
     */
    override suspend fun activateEmployee(employeeId: Long) {
        withContext(Dispatchers.IO) {
            val response = api.activateEmployee(employeeId.toInt(), ActivateEmployeeRequest(true))
            val employee = dao.getEmployeeByIdSuspend(employeeId.toInt())
            // Without a cached row for this id, the activation is kept only on the server and
            // nothing is written locally.
            val e = employee ?: return@withContext
            // The stored row is copied field by field, and only inStore is taken from the server
            // response.
            dao.updateEmployee(
                EmployeeEntity(
                    e.id,
                    e.userName,
                    e.account,
                    e.firstName,
                    e.middleName,
                    e.lastName,
                    e.phone,
                    e.personNumber,
                    e.position,
                    e.photoUrl,
                    response.inStore
                )
            )
        }
    }

    /**
     * The remote delete runs first, so the local cascade delete happens only if the API call
     * returns normally.
     */
    override suspend fun deleteEmployee(employeeId: Long) {
        withContext(Dispatchers.IO) {
            api.delete(employeeId.toInt())
            dao.nukeCascadeEmployeeById(employeeId.toInt())
        }
    }

    /**
     * Sends the new department ids and stores the employee, department links, vacations and
     * schedules from the response. The three DAO writes run one after another without
     * dbTransaction, so each commits on its own.
     */
    override suspend fun updateDepartments(employeeId: Long, departments: IntArray) {
        withContext(Dispatchers.IO) {
            val response = api.updateDepartments(
                id = employeeId.toInt(),
                body = UpdateDepartmentsRequest(departments)
            )
            val employeeEntityWrapper = EmployeeToEntityWrapperMapper(response)
            dao.updateEmployeeById(employeeEntityWrapper.employee, employeeEntityWrapper.employeeToDepartmentEntity)
            vacationDao.updateVacations(employeeEntityWrapper.vacationWrapper)
            scheduleDao.updateSuspend(employeeEntityWrapper.scheduleEntityWrappers)
        }
    }

    override suspend fun updateEmployee(employeeId: Long) {
        withContext(Dispatchers.IO) {
            val response = api.fetchEmployee(employeeId)
            val employeeEntityWrapper = EmployeeToEntityWrapperMapper(response)
            // Groups the three writes into one transaction so observers of these tables see the
            // employee, vacations and schedules change together.
            dbTransaction.withTransaction {
                dao.updateEmployeeById(employeeEntityWrapper.employee, employeeEntityWrapper.employeeToDepartmentEntity)
                vacationDao.updateVacations(employeeEntityWrapper.vacationWrapper)
                scheduleDao.updateSuspend(employeeEntityWrapper.scheduleEntityWrappers)
            }
        }
    }
    override suspend fun getUserProfile(): Employee {
        return withContext(Dispatchers.IO) {
            // The profile is mapped with an empty list as the second argument.
            ProfileToEmployeeMapper(profileDao.getProfile(), emptyList())
        }
    }

    /**
     * Runs on the caller's dispatcher because there is no withContext here. Vacations from the
     * response are not stored, only the employee, department links and schedules.
     */
    override suspend fun updateEmployeeShift(editShiftResult: EditShiftResult) {
        // A false inStore is sent as null, so the request can only set the flag to true or leave
        // it out.
        val inStore = if (editShiftResult.inStore) true else null
        val shift = TodayShiftRequest(
            shiftBegin = editShiftResult.shiftBegin,
            shiftEnd = editShiftResult.shiftEnd
        )
        val request = EditShiftRequest(inStore, shift)
        val response = api.updateEmployeeShift(editShiftResult.employeeId, request)
        val employeeEntityWrapper = EmployeeToEntityWrapperMapper(response)
        dao.updateEmployeeById(employeeEntityWrapper.employee, employeeEntityWrapper.employeeToDepartmentEntity)
        scheduleDao.updateSuspend(employeeEntityWrapper.scheduleEntityWrappers)
    }

    /**
     * getUserProfile switches to IO again inside this block, and the result is the customId of the
     * stored profile.
     */
    override suspend fun getUserCustomId(): String = withContext(Dispatchers.IO){
        getUserProfile().customId
    }
}
