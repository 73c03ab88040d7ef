/*
 * Describes one employee row for a list adapter: identity, display text, photo link, today's shift
 * times, departments and shift styling. The two AdapterItem checks compare in two steps:
 * areItemsTheSame matches rows by id alone, and areContentsTheSame then compares the visible
 * fields.
 */
package ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.adapter

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.DepartmentItem
import ru.x5.mrm.core.ktx.isEqualLists
import ru.x5.mrm.core.model.EmployeeShiftType

data class EmployeeWithDepartmentsItem(
    val id: Int,
    val fullName: String,
    val position: String,
    val photoUrl: String,
    val todayShiftBegin: String,
    val todayShiftEnd: String,
    val departments: List<DepartmentItem>,
    val shiftType: EmployeeShiftType,
    val shiftColor: Int,
    val isActionEnabled: Boolean,
    @Deprecated("Временное решения для скрытия смен Т5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464")
    val areShiftsEnabled: Boolean,
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is EmployeeWithDepartmentsItem
                && id == newItem.id
    }

    /**
     * Compares departments with isEqualLists rather than ==. The id is left to areItemsTheSame,
     * and shiftColor, isActionEnabled and areShiftsEnabled are not compared here, so a change only
     * in them does not count as new content.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem is EmployeeWithDepartmentsItem
                && fullName == newItem.fullName
                && position == newItem.position
                && photoUrl == newItem.photoUrl
                && todayShiftBegin == newItem.todayShiftBegin
                && todayShiftEnd == newItem.todayShiftEnd
                && isEqualLists(departments, newItem.departments)
                && shiftType == newItem.shiftType
    }
}
