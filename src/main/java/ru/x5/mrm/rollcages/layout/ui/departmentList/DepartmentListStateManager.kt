/*
 * Splits departments into the user's own and the others, maps each to a UI model and keeps both
 * lists as the screen state. Each update call replaces both lists.
 */
package ru.x5.mrm.rollcages.layout.ui.departmentList

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.model.DepartmentType
import ru.x5.mrm.rollcages.layout.domain.department.model.Department
import ru.x5.mrm.rollcages.layout.ui.departmentList.model.DepartmentListUIState
import ru.x5.mrm.rollcages.layout.ui.departmentList.model.UiDepartment

class DepartmentListStateManager : BaseStateManager<DepartmentListUIState>() {

    override var state: DepartmentListUIState = DepartmentListUIState(
        myDepartments = listOf(),
        otherDepartments = listOf()
    )

    fun update(departments: List<Department>): DepartmentListUIState {
        // Each department lands in exactly one list, keeping its input order.
        val myDepartments = departments.filter { it.isMy }.map { mapToUiDepartment(it) }
        val otherDepartments = departments.filter { !it.isMy }.map { mapToUiDepartment(it) }
        // The copy keeps any other state fields unchanged.
        state = state.copy(
            myDepartments = myDepartments,
            otherDepartments = otherDepartments
        )
        return state
    }

    private fun mapToUiDepartment(department: Department) =
        UiDepartment(
            id = department.id,
            name = department.name,
            type = department.id.run {
                DepartmentType.of(this)
            },
            rollCageCount = department.rollCageCount
        )
}
