/*
 * Describes one table row: its cells, the size and color of the separators between cells, the row
 * background, and whether the bottom separator shows.
 */
package ru.x5.mrm.delegates.table

import androidx.annotation.ColorRes

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class DataTableRowViewItem(
    val id: String? = null,
    val items: List<DataTableRowItem>,
    val separatorWidth: Int? = null,
    val separatorHeight: Int? = null,
    @ColorRes val separatorColor: Int? = null,
    @ColorRes val backgroundColor: Int? = null,
    val isVisibleBottomSeparator: Boolean = true,
) : AdapterItem {
    /**
     * Identity is the id alone, so two rows with null ids count as the same item.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is DataTableRowViewItem && id == newItem.id
    }

    /**
     * Data-class equality over every field, including the whole cell list.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return this == newItem
    }
}
