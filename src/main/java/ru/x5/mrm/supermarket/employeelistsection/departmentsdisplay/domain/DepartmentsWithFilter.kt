/*
 * Pairs a flag for whether a filter is active with the list of departments and their employees.
 */
package ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.domain

data class DepartmentsWithFilter(
    val isActiveFilter: Boolean,
    val departmentWithEmployeesItemList: List<DepartmentWithEmployees>
)
