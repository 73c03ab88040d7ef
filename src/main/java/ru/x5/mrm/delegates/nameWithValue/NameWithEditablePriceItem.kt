/*
 * Row model for the editable price line: label, optional value, unit suffix and optional margins.
 */
package ru.x5.mrm.delegates.nameWithValue

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class NameWithEditablePriceItem(
    val name: String,
    val value: Float? = null,
    val unit: String,
    val margins: Margins? = null
) : AdapterItem {
    /**
     * Any other NameWithEditablePriceItem counts as the same item, whatever its fields.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean = (newItem as? NameWithEditablePriceItem) != null
    override fun areContentsTheSame(newItem: AdapterItem): Boolean = newItem == this
}
