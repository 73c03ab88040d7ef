/*
 * Display data for one top product in an adapter list, with every field optional, diffed by id and
 * then by full equality.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class TopProductViewItem(
    val id: String? = null,
    val name: String? = null,
    val plu: String? = null,
    val photoUrl: String? = null,
    val categoryName: String? = null,
    val stock: String? = null,
    val price: String? = null,
    val priceColor: Int? = null,
    val childCardPrice: String? = null,
    val promotion: String? = null,
    val checkListItems: List<CheckListViewItem>? = null,
    var isHighlight: Boolean = false
) : AdapterItem {
    /**
     * Two items that both have a null id also count as the same item.
     */
    override fun areItemsTheSame(newItem: AdapterItem) = newItem is TopProductViewItem && id == newItem.id
    /**
     * Data-class equality includes the mutable isHighlight flag and the checklist, so a change to
     * either marks the row as changed.
     */
    override fun areContentsTheSame(newItem: AdapterItem) = equals(newItem)
}
