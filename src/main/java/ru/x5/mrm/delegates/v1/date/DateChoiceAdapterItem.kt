/*
 * Describes a date row for list diffing: rows match by id and count as unchanged only when id,
 * date text and margins are all equal.
 */
package ru.x5.mrm.delegates.v1.date

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class DateChoiceAdapterItem(
    val id: String,
    val dateString: String?,
    val margins: Margins?
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is DateChoiceAdapterItem && id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem == this
    }
}
