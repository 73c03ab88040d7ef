/*
 * Keeps the bottom sheet's UI state, which starts as a default EmployeeDepartmentUIState.
 */
package ru.x5.mrm.createTask.ui.bottomSheet

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.createTask.ui.bottomSheet.model.EmployeeDepartmentUIState

class EmployeeDepartmentStateManager : BaseStateManager<EmployeeDepartmentUIState>() {

    override var state = EmployeeDepartmentUIState()
}
