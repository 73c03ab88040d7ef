/*
 * Screen state: the filter button color (null until set), the search query, the mapped
 * departments, and the adapter rows shown, possibly a lone empty-message item.
 */
package ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.adapter.DepartmentWithEmployeesItem

data class DepartmentsDisplayUIState(
    val colorFilterBtn: Int? = null,
    val searchQuery: String? = null,
    val departmentList: List<DepartmentWithEmployeesItem> = emptyList(),
    val data: List<AdapterItem> = emptyList()
)
