/*
 * Loading-marker adapter row whose identity and contents both depend only on its integer id.
 */
package ru.x5.mrm.delegates.v1.invoiceList

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.paging.LoadingAdapterItem

data class InvoiceListLoadingItem(val id: Int) : LoadingAdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Rows of any other type never match, even with an equal numeric id.
        return (newItem is InvoiceListLoadingItem) && id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return this == newItem
    }
}
