/*
 * Screen state, whose department list is null until a list has been built.
 */
package ru.x5.mrm.supermarket.departamentlist.ui.model

data class DepartmentListUIState(
    val departmentList: List<DepartmentUIData>? = null
)
