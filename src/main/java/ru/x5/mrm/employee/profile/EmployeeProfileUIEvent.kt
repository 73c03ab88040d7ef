/*
 * User actions and results sent to the employee profile screen's logic. EmployeeData carries the
 * id of the employee to load, EditShiftResultEvent carries the result of a shift edit, and the
 * object events carry no data.
 */
package ru.x5.mrm.employee.profile

import ru.x5.mrm.base.bottomSheet.editShift.model.EditShiftResult

sealed class EmployeeProfileUIEvent {
    internal class EmployeeData(val employeeId: Int) : EmployeeProfileUIEvent()
    internal object Delete : EmployeeProfileUIEvent()
    internal object DeleteConfirmed : EmployeeProfileUIEvent()
    internal object EmployeeEditShiftEvent : EmployeeProfileUIEvent()
    internal object ShowSchedule : EmployeeProfileUIEvent()
    class EditShiftResultEvent(val editShiftResult: EditShiftResult) : EmployeeProfileUIEvent()
    internal object ActivateClicked : EmployeeProfileUIEvent()
}
