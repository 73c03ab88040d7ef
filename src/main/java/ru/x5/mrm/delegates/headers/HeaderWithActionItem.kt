/*
 * Header list item with a title and optional margins.
 */
package ru.x5.mrm.delegates.headers

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class HeaderWithActionItem(
    val title: String,
    val margins: Margins? = null
) : AdapterItem {

    /**
     * Any two headers count as the same item, so only their contents are compared.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean = newItem is HeaderWithActionItem

    override fun areContentsTheSame(newItem: AdapterItem): Boolean = newItem is HeaderWithActionItem && this == newItem
}
