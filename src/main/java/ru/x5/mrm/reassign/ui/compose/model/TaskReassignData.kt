/*
 * Screen-side copy of an employee whose fields match those the state manager maps from the domain
 * model; only id and shiftType are non-null.
 */
package ru.x5.mrm.reassign.ui.compose.model

import ru.x5.mrm.core.model.EmployeeShiftType

class TaskReassignData {

    data class Employee(
        val id: Int,
        val fullName: String?,
        val username: String?,
        val firstName: String?,
        val lastName: String?,
        val position: String?,
        val photoUrl: String?,
        val shiftType: EmployeeShiftType,
        val todayShiftBegin: String?,
        val todayShiftEnd: String?,
    )


}
