/*
 * Immutable state of the employees display screen; each field defaults to null or an empty list,
 * so a no-argument instance has no filter colour, no query and no items.
 */
package ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.adapter.EmployeeWithDepartmentsItem

data class EmployeesDisplayUIState(

    val colorFilterBtn: Int? = null,

    val searchQuery: String? = null,

    val data: List<AdapterItem> = emptyList(),

    val employeeList: List<EmployeeWithDepartmentsItem> = emptyList()
)
