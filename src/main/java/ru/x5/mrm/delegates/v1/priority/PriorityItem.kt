/*
 * Holds the optional priority and margins for the priority row. Any two PriorityItems count as the
 * same row, so diffing rebinds it only when priority or margins change.
 */
package ru.x5.mrm.delegates.v1.priority

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.Priority

data class PriorityItem(
    val priority: Priority? = null,
    val margins: Margins? = null
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is PriorityItem
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean = newItem == this
}
