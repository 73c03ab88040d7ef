/*
 * Passes an edited shift result straight to the repository's updateEmployeeShift. The suspending
 * call does no validation or mapping of its own.
 */
package ru.x5.dalnetra.aura.features.employee.domain.useCases

import ru.x5.dalnetra.aura.common.features.employees.domain.model.EditShiftResult
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository

@Deprecated("")
class UpdateEmployeeShift(private val repository: EmployeesRepository) {

    suspend operator fun invoke(editShiftResult: EditShiftResult) {
        repository.updateEmployeeShift(editShiftResult)
    }
}
