package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.layoutManager.SpanAdapterItem
import ru.x5.mrm.core.model.Margins

/**
 * Header for grid layouts
 * @var title title of the block
 * @var subtitle subtitle that will be printed under the title
 * @var margins margins for block horizontal and vertical margins
 * @var itemWeight width of the header depending on parent (span weight)
 * @var textColor color of the header text
 */
data class HeaderItem(
    val title: String,
    val subtitle: String? = null,
    val margins: Margins? = null,
    val itemWeight: Int = 12,
    val textColor: Int? = null
) : AdapterItem, SpanAdapterItem {

    /**
     * Set once from itemWeight. As a body property it is outside data-class equality, but copy()
     * recomputes it.
     */
    override val spanWeight: Int = itemWeight

    /**
     * Every header matches every other header, so a new title shows as a content change.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is HeaderItem
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem is HeaderItem && this == newItem
    }
}
