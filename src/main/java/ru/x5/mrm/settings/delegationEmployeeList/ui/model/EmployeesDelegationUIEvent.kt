/*
 * Screen events for the view model: Load with an optional preselected id, CheckEmployee, Search
 * and Save.
 */
package ru.x5.mrm.settings.delegationEmployeeList.ui.model

sealed class EmployeesDelegationUIEvent {
    class Load(val selectedEmployeeId: Int?) : EmployeesDelegationUIEvent()
    class CheckEmployee(val employeeId: Int) : EmployeesDelegationUIEvent()
    class Search(val searchQuery: String?) : EmployeesDelegationUIEvent()
    object Save : EmployeesDelegationUIEvent()
}
