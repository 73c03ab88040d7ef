/*
 * Holds a drop-down field row with an optional error message, matched across list updates by id,
 * so title and text may change while the row keeps its identity.
 */
package ru.x5.mrm.delegates.v1.text

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.layoutManager.SpanAdapterItem
import ru.x5.mrm.core.model.Margins

data class FieldDropDownItem(
    val id: String,
    val title: String,
    val text: String,
    val errorMessage: String? = null,
    val itemWeight: Int = 12,
    val margins: Margins? = null
) : AdapterItem, SpanAdapterItem {
    override val spanWeight: Int
        get() = itemWeight

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is FieldDropDownItem && newItem.id == this.id
    }

    /**
     * Data-class equality covers every field, so a change to errorMessage alone marks the content
     * as changed.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return this == newItem
    }
}
