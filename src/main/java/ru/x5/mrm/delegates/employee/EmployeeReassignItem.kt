/*
 * Models one selectable employee row for a list adapter that diffs items through the AdapterItem
 * callbacks.
 */
package ru.x5.mrm.delegates.employee

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class EmployeeReassignItem(
    val id: Int,
    val isSelected: Boolean = false,
    val photo: String? = null,
    val name: String? = null,
    val position: String? = null,
    val shift: String? = null,
    val shiftColor: Int,
    val margins: Margins?,
    /**
     * Временное решения для скрытия смен ТС5/ТСЧ.
     */
    @Deprecated("Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464")
    val areShiftsEnabled: Boolean
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem) =
        newItem is EmployeeReassignItem && id == newItem.id

    /**
     * Data-class equality compares every constructor field, so toggling isSelected alone marks the
     * same row as changed.
     */
    override fun areContentsTheSame(newItem: AdapterItem) = newItem == this
}
