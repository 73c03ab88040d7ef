/*
 * Holds the display data of one product row for a diffing list adapter. Rows count as the same
 * item when their plu matches, even if id differs, and their contents match only when every
 * constructor property is equal.
 */
package ru.x5.mrm.delegates.expirationDate

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class ExpirationDateProductV2ViewItem(
    val id: String,
    val plu: String? = null,
    val photo: String? = null,
    val name: String? = null,
    val category: String? = null,
    val stacks: String? = null,
    val stock: String? = null,
    val checked: Boolean = false,
    val labelText: String? = null,
    val labelBackgroundColor: Int? = null,
    var isHighlight: Boolean = false
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // A null plu equals another null plu, so all rows without a plu match one another.
        return newItem is ExpirationDateProductV2ViewItem && plu == newItem.plu
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Data-class equality includes the mutable isHighlight, so changing the highlight alone
        // makes the contents differ.
        return this == newItem
    }
}
