/*
 * Flattens the repository's employee-with-department records into a list of employees, one per
 * record in the same order, with the selected employee marked as checked.
 */
package ru.x5.dalnetra.features.settings.domain.usecase

import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationEmployee
import ru.x5.dalnetra.features.settings.domain.repository.UnaMigrationSettingsRepository

class UnaMigrationGetDelegationEmployeeUseCase(private val repository: UnaMigrationSettingsRepository) {
    suspend operator fun invoke(selectedEmployeeId: Int?): List<UnaMigrationEmployee> {
        return repository.getEmployeesWithDepartments().map { employeesWithDepartment ->
            if (selectedEmployeeId != null && employeesWithDepartment.employee.id == selectedEmployeeId) {
                employeesWithDepartment.employee.copy(isCheck = true)
            } else {
                employeesWithDepartment.employee
            }
        }
    }
}
