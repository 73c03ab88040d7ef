/*
 * Holds the display data of one product row, with an optional nested list of adapter items, for a
 * diffing list adapter. Rows match by plu, and their contents match only when every constructor
 * property is equal.
 */
package ru.x5.mrm.delegates.expirationDate

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class ExpirationDateProductViewItem(
    val id: String,
    val plu: String? = null,
    val photo: String? = null,
    val name: String? = null,
    val category: String? = null,
    val stacks: String? = null,
    val stock: String? = null,
    var items: List<AdapterItem>? = null,
    val checked: Boolean = false,
    val labelText: String? = null,
    val labelBackgroundColor: Int? = null,
    var isExpanded: Boolean = false,
    var isExpand: Boolean = false,
    var isHighlight: Boolean = false
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Rows with a null plu all match one another, whatever their id.
        return newItem is ExpirationDateProductViewItem && plu == newItem.plu
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Compares the items list element by element, along with the mutable isExpanded, isExpand
        // and isHighlight flags, so changing any of them makes the contents differ.
        return this == newItem
    }
}
