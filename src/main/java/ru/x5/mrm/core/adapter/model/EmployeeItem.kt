/*
 * Holds one employee row for a diffed list: the id decides identity, and data-class equality over
 * all fields decides whether the row's content changed.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.EmployeeShiftType

data class EmployeeItem(
    val id: Int,
    val fullName: String,
    val position: String,
    val photoUrl: String?,
    val todayShiftBegin: String,
    val todayShiftEnd: String,
    val shiftType: EmployeeShiftType,
    val shiftColor: Int,
    @Deprecated("Временное решения для скрытия смен Т5/ТСЧ. https://tracker.example/space/1/boards/card/1")
    val areShiftsEnabled: Boolean
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return (newItem is EmployeeItem) && (id == newItem.id)
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Generated equals compares every field, including the deprecated flag.
        return newItem is EmployeeItem && newItem == this
    }
}
