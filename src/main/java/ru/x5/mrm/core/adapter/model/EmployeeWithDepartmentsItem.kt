/*
 * Pairs an employee row with its department rows; it is not an adapter item itself.
 */
package ru.x5.mrm.core.adapter.model

data class EmployeeWithDepartmentsItem(
    val employee: EmployeeItem,
    val departments: List<DepartmentItem>
)
