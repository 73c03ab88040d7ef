/*
 * Exposes the repository's stream of departments with their employees as a use case. Invoking it
 * returns that flow directly, with no mapping or filtering.
 */
package ru.x5.dalnetra.aura.features.employee.domain.useCases

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.entities.DepartmentWithEmployeesEntity
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository

@Deprecated("")
class SubscribeOnDepartmentWithEmployeesUseCase(
    private val employeesRepository: EmployeesRepository
) {
    operator fun invoke(): Flow<List<DepartmentWithEmployeesEntity>> = employeesRepository.subscribeOnEmployeesWithDepartment()
}
