/*
 * Navigation results of the employee selector: close with the chosen employee ids, or go back.
 */
package ru.x5.mrm.employee.ui.selector.model

import androidx.compose.runtime.Stable

sealed class EmployeeSelectorRouteEvent {
    class Close(
        val selectedEmployeeIds: Set<Int>,
    ) : EmployeeSelectorRouteEvent()

    @Stable
    object Back : EmployeeSelectorRouteEvent()
}
