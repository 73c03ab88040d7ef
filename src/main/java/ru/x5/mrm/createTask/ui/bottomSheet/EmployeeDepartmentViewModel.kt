/*
 * ViewModel for the bottom sheet, built on its state manager. handleUIEvent ignores every event,
 * so the state stays at its default, and the choices reach the caller through the search delegate
 * instead.
 */
package ru.x5.mrm.createTask.ui.bottomSheet

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.createTask.ui.bottomSheet.model.EmployeeDepartmentRouteEvent
import ru.x5.mrm.createTask.ui.bottomSheet.model.EmployeeDepartmentUIEvent
import ru.x5.mrm.createTask.ui.bottomSheet.model.EmployeeDepartmentUIState

class EmployeeDepartmentViewModel(
    stateManager: EmployeeDepartmentStateManager
) : BaseViewModel<
        EmployeeDepartmentUIEvent, EmployeeDepartmentUIState,
        EmployeeDepartmentRouteEvent, EmployeeDepartmentStateManager
        >(stateManager) {

    override fun handleUIEvent(event: EmployeeDepartmentUIEvent) {
    }
}
