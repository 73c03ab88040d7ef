/*
 * Product row model: diffing matches rows by id alone, and any changed field, including quantity,
 * makes contents differ.
 */
package ru.x5.mrm.delegates.v1.invoiceList

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class InvoiceProductListItem(
    val id: Long,
    val name: String,
    val plu: String,
    val palletId: Long,
    val quantity: String
): AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is InvoiceProductListItem && id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return this == newItem
    }
}
