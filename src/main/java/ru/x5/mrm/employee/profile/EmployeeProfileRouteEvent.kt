/*
 * Navigation and feedback commands that the profile fragment handles in handleRouteEvent. Only
 * OpenSchedule and OpenEditShift carry data, and the others are singleton objects.
 */
package ru.x5.mrm.employee.profile

import ru.x5.mrm.base.bottomSheet.editShift.model.EmployeeShift

sealed class EmployeeProfileRouteEvent {
    class OpenSchedule(val employeeId: Int) : EmployeeProfileRouteEvent()
    /**
     * The carried shift is passed straight to EditShiftBottomSheet.newInstance.
     */
    class OpenEditShift(val employeeShift: EmployeeShift) : EmployeeProfileRouteEvent()
    object Finish : EmployeeProfileRouteEvent()
    object ShowConfirmedActivateEmployee : EmployeeProfileRouteEvent()
    object ShowConfirmedEditEmployeeShift : EmployeeProfileRouteEvent()
    object ShowConfirmedDelete : EmployeeProfileRouteEvent()
    object ConfirmedDeleteEmployee : EmployeeProfileRouteEvent()
}
