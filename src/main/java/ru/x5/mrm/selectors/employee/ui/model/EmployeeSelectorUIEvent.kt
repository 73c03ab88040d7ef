/*
 * Events sent from the UI: initial checked ids, a search query, toggling one item by id, and
 * apply.
 */
package ru.x5.mrm.selectors.employee.ui.model

sealed class EmployeeSelectorUIEvent {
    class Init(val checkedItemIds: List<Int>) : EmployeeSelectorUIEvent()
    class Search(val query: String?) : EmployeeSelectorUIEvent()
    class Check(val itemId: Int) : EmployeeSelectorUIEvent()
    object Apply : EmployeeSelectorUIEvent()
}
