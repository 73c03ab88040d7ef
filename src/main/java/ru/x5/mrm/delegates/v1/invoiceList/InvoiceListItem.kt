/*
 * Invoice row for a diffing adapter, matched by id and compared field by field.
 */
package ru.x5.mrm.delegates.v1.invoiceList

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class InvoiceListItem(
    val id: Long,
    val ttnNumber: String,
    val supplier: String,
    val releaseDate: String
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return (newItem is InvoiceListItem) && (id == newItem.id)
    }

    /**
     * Data-class equality covers all four fields, so a changed supplier or date reports different
     * contents.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return this == newItem
    }
}
