/*
 * Keeps the employee list section's UI state, starting from a default-constructed
 * EmployeeListSectionUIState supplied through the overridden state property.
 */
package ru.x5.mrm.supermarket.employeelistsection.ui.model

import ru.x5.mrm.base.BaseStateManager

class EmployeeListSectionStateManager : BaseStateManager<EmployeeListSectionUIState>() {

    override var state: EmployeeListSectionUIState = EmployeeListSectionUIState()
}
