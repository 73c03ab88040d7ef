/*
 * Describes a titled text field row for a diffing adapter list, whose span weight is itemWeight,
 * 12 by default.
 */
package ru.x5.mrm.delegates.v1.text

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.layoutManager.SpanAdapterItem
import ru.x5.mrm.core.model.Margins

data class FieldAdapterItem(
    val title: String,
    val text: String,
    val itemWeight: Int = 12,
    val margins: Margins? = null
) : AdapterItem, SpanAdapterItem {
    override val spanWeight: Int
        get() = itemWeight

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Identity rests on title alone, so two rows with equal titles match each other even when
        // their text differs.
        return newItem is FieldAdapterItem && newItem.title == this.title
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return this == newItem
    }
}
