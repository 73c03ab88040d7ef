/*
 * Data for the segment and shelf filter row: two option lists and optional margins.
 */
package ru.x5.mrm.core.adapter.localDelegates.newPlanogram

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class SegmentShelfFilterItem(
    val segmentList: List<Item>,
    val shelfList: List<Item>,
    val margins: Margins? = null,
) : AdapterItem {

    /**
     * Any two filter items count as the same row, so diffing compares only their contents.
     */
    override fun areItemsTheSame(newItem: AdapterItem) = newItem is SegmentShelfFilterItem

    /**
     * Item is not a data class, so list entries compare by reference here.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean = this == newItem

    class Item(
        val id: Int?,
        val name: String,
        val isChecked: Boolean = false,
        var isSelected: Boolean = false,
    )
}
