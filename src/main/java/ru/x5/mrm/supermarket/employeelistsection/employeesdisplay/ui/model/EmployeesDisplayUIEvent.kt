/*
 * Sealed hierarchy of the employees display screen's events; some carry an employee id, a search
 * query or a shift-edit result.
 */
package ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.model

import ru.x5.mrm.base.bottomSheet.editShift.model.EditShiftResult

sealed class EmployeesDisplayUIEvent {
    /**
     * Load and FilterEvent carry no data, so they are singleton objects that when-branches match
     * by identity.
     */
    object Load : EmployeesDisplayUIEvent()

    object FilterEvent : EmployeesDisplayUIEvent()

    class SearchEvent(val query: String?) : EmployeesDisplayUIEvent()

    class EmployeeEvent(val employeeId: Int) : EmployeesDisplayUIEvent()

    class EmployeeEditShiftEvent(val employeeId: Int) : EmployeesDisplayUIEvent()

    class EditShiftResultEvent(val editShiftResult: EditShiftResult) :
        EmployeesDisplayUIEvent()

    class EmployeeActivateEvent(val employeeId: Int) : EmployeesDisplayUIEvent()
}
