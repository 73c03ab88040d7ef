/*
 * Adapter list entry that holds a single title string.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class TitleInfoItem(val title: String) : AdapterItem {
    /**
     * Any two TitleInfoItems match as one item, whatever their titles.
     */
    override fun areItemsTheSame(newItem: AdapterItem) = newItem is TitleInfoItem
    override fun areContentsTheSame(newItem: AdapterItem) = newItem is TitleInfoItem && title == newItem.title
}
