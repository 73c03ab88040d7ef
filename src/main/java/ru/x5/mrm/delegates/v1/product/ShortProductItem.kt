/*
 * A product row for a diffed list.
 */
package ru.x5.mrm.delegates.v1.product

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class ShortProductItem(
    val id: Long,
    val name: String,
    val plu: String,
    val photo: String?,
) : AdapterItem {

    /**
     * Only id decides identity, so a changed name, PLU or photo still counts as the same row.
     */
    override fun areItemsTheSame(newItem: AdapterItem) = newItem is ShortProductItem && id == newItem.id

    /**
     * Data class equality compares all four fields.
     */
    override fun areContentsTheSame(newItem: AdapterItem) = this == newItem
}
