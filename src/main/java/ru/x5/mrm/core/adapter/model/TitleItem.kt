/*
 * Title row for adapter lists, with optional margins and style; its span weight is always 10.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.layoutManager.SpanAdapterItem
import ru.x5.mrm.core.model.Margins

data class TitleItem(
        val title: String,
        val margins: Margins? = null,
        val style: Int? = null
) : AdapterItem, SpanAdapterItem {
    override val spanWeight = 10

    /**
     * Equal titles mark the same row, so a change only in margins or style shows up as a content
     * change.
     */
    override fun areItemsTheSame(newItem: AdapterItem) = newItem is TitleItem && title == newItem.title

    override fun areContentsTheSame(newItem: AdapterItem) = equals(newItem)
}
