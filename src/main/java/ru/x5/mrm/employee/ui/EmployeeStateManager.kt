/*
 * Holds the employee screen's UI state. updateEmployee builds the toolbar title from the
 * employee's names and returns the new state as data.
 */
package ru.x5.mrm.employee.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.employee.domain.Employee
import ru.x5.mrm.employee.ui.model.EmployeeUIState

class EmployeeStateManager : BaseStateManager<EmployeeUIState>() {

    override var state: EmployeeUIState = EmployeeUIState()

    fun updateEmployee(employee: Employee): ResultWrapper.Data<EmployeeUIState> {
        state = state.copy(
            toolbarTitle = "${employee.secondName} ${employee.firstName}"
        )
        return ResultWrapper.Data(state)
    }
}
