/*
 * Holds the display fields of one product row for a list adapter, and tells the adapter's diffing
 * whether two rows are the same product and whether they look the same.
 */
package ru.x5.mrm.delegates.markdownIndigo

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class MarkdownApplicationViewProductViewItem(
    val plu: String? = null,
    val pluString: String? = null,
    val name: String? = null,
    val photoUrl: String? = null,
    val markdownQuantity: String? = null,
    val state: String? = null,
    val stateColor: Int? = null,
    val expirationDate: String? = null,
    val markdownPercent: String? = null,
    val currentPrice: String? = null,
    var newPrice: String? = null,
    val stock: String? = null,
    val comment: String? = null,
    var isExpanded: Boolean = false
): AdapterItem {
    /**
     * Rows count as the same product when both are this type and have equal plu, so two rows whose
     * plu is null also match.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return (newItem is MarkdownApplicationViewProductViewItem)
                && (plu == newItem.plu)
    }

    /**
     * Data class equality compares every constructor field, so changing newPrice or isExpanded
     * makes the row count as changed.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return this == newItem
    }
}
