/*
 * Streams an Employee for one id by mapping each pair of employee-with-departments and schedule
 * list through EmployeeWithDepartmentsMapper.
 */
package ru.x5.dalnetra.aura.features.employee.domain.useCases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

import ru.x5.dalnetra.aura.common.database.dao.ScheduleDao
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository
import ru.x5.dalnetra.aura.features.employee.domain.model.Employee
import ru.x5.dalnetra.aura.features.employee.domain.model.mapper.EmployeeWithDepartmentsMapper

@Deprecated("")
class SubscribeOnEmployeeUseCase(
    private val employeesRepository: EmployeesRepository,
    private val scheduleDao: ScheduleDao
) {
    /**
     * Null employee emissions are dropped, so nothing is emitted until the employee exists and
     * both flows have produced a value. The mapper, and with it the meaning of today, runs again
     * only when either flow emits.
     */
    operator fun invoke(employeeId: Long): Flow<Employee> = combine(
        employeesRepository.subscribeOnEmployeeWithDepartments(employeeId).filterNotNull(),
        scheduleDao.subscribeOnScheduleByEmployeeId(employeeId.toInt())
    ) { wrapper, schedule ->
        EmployeeWithDepartmentsMapper(wrapper, schedule)
    }
}
