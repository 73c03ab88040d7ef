/*
 * Row model for the layout product list; the diff callbacks match rows by id and compare contents
 * with data-class equality.
 */
package ru.x5.mrm.delegates.v1.product.layout

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class LayoutProductViewItem(
    val id: String,
    val name: String? = null,
    val plu: String? = null,
    val photo: String? = null,
    val categoryName: String? = null,
    val stock: String? = null,
    val stateString: String? = null,
    var state: Int? = null,
    var isHighlight: Boolean = false,
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is LayoutProductViewItem && id == newItem.id
    }

    /**
     * Data-class equality compares every constructor property, including the mutable state and
     * isHighlight, so changing either makes the row count as changed.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return this == newItem
    }
}
