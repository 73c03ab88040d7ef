/*
 * Adds a check flag to an employee-with-departments record for a radio list. Identity comes from
 * the nested employee id. Contents compare the flag and the whole wrapped record.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

/**
 * Сотрудник для радио адаптера.
 */
data class RadioEmployeeWithDepartmentsItem(
    val isCheck: Boolean,
    val employeeWithDepartments: EmployeeWithDepartmentsItem
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Rows with equal nested employee ids are one item even when their departments differ.
        return newItem is RadioEmployeeWithDepartmentsItem
                && employeeWithDepartments.employee.id == newItem.employeeWithDepartments.employee.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // A change in the check flag or anywhere in the wrapped record marks the contents as
        // changed.
        return newItem is RadioEmployeeWithDepartmentsItem
                && isCheck == newItem.isCheck
                && employeeWithDepartments == newItem.employeeWithDepartments
    }
}
