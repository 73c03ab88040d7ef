/*
 * Keeps the current selector UI state and rebuilds it from a department list and a selected-id
 * set. Each update stores the new state before returning it, so state always matches the last
 * value given out.
 */
package ru.x5.mrm.department.ui.selector

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.department.domain.model.Department
import ru.x5.mrm.department.ui.model.mapper.UiDepartmentMapper
import ru.x5.mrm.department.ui.selector.model.DepartmentSelectorUIState

class DepartmentSelectorStateManager : BaseStateManager<DepartmentSelectorUIState>() {

    /**
     * Starts empty until the first update, so nothing is listed before data arrives.
     */
    override var state: DepartmentSelectorUIState =
        DepartmentSelectorUIState(
            userAssociatedDepartments = emptyList(),
            otherDepartments = emptyList(),
            selectedDepartmentIds = mutableStateListOf()
        )

    fun update(
        departments: List<Department>,
        selectedDepartmentIds: Set<Int>
    ): DepartmentSelectorUIState {
        // The filters test for true and false exactly, so a department with a null
        // isUserAssociated is left out of both sections. With ids unique in the input, no id lands
        // in both lists, which the screen's shared key scheme relies on.
        val userAssociatedDepartments = departments.filter { it.isUserAssociated == true }
        val otherDepartments = departments.filter { it.isUserAssociated == false }
        // Ids go into a Compose snapshot list so the screen recomposes when the selection changes.
        return state.copy(
            userAssociatedDepartments = userAssociatedDepartments.map(UiDepartmentMapper::invoke),
            otherDepartments = otherDepartments.map(UiDepartmentMapper::invoke),
            selectedDepartmentIds = selectedDepartmentIds.toMutableStateList()
        ).also { newState -> state = newState }
    }
}
