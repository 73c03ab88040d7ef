/*
 * Describes one employee row for the diffing adapter; the employee delegate reads backgroundColor
 * as a color resource id.
 */
package ru.x5.mrm.delegates.v1.createTask

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Paddings

data class EmployeeItem(
    val id: String,
    val title: String? = null,
    val hint: String? = null,
    val photoUrl: String? = null,
    val paddings: Paddings? = null,
    val backgroundColor: Int? = null
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Identity rests on id alone, so changed fields cause a content update, not a new row.
        return newItem is EmployeeItem && id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return this == newItem
    }
}
