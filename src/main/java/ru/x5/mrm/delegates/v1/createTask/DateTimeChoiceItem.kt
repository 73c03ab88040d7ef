/*
 * Holds the state of one date/time choice row, identified by id for list diffing.
 */
package ru.x5.mrm.delegates.v1.createTask

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class DateTimeChoiceItem(
    val id: String,
    val dateString: String? = null,
    val timeString: String? = null,
    val margins: Margins? = null
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean = (newItem is DateTimeChoiceItem && id == newItem.id)
    /**
     * Data-class equality compares all four fields, so any change triggers a rebind.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean = this == newItem
}
