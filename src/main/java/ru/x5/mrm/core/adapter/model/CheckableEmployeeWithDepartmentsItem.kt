/*
 * Holds one checkable employee row for a diffing list adapter, with shift times, departments and
 * display flags; the row is matched by id and compared by full equality.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.EmployeeShiftType

data class CheckableEmployeeWithDepartmentsItem(
    val isCheck: Boolean,
    val id: Int,
    val fullName: String,
    val position: String,
    val photoUrl: String?,
    val todayShiftBegin: String,
    val todayShiftEnd: String,
    val departments: List<DepartmentItem>,
    val shiftType: EmployeeShiftType,
    val shiftColor: Int,
    val isDepartmentVisibleForChecked: Boolean = false,
    val isEnabled: Boolean = true,
    @Deprecated("Временное решения для скрытия смен Т5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464")
    val areShiftsEnabled: Boolean
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is CheckableEmployeeWithDepartmentsItem && id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Data-class equality compares every field, so toggling isCheck on a row with the same id
        // counts as changed content, not a new row.
        return newItem == this
    }
}
