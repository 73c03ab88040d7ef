/*
 * Placeholder row showing a message with optional margins; any two such items count as the same
 * row.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

class EmptyDataMessageItem(
    val message: String,
    val margins: Margins? = null
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is EmptyDataMessageItem
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Not a data class, so fields are compared explicitly; two null margins match.
        return newItem is EmptyDataMessageItem && message == newItem.message &&
                margins == newItem.margins
    }
}
