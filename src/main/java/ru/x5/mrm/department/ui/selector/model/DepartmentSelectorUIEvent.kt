/*
 * User actions on the department selector screen; Init seeds the previous selection, and
 * DepartmentCheckChange carries one department id with its new checked state.
 */
package ru.x5.mrm.department.ui.selector.model

sealed class DepartmentSelectorUIEvent {

    class Init(val selectedDepartmentIds: Set<Int>) : DepartmentSelectorUIEvent()

    class SearchQueryChange(val searchQuery: String) : DepartmentSelectorUIEvent()

    class DepartmentCheckChange(val departmentId: Int, val isChecked: Boolean) :
        DepartmentSelectorUIEvent()

    object BackClick : DepartmentSelectorUIEvent()

    object CompleteClick : DepartmentSelectorUIEvent()

    object SelectAllUserAssociatedClick : DepartmentSelectorUIEvent()

}
