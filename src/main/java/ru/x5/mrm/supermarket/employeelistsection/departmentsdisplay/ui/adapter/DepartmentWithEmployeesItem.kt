/*
 * Wraps a department and its employees as one diffable list item. Rows count as the same item when
 * their department ids match. Their contents are equal only when the departments are equal and
 * isEqualLists reports matching employee lists.
 */
package ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.adapter

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.DepartmentItem
import ru.x5.mrm.core.adapter.model.EmployeeItem
import ru.x5.mrm.core.ktx.isEqualLists

data class DepartmentWithEmployeesItem(
    val department: DepartmentItem,
    val employees: List<EmployeeItem>
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem) =
        newItem is DepartmentWithEmployeesItem
            && department.id == newItem.department.id

    override fun areContentsTheSame(newItem: AdapterItem) =
        newItem is DepartmentWithEmployeesItem
            && department == newItem.department
            && employees.isEqualLists(newItem.employees)
}
