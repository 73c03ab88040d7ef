/*
 * Links the employee DAO, schedule DAO and employees API for the employee list. Reads come from a
 * DAO flow. Both suspend writes run on the IO dispatcher, call the API first and then store the
 * server's reply, so the local data follows the response rather than the requested values.
 */
package ru.x5.mrm.supermarket.employeelistsection.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.base.bottomSheet.editShift.model.EditShiftResult
import ru.x5.mrm.database.dao.EmployeeDao
import ru.x5.mrm.database.dao.ScheduleDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.wrapper.EmployeeWithDepartmentsAndSchedules
import ru.x5.mrm.supermarket.data.EmployeesApi
import ru.x5.mrm.supermarket.data.request.ActivateEmployeeRequest
import ru.x5.mrm.supermarket.data.request.EditShiftRequest
import ru.x5.mrm.employee.data.TodayShiftRequest
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.data.EmployeeToEntityMapper

class EmployeesRepository(
    private val employeeDao: EmployeeDao,
    private val scheduleDao: ScheduleDao,
    private val employeesApi: EmployeesApi,
    private val dbTransaction: DbTransaction
) {
    fun subscribeOnEmployeeWithDepartments(): Flow<List<EmployeeWithDepartmentsAndSchedules>> {
        return employeeDao.subscribeOnEmployeesWithDepartmentsFlow()
    }

    suspend fun activateEmployee(employeeId: Int) {
        return withContext(Dispatchers.IO) {
            // If the employee is not stored locally, the method returns before calling the API.
            val employee = employeeDao.getEmployeeByIdSuspend(employeeId) ?: return@withContext
            val response = employeesApi.activateEmployee(employeeId, ActivateEmployeeRequest(true))
            // Only inStore is taken from the response; the rest of the stored employee is kept
            // through copy.
            employeeDao.updateEmployee(employee.copy(inStore = response.inStore))
        }
    }

    suspend fun updateEmployeeShift(editShiftResult: EditShiftResult) {
        return withContext(Dispatchers.IO) {
            // An inStore of false is sent as null rather than false, and a missing shift is sent
            // as a null todayShift.
            val request = EditShiftRequest(
                inStore = if (editShiftResult.inStore) true else null,
                todayShift = editShiftResult.shift?.let { TodayShiftRequest(begin = it.begin, end = it.end) }
            )
            val response = employeesApi.updateEmployeeShift(editShiftResult.employeeId, request)
            val wrapperEntity = EmployeeToEntityMapper(response)
            // The database writes start only after the API call returns, so an exception from the
            // network call leaves local data untouched.
            dbTransaction.withTransaction {
                employeeDao.updateEmployeeById(
                    wrapperEntity.employee,
                    wrapperEntity.employeeToDepartmentEntity
                )
                scheduleDao.updateSuspend(wrapperEntity.scheduleEntityWrappers)
            }
        }
    }
}
