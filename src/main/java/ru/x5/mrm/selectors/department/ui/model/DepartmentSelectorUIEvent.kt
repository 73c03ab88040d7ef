/*
 * User actions sent to the department selector: initial checked ids, toggling one item by id,
 * search text (which may be null) and applying.
 */
package ru.x5.mrm.selectors.department.ui.model

sealed class DepartmentSelectorUIEvent {
    object Apply : DepartmentSelectorUIEvent()
    class Check(val itemId: Int) : DepartmentSelectorUIEvent()
    class Init(val checkedItemIds: List<Int>) : DepartmentSelectorUIEvent()
    class Search(val query: String?) : DepartmentSelectorUIEvent()
}
