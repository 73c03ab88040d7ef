/*
 * Keeps one employee's data in sync between the remote API and the local Room database. Each write
 * method calls the server first, then turns the response into entities with EmployeeToEntityMapper
 * and writes them through the DAOs. Because of that order, a failed API call throws before
 * anything local is changed. subscribeOnEmployeeWithDepartments reads back what those writes
 * stored and pairs it with the departments the query builds for this id. Four of the five suspend
 * methods switch to Dispatchers.IO; deleteEmployee runs on the caller's context.
 */
package ru.x5.mrm.employee.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import ru.x5.mrm.base.bottomSheet.editShift.model.EditShiftResult
import ru.x5.mrm.core.data.DepartmentsRawQuery
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.dao.EmployeeDao
import ru.x5.mrm.database.dao.ScheduleDao
import ru.x5.mrm.database.dao.StatisticsDao
import ru.x5.mrm.database.dao.VacationDao
import ru.x5.mrm.domain.statistics.data.StatisticsApi
import ru.x5.mrm.domain.statistics.data.StatisticsToEntityMapper

class OldEmployeeRepository(
    private val employeeApi: EmployeeApi,
    private val statisticsApi: StatisticsApi,
    private val statisticsDao: StatisticsDao,
    private val employeeDao: EmployeeDao,
    private val vacationDao: VacationDao,
    private val departmentsDao: DepartmentDao,
    private val scheduleDao: ScheduleDao,
) {

    /**
     * Загружает данные сотрудника и сохраняет в RoomDb
     */
    suspend fun loadEmployee(id: Int): Unit = withContext(Dispatchers.IO) {
        // The two requests run one after the other, and both finish before any DAO write, so a
        // failure in either leaves the database as it was.
        val employeeDto = employeeApi.loadEmployee(id)
        val employeeStatistics = statisticsApi.getStatistics(id)

        // One DTO is split into the employee row, its department links, its vacations and its
        // schedule entities, which the calls below store separately.
        val employeeWrapper = EmployeeToEntityMapper(employeeDto)

        employeeDao.updateEmployeeById(
            employeeWrapper.employee,
            employeeWrapper.employeeToDepartmentEntity
        )

        vacationDao.updateVacations(employeeWrapper.vacationWrapper)

        scheduleDao.updateSuspend(employeeWrapper.scheduleEntityWrappers)

        // The clearing call must come before the insert; swapped, it would remove the statistics
        // that were just written.
        statisticsDao.nukeStatisticsTableSuspend()
        statisticsDao.insertSuspend(
            StatisticsToEntityMapper(id).invoke(employeeStatistics)
        )
    }

    /**
     * Возвращает flow с данными сотрудника и списком отделов
     */
    fun subscribeOnEmployeeWithDepartments(id: Int): Flow<EmployeeWithDepartmentsWrapper> = combine(
        employeeDao.subscribeOnEmployeeWithDepartmentsFlow(id).filterNotNull(),
        departmentsDao.subscribeOnDepartments(
            DepartmentsRawQuery().create(true, id)
        )
    ) { employeeWithDepartments, notRelatedDepartmentsList ->
        EmployeeWithDepartmentsWrapper(
            employee = employeeWithDepartments.employee,
            vacations = employeeWithDepartments.vacations,
            departments = employeeWithDepartments.departments,
            notRelatedDepartments = notRelatedDepartmentsList,
            statisticsEntity = employeeWithDepartments.statisticsEntity
        )
    }

    /**
     * Sends the whole department id array and stores the employee state the server returns. Unlike
     * loadEmployee, it leaves statistics untouched.
     */
    suspend fun updateDepartments(
        employeeId: Int,
        departments: IntArray
    ): Unit = withContext(Dispatchers.IO) {
        val updateDepartmentsDto = employeeApi.updateDepartments(
            employeeId,
            UpdateDepartmentsRequest(departments)
        )

        val employeeWrapper = EmployeeToEntityMapper(updateDepartmentsDto)

        employeeDao.updateEmployeeById(
            employeeWrapper.employee,
            employeeWrapper.employeeToDepartmentEntity
        )

        vacationDao.updateVacations(employeeWrapper.vacationWrapper)

        scheduleDao.updateSuspend(employeeWrapper.scheduleEntityWrappers)
    }

    /**
     * Always sends true; only inStore from the response is copied onto the local row. If the
     * employee is not stored locally, nothing is written and the result is null.
     */
    suspend fun activateEmployee(employeeId: Int) = withContext(Dispatchers.IO) {

        val activateEmployeeResponse =
            employeeApi.activateEmployee(
                employeeId,
                ActivateEmployeeRequest(true)
            )

        // Returns null when the employee is not stored locally
        employeeDao.getEmployeeByIdSuspend(employeeId)?.let {
            employeeDao.updateEmployee(
                it.copy(
                    inStore = activateEmployeeResponse.inStore
                )
            )
        }
    }

    /**
     * The cascade delete runs only after the API call returns without throwing.
     */
    suspend fun deleteEmployee(
        employeeId: Int
    ) {
        employeeApi.deleteEmployee(employeeId)
        employeeDao.nukeCascadeEmployeeById(employeeId)
    }

    suspend fun updateEmployeeShift(editShiftResult: EditShiftResult): Unit = withContext(Dispatchers.IO) {
        // inStore is sent only when true, so false becomes null. For example, inStore=false with
        // no shift sends a request with both fields null.
        val editShiftResponse = employeeApi.updateEmployeeShift(
            id = editShiftResult.employeeId,
            request = EditShiftRequest(
                inStore = editShiftResult.inStore.takeIf { it },
                todayShift = editShiftResult.shift?.let {
                    TodayShiftRequest(
                        begin = it.begin,
                        end = it.end
                    )
                }
            )
        )

        val employeeWrapper = EmployeeToEntityMapper(editShiftResponse)

        employeeDao.updateEmployeeById(
            employeeWrapper.employee,
            employeeWrapper.employeeToDepartmentEntity
        )

        // Vacations and statistics are not rewritten after a shift edit.
        scheduleDao.updateSuspend(employeeWrapper.scheduleEntityWrappers)
    }
}
