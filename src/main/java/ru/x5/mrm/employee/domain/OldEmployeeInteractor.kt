/*
 * A thin domain layer over the old employee repository. The suspend methods hand each command
 * straight to the repository, while subscribeOnEmployee joins the employee's stored record with
 * its schedule rows to emit a mapped Employee.
 */
package ru.x5.mrm.employee.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ru.x5.mrm.base.bottomSheet.editShift.model.EditShiftResult
import ru.x5.mrm.database.dao.ScheduleDao
import ru.x5.mrm.employee.data.OldEmployeeRepository

class OldEmployeeInteractor(
    private val repository: OldEmployeeRepository,
    private val scheduleDao: ScheduleDao,
) {

    suspend fun loadEmployee(id: Int) {
        repository.loadEmployee(id)
    }

    /**
     * combine waits until both flows have emitted once, then reruns the mapper with the latest
     * pair whenever either side changes.
     */
    fun subscribeOnEmployee(id: Int): Flow<Employee> =
        combine(
            repository.subscribeOnEmployeeWithDepartments(id),
            scheduleDao.subscribeOnScheduleByEmployeeId(id),
            EmployeeWithDepartmentsMapper
        )

    suspend fun updateDepartments(employeeId: Int, departments: IntArray) {
        repository.updateDepartments(employeeId, departments)
    }

    suspend fun activateEmployee(employeeId: Int) {
        repository.activateEmployee(employeeId)
    }

    suspend fun deleteEmployee(employeeId: Int) {
        repository.deleteEmployee(employeeId)
    }

    suspend fun updateEmployeeShift(editShiftResult: EditShiftResult) {
        repository.updateEmployeeShift(editShiftResult)
    }

}
