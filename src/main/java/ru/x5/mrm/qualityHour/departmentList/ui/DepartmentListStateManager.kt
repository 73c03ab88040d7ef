/*
 * Holds the department list screen state and rebuilds it from domain departments. update splits
 * the input by isMy into two lists, maps each Department to a UiDepartment, stores the result with
 * the given error flag and returns the stored state.
 */
package ru.x5.mrm.qualityHour.departmentList.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.qualityHour.departmentList.domain.model.Department
import ru.x5.mrm.qualityHour.departmentList.ui.model.DepartmentListUIState
import ru.x5.mrm.qualityHour.departmentList.ui.model.UiDepartment
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class DepartmentListStateManager(resourceDelegate: ResourceDelegate) :
    BaseStateManager<DepartmentListUIState>() {

    /**
     * Empty lists and no error until update is first called.
     */
    override var state: DepartmentListUIState = DepartmentListUIState(
        listOf(), listOf(), false
    )

    val productNotFoundGk by resourceDelegate.lazyString(R.string.product_not_found_gk)

    /**
     * Each department lands in exactly one list, with input order kept: [A(isMy), B, C(isMy)]
     * gives my [A, C] and other [B]. Empty input clears both lists.
     */
    fun update(departments: List<Department>, isError: Boolean): DepartmentListUIState {
        val myDepartments = departments.filter {
            it.isMy
        }
        val otherDepartments = departments.filter {
            !it.isMy
        }
        state = state.copy(
            myDepartments = myDepartments.map {
                mapToUiDepartment(it)
            },
            otherDepartments = otherDepartments.map {
                mapToUiDepartment(it)
            },
            isError = isError
        )
        return state
    }

    /**
     * isMy is not copied; it shows only in which list the item lands.
     */
    private fun mapToUiDepartment(department: Department) =
        UiDepartment(
            department.id,
            department.name,
            department.type,
            department.totalCount,
            department.markdownCount,
            department.writeOffCount
        )

}
